/*
 * Drives an ad animation controller from drawable events. The first start sets its view controller
 * to mode 1 and applies the target holder's target. A stop resets the controller. Both paths do
 * nothing when the holder has no fragment.
 */
package app.ui;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public final class AnimationStartListener3 implements AnimationFrameCallback {
    public final AdViewHolder owner;

    public AnimationStartListener3(AdViewHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onAnimationStart(AnimatedDrawable2 drawable) {
        AdHostState host = (AdHostState) owner.fragment;
        if (host != null) {
            AdAnimationController controller = (AdAnimationController) host;
            // The started flag limits this setup to the first start seen while the flag is false.
            if (!controller.started) {
                controller.viewController.setMode(1);
                AdViewController viewController = controller.viewController;
                // The target is read from the view controller's own holder at the moment of
                // applying.
                viewController.applyTarget(viewController.targetHolder.getTarget());
                controller.started = true;
            }
        }
    }

    @Override
    public final void onAnimationStop(AnimatedDrawable2 drawable) {
        AdHostState host = (AdHostState) owner.fragment;
        if (host != null) {
            ((AdAnimationController) host).reset();
        }
    }

    @Override
    public final void onAnimationRepeat(AnimatedDrawable2 drawable) {
    }

    @Override
    public final void onAnimationFrame(AnimatedDrawable2 drawable, int frame) {
    }
}
