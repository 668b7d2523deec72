/*
 * Sends one analytics event per inbox banner action, but only when the inbox experiment is
 * enabled.
 */
package app.ui;

public final class InboxBannerReporter {
    public static final InboxBannerReporter INSTANCE = new InboxBannerReporter();

    public static void reportClick(String bannerKey, String clickKey, boolean isRecall) {
        // Click reports pass their recall flag straight through as is_template.
        report(bannerKey, "click", clickKey, isRecall);
    }

    /**
     * The flag is sent as 1 or 0, and a null click key is replaced with an empty string. All four
     * fields go into one params map for a single event.
     */
    public static void report(String bannerKey, String action, String clickKey, boolean isTemplate) {
        if (!InboxExperiment.isEnabled()) {
            return;
        }
        ParamsBuilder pb = new ParamsBuilder();
        pb.putSanitized("banner_name", bannerKey);
        pb.putSanitized("action_type", action);
        pb.putInt(isTemplate ? 1 : 0, "is_template");
        pb.putSanitized("click_type", clickKey == null ? "" : clickKey);
        EventTracker43.trackEventAll("inbox_platform_banner_event", pb.params);
    }
}
