/*
 * Frame slot that builds one SeaLiveBillboardOverlay eagerly from the widget's context and hands
 * that same overlay to the slot host. It reports a no-op animator, null enter and exit animations
 * and a null scheme, while onHide and setScheme ignore their calls.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bytedance.android.live.slot.IFrameSlot;

public final class BillboardFrameSlot implements IFrameSlot {
    public final SeaLiveBillboardOverlay view;

    public BillboardFrameSlot(AbstractBillboardWidget widget) {
        this.view = new SeaLiveBillboardOverlay(widget.context);
    }

    @Override
    public final AnimationHandle getAnimationHandle() {
        return BillboardOverlayAnimator.INSTANCE;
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
        // The context argument is ignored, so every call returns the overlay built in the
        // constructor.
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
