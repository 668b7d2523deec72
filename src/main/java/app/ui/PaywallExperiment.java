package app.ui;

/**
 * Experiment control for Sub-only videos and related features.
 */
public final class PaywallExperiment {

    /**
     * Returns the status of the "subscription_mvp_sub_only_videos_on_profile" experiment.
     */
    public static final boolean isEnabled() {
        // Queried on every call, since this class caches nothing.
        return ExperimentManager.getPrimaryProvider().getBoolean(
                31744,
                "subscription_mvp_sub_only_videos_on_profile",
                true,
                false
        );
    }
}
