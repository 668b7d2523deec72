/*
 * Popup window that inflates a layout holding an icon and a text view and sizes itself to that
 * content. It also keeps a dismiss task bound to itself. The constructor does all view lookups and
 * window setup, so the popup is ready to show once built. dismiss is guarded, so calling it on a
 * hidden popup does nothing.
 */
package app.ui;

import app.lambda.DismissTaskRunnable;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CoinTaskPopupWindow extends ScenePopupWindow {
    public final View contentView;
    public final TuxTextView textView;
    public final RemoteImageView iconView;
    public final DismissTaskRunnable dismissTask = new DismissTaskRunnable(this, 5);

    public CoinTaskPopupWindow(Context context) {
        contentView = ViewUtils5.inflate(R.layout.ecv, ViewUtils5.getLayoutInflater(context), null);
        setContentView(contentView);
        iconView = (RemoteImageView) contentView.findViewById(R.id.l8z);
        textView = (TuxTextView) contentView.findViewById(R.id.z_y);
        // -2 is WRAP_CONTENT, so both dimensions follow the content's own size.
        setWidth(-2);
        setHeight(-2);
        setAnimationStyle(R.style.ie);
        setBackgroundDrawable(new ColorDrawable(0));
        // Measuring with 0 specs (UNSPECIFIED) fills in the content's measured size before the
        // popup is ever shown, so callers can read it when placing the window.
        contentView.measure(0, 0);
    }

    @Override
    public final void dismiss() {
        // Skipping super.dismiss when the popup is not showing makes repeated or early dismiss
        // calls harmless.
        if (isShowing()) {
            super.dismiss();
        }
    }

}
