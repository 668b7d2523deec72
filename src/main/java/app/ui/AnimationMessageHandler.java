/*
 * Handles messages posted to ComponentAnimationUtils.handler that carry a View whose tag under
 * R.id.rbv is an AnimationParams, and drives that view's height animation. A feature flag picks
 * the path: either measure the view at once against its parent's width and call
 * ComponentAnimationUtils.startAnimation, or register a PreDrawAnimationListener that measures on
 * the next draw pass. In both paths the view is first hidden with GONE, and a follow-up runnable
 * is posted 300 ms later on the same handler. A message that fails any check is left unhandled by
 * returning false.
 */
package app.ui;

import Y.ARunnableS90S0100000_5;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public final class AnimationMessageHandler implements Handler.Callback {
    public static final AnimationMessageHandler INSTANCE = new AnimationMessageHandler();

    @Override
    public final boolean handleMessage(Message message) {
        int debugLevel = OptimizerHelper.blackDenseRegionValue;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleMessage,whatValue=").append(message.what).append(", realVal=").append(message.arg1 + 1).append(", view=").append(HandlerHook.getMessageObj(message.obj)));
        // A message is accepted only when what equals arg1 + 1; for example what 3 with arg1 2
        // passes, while what 2 with arg1 2 is rejected.
        if (message.what != message.arg1 + 1) {
            return false;
        }
        // The message object is unwrapped through HandlerHook before the type check; a missing or
        // non-View object ends handling.
        Object messageObj = HandlerHook.getMessageObj(message.obj);
        if (!(messageObj instanceof View)) {
            messageObj = null;
        }
        View view = (View) messageObj;
        if (view == null) {
            return false;
        }
        Object tag = view.getTag(R.id.rbv);
        if (!(tag instanceof AnimationParams)) {
            tag = null;
        }
        // Views without AnimationParams under this tag are ignored.
        AnimationParams animationParams = (AnimationParams) tag;
        if (animationParams == null) {
            return false;
        }
        if (((Boolean) FlagHolder66.value.getValue()).booleanValue()) {
            ViewParent parent = view.getParent();
            // A detached view has no parent width to measure against, so it is just made visible
            // again and the message counts as handled.
            if (parent == null) {
                ComponentAnimationUtils.resetView(view, false);
                return true;
            }
            view.clearAnimation();
            ViewUtils5.setVisibility(View.GONE, view);
            // Measure the target height with the parent's width
            view.measure(View.MeasureSpec.makeMeasureSpec(((View) parent).getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int measuredHeight = view.getMeasuredHeight();
            Logger3.debug("AnimationUtils",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("startComponentAnimation v2, height = [")
                            .append(measuredHeight).append(',').append(animationParams.height).append("], tag=").append(animationParams.tag)
                            .append(", view=").append(view).append(", parent=").append(parent)));
            // Equal heights need no animation; otherwise the view animates from the stored height
            // to the measured one, and animated is always true from the AnimationParams
            // constructor, so the animator runs forward.
            if (measuredHeight == animationParams.height) {
                ComponentAnimationUtils.resetView(view, false);
            } else {
                ComponentAnimationUtils.startAnimation(view,
                        animationParams.height,
                        measuredHeight,
                        animationParams.animated,
                        animationParams.startCallback,
                        animationParams.endCallback,
                        animationParams.cancelCallback,
                        animationParams.repeatCallback);
                ViewUtils5.postDelayedSafely(300L, ComponentAnimationUtils.handler, new ARunnableS90S0100000_5(view, 139));
            }
        } else {
            // Here measuring is deferred: the listener reads the laid-out height when the view
            // next draws.
            view.clearAnimation();
            ViewUtils5.setVisibility(View.GONE, view);
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("startComponentAnimation v2, currentHeight=").append(animationParams.height)
                    .append(", tag=").append(animationParams.tag).append(", view=").append(view));
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            ViewUtils5.addOnPreDrawListenerSafely(viewTreeObserver,
                    new PreDrawAnimationListener(view,
                            animationParams.tag,
                            viewTreeObserver,
                            animationParams.height,
                            animationParams.animated,
                            animationParams.startCallback,
                            animationParams.endCallback,
                            animationParams.cancelCallback,
                            animationParams.repeatCallback));
            ViewUtils5.postDelayedSafely(300L, ComponentAnimationUtils.handler, new ARunnableS90S0100000_5(view, 138));
        }
        return true;
    }

}
