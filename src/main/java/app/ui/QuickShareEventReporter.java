/*
 * Sends analytics events for the quick external share button. reportButtonEvent logs a show or a
 * click and, outside the friends tab, keeps daily show and click counters in the QuickShareLimits
 * Keva store, restarting a counter when its stored day index differs from today's.
 * recallButtonEvent logs why the button was or was not shown, at most once per video id while
 * ShareStateStore.recordedAids holds it. It also takes a bit mask that replaces some arguments
 * with fixed defaults.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.Set;

/**
 * 快速外分享事件埋点工具
 */
public final class QuickShareEventReporter {

    /**
     * 快速外分享事件埋点工具（单例）
     */
    public static final QuickShareEventReporter INSTANCE = new QuickShareEventReporter();

    /**
     * 上报按钮展示或点击事件，并累计每日展示/点击次数
     */
    public static void reportButtonEvent(int isCache, String groupId, String authorId, String trigger, String enterFrom, String platform, String pitayaTraceId, boolean isShow) {
        // Every string field goes through putSanitized, while is_cache and is_login are sent as
        // ints.
        EventParams3 params = new EventParams3();
        params.putSanitized("enter_from", enterFrom);
        params.putSanitized("action_type", isShow ? "show" : "click");
        params.putSanitized("trigger", trigger);
        params.putSanitized("content_type", "video");
        params.putSanitized("group_id", groupId);
        params.putSanitized("author_id", authorId);
        params.putSanitized("platform", platform);
        params.putSanitized("pitaya_trace_id", pitayaTraceId);
        params.putInt(isCache, "is_cache");

        // The cast assumes the located service is an AccountService, and is_login is 1 when logged
        // in, else 0.
        AccountService accountService = (AccountService)(ServiceLocator14.getService());
        boolean isLogin = accountService.isLogin();
        params.putInt(isLogin ? 1 : 0, "is_login");

        // Friends-tab entries skip the counters entirely, so their event carries no
        // daily_show_count or daily_click_count.
        if (!HomepageTabUtils.isFriendsTab(enterFrom)) {
            if (isShow) {
                // A non-cached show increments today's show counter, while a cached show (isCache
                // not 0) only reports the stored counts.
                if (isCache == 0) {
                    int dayShowTimes;
                    int day = DayIndexUtils.getDayIndex(System.currentTimeMillis());
                    Keva keva = QuickShareLimits.getKeva();
                    String key = QuickShareLimits.currentDayKey;
                    // A missing stored day reads as -1. For example, with stored day 19000, today
                    // 19000 and stored count 3, the count becomes 4, which is stored and sent. If
                    // today were 19001, the count would restart at 1 and 19001 would become the
                    // stored day.
                    if (day == keva.getInt(key, -1)) {
                        dayShowTimes = QuickShareLimits.getKeva().getInt(QuickShareLimits.dayShowTimesKey, 0) + 1;
                        QuickShareLimits.getKeva().storeInt(QuickShareLimits.dayShowTimesKey, dayShowTimes);
                    } else {
                        dayShowTimes = 1;
                        QuickShareLimits.getKeva().storeInt(QuickShareLimits.dayShowTimesKey, 1);
                        QuickShareLimits.getKeva().storeInt(QuickShareLimits.currentDayKey, day);
                    }
                    params.putInt(dayShowTimes, "daily_show_count");
                    // The click count is only read here, never changed.
                    params.putInt(QuickShareLimits.getDayClickTimes(), "daily_click_count");
                } else {
                    int showTimes = QuickShareLimits.getDayShowTimes();
                    params.putInt(showTimes, "daily_show_count");
                    int clickTimes = QuickShareLimits.getDayClickTimes();
                    params.putInt(clickTimes, "daily_click_count");
                }
            } else {
                // A click increments today's click counter with the same rollover rule as shows.
                // It uses its own day key, so the show and click counters roll over independently.
                int dayClickTimes;
                int day = DayIndexUtils.getDayIndex(System.currentTimeMillis());
                Keva keva = QuickShareLimits.getKeva();
                String key = QuickShareLimits.clickCurrentDayKey;
                if (day == keva.getInt(key, -1)) {
                    dayClickTimes = QuickShareLimits.getKeva().getInt(QuickShareLimits.dayClickTimesKey, 0) + 1;
                    QuickShareLimits.getKeva().storeInt(QuickShareLimits.dayClickTimesKey, dayClickTimes);
                } else {
                    dayClickTimes = 1;
                    QuickShareLimits.getKeva().storeInt(QuickShareLimits.dayClickTimesKey, 1);
                    QuickShareLimits.getKeva().storeInt(QuickShareLimits.clickCurrentDayKey, day);
                }
                params.putInt(dayClickTimes, "daily_click_count");
                int showTimes = QuickShareLimits.getDayShowTimes();
                params.putInt(showTimes, "daily_show_count");
            }
        }
        // The event is logged whether or not any counter was updated.
        EventLogger13.trackEventAll("quick_external_share_button", params.params);
    }

