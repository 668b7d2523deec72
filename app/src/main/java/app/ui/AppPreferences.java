/*
 * Decides whether three paid-content prompts may be shown, using last-shown times and show counts
 * kept in the shared Keva store named paid_content. Each check also passes whenever
 * SeriesIapFrequencyControlTestExp reports its experiment as enabled. The keys are only read here,
 * never written.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.Calendar;

public final class AppPreferences {
    /**
     * The one store all three checks read; a missing key reads as 0, for both the time and the
     * count.
     */
    public static final Keva repo = Keva.getRepo("paid_content");

    // Field 3 is Calendar.WEEK_OF_YEAR: show at most once per week.
    public static boolean shouldShowRetentionModal() {
        Calendar instance = Calendar.getInstance();
        long j = repo.getLong("iap_retention_modal_last_shown_time", 0);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(j);
        // Only the week numbers of now and of the stored instant are compared, under the default
        // time zone and locale. The experiment flag on the right of || passes the check whatever
        // the timing.
        return instance.get(3) != instance2.get(3) || SeriesIapFrequencyControlTestExp.isSeriesIapFrequencyControlTestEnabled();
    }

    // Field 6 is Calendar.DAY_OF_YEAR: show fewer than two times in total and at most once per day.
    public static boolean shouldShowPostPurchaseExitInnerFeedPopup() {
        Calendar instance = Calendar.getInstance();
        long j = repo.getLong("post_purchase_exit_inner_feed_popup_last_shown_time", 0);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(j);
        // && binds tighter than ||, so this is (count < 2 and a different day) or experiment. For
        // example, count 1 with the last show yesterday gives true, and count 2 gives false unless
        // the experiment is on.
        return repo.getInt("post_purchase_exit_inner_feed_popup_total_show_count", 0) < 2
                && instance.get(6) != instance2.get(6) || SeriesIapFrequencyControlTestExp.isSeriesIapFrequencyControlTestEnabled();
    }

    /**
     * Same rule as the popup check, but on the guidance notification's own time and count keys.
     */
    public static boolean shouldShowPostPurchaseGuidanceNotification() {
        Calendar instance = Calendar.getInstance();
        long j = repo.getLong("post_purchase_guidance_notification_last_shown_time", 0);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(j);
        return repo.getInt("post_purchase_guidance_notification_total_show_count", 0) < 2
                && instance.get(6) != instance2.get(6) || SeriesIapFrequencyControlTestExp.isSeriesIapFrequencyControlTestEnabled();
    }
}
