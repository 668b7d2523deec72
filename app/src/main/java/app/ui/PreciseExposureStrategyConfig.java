/*
 * Exposes precise_exposure_strategy as an implicitly static final interface constant, read once on
 * initialization.
 */
package app.ui;

public interface PreciseExposureStrategyConfig {
    int preciseExposureStrategy = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "precise_exposure_strategy", true);
}
