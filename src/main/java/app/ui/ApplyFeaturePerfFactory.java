/*
 * Lazily creates the shared ApplyFeaturePerf with fresh state; reportApplyFeature clears it again.
 */
package app.ui;

public final class ApplyFeaturePerfFactory {
    public static ApplyFeaturePerf getInstance() {
        if (ApplyFeatureState.instance == null) {
            ApplyFeatureState.instance = new ApplyFeaturePerf(new ApplyFeatureState());
        }
        return ApplyFeatureState.instance;
    }
}
