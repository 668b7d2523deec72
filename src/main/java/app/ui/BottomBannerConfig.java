/*
 * Builds two static sets once, when the class is initialised: every bottom banner key known to the
 * feed, and a smaller subset of pinned keys. The full set starts from a fixed list and is extended
 * with entries from the feed debug service when that service is available, so its contents depend
 * on what is installed at runtime. Callers read the two sets directly; the INSTANCE singleton
 * holds no state of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.service.IFeedDebugService;

import java.util.Set;

public final class BottomBannerConfig {
    public static final BottomBannerConfig INSTANCE = new BottomBannerConfig();

    /**
     * Contains every key in pinnedBannerKeys, because each pinned key also appears in the fixed
     * list below.
     */
    public static final Set<String> bannerKeys;

    public static final Set<String> pinnedBannerKeys;

    static {
        Set<String> builder = SetFactory.setOf(
                "bottom_banner_take_down", "bottom_banner_audio_violation", "bottom_banner_content_check_bar",
                "bottom_banner_moderation_status_bar", "bottom_banner_customized_notice", "bottom_banner_engagement_counts",
                "bottom_banner_promote_ads", "bottom_banner_warning", "bottom_banner_tcm", "bottom_banner_series_mini_drama",
                "bottom_banner_ad_deduction", "bottom_banner_edit_caption", "bottom_banner_playlist", "bottom_banner_inspiration",
                "bottom_banner_retag_poi", "bottom_banner_survey_publish", "bottom_banner_poi_write_review",
                "bottom_banner_replace_background_music", "bottom_banner_ec_search_rs", "bottom_banner_search_rs",
                "bottom_banner_audio_violation_low_priority", "bottom_banner_game_live", "bottom_banner_trends",
                "bottom_banner_qna", "bottom_banner_podcast_entrance", "bottom_banner_referral", "bottom_banner_anti_addiction",
                "bottom_banner_video_gift_bag", "bottom_banner_schedule_video", "bottom_banner_live_task",
                "bottom_banner_commerce_ace_disclaimer", "bottom_banner_survey", "bottom_banner_early_feedback",
                "bottom_banner_id_verification", "bottom_banner_tako", "bottom_banner_fundraiser_customize",
                "bottom_banner_anole_slot", "bottom_banner_photo_mode_high_quality_post", "bottom_banner_under_water",
                "bottom_banner_photo_mode_after_creation_feedback", "bottom_banner_asset_companion_banner"
        );
        // When the service is null, the fixed list is used unchanged.
        IFeedDebugService service = ServiceManager.get().getService(IFeedDebugService.class, false, false);

        if (service != null) {
            // This relies on the set returned by setOf being mutable; debug entries that duplicate
            // fixed keys are absorbed by the set.
            builder.addAll(service.getFeedDebugInfo());
        }

        bannerKeys = builder;

        // Ten fixed keys, all taken from the full list and none from the debug service.
        Set<String> builder2 = SetFactory.setOf(
                "bottom_banner_warning", "bottom_banner_customized_notice", "bottom_banner_engagement_counts",
                "bottom_banner_edit_caption", "bottom_banner_video_gift_bag", "bottom_banner_ec_search_rs", "bottom_banner_search_rs",
                "bottom_banner_poi_write_review", "bottom_banner_retag_poi", "bottom_banner_replace_background_music"
        );

        pinnedBannerKeys = builder2;
    }
}
