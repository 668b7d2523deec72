/*
 * Builds a clickable overlay for the activity behind a context. It finds the window's content
 * FrameLayout and inflates the overlay layout against it without attaching. It then installs a
 * click listener bound to this holder. isShowing starts false and is not changed here.
 */
package app.ui;

import Y.ACListenerS135S0100000_16;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class OverlayHolderPrimary {
    public final FrameLayout rootLayout;
    public final View overlayView;

    public boolean isShowing;

    public OverlayHolderPrimary(Context context) {
        Activity activity = TuxDialogHelper.activityOf(context);
        // Stays null when there is no activity, window or decor view, and inflation then proceeds
        // with no parent.
        FrameLayout layout = null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
               View decorView = window.getDecorView();
               if (decorView != null) {
                  layout = (FrameLayout) decorView.findViewById(android.R.id.content);
               }
            }
        }

        this.rootLayout = layout;
        // Passing false keeps the view detached; the root, when present, only supplies layout
        // parameters.
        this.overlayView = ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.eov, this.rootLayout, false);
        ViewUtils5.setOnClickListener(new ACListenerS135S0100000_16(this, 6), this.overlayView);
    }
}
