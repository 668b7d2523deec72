/*
 * Shows an ad's dislike UI for an AdDislikeRequest. When dislike is off, the caller's fallback
 * runs instead. When the dislike style is 0, a native sub-reason dialog is shown. Otherwise a
 * dislike_reason_show event is logged and a Lynx popup is launched through Spark. The popup URL
 * comes from the dislike info's Lynx schema or a built-in default; it is moved to the popup route
 * and tagged with the layout direction. The dislike info is also serialized into the page's
 * initialData.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.hybrid.spark.SparkContext;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.ad.feed.dialog.FeedAdDislikeSubReasonDialog;
import com.ss.android.ugc.aweme.commercialize.model.AdDislikeInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * 负责广告场景下的“不喜欢”逻辑封装：
 * 根据请求参数和弹窗配置，选择展示弹窗或自定义 Lynx 面板。
 */
public final class AdDislikeDialogHelper {

    public static final AdDislikeDialogHelper INSTANCE = new AdDislikeDialogHelper();

    /**
     * 根据请求和降级配置展示广告不喜欢弹窗或 Lynx 自定义面板。
     */
    public static void showAdDislike(final AdDislikeRequest request, final Function0 fallback) {
        Context context = request.getContext();
        // The activity is looked up only when a context exists; a null activity later means the
        // native dialog is skipped.
        final FragmentHostActivity activity = context == null ? null : TuxDialogHelper.findActivity(context);
        AdDislikeInfo info = request.getDislikeInfo();
        // Only enable == 1 counts as enabled; a null info or any other value runs the fallback and
        // stops.
        boolean enabled = info != null && info.getEnable() == 1;
        if (!enabled) {
            if (fallback != null) {
                fallback.invoke();
            }
            return;
        }

        AdDislikeInfo dislikeInfo = request.getDislikeInfo();
        // Style 0 selects the native dialog; any other style falls through to the Lynx panel.
        boolean useSubReasonDialog = dislikeInfo != null && dislikeInfo.getDislikeStyle() == 0;
        if (useSubReasonDialog) {
            // Without an activity there is no FragmentManager, so nothing is shown and the
            // fallback is not called either.
            if (activity != null) {
                DislikeSubReasonParams depend = new DislikeSubReasonParams(
                        request.getAid(),
                        request.getAdId(),
                        request.getRoomId(),
                        request.getCreativeId(),
                        request.getLogExtra(),
                        request.getDislikeInfo(),
                        request.getExtraInfo()
                );
                FeedAdDislikeSubReasonDialog dialog = new FeedAdDislikeSubReasonDialog();
                Bundle bundle = new Bundle();
                // The request fields reach the dialog only through this bundle, under the
                // subReason_depend key.
                ViewUtils5.putBundleExtra(bundle, "subReason_depend", depend);
                dialog.setArguments(bundle);
                dialog.setCancelable(true);
                dialog.show(activity.getSupportFragmentManager(), "feed_ad_dislike_sub_reason_dialog");
            }
            return;
        }

        // 其他情况下展示自定义 Lynx 面板
        Context hostContext = request.getContext();
        AdDislikeInfo dislike = request.getDislikeInfo();
        // Enable is checked again, and a host context is also required because the popup needs its
        // resources and a launch context; if either check fails, the fallback runs.
        if (dislike == null || dislike.getEnable() != 1 || hostContext == null) {
            if (fallback != null) {
                fallback.invoke();
            }
            return;
        }

        // Reporting is best effort: a failure in the lookup or the logging is swallowed, so the
        // popup still opens.
        try {
            Aweme aweme = ColorParser8.getAwemeById(request.getAid());
            String enterFrom = request.getEnterFrom();
            CreativeIdHolderReal adReporter = new CreativeIdHolderReal(aweme, enterFrom == null ? "homepage" : enterFrom);
            Aweme reportedAweme = adReporter.aweme;
            // Only ads are reported, with enter_from defaulting to homepage; a missing or non-ad
            // Aweme skips logging.
            if (reportedAweme != null && reportedAweme.isAd()) {
                try {
                    adReporter.logAd((AdLogEvent) DislikeReasonShowEvent.event, adReporter.aweme.getAwemeRawAd());
                } catch (Exception e) {
                    ViewUtils5.logException(e);
                }
            }
        } catch (Throwable th) {
            // 上报失败时忽略
        }

        AdDislikeInfo dislike2 = request.getDislikeInfo();
        // Default popup schema, used when the dislike info supplies no Lynx schema of its own.
        String lynxView = "aweme://lynxview?use_spark=1&surl=https%3A%2F%2Fstatic.example%2Fobj%2Fresource-bucket%2F75%2Fteko%2Fresource%2Fads_dislike_page%2Ftemplate.js&channel=ads_dislike_page&bundle=template.js%26channel%3Dads_dislike_page%26bundle%3Dtemplate.js%26container_bg_color%3D00000000%26loading_bg_color%3D00000000%26hide_nav_bar%3D1%26show_mask%3D0";
        if (dislike2 != null) {
            String url = dislike2.getLynxSchema();
            if (url != null) {
                lynxView = url;
            }
        }
        String url2 = StringsKt.replace(lynxView, "://lynxview", "://lynxview_popup", false);
        // Layout direction 1 is right-to-left, which gives is_rtl=1; any other direction gives 0.
        String rtlFlag = hostContext.getResources().getConfiguration().getLayoutDirection() == 1 ? "1" : "0";
        if (!StringsKt.contains(url2, "is_rtl=", false)) {
            String withSeparator = StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                    .append(url2)
                    .append(StringsKt.contains(url2, "?", false) ? "&" : "?"));
            url2 = StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                    .append(withSeparator)
                    .append("is_rtl=")
                    .append(rtlFlag));
        }
        SparkContext context2 = new SparkContext();
        context2.LJJLIIIJL(url2);

        // SparkEventClassRegistry is registered under BridgeConfig3 and supplies
        // AdSparkHandlerPlugin to the page.
        context2.LJIL(BridgeConfig3.class, new SparkEventClassRegistry());

        String aid = request.getAid();
        // Page settings, the Aweme, initialData, placement and lifecycle hooks are set only when
        // the request has an aweme id; without one, the popup launches with just the URL, the
        // bridge config and the listener.
        if (aid != null) {
            context2.LJJJLL("aweme_id", aid);
            String enterFrom2 = request.getEnterFrom();
            context2.LJJJLL("enter_from", enterFrom2 != null ? enterFrom2 : "");
            context2.LJJJLL("enter_method", "");
            context2.LJJJLL("height_percent", "100");
            context2.LJJJLL("height", "90%");
            context2.LJJJLZIJ("hide_nav_bar", true);
            context2.LJJJLZIJ("hide_back_button", true);
            context2.LJJJLL("container_bg_color", "00000000");
            context2.LJJJLL("loading_bg_color", "00000000");
            context2.LJJJLZIJ("show_mask", true);
            context2.LJJJLZIJ("disable_outside_click_close", false);
            context2.LJJJLZIJ("enable_pull_down_close", true);
            context2.LJJJLZIJ("drag_by_gesture", true);
            context2.LJJJLZIJ("mask_close_until_loaded", false);

            Aweme awemeById = ColorParser8.getAwemeById(request.getAid());
            if (awemeById != null) {
                context2.LJIL(Aweme.class, awemeById);
            }

            AdDislikeInfo dislikeInfo2 = request.getDislikeInfo();
            if (dislikeInfo2 != null) {
                try {
                    Gson gson = GsonProviderHolder.getGson().getGson();
                    // A Gson round trip turns the dislike info into a plain map keyed by its JSON
                    // field names; a null result becomes an empty map.
                    Map initialData = (Map) gson.fromJson(gson.toJson(dislikeInfo2), new ObjectMapTokenK().getType());
                    if (initialData == null) initialData = MapUtilsKt.emptyMap();

                    // Existing initialData is read from extraRuntimeInfo first, then from
                    // runtimeInfo, and is kept only if it is a Map.
                    Object initialDataRaw = context2.extraRuntimeInfo.get((Object) "initialData");
                    if (initialDataRaw == null) {
                        initialDataRaw = context2.runtimeInfo.get((Object) "initialData");
                    }

                    Map existingData = null;
                    if (initialDataRaw instanceof Map) {
                        existingData = (Map) initialDataRaw;
                    }

                    // LinkedHashMap keeps the existing entries in order. Entries with non-String
                    // keys or null values are dropped. dislike_info is put last, so it replaces
                    // any existing entry of that name.
                    HashMap merged = new LinkedHashMap<>();
                    if (existingData != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) existingData.entrySet()) {
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            if (key instanceof String && value != null) {
                                merged.put(key, value);
                            }
                        }
                    }
                    merged.put("dislike_info", initialData);
                    context2.LJJL(merged, "initialData");

                    // Toast text prefers toast_text, then toastText, and only String values count.
                    // For example, a map with toastText "Thanks" yields Thanks, and a map with
                    // neither key yields an empty string.
                    Object txt1 = initialData.get("toast_text");
                    String valText = txt1 instanceof String ? (String) txt1 : null;
                    if (valText == null) {
                        Object txt2 = initialData.get("toastText");
                        valText = txt2 instanceof String ? (String) txt2 : null;
                    }
                    if (valText == null) valText = "";

                    context2.LJJL(valText, "ad_dislike_toast_text");
                } catch (Throwable th) {
                    // 解析失败时忽略
                }
            }

            context2.LJJJJLL(new SparkPageCallback3(context2, 14));
            // Bottom gravity and the bottom transition setting are paired with
            // AdBottomTransition's enter and exit animations.
            context2.LJJJLL("gravity", "bottom");
            context2.LJJJLL("transition_animation", "bottom");
            context2.LJJJJZ(new AdBottomTransition());
            context2.LJJLIIIIJ(new LifecycleDispatcher(context2, 3));
        }

        // The listener gets the context and a new, empty ValueBox<Float>; this is set for every
        // popup, whether or not an aweme id exists.
        ValueBox<Float> sliceBox = new ValueBox<>();
        context2.LJJLIIIJ(new AdDislikePopupListener(context2, sliceBox));

        SparkLauncher2 launcher = new SparkLauncher2(hostContext, context2);
        launcher.launch();

        return;
    }
}
