/*
 * Passes only when the lazily held PrfFeedLoadingFixExpHolder number equals exactly 1.
 */
package app.ui;

public final class IntFlagEqualsOneExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return ((Number) PrfFeedLoadingFixExpHolder.value.getValue()).intValue() == 1;
    }
}
