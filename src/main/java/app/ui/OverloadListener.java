/*
 * Score listener that writes each new score straight into its owning PerformanceScorer's
 * defaultFps field.
 */
package app.ui;

public final class OverloadListener implements DoubleListener {
    public final PerformanceScorer owner;

    public OverloadListener(PerformanceScorer owner) {
        this.owner = owner;
    }

    @Override
    public final void onScoreChanged(double newScore) {
        owner.defaultFps = newScore;
    }
}
