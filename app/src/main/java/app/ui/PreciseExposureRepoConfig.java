/*
 * Exposes ab_precise_exposure_repo_version as an implicitly static final interface constant, read
 * once on initialization.
 */
package app.ui;

public interface PreciseExposureRepoConfig {
    int preciseExposureRepoVersion = SettingsManager2.getPrimaryProvider().getInt(31744, 2, "ab_precise_exposure_repo_version", true);
}
