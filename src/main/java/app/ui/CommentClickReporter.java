/*
 * Each method fills a fresh ParamsBuilder and sends its params map to EventTracker43.trackEventAll
 * under one fixed event name. The Aweme-based reports add aweme info, aweme params and, for two of
 * them, author params through EventParamsUtil2. They also merge search params that
 * SearchServiceDelegate fetches for enterFrom. The wap reports use only values from the page.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

/**
 * Builds event params (from an Aweme or page values) and sends them to the event tracker.
 */
public final class CommentClickReporter {
    public static final CommentClickReporter INSTANCE = new CommentClickReporter();

    /**
     * Sends enter_personal_detail; the to_user_id, enter_method and enter_from keys are added
     * after the search params are merged.
     */
    public static void reportPersonalDetailEnter(String enterFrom, String toUserId, String enterMethod, Aweme aweme) {
        ParamsBuilder builder = new ParamsBuilder();
        EventParamsUtil2.addAwemeInfo(builder, aweme);
        EventParamsUtil2.addAwemeParams(builder, aweme);
        EventParamsUtil2.addAuthorParams(builder, aweme);
        String params = SearchServiceDelegate.INSTANCE.fetchSearchParams(enterFrom, "");
        EventParamsMerger.merge(builder, params);
        builder.putString("to_user_id", toUserId);
        builder.putString("enter_method", enterMethod);
        builder.putString("enter_from", enterFrom);
        Map<String, String> eventParams = builder.params;
        EventTracker43.trackEventAll("enter_personal_detail", eventParams);
    }

    /**
     * Sends lemon8_download_popup_click without author params; unlike the other Aweme reports, the
     * explicit keys go in before the search params are merged.
     */
    public static void reportLemon8DownloadClick(String enterFrom, String enterMethod, String clickType, Aweme aweme) {
        ParamsBuilder builder = new ParamsBuilder();
        EventParamsUtil2.addAwemeInfo(builder, aweme);
        EventParamsUtil2.addAwemeParams(builder, aweme);
        builder.putString("click_type", clickType);
        builder.putString("enter_from", enterFrom);
        builder.putString("enter_method", enterMethod);
        String params = SearchServiceDelegate.INSTANCE.fetchSearchParams(enterFrom, "");
        EventParamsMerger.merge(builder, params);
        Map<String, String> eventParams = builder.params;
        EventTracker43.trackEventAll("lemon8_download_popup_click", eventParams);
    }

    /**
     * Sends post_comment with is_fullscreen fixed to "1" and enter_method fixed to
     * "click_comment_icon"; only enterFrom and toUserId come from the caller.
     */
    public static void reportPostComment(CommentClickReporter reporter, Aweme aweme, String enterFrom, String toUserId) {
        // Calling getClass makes a null reporter throw NullPointerException before any event is
        // built.
        reporter.getClass();
        ParamsBuilder builder = new ParamsBuilder();
        EventParamsUtil2.addAwemeInfo(builder, aweme);
        EventParamsUtil2.addAwemeParams(builder, aweme);
        EventParamsUtil2.addAuthorParams(builder, aweme);
        String params = SearchServiceDelegate.INSTANCE.fetchSearchParams(enterFrom, "");
        EventParamsMerger.merge(builder, params);
        builder.putString("is_fullscreen", "1");
        builder.putString("enter_from", enterFrom);
        builder.putString("enter_method", "click_comment_icon");
        builder.putString("to_user_id", toUserId);
        Map<String, String> eventParams = builder.params;
        EventTracker43.trackEventAll("post_comment", eventParams);
    }

    /**
     * Sends wap_click with traffic_type "tiktok_search_inapp_native" and current_page_name
     * "gallery" fixed; all other values come from the caller.
     */
    public static void reportWapClick(CommentClickReporter reporter, String pageId, String currentPageModule, String currentPosition, String isCta, String clickResult) {
        reporter.getClass();
        ParamsBuilder builder = new ParamsBuilder();
        builder.putString("traffic_type", "tiktok_search_inapp_native");
        builder.putString("page_id", pageId);
        builder.putString("current_page_name", "gallery");
        builder.putString("current_page_module", currentPageModule);
        builder.putString("current_position", currentPosition);
        builder.putString("is_cta", isCta);
        builder.putString("click_result", clickResult);
        Map<String, String> eventParams = builder.params;
        EventTracker43.trackEventAll("wap_click", eventParams);
    }

    // defaultsMask marks which values take their defaults
    public static void reportWapCtaShow(CommentClickReporter reporter, String pageId, String currentPageModule, String currentPosition, String commentId, int defaultsMask) {
        String trafficType;
        // Bit 1 selects the fixed traffic type, bit 4 the fixed page name, and bit 0x20 drops the
        // comment id. With mask 5 the event carries "tiktok_search_inapp_native", "gallery" and
        // the given commentId. With mask 0 the first two are null and commentId passes through.
        // With mask 0x20 all three are null.
        if ((defaultsMask & 1) != 0) {
            trafficType = "tiktok_search_inapp_native";
        } else {
            trafficType = null;
        }
        String currentPageName;
        if ((defaultsMask & 4) != 0) {
            currentPageName = "gallery";
        } else {
            currentPageName = null;
        }
        String commentIdToUse;
        if ((defaultsMask & 0x20) != 0) {
            commentIdToUse = null;
        } else {
            commentIdToUse = commentId;
        }
        // A null reporter throws NullPointerException here, after the mask has been read.
        reporter.getClass();
        ParamsBuilder builder = new ParamsBuilder();
        builder.putString("traffic_type", trafficType);
        builder.putString("page_id", pageId);
        builder.putString("current_page_name", currentPageName);
        builder.putString("current_page_module", currentPageModule);
        builder.putString("current_position", currentPosition);
        builder.putString("comment_id", commentIdToUse);
        Map<String, String> eventParams = builder.params;
        EventTracker43.trackEventAll("wap_cta_show", eventParams);
    }
}
