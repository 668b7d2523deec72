/*
 * Holds the main-thread handler that delivers messages to AnimationMessageHandler, plus two
 * helpers: one animates a view's height and one restores the view afterwards.
 */
package app.ui;

import Y.AUListenerS16S0102000_5;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class ComponentAnimationUtils {
    public static final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper(), AnimationMessageHandler.INSTANCE);

    /**
     * 重置view的可见性
     */
    public static void resetView(View view, boolean reset) {
        if (reset) {
            // With reset set, the layout height returns to WRAP_CONTENT so the view sizes to its
            // content; the view is made visible either way.
            view.getLayoutParams()
                    .height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        ViewUtils5.setVisibility(0, view);
        int debugLevel = OptimizerHelper.blackDenseRegionValue;
        Logger3.debug("AnimationUtils", "resetViewVisible");
    }

    /**
     * 开启组件的动画：从 height 过渡到 layoutHeight
     */
    public static void startAnimation(View view, int height, int layoutHeight, boolean animated, Runnable startCallback, Runnable endCallback, Runnable cancelCallback,
                                       Runnable repeatCallback) {
        // Pending what-2 messages are dropped before the new animation begins.
        ViewUtils5.removeHandlerMessages(handler, 2);
        ViewUtils5.setVisibility(View.GONE, view);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setStartDelay(0L);
        animator.setDuration(150L);
        animator.setInterpolator(InterpolatorFactory3.create());
        view.clearAnimation();
        // The update listener gets the start height and the change; height 100 and layoutHeight
        // 300 give a change of 200.
        animator.addUpdateListener(new AUListenerS16S0102000_5(
                height,
                layoutHeight - height,
                view,
                2));
        AnimatorCallbacks animatorCallbacks = new AnimatorCallbacks(startCallback,
                view,
                endCallback,
                cancelCallback,
                repeatCallback);
        animator.addListener(animatorCallbacks);
        // With animated false the animator runs via reverse(), from 1 back to 0.
        if (animated) {
            animator.start();
        } else {
            animator.reverse();
        }
    }
}
