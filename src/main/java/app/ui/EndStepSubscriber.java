/*
 * Plays the final segment of the Lottie animation and resolves the emitter once the view has been
 * cleaned up. If the progress handed over already equals 1.0, it resets, hides and recycles the
 * view and succeeds at once. Otherwise it plays from endFlyProgress to the end, and
 * EndStepAnimationListener does the cleanup and resolution.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.PathAnimationValue;

public final class EndStepSubscriber<T> implements ResponseSource {
    public final PathAnimationValue $animationValue;
    public final LottieView $lottieView;
    public final float $progress;
    public final FlyingPathController this_run;

    public EndStepSubscriber(FlyingPathController flyingPathController, float f, LottieView lottieView, PathAnimationValue pathAnimationValue) {
        this.this_run = flyingPathController;
        this.$progress = f;
        this.$lottieView = lottieView;
        this.$animationValue = pathAnimationValue;
    }

    @Override
    public final void subscribe(ResolveEmitter resolveEmitter) {
        this.this_run.log("handleAnimation endStep create");
        // A progress of exactly 1.0 leaves no segment to play.
        if (this.$progress == 1.0f) {
            LottieView lottieView = this.$lottieView;
            ViewHelper.reset(lottieView);
            ViewHelper.setVisible(lottieView, false);
            LottieViewRecycler viewRecycler = this.this_run.viewRecycler;
            if (viewRecycler != null) {
                viewRecycler.recycle(lottieView);
            }
            resolveEmitter.onSuccess(Boolean.TRUE);
        } else {
            LottieView lottieView2 = this.$lottieView;
            ResolveEmitter resolveEmitter2 = resolveEmitter;
            Float f = this.$animationValue.endFlyProgress;
            // A missing endFlyProgress defaults to 1.0, which gives an empty 1.0 to 1.0 range.
            lottieView2.setMinAndMaxProgress(f == null ? 1.0f : f.floatValue(), 1.0f);
            lottieView2.addAnimatorListener(new EndStepAnimationListener(this.this_run, lottieView2, (DownloadEmitter) resolveEmitter2));
            // With no composition loaded, nothing can play and the listener would never fire, so
            // the step reports an error and cleans up the view here instead.
            if (lottieView2.getComposition() == null) {
                resolveEmitter2.onError(new Throwable("lottie res is null"));
                ViewHelper.reset(lottieView2);
                ViewHelper.setVisible(lottieView2, false);
                LottieViewRecycler viewRecycler = this.this_run.viewRecycler;
                if (viewRecycler != null) {
                    viewRecycler.recycle(lottieView2);
                }
            } else {
                this.this_run.log("handleAnimation endStep safePlayAnimation");
                // The drawable is made visible without restarting it before playback begins.
                lottieView2.getDrawable().setVisible(true, false);
                lottieView2.playAnimation();
            }
        }
    }
}
