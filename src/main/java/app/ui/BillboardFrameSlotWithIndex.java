/*
 * Frame slot that builds one BillboardView from the widget's context, the given index and the
 * widget itself, and hands that same view to the slot host on every getView call. It reports
 * BillboardViewAnimator, whose animate is a no-op, along with null enter and exit animations and a
 * null scheme.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bytedance.android.live.slot.IFrameSlot;

public final class BillboardFrameSlotWithIndex implements IFrameSlot {
    public final BillboardView view;

    /**
     * The index goes only into the view; the slot keeps no copy of it.
     */
    public BillboardFrameSlotWithIndex(BaseBillboardWidget widget, int index) {
        this.view = new BillboardView(widget.context, index, widget);
    }

    @Override
    public final AnimationHandle getAnimationHandle() {
        return BillboardViewAnimator.INSTANCE;
    }

    @Override
    public final Animation getEnterAnimation() {
        return null;
    }

    @Override
    public final Animation getExitAnimation() {
        return null;
    }

    @Override
    public final View getView(Context context) {
        // The context argument is unused; the constructor's view is returned each time.
        return this.view;
    }

    @Override
    public final String getScheme() {
        return null;
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void setScheme(String scheme) {
    }
}
