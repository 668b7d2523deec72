/*
 * Holds one StudioAppProfileBannerModel built at class load from a fixed URI string whose query
 * values are percent-encoded. Nothing in this class reads or changes the string after
 * construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.creatorcenter.StudioAppProfileBannerModel;

public final class ProfileBannerHolder {

    public static final StudioAppProfileBannerModel profileBanner = new StudioAppProfileBannerModel("aweme://lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Fresource-bucket%2F10%2Fgecko%2Fresource%2Fecosystem_activity_template%2Faoc%2Ftemplate.js&channel=ecosystem_activity_template&bundle=aoc%2Ftemplate.js&enable_code_cache=1&enable_prefetch=1&gecko_url_redirection=1&parallel_fetch_resource=1&enter_from=studio_profilebanner&activity_id=7585387214012727307&use_spark=1&container_bg_color=000000&use_forest=1&hide_nav_bar=1&trans_status_bar=1&bdhm_bid=tiktok_ecosystem_aoc&status_font_mode=light&preload_storage_keys=%5Becosys_campaign_7585387214012727307%5D");
}
