/*
 * Animates the controller's background view from its current gradient toward the task's target
 * color, then resolves the emitter. The subscriber only captures the start and end stops and sets
 * up a 0-to-1 animator. Each frame, BackgroundColorUpdateListener turns the fraction into new
 * colors, and BackgroundAnimationListener receives the emitter for completion. If the view, its
 * background, a GradientDrawable background or its colors are missing, it succeeds at once without
 * animating.
 */
package app.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kotlin.Unit;

public final class BackgroundAnimationSubscriber<T> implements ResponseSource {
    public final AnimationTask $animationTask;
    public final Long $duration;
    public final FlyingPathController this_run;

    public BackgroundAnimationSubscriber(AnimationTask animationTask, FlyingPathController flyingPathController, Long l) {
        this.$animationTask = animationTask;
        this.this_run = flyingPathController;
        this.$duration = l;
    }

    @Override
    public final void subscribe(final ResolveEmitter resolveEmitter) {
        Drawable background;
        View view = this.this_run.backgroundView;
        Drawable drawable = null;
        if (view != null && (background = view.getBackground()) != null) {
            // A non-gradient background leaves drawable null, so the cast below gives null and the
            // no-animation path runs.
            if (background instanceof GradientDrawable) {
                drawable = background;
            }
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            if (gradientDrawable != null) {
                int[] colors = gradientDrawable.getColors();
                if (colors != null && colors.length != 0) {
                    FlyingPathController flyingPathController = this.this_run;
                    AnimationTask animationTask = this.$animationTask;
                    Long l = this.$duration;
                    flyingPathController.log("createBgAnimation initAnimation");
                    ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                    final IntHolder intHolder = new IntHolder();
                    IntHolder intHolder2 = new IntHolder();
                    // A one-color gradient uses that color for both stops; otherwise only the
                    // first two stops are kept.
                    if (colors.length == 1) {
                        intHolder.element = colors[0];
                        intHolder2.element = colors[0];
                    } else {
                        intHolder.element = colors[0];
                        intHolder2.element = colors[1];
                    }
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                    // Falls back to 300 ms when no duration is given.
                    ofFloat.setDuration(l != null ? l.longValue() : 300L);
                    ofFloat.addListener(new BackgroundAnimationListener((DownloadEmitter) resolveEmitter, ofFloat));
                    ofFloat.addUpdateListener(new BackgroundColorUpdateListener(argbEvaluator, intHolder, animationTask, intHolder2, flyingPathController));
                    ofFloat.start();
                    return;
                }
            }
        }
        // Fallback path: the chain goes on at once with Unit, so the next step is not blocked.
        resolveEmitter.onSuccess(Unit.INSTANCE);
        this.this_run.log("createBgAnimation not animation");
    }
}