    /**
     * 上报快速外分享召回按钮事件
     * @param shown 是否展示按钮
     * @param aweme 视频
     * @param source enter_from
     * @param shownOrUnShowReason 展示原因
     * @param unshowReason 未展示原因，仅在未展示按钮时上报
     * @param recallPlatform 平台
     * @param index 默认参数掩码
     */
    public static void recallButtonEvent(QuickShareEventReporter reporter, boolean shown, Aweme aweme, String source, String shownOrUnShowReason, String unshowReason, String recallPlatform, int index) {
        // Bit 1 forces not shown, bit 16 blanks the unshow reason and bit 32 blanks the platform.
        // Bit 64 makes the trace id an empty string, which is otherwise null. For example, index
        // 96 = 64 + 32 keeps shown and the unshow reason but sends an empty platform and an empty
        // trace id.
        boolean isShown = (index & 1) == 0 ? shown : false;
        // The show reason is never masked.
        String shownReason = shownOrUnShowReason;
        String unshowReasonStr = (index & 16) == 0 ? unshowReason : "";
        String recallPlatformStr = (index & 32) == 0 ? recallPlatform : "";
        String traceId = (index & 64) == 0 ? null : "";

        // 做重复过滤，同一Aweme只上报一次
        Set<String> set = ShareStateStore.recordedAids;
        // Deduplication applies only when there is a video, and a null Aweme is reported every
        // time with null group and author ids.
        if (aweme != null) {
            if (ListUtils10.contains(set, aweme.getAid())) {
                return;
            }
            if (aweme != null) {
                set.add(aweme.getAid());
            }
        }

        String groupId = aweme != null ? aweme.getAid() : null;
        String authorId = aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null;

        // The unshow reason is sent only for a not-shown event, and a shown event sends an empty
        // one.
        String noShowReason = isShown ? "" : unshowReasonStr;
        // is_out_share is always 1 and is added through putObject rather than putInt.
        int isOutShare = 1;

        EventParams3 params = new EventParams3();
        params.putSanitized("enter_from", source);
        params.putSanitized("content_type", "video");
        params.putSanitized("group_id", groupId);
        params.putSanitized("author_id", authorId);
        params.putInt(isShown ? 1 : 0, "is_show");
        params.putObject(isOutShare, "is_out_share");
        params.putSanitized("show_reason", shownReason);
        params.putSanitized("unshow_reason", noShowReason);
        params.putSanitized("pitaya_trace_id", traceId);
        params.putSanitized("platform", recallPlatformStr);

        AccountService accountService = (AccountService)(ServiceLocator14.getService());
        boolean isLogin = accountService.isLogin();
        params.putInt(isLogin ? 1 : 0, "is_login");

        EventLogger13.trackEventAll("recall_quick_external_share_button", params.params);
    }

}
