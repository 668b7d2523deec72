/*
 * Lists three performance tiers in order from low to high, so their ordinals rise with the tier.
 */
package app.ui;

public enum PerformanceProfile {
	PERFORMANCE_PROFILE_LOW,
    PERFORMANCE_PROFILE_MID,
    PERFORMANCE_PROFILE_HIGH;

    private PerformanceProfile() {
    }
}
