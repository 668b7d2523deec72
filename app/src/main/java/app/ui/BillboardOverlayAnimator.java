/*
 * Shared stateless animation handle whose animate ignores its view and direction and runs no
 * animation.
 */
package app.ui;

import android.view.View;

public final class BillboardOverlayAnimator implements AnimationHandle {
    public static final BillboardOverlayAnimator INSTANCE = new BillboardOverlayAnimator();

    @Override
    public final void animate(View view,
                              String leftToRight) {
    }
}
