/*
 * Holds the bottom-banner id sets: one deferred set built by BottomBannerSetInitializer, and two
 * fixed id sets created when the class loads.
 */
package app.ui;

import java.util.Set;

public final class BottomBannerIdSets {
    public static final DeferredValue2 bannerSetLazy = LazyFactory2.create(new BottomBannerSetInitializer());
    public static final Set<String> defaultBannerIds = SetUtils.setOf(new String[]{"bottom_banner_playlist",
            "bottom_banner_ec_search_rs", "bottom_banner_search_rs", "bottom_banner_video_gift_bag",
            "bottom_banner_anti_addiction", "bottom_banner_trends", "bottom_banner_survey"});
    /**
     * Differs from defaultBannerIds by leaving out bottom_banner_playlist and adding
     * bottom_banner_qna and bottom_banner_referral, so it has eight ids against seven.
     */
    public static final Set<String> alternateBannerIds = SetUtils.setOf(new String[]{"bottom_banner_ec_search_rs",
            "bottom_banner_search_rs", "bottom_banner_video_gift_bag", "bottom_banner_anti_addiction",
            "bottom_banner_trends", "bottom_banner_qna", "bottom_banner_referral", "bottom_banner_survey"});
}
