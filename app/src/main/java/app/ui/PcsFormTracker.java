/*
 * Sends two analytics events for the form page. Each method builds an event through EventFactory
 * with a fixed event name, copies the same twelve fields from PcsFormTrackContext plus the action
 * type under fixed keys, adds the caller's extra parameters, then reports. The two methods differ
 * only in event name, so a key added to one should be mirrored in the other to keep the events
 * aligned.
 */
package app.ui;

import java.util.Map;

public final class PcsFormTracker {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Logs the landing-page event. The context must not be null, because its fields are read
     * directly.
     */
    public static void reportLandingPageView(PcsFormTrackContext context, String actionType, Map customParams) {
        EventLogBuilder builder = EventFactory.createEvent("livesdk_service_plus_form_audience_landing_page");
        // putValue takes the value first and the key second, the reverse of a usual map put.
        builder.putValue(actionType, "action_type");
        builder.putValue(context.anchorId, "anchor_id");
        builder.putValue(context.enterMode, "enter_mode");
        builder.putValue(context.enterFromMerge, "enter_from_merge");
        builder.putValue(context.enterMethod, "enter_method");
        builder.putValue(context.formCreateType, "form_create_type");
        builder.putValue(context.requestId, "request_id");
        builder.putValue(context.roomId, "room_id");
        builder.putValue(context.skuId, "sku_id");
        builder.putValue(context.showEntrance, "show_entrance");
        builder.putValue(context.trafficActionType, "traffic_action_type");
        builder.putValue(context.userId, "user_id");
        // Extra parameters are added after all fixed keys, just before report.
        builder.putAllParams(customParams);
        // Nothing reaches the log until report runs, so every put must come before it.
        builder.report();
    }

    /**
     * Logs the submit-success event with the same field set and order as reportLandingPageView,
     * under a different event name.
     */
    public static void reportSubmitSuccessPage(PcsFormTrackContext context, String actionType, Map customParams) {
        EventLogBuilder builder = EventFactory.createEvent("livesdk_service_plus_form_submit_success_page");
        builder.putValue(actionType, "action_type");
        builder.putValue(context.anchorId, "anchor_id");
        builder.putValue(context.enterMode, "enter_mode");
        builder.putValue(context.enterFromMerge, "enter_from_merge");
        builder.putValue(context.enterMethod, "enter_method");
        builder.putValue(context.formCreateType, "form_create_type");
        builder.putValue(context.requestId, "request_id");
        builder.putValue(context.roomId, "room_id");
        builder.putValue(context.skuId, "sku_id");
        builder.putValue(context.showEntrance, "show_entrance");
        builder.putValue(context.trafficActionType, "traffic_action_type");
        builder.putValue(context.userId, "user_id");
        // Caller parameters come last here too, matching the landing-page event.
        builder.putAllParams(customParams);
        builder.report();
    }
}
