/*
 * Builds launch bundles for two Spark pages reached from POI detail, the review post page and the
 * about page, and picks address card background image URLs. Each URL lookup depends on dark theme
 * and RTL direction. A value from `PoiImageUrlConfig` is used when present; otherwise a built-in
 * default is returned. Each open method fills a `SparkContext` with schema, POI and tracking
 * parameters. It attaches an animation provider and launches it through `SparkLauncher2`. The
 * review path also records a click event after launching.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.experiment.TiktokPoiLynxSettings;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;
import com.ss.android.ugc.aweme.poi_api.config.PoiImageUrlConfig;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class PoiDetailHelper {
    public static final PoiDetailHelper INSTANCE = new PoiDetailHelper();

    /**
     * Picks one of four backgrounds from two independent checks, dark theme and RTL. The config
     * field for that combination wins when both the config and the field are non-null.
     */
    public static String getAddressBackgroundUrl(Context context) {
        String url;
        if (!ThemeUtils.isDarkTheme(context)) {
            if (RtlUtils4.isRtl(context)) {
                PoiImageUrlConfig.Config config = PoiImageUrlConfig.getConfig();
                // Example: light theme in RTL with a null config returns the built-in RTL light
                // URL; a config whose `poiDetailAddressBgLightRTL` is set returns that value
                // instead.
                return (config == null || (url = config.poiDetailAddressBgLightRTL) == null) ? "https://cdn-va.example/obj/eden-va2/7001eh7bfnuhpenuhd/poi_address_rtl_light.png" : url;
            }
            PoiImageUrlConfig.Config config2 = PoiImageUrlConfig.getConfig();
            return (config2 == null || (url = config2.poiDetailAddressBgLight) == null) ? "https://cdn-va.example/obj/eden-va2/ulyps/light_11.png" : url;
        } else if (!RtlUtils4.isRtl(context)) {
            PoiImageUrlConfig.Config config3 = PoiImageUrlConfig.getConfig();
            return (config3 == null || (url = config3.poiDetailAddressBgDark) == null) ? "https://cdn-va.example/obj/eden-va2/ulyps/dark_11.png" : url;
        } else {
            PoiImageUrlConfig.Config config4 = PoiImageUrlConfig.getConfig();
            return (config4 == null || (url = config4.poiDetailAddressBgDarkRTL) == null) ? "https://cdn-va.example/obj/eden-va2/7001eh7bfnuhpenuhd/poi_address_rtl_dark.png" : url;
        }
    }

    /**
     * Maps a card style to its background URL: the old bottom style reuses
     * `getAddressBackgroundUrl`, while the two new styles read their own config fields with the
     * same theme and direction split.
     */
    public static String getAddressBackgroundUrlByStyle(Context context, AddressCardStyle addressCardStyle) {
        String str;
        // A null style makes the enum switch throw `NullPointerException` before any case runs.
        switch (addressCardStyle) {
            case BOTTOM_OLD:
                return getAddressBackgroundUrl(context);
            case BOTTOM_NEW:
                if (!ThemeUtils.isDarkTheme(context)) {
                    if (!RtlUtils4.isRtl(context)) {
                        String str5 = "https://cdn-us.example/obj/eden-va2/ulyps/light_map_big_v2.png";
                        PoiImageUrlConfig.Config config5 = PoiImageUrlConfig.getConfig();
                        // Same override rule as above: the default is kept unless both the config
                        // and its bottom-card field are non-null.
                        if (!(config5 == null || (str = config5.poiDetailBottomAddressBgLight) == null)) {
                            str5 = str;
                        }
                        return str5;
                    }
                    String str8 = "https://cdn-us.example/obj/eden-va2/ulyps/rtl_light_map_big_v2.png";
                    PoiImageUrlConfig.Config config6 = PoiImageUrlConfig.getConfig();
                    if (!(config6 == null || (str = config6.poiDetailBottomAddressBgLightRtl) == null)) {
                        str8 = str;
                    }
                    return str8;
                } else if (!RtlUtils4.isRtl(context)) {
                    String str6 = "https://cdn-us.example/obj/eden-va2/ulyps/dark_map_big_v2.png";
                    PoiImageUrlConfig.Config config7 = PoiImageUrlConfig.getConfig();
                    if (!(config7 == null || (str = config7.poiDetailBottomAddressBgDark) == null)) {
                        str6 = str;
                    }
                    return str6;
                } else {
                    String str7 = "https://cdn-us.example/obj/eden-va2/ulyps/rtl_dark_map_big_v2.png";
                    PoiImageUrlConfig.Config config8 = PoiImageUrlConfig.getConfig();
                    if (!(config8 == null || (str = config8.poiDetailBottomAddressBgDarkRtl) == null)) {
                        str7 = str;
                    }
                    return str7;
                }
            case MIDDLE_NEW:
                // The middle card follows the bottom card's four-way split but reads the
                // `poiDetailMiddleAddressBg*` fields.
                if (!ThemeUtils.isDarkTheme(context)) {
                    if (!RtlUtils4.isRtl(context)) {
                        String str2 = "https://cdn-us.example/obj/eden-va2/ulyps/light_map_double_column_v2.png";
                        PoiImageUrlConfig.Config config = PoiImageUrlConfig.getConfig();
                        if (!(config == null || (str = config.poiDetailMiddleAddressBgLight) == null)) {
                            str2 = str;
                        }
                        return str2;
                    }
                    String str9 = "https://cdn-us.example/obj/eden-va2/ulyps/rtl_light_map_double_column_v2.png";
                    PoiImageUrlConfig.Config config2 = PoiImageUrlConfig.getConfig();
                    if (!(config2 == null || (str = config2.poiDetailMiddleAddressBgLightRtl) == null)) {
                        str9 = str;
                    }
                    return str9;
                } else if (!RtlUtils4.isRtl(context)) {
                    String str3 = "https://cdn-va.example/obj/eden-va2/ulyps/dark_map_double_column_v2.png";
                    PoiImageUrlConfig.Config config3 = PoiImageUrlConfig.getConfig();
                    if (!(config3 == null || (str = config3.poiDetailMiddleAddressBgDark) == null)) {
                        str3 = str;
                    }
                    return str3;
                } else {
                    String str4 = "https://cdn-us.example/obj/eden-va2/ulyps/rtl_dark_map_double_column_v2.png";
                    PoiImageUrlConfig.Config config4 = PoiImageUrlConfig.getConfig();
                    if (!(config4 == null || (str = config4.poiDetailMiddleAddressBgDarkRtl) == null)) {
                        str4 = str;
                    }
                    return str4;
                }
            default:
                // Any enum constant without a case reaches here and throws, so adding a style
                // requires a new case.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Opens the review post page for a POI. It derives the review config string, encodes it and
     * the other free-text values into the bundle, and adds optional tracking parameters. It then
     * launches the page and logs the click, so the log runs after every launch attempt that does
     * not throw.
     */
    public static void openReviewPostPage(PoiDetailHelper helper, Context context, String poiId, PoiListApi.PoiDetailResponse response, String initialPoiId, String initialPoiFromGroupId, String initialPoiEnterFrom, String initialPoiEnterMethod, String poiDetailEnterMethod, String poiDetailEnterFrom, String enterMethod, String fromGroupId, Function0 callback, String poiSessionId, SearchTreeEntry searchTreeEntry, PageFinder pageFinder) {
        String logExtras;
        if (StringParser.isNotEmpty(null)) {
            logExtras = null;
        } else {
            logExtras = JsonUtils17.toJson(CommonParams.buildParams(null));
        }
        // The entrance path is taken only when the integer setting is positive; with its default
        // of 0 the summary model is used.
        boolean reviewOptEnabled = PermissionServiceImpl2.getInstance().getIntSetting(31744, 0, "poi_detail_page_review_opt", false) > 0;
        String poiReviewConfig;
        // Example: a setting of 1 with an entrance whose extra info is null yields ""; a setting
        // of 0 with no summary model also yields "".
        if (reviewOptEnabled && response.getPoiReviewEntrance() != null) {
            String eligibleExtraInfo = response.getPoiReviewEntrance().getEligibleExtraInfo();
            if (eligibleExtraInfo == null) {
                eligibleExtraInfo = "";
            }
            poiReviewConfig = eligibleExtraInfo;
        } else {
            PoiReviewsApi.PoiReviewSummaryModel poiReviewSummaryModel = response.getPoiReviewSummaryModel();
            if (poiReviewSummaryModel == null) {
                poiReviewConfig = "";
            } else {
                String eligibleExtraInfo2 = poiReviewSummaryModel.getEligibleExtraInfo();
                if (eligibleExtraInfo2 == null) {
                    eligibleExtraInfo2 = "";
                }
                poiReviewConfig = eligibleExtraInfo2;
            }
        }
        SparkContext bundle = new SparkContext();
        String reviewPostSchema = TiktokPoiLynxSettings.getSchema("poi_review_post");
        // A missing schema becomes "" rather than null, so `setSchema` always receives a string.
        bundle.setSchema(reviewPostSchema == null ? "" : reviewPostSchema);
        bundle.appendParam("poi_id", poiId);
        // The name, collect info and review config are URI-encoded so reserved characters survive
        // as schema query values.
        bundle.appendParam("poi_name", Uri.encode(response.getName()));
        bundle.appendParam("post_source", "3");
        String collectInfo = response.getCollectInfo();
        if (collectInfo == null) {
            collectInfo = "";
        }
        bundle.appendParam("collect_info", Uri.encode(collectInfo));
        bundle.appendParam("review_config", Uri.encode(poiReviewConfig));
        bundle.appendParam("associated_video_id", "");
        bundle.appendParam("enter_method", enterMethod);
        bundle.appendParam("enter_from", "poi_detail");
        bundle.appendParam("initial_poi_id", initialPoiId);
        bundle.appendParam("initial_poi_from_group_id", initialPoiFromGroupId);
        bundle.appendParam("initial_poi_enter_from", initialPoiEnterFrom);
        bundle.appendParam("initial_poi_enter_method", initialPoiEnterMethod);
        bundle.appendParam("poi_detail_enter_from", poiDetailEnterFrom);
        bundle.appendParam("poi_detail_enter_method", poiDetailEnterMethod);
        // A null session id is sent as an empty value rather than being omitted.
        bundle.appendParam("poi_session_id", poiSessionId != null ? poiSessionId : "");
        bundle.appendParam("log_extra", logExtras);
        // `from_group_id` is omitted entirely when absent, unlike the empty-string fallbacks
        // above.
        if (fromGroupId != null) {
            bundle.appendParam("from_group_id", fromGroupId);
        }
        try {
            Map trackParams = PoiMobParamsUintKt.buildGeneralTrackParams(searchTreeEntry);
            // An empty parameter map adds nothing, so the page sees the key only when some track
            // data exists.
            if (!trackParams.isEmpty()) {
                WebKitViewFinder.putParam(bundle, "poi_general_track_params", JsonUtils17.toJson(trackParams));
            }
        } catch (Throwable th) {
            // General tracking parameters are optional; failures are ignored
        }
        bundle.setAnimationProvider(new PoiDetailReviewAnimation(context));
        // The caller's callback is given to the load callback, so it is tied to the page load
        // rather than invoked here.
        bundle.setLoadCallback(new SparkLoadCallback3(callback, 14));
        new SparkLauncher2(context, bundle).launch();
        // The log receives the raw collect info, which may be null, while the bundle received an
        // encoded "" fallback. The eligible extra info is serialized from the entrance alone, even
        // when the bundle used the summary model.
        PoiReviewLogger.clickPoiReviewPostEntrance(
                PoiReviewLogger.INSTANCE,
                initialPoiId,
                initialPoiEnterFrom,
                initialPoiEnterMethod,
                poiDetailEnterMethod,
                poiDetailEnterFrom,
                null,
                "poi_detail",
                enterMethod,
                poiId,
                response.getCollectInfo(),
                null,
                null,
                null,
                null,
                null,
                searchTreeEntry,
                JsonUtils17.toJsonString(
                        response.getPoiReviewEntrance() != null ? response.getPoiReviewEntrance().getEligibleExtraInfo() : null),
                pageFinder,
                63488);
    }

    /**
     * Opens the POI about page. It resolves default-able trailing arguments from the bit mask,
     * then fills the bundle with POI identity, location, entry context, theme and tracking values,
     * and launches it.
     */
    public static void openStoreDetailPage(
            PoiDetailHelper helper,
            Context context,
            View view,
            String poiId,
            boolean enableLocation,
            PoiListApi.PoiDetailResponse response,
            String groupId,
            String authorId,
            String logPb,
            String poiDetailEnterFrom,
            String poiDetailEnterMethod,
            String collectInfo,
            String sourceBtmToken,
            PoiDetailParams2 poiDetailParams2,
            String fromGroupId,
            Object obj,
            boolean isPanel,
            String currentPoiSessionInfo,
            String enterMethod,
            String poiSessionId,
            String redirectModule,
            String picMode,
            String tabCode,
            int i) {
        // Bits of i mark the trailing arguments that take their default values
        String str16 = (i & 0x20000) != 0 ? null : enterMethod;
        // Example: with `i = 0x200000`, `tabCode` is replaced by "about" and the other three keep
        // their passed values; with `i = 0`, all four are used as passed.
        String str17 = (i & 0x80000) != 0 ? null : redirectModule;
        String str18 = (i & 0x100000) != 0 ? null : picMode;
        String str19 = (i & 0x200000) != 0 ? "about" : tabCode;
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("PoiDetailContentHeader", "goStoreDetailPage");
        SparkContext poiDetailPageBundle = new SparkContext();
        String aboutSchema = TiktokPoiLynxSettings.getSchema("poi_about");
        String str20 = "";
        // A null about schema falls back to "", as in the review path.
        if (aboutSchema == null) {
            aboutSchema = str20;
        }
        poiDetailPageBundle.setSchema(aboutSchema);
        poiDetailPageBundle.appendParam("is_claimed", response.isClaimedForMob());
        poiDetailPageBundle.appendParam("poi_id", poiId);
        String cityCode = response.getCityCode();
        if (cityCode == null) {
            cityCode = str20;
        }
        poiDetailPageBundle.appendParam("poi_city", cityCode);
        String regionCode = response.getRegionCode();
        if (regionCode == null) {
            regionCode = str20;
        }
        poiDetailPageBundle.appendParam("poi_region_code", regionCode);
        // The location flag travels as 1 or 0.
        poiDetailPageBundle.appendIntParam(enableLocation ? 1 : 0, "enable_location");
        // These values may be null, so they go through `WebKitViewFinder.putParam` instead of
        // being coerced to "" like the `appendParam` values.
        WebKitViewFinder.putParam(poiDetailPageBundle, "initial_poi_enter_from", poiDetailParams2 != null ? poiDetailParams2.getInitialEnterFrom() : null);
        WebKitViewFinder.putParam(poiDetailPageBundle, "initial_poi_enter_method", poiDetailParams2 != null ? poiDetailParams2.getInitialEnterMethod() : null);
        WebKitViewFinder.putParam(poiDetailPageBundle, "initial_poi_from_group_id", poiDetailParams2 != null ? poiDetailParams2.getInitialPoiFromGroupId() : null);
        WebKitViewFinder.putParam(poiDetailPageBundle, "initial_poi_id", poiDetailParams2 != null ? poiDetailParams2.getInitialPoiId() : null);
        WebKitViewFinder.putParam(poiDetailPageBundle, "poi_detail_enter_from", poiDetailEnterFrom);
        WebKitViewFinder.putParam(poiDetailPageBundle, "poi_detail_enter_method", poiDetailEnterMethod);
        WebKitViewFinder.putParam(poiDetailPageBundle, "anchor_interact_method", poiDetailParams2 != null ? poiDetailParams2.getAnchorInteractMethod() : null);
        WebKitViewFinder.putParam(poiDetailPageBundle, "from_group_id", fromGroupId);
        WebKitViewFinder.putParam(poiDetailPageBundle, "from_aweme_type", obj);
        WebKitViewFinder.putParam(poiDetailPageBundle, "current_poi_session_info", currentPoiSessionInfo);
        WebKitViewFinder.putParam(poiDetailPageBundle, "ad_click_id", poiDetailParams2 != null ? poiDetailParams2.getAdClickId() : null);
        WebKitViewFinder.putParam(poiDetailPageBundle, "poi_session_id", poiSessionId);
        WebKitViewFinder.putParam(poiDetailPageBundle, "tab_code", str19);
        try {
            ScenePageHost resolveForView;
            SearchTreeEntry searchTreeEntry;
            // The search tree entry is resolved only when a view is given and a host is found for
            // it; otherwise null goes to the track parameter builder. Any exception in this lookup
            // is swallowed with the rest of the block.
            if (view != null && (resolveForView = SafFragmentResolver2.resolveForView(view)) != null) {
                searchTreeEntry = SearchTreeEntryFinder.find(resolveForView);
            } else {
                searchTreeEntry = null;
            }
            Map trackParams = PoiMobParamsUintKt.buildGeneralTrackParams(searchTreeEntry);
            if (!trackParams.isEmpty()) {
                WebKitViewFinder.putParam(poiDetailPageBundle, "poi_general_track_params", JsonUtils17.toJson(trackParams));
            }
        } catch (Throwable th) {
            // General tracking parameters are optional; failures are ignored
        }
        poiDetailPageBundle.setAnimationProvider(new PoiDetailAboutAnimation(context));
        poiDetailPageBundle.setSharePanelListener(new PoiSharePanelListener());
        WebKitViewFinder.putParam(poiDetailPageBundle, "enter_method", str16);
        poiDetailPageBundle.appendParam("enter_from", "poi_detail");
        if (groupId == null) {
            groupId = "";
        }
        poiDetailPageBundle.appendParam("group_id", groupId);
        if (authorId == null) {
            authorId = "";
        }
        poiDetailPageBundle.appendParam("author_id", authorId);
        if (logPb == null) {
            logPb = "";
        }
        poiDetailPageBundle.appendParam("log_pb", logPb);
        // The page mode is "panel" for panel presentation and "detail" otherwise.
        poiDetailPageBundle.appendParam("page_model", isPanel ? "panel" : "detail");
        // The flag is sent as "0" when the IM provider reports the share entry hidden, else "1".
        poiDetailPageBundle.appendParam("show_share_entry", IMServiceProvider.getInstance().isShareEntryHidden() ? "0" : "1");
        // The navigation bar color is set only in dark theme; light theme adds no key.
        if (ThemeUtils.isDarkTheme(context)) {
            poiDetailPageBundle.appendParam("navigation_bar_bg_color", "000000");
        }
        // The collect info and source token are added only when non-null, and they are not encoded
        // here, unlike the review path.
        if (collectInfo != null) {
            poiDetailPageBundle.appendParam("collect_info", collectInfo);
        }
        if (sourceBtmToken != null) {
            poiDetailPageBundle.appendParam("source_btm_token", sourceBtmToken);
        }
        poiDetailPageBundle.appendParam("log_extra", JsonUtils17.toJson(CommonParams.buildParams(null)));
        if (str17 != null) {
            poiDetailPageBundle.appendParam("redirect_aboutpage_module", str17);
        }
        if (str18 != null) {
            poiDetailPageBundle.appendParam("poi_pic_mode", str18);
        }
        // The device's 24-hour preference is read from the application context and sent as "true"
        // or "false".
        poiDetailPageBundle.appendParam("is_24_hours_mode", String.valueOf(DateFormat.is24HourFormat(OfflineChecker.application.getApplicationContext())));
        new SparkLauncher2(context, poiDetailPageBundle).launch();
    }
}
