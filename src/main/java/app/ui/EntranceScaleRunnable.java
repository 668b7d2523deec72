/*
 * Runnable that animates the AI commentary voice view's scale from fromScale to toScale with an
 * ease-in-out curve. The duration comes from the view's entranceScaleDownDurationMs. An update
 * listener applies each value to the view, and an adapter listener on the same view follows the
 * animator's lifecycle. Each run is wrapped in trace begin and end markers.
 */
package app.ui;

import Y.ALAdapterS11S0100000_13;
import Y.AUListenerS248S0100000_13;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class EntranceScaleRunnable implements Runnable {
    public final float fromScale;

    public final float toScale;

    public final AiCommentaryVoiceView voiceView;

    public final void startScaleAnimation() {
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(this.fromScale, this.toScale);
        AiCommentaryVoiceView aiCommentaryVoiceView = this.voiceView;
        // Read when the runnable runs, not when it is built, so changes to the view's duration
        // before then still apply.
        valueAnimatorOfFloat.setDuration(aiCommentaryVoiceView.entranceScaleDownDurationMs);
        valueAnimatorOfFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimatorOfFloat.addUpdateListener(new AUListenerS248S0100000_13(aiCommentaryVoiceView, 2));
        valueAnimatorOfFloat.addListener(new ALAdapterS11S0100000_13(this.voiceView, 1));
        valueAnimatorOfFloat.start();
    }

    public EntranceScaleRunnable(float f, float f2, AiCommentaryVoiceView aiCommentaryVoiceView) {
        this.fromScale = f;
        this.toScale = f2;
        this.voiceView = aiCommentaryVoiceView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("AICommentaryVoiceVisualisationView@f904.startEntranceScaleAnimation$1$onAnimationEnd$1");
        try {
            startScaleAnimation();
        } catch (Throwable th) {
            // Handled throwables are swallowed so the end marker still runs; others are rethrown.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("AICommentaryVoiceVisualisationView@f904.startEntranceScaleAnimation$1$onAnimationEnd$1");
    }
}
