/*
 * Runnable that fades the questionnaire assem's container view to transparent over the configured
 * duration using a decelerating curve. When the fade ends, it runs a DismissEndRunnable that
 * carries the dismissal callback. run wraps this work in a named trace section and rethrows only
 * the exceptions the filter does not ignore.
 */
package app.ui;

import app.lambda.DismissEndRunnable;

import com.ss.android.ugc.aweme.tako.botpage.cards.questionnaire.TakoQuestionnaireAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissQuestionnaireTask implements Runnable {
    public final long duration;
    public final Function0<Unit> onDismissed;
    public final TakoQuestionnaireAssem assem;

    public DismissQuestionnaireTask(TakoQuestionnaireAssem assem, long duration, Function0<Unit> onDismissed) {
        this.assem = assem;
        this.duration = duration;
        this.onDismissed = onDismissed;
    }

    @Override
    public void run() {
        TraceSection.begin("TakoQuestionnaireAssem@b499.dismissQuestionnaire$1");
        try {
            fadeOutAndDismiss();
        } catch (Throwable exception) {
            // Ignored exceptions are swallowed, which lets the trace section below still be
            // closed. A rethrown exception skips TraceSection.end.
            if (!ExceptionFilter.shouldIgnore(exception)) {
                throw exception;
            }
        }
        TraceSection.end("TakoQuestionnaireAssem@b499.dismissQuestionnaire$1");
    }

    // 淡出容器视图，动画结束后执行回调
    public void fadeOutAndDismiss() {
        // Without a container there is nothing to fade, so onDismissed is never reached through
        // this task.
        android.view.View container = assem.containerView;
        if (container == null) {
            return;
        }
        android.view.ViewPropertyAnimator animator = container.animate();
        // Every builder step is null-checked. Any null stops the chain before start, so no
        // animation runs and no end action is queued.
        if (animator == null) {
            return;
        }
        android.view.ViewPropertyAnimator alpha = animator.alpha(0.0f);
        if (alpha == null) {
            return;
        }
        android.view.ViewPropertyAnimator duration = alpha.setDuration(this.duration);
        if (duration == null) {
            return;
        }
        android.view.ViewPropertyAnimator interpolator = duration.setInterpolator(Interpolators.decelerate());
        if (interpolator == null) {
            return;
        }
        android.view.ViewPropertyAnimator withEnd = interpolator.withEndAction(
                new DismissEndRunnable(assem, onDismissed, 37));
        if (withEnd == null) {
            return;
        }
        withEnd.start();
    }
}
