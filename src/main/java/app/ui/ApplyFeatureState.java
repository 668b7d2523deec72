/*
 * Field holder for one apply-feature event plus the static singleton slot; the result and download
 * codes start at 1, and resourceFrom starts at "loki".
 */
package app.ui;

public final class ApplyFeatureState {
    public static ApplyFeaturePerf instance;

    public int applyEffectResult = 1;
    public int isReplaceFeature;
    public int applyFeatureTotalTime;
    public int applyEffectTime;
    public int downloadTimeConsuming;
    public int downloadResultCode = 1;
    public String resourceFrom = "loki";
    public String assetId = "";
    public String assetResourceFrom = "";

    public String featureType = "";
}
