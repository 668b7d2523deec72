/*
 * Builds and sends analytics events for the live event sticker module. Each report method creates
 * an EventLogBuilder with LiveEventFactory.createEvent, adds the shared id, paid and registration
 * fields through appendCommonParams, adds its own fields and calls send last. appendUpcomingParams
 * adds countdown and status fields to a builder a caller supplies.
 */
package app.ui;

import X._0H76;

/**
 * 直播预约组件 Analytics 事件上报工具类。
 */
public final class LiveEventAnalytics {
    public static final int DEFAULT_VALUE = 0;

    public static void appendUpcomingParams(EventLogBuilder builder, LiveEventSticker sticker) {
        // putValue takes the value first and the key second.
        builder.putValue("sticker", "register_position");
        builder.putValue("live_detail_module", "enter_from");
        // startTime is in milliseconds; both times are truncated to whole seconds before they are
        // compared.
        long startTimeSec = sticker.startTime / 1000;
        long nowSec = System.currentTimeMillis() / 1000;
        // An event that has already started reports -1; otherwise the seconds left, e.g. start
        // 1,000,060,000 ms and now 1,000,000,000 ms give 60.
        long countdownSec = (nowSec > startTimeSec) ? -1 : startTimeSec - nowSec;
        builder.putValue(countdownSec, "countdown_time");
        builder.putValue("upcoming", "live_event_status");
    }

    public static void appendCommonParams(EventLogBuilder builder, LiveEventSticker sticker) {
        builder.putValue(sticker.eventId, "live_event_id");
        // is_free is 0 when the sticker is enabled and 1 when it is not.
        builder.putValue(sticker.enabled ? 0 : 1, "is_free");
        // The non-empty check on eventUserInfo passes through _0H76.LJJJ before becoming 1 or 0.
        builder.putValue(_0H76.LJJJ(!sticker.eventUserInfo.isEmpty()) ? 1 : 0, "has_register");
    }

    /**
     * 点关闭
     */
    public static void reportModuleClose(LiveEventSticker sticker, String eventPage) {
        EventLogBuilder builder = LiveEventFactory.createEvent(
                "livesdk_anchor_live_event_module_close");
        appendCommonParams(builder, sticker);
        builder.putValue(eventPage, "event_page");
        // Duration is whole seconds since createTime; integer division truncates, so 2,999 ms
        // reports 2.
        builder.putValue((System.currentTimeMillis() - sticker.createTime) / 1000, "duration");
        builder.send();
    }

    /**
     * 拖拽
     */
    public static void reportModuleDrag(LiveEventSticker sticker, String eventPage) {
        EventLogBuilder builder = LiveEventFactory.createEvent(
                "livesdk_anchor_live_event_module_drag");
        appendCommonParams(builder, sticker);
        // x is reported as the progress percent, y as the raw posY.
        builder.putValue(sticker.getProgressPercent(), "module_position_x");
        builder.putValue(sticker.posY, "module_position_y");
        builder.putValue(eventPage, "event_page");
        builder.send();
    }

    /**
     * 展示
     */
    public static void reportModuleShow(LiveEventSticker sticker, String eventPage) {
        EventLogBuilder builder = LiveEventFactory.createEvent(
                "livesdk_anchor_live_event_module_show");
        appendCommonParams(builder, sticker);
        // displayStatus 2 or 6 counts as coming from the take page.
        boolean isFromTakePage = sticker.displayStatus == 2
                || sticker.displayStatus == 6;
        builder.putValue(isFromTakePage ? 1 : 0, "is_from_takepage");
        builder.putValue(eventPage, "event_page");
        builder.send();
    }

    /**
     * 观众端点关闭
     */
    public static void reportWidgetClose(LiveEventSticker sticker, String eventPage) {
        EventLogBuilder builder = LiveEventFactory.createEvent(
                "livesdk_live_event_module_close");
        appendCommonParams(builder, sticker);
        builder.putValue(sticker.getProgressPercent(), "module_position_x");
        builder.putValue(sticker.posY, "module_position_y");
        builder.putValue((System.currentTimeMillis() - sticker.createTime) / 1000, "duration");
        // The page argument is sent under close_type, not event_page; LiveEventModuleClickListener
        // passes "close" here.
        builder.putValue(eventPage, "close_type");
        builder.send();
    }
}
