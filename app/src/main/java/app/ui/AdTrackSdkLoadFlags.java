/*
 * Holds two boolean settings read once when the class loads, plus a fixed 2000 ms interval that
 * compiles into callers as a constant.
 */
package app.ui;

public final class AdTrackSdkLoadFlags {
   public static final boolean optimizeExperiment = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "ad_track_sdk_load_optimize_experiment", true, false);
   public static final int loadIntervalMs = 2000;
   public static final boolean backgroundExperiment = SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "ad_track_sdk_load_background_experiment", true, false);
}
