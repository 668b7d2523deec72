/*
 * Per-frame listener that drives the bar's progressView from an integer animated value. It hides
 * the view while the bar is scrolling, and otherwise maps the value onto the view's alpha and
 * scale.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.ss.android.ugc.aweme.feed.widget.LineProgressBar;

public final class LineProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final LineProgressBar progressBar;

    public LineProgressUpdater(LineProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.progressBar.scrollState == ScrollState4.SCROLLING) {
            ViewUtils5.setAlpha(this.progressBar.progressView, 0.0f);
        } else {
            // 0..100 fades in and grows, 100..200 fades out and grows to full size
            float value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
            // Values at or below 0, or above 200, match neither branch and leave alpha and scale
            // unchanged.
            if (value > 0.0f && value <= 100.0f) {
                // For example, 50 gives alpha 0.5 and scale 0.4.
                float floatValue = value / 100.0f;
                ViewUtils5.setAlpha(this.progressBar.progressView, floatValue);
                ViewUtils5.setScale(this.progressBar.progressView, floatValue * 0.8f);
            } else if (value > 100.0f && value <= 200.0f) {
                // For example, 150 gives f = 0.5, which sets alpha to 0.5 and scale to 0.9.
                float f = (value - 100.0f) / 100.0f;
                ViewUtils5.setAlpha(this.progressBar.progressView, 1.0f - f);
                ViewUtils5.setScale(this.progressBar.progressView, (f * 0.2f) + 0.8f);
            }
        }
    }
}
