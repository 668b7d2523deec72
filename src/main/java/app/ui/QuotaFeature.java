/*
 * Adds a feature name, a vertical range string and an enabled flag to NotifyInfo.
 */
package app.ui;

public interface QuotaFeature extends NotifyInfo {
    String getFeatureName();

    String getVerticalRange();

    boolean isFeatureEnabled();
}
