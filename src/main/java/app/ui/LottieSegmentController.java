/*
 * Plays or positions a LottieAnimationView over a part of its progress range, and defers each
 * request until the composition has loaded. compositionDuration doubles as the loaded flag. While
 * it is zero, playSegmentLoop and setProgress wrap themselves in PlaySegmentLoopAction or
 * SetProgressAction. They hand that action to runWhenCompositionLoaded, which either runs it at
 * once or waits through CompositionLoadedListener. When a segment is replayed, the stored animator
 * listener is removed before the new one is added, so this class keeps one listener attached.
 */
package app.ui;

import Y.AAListenerS315S0100000_19;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LottieSegmentController {
    public final LottieAnimationView animationView;
    /**
     * Zero until a composition has been seen; a non-zero value lets progress and segments be
     * applied directly.
     */
    public long compositionDuration;
    public AAListenerS315S0100000_19 animatorListener;

    public LottieSegmentController(LottieAnimationView lottieAnimationView) {
        this.animationView = lottieAnimationView;
    }

    public static void playSegmentLoop(LottieSegmentController lottieSegmentController, float f, float f2) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("[playSegmentLoop] startProgress: ").append(f).append(", endProgress: ").append(f2);
        StringBuilderUtils.buildString(builder);
        if (lottieSegmentController.compositionDuration == 0) {
            lottieSegmentController.runWhenCompositionLoaded((Function0) new PlaySegmentLoopAction(lottieSegmentController, f, f2));
        } else if (!(f < 0.0f) && !(f2 > 1.0f) && !(f >= f2)) {
            AAListenerS315S0100000_19 listener = lottieSegmentController.animatorListener;
            if (listener != null) {
                lottieSegmentController.animationView.removeAnimatorListener(listener);
            }
            // Length of the segment in ms: for example, 0.25 to 0.75 of a 2000 ms composition
            // gives 1000 ms.
            float f3 = (f2 - f) * ((float) lottieSegmentController.compositionDuration);
            long j = 500;
            // Speed up or slow down so the segment plays in the desired duration
            if (f3 <= 0.0f || ((float) j) <= 0.0f) {
                lottieSegmentController.animationView.setSpeed(1.0f);
            } else {
                // Scales playback so the segment lasts 500 ms; the 1000 ms example plays at speed
                // 2.
                lottieSegmentController.animationView.setSpeed(f3 / ((float) j));
                StringBuilder speedBuilder = StringBuilderUtils.newBuilder();
                speedBuilder.append("[playSegmentLoop] Calculated speed: ").append(lottieSegmentController.animationView.getSpeed()).append(" (originalSegmentDuration: ").append(f3).append(" ms, desiredDuration: ").append(j).append(" ms)");
                StringBuilderUtils.buildString(speedBuilder);
            }
            lottieSegmentController.animationView.setMinProgress(f);
            lottieSegmentController.animationView.setMaxProgress(f2);
            AAListenerS315S0100000_19 newListener = new AAListenerS315S0100000_19(lottieSegmentController, 34);
            lottieSegmentController.animatorListener = newListener;
            lottieSegmentController.animationView.addAnimatorListener(newListener);
            // Moving to the start before playing makes playback begin at the segment start instead
            // of the current position.
            lottieSegmentController.animationView.setProgress(f);
            lottieSegmentController.animationView.playAnimation();
        }
    }

    public final void setProgress(float f) {
        if (this.compositionDuration == 0) {
            runWhenCompositionLoaded((Function0) new SetProgressAction(this, f));
        } else if (!(f < 0.0f) && !(f > 1.0f)) {
            this.animationView.setProgress(f);
        }
    }

    public final void runWhenCompositionLoaded(Function0<Unit> function0) {
        // If a composition already exists, the duration is refreshed and the action runs at once
        // on the calling thread.
        LottieComposition composition = this.animationView.getComposition();
        if (composition != null) {
            this.compositionDuration = (long) composition.getDuration();
            function0.invoke();
            return;
        }
        this.animationView.addLottieOnCompositionLoadedListener(new CompositionLoadedListener(this, function0));
    }
}
