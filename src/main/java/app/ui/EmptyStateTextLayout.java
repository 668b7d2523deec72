/*
 * Builds in code a FrameLayout 50 dp high and MATCH_PARENT wide holding one TuxTextView, which
 * shows the R.string.hx2 text in a color taken from a theme attribute.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class EmptyStateTextLayout extends FrameLayout {
    public EmptyStateTextLayout(Context context) {
        super(context, null, 0);
        TuxTextView textView = new TuxTextView(context, null, 6, 0);
        textView.setText(context.getString(R.string.hx2));
        textView.setTuxFont(52);
        textView.setTextColorRes(R.attr.g4);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        // Gravity 17 is Gravity.CENTER; with WRAP_CONTENT (-2) both ways, the text sits in the
        // middle of the 50 dp frame.
        layoutParams.gravity = 17;
        ViewUtils5.setCenteredParams(textView, layoutParams);
        addView(textView);
        // The frame's own params are set after the child is added; -1 makes it as wide as its
        // parent.
        ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(-1, DimensionUtils2.dimen(DpConverter2.toPx(50)));
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams2);
    }
}
