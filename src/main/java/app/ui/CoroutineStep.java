/*
 * Runs one of three continuation bodies, chosen by kind. Each is wrapped in matching trace
 * begin/end calls and returns Unit. Kinds 0 and 1 both call PushPuller.pull with parameters from
 * state and a JSON extra from callback; they differ only in the trace label. Kind 2 overlays a
 * copy of a cover bitmap on a host layout and animates it shrinking toward a supplied position. It
 * calls the end callback directly when the overlay cannot be built.
 */
package app.ui;

import lambdas.AnimatorListenerAdapterGroup;
import lambdas.AnimatorUpdateListenerGroup;
import lambdas.RunnableGroup;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

// Task continuation whose body is chosen by the kind passed at construction.
public class CoroutineStep implements TaskContinuation {

    /**
     * Holds PushPullParams for kinds 0 and 1 and a StoryPublishAnimateHelper for kind 2. callback
     * holds a JSONObject or a Function0 to match.
     */
    public Object state;
    public Object callback;
    public final int kind;

    public CoroutineStep(Object state, Object callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object then(TaskExecutor executor) {
        // Any other kind returns null with no trace calls.
        switch (kind) {
            case 0:
                return pullInner((CoroutineStep) this, executor);
            case 1:
                return pullInnerAlt((CoroutineStep) this, executor);
            case 2:
                return generateCoverBitmapAndStartAnim((CoroutineStep) this, executor);
            default:
                return null;
        }
    }

    public static final Object pullInner(CoroutineStep step, TaskExecutor executor) {
        TraceLogger.begin("AlveVexPuller@6455.pull$2");
        PushPuller instance = PushPuller.instance;
        PushPullParams params = (PushPullParams) step.state;
        JSONObject extra = (JSONObject) step.callback;
        // getClass is used only as a null check: a null instance throws NullPointerException here,
        // before pull runs.
        instance.getClass();
        PushPuller.pull(params, extra);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AlveVexPuller@6455.pull$2");
        return unit;
    }

    public static final Object pullInnerAlt(CoroutineStep step, TaskExecutor executor) {
        TraceLogger.begin("AlveVexPuller@6455.pull$4");
        PushPuller instance = PushPuller.instance;
        PushPullParams params = (PushPullParams) step.state;
        JSONObject extra = (JSONObject) step.callback;
        instance.getClass();
        PushPuller.pull(params, extra);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AlveVexPuller@6455.pull$4");
        return unit;
    }

    public static final Object generateCoverBitmapAndStartAnim(CoroutineStep step, TaskExecutor executor) {
        TraceLogger.begin("StoryPublishAnimateHelper@5bdc.generateCoverBitmapAndStartAnim$1");
        StoryPublishAnimateHelper helper = (StoryPublishAnimateHelper) step.state;
        Function0 onEnd = (Function0) step.callback;
        helper.getClass();
        // The box holds the animator so the posted RunnableGroup can reach it.
        ValueBox<ObjectAnimator> animatorBox = new ValueBox<>();
        HostEntry[] activities = HostRegistry.getHosts();
        int len = activities.length;
        HostEntry target = null;
        int i = 0;
        // The scan takes the first host whose host object is an ItemMarker. If none matches,
        // target stays null and the end callback runs immediately.
        while (i < len) {
            HostEntry candidate = activities[i];
            i++;
            if (candidate.host instanceof ItemMarker) {
                target = candidate;
                break;
            }
        }
        View targetView = target != null ? target.getHostView() : null;
        ViewGroup targetLayout = (ViewGroup) (targetView instanceof ViewGroup ? targetView : null);

        // The animation runs only if the enabled flag is true, a cover bitmap exists and the host
        // view is a ViewGroup; any failure goes to the else branch.
        if (((Boolean) helper.enabled.getValue()).booleanValue() && helper.coverBitmap != null && targetLayout != null) {
            int layoutWidth = targetLayout.getWidth();
            int layoutHeight = targetLayout.getHeight();
            CornerClipImageView replicaView = new CornerClipImageView(targetLayout.getContext(), null, 0);
            replicaView.setImageBitmap(helper.coverBitmap);
            // Exact-mode specs and a layout at (0,0) give the copy the container's full size
            // before it joins the overlay. This makes getWidth and getHeight below return those
            // sizes.
            replicaView.measure(View.MeasureSpec.makeMeasureSpec(layoutWidth, 1073741824),
                    View.MeasureSpec.makeMeasureSpec(layoutHeight, 1073741824));
            replicaView.layout(0, 0, layoutWidth, layoutHeight);
            targetLayout.getOverlay().add(replicaView);

            EaseOutEvaluator easeOutEvaluator = new EaseOutEvaluator();
            EaseInEvaluator easeInEvaluator = new EaseInEvaluator();
            TwoStageFloatEvaluator alphaEvaluator = new TwoStageFloatEvaluator();
            float[] targetPosition = helper.positionSource.supplier.invoke();
            // With the pivot at the left edge and vertical centre, scaling to 0.1 shrinks the copy
            // toward its left-middle point.
            replicaView.setPivotX(0.0f);
            replicaView.setPivotY(replicaView.getHeight() / 2.0f);

            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.1f);

            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.1f);

            // This centres the shrunk copy on the target x. Example: width 400 and target x 100
            // give 100 - 20 = 80. The 40-wide copy then spans 80 to 120.
            PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0f, targetPosition[0] - ((replicaView.getWidth() * 0.1f) / 2));
            translationX.setEvaluator(easeInEvaluator);

            // This puts the vertical centre on the target y. Example: height 800 and target y 300
            // give -100, so the centre moves from 400 to 300. Integer division truncates odd
            // heights.
            PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, targetPosition[1] - (replicaView.getHeight() / 2));
            translationY.setEvaluator(easeOutEvaluator);

            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.3f);
            alpha.setEvaluator(alphaEvaluator);

            // X eases in and Y eases out, so the copy moves along a curve. The Bezier interpolator
            // sets the overall timing, and the alpha evaluator shapes the fade to 0.3.
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(replicaView, scaleX, scaleY, translationX, translationY, alpha);
            anim.setDuration(StoryPublishAnimConfigProvider.getConfig().duration);
            anim.setInterpolator(new BezierCurve(0.39d, 0.05d, 0.61d, 0.94d));
            anim.addUpdateListener(new AnimatorUpdateListenerGroup(replicaView, onEnd, helper, 2));
            anim.addListener(new AnimatorListenerAdapterGroup(targetLayout, replicaView, helper, 2));
            // The animator is not started in this method; it is passed through the box to the
            // runnable posted below.
            animatorBox.element = anim;
        } else if (0 == 0) {
            // Returns early so the end callback runs once and the posting step below is skipped.
            onEnd.invoke();
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("StoryPublishAnimateHelper@5bdc.generateCoverBitmapAndStartAnim$1");
            return unit;
        }

        if (animatorBox.element != null) {
            if (targetLayout != null) {
                // Posting through HandlerHook defers the step to the layout's message queue, after
                // the overlay view has been added.
                HandlerHook.viewPost(targetLayout, new RunnableGroup(animatorBox, helper, 39));
            }
        } else {
            onEnd.invoke();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryPublishAnimateHelper@5bdc.generateCoverBitmapAndStartAnim$1");
        return unit;
    }
}
