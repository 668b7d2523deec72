/*
 * Gate that passes when FeatureFlags17's lazy boolean flag is false.
 */
package app.ui;

public final class InvertedFlagExperiment2 extends BaseNegatableGate {
    @Override
    public final boolean experiment() {
        return !((Boolean) FeatureFlags17.lazyFlag.getValue()).booleanValue();
    }
}
