/*
 * Single shared animation handle for the indexed billboard slot, whose animate does nothing with
 * its view or direction.
 */
package app.ui;

import android.view.View;

public final class BillboardViewAnimator implements AnimationHandle {
    public static final BillboardViewAnimator INSTANCE = new BillboardViewAnimator();

    @Override
    public final void animate(View view,
                              String leftToRight) {
    }
}
