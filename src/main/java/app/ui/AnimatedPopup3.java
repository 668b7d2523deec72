/*
 * Popup window that animates out instead of closing at once. dismiss shrinks the content to 30%
 * scale and fades it out while also fading the anchor view. The actual dismissal runs afterwards
 * through dismissImmediately. The dismissed flag turns repeated dismiss calls into no-ops.
 */
package app.ui;

import Y.ARunnableS101S0100000_16;
import Y.ARunnableS82S0200000_16;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

public final class AnimatedPopup3 extends ScenePopupWindow {
    public final View anchorView;
    public final ViewGroup parentView;

    public boolean dismissed;

    @Override
    public final void dismiss() {
        // Stops a second call from restarting the animation; once set, the flag stays set.
        if (dismissed) return;

        dismissed = true;
        getContentView()
            .animate()
            .scaleX(0.3F)
            .scaleY(0.3F)
            .alpha(0.0F)
            .setDuration(180L)
            .setInterpolator(new LinearInterpolator())
            .withEndAction(new ARunnableS101S0100000_16(this, 5))
            .start();

        // The anchor fades over the same 180 ms, and its end action receives both the anchor and
        // the parent view.
        anchorView.animate()
            .alpha(0.0F)
            .setDuration(180L)
            .withEndAction(new ARunnableS82S0200000_16(anchorView, parentView, 1))
            .start();
    }

    // Runs the real dismissal once the shrink animation has finished.
    public static final void dismissImmediately(AnimatedPopup3 popup) {
        popup.superDismiss();
    }

    public AnimatedPopup3(ViewGroup root, int width, int height, View anchor, ViewGroup parent) {
        super(root, width, height, true);

        this.anchorView = anchor;
        this.parentView = parent;
    }

    /**
     * Lets the static helper reach the parent class's dismiss, bypassing the animated override.
     */
    private void superDismiss() {
        super.dismiss();
    }
}
