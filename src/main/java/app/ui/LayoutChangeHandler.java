/*
 * Reacts to a view's next layout change with one of two one-shot actions chosen by kind, each
 * removing the listener first so it runs once. Kind 0 captures the view held in view as an
 * ARGB_8888 bitmap and passes it, or null, to a callback. Kind 1 sets the top margin of an anchor
 * view in a DanmakuCell from the text's line count.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.panel.DanmakuCell;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public class LayoutChangeHandler implements View.OnLayoutChangeListener {
    // Selects which of the layout behaviours below this instance runs.
    public final int kind;

    public Object view, callback;

    public LayoutChangeHandler(Object first, Object second, int kind) {
        this.kind = kind;
        view = first;
        callback = second;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
        case 0 : {
            onLayoutChangeForBitmap(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            return;
        }
        case 1 : {
            onLayoutChangeForDanmaku(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            return;
        }
        }
    }

    public static final void onLayoutChangeForBitmap(LayoutChangeHandler handler, View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        // Removes the listener from the view that fired, which may differ from the capture target
        // held in handler.view.
        view.removeOnLayoutChangeListener(handler);
        StripedBitmapGenerator generator = StripedBitmapUtils.INSTANCE;
        View target = (View) handler.view;
        Bitmap bitmap = null;
        // A null target and a failed capture both reach the callback as null, so the callback must
        // handle a missing bitmap.
        if (target != null) {
            try {
                bitmap = BitmapCapture.capture(target, Bitmap.Config.ARGB_8888);
            } catch (Exception e) {
                ViewUtils2.reportException(e);
            }
        }
        ((Function1) handler.callback).invoke(bitmap);
    }

    public static final void onLayoutChangeForDanmaku(LayoutChangeHandler handler, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ((TuxTextView) handler.view).removeOnLayoutChangeListener(handler);
        View anchorView = ((DanmakuCell) handler.callback).itemView.findViewById(R.id.k3x);
        TextView textView = (TuxTextView) handler.view;
        ViewGroup.LayoutParams layoutParams = anchorView.getLayoutParams();
        // Layout params that are not margin params are dropped, which leaves the margin untouched
        // while still requesting a layout.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams != null) {
            // Multi-line text sits closer to the anchor than a single line.
            marginLayoutParams.topMargin = DimenUtils3.dpToPx(DpConverter.convertToPx(textView.getLineCount() > 1 ? (Number) Double.valueOf(3.5d) : Integer.valueOf(6)));
        }
        // requestLayout makes the new margin take effect on the next layout pass.
        anchorView.requestLayout();
    }
}
