/*
 * Builds a clickable overlay for the activity behind a context. It looks up the window's content
 * FrameLayout, inflates its own layout against it without attaching, and sets a click listener
 * tied to this holder. isShowing starts false and is not changed here.
 */
package app.ui;

import Y.ACListenerS135S0100000_16;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class OverlayHolderSecondary {
    public final FrameLayout rootLayout;
    public final View overlayView;

    public boolean isShowing;

    public OverlayHolderSecondary(Context context) {
        Activity activity = TuxDialogHelper.activityOf(context);
        // Remains null if the context yields no activity, window or decor view, and the overlay is
        // then inflated without a parent.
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
        // With false the view is not attached; the root, if present, only provides layout
        // parameters.
        this.overlayView = ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.eos, this.rootLayout, false);
        ViewUtils5.setOnClickListener(new ACListenerS135S0100000_16(this, 2), this.overlayView);
    }
}
