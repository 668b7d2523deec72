/*
 * Builds and sends analytics events for clicks on permission banners and pop-ups. Each static
 * method fills a new EventParamsBuilder, then passes its params map to EventLogger.trackEventAll
 * under a fixed event name. No state is kept between calls, so the methods can be called in any
 * order.
 */
package app.ui;

public final class PopupTrackingEvents {
    public static final PopupTrackingEvents INSTANCE = new PopupTrackingEvents();

    /**
     * enter_from, trigger and channel_type are fixed, so only the pop-up type and the action vary
     * between click_channel_permission_banner events.
     */
    public static void trackPopupClick(String popupType, String actionType) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putString("enter_from", "homepage_message");
        paramsBuilder.putString("pop_up_type", popupType);
        paramsBuilder.putString("trigger", "new_message");
        paramsBuilder.putString("action_type", actionType);
        paramsBuilder.putString("channel_type", "edm");
        EventLogger.trackEventAll("click_channel_permission_banner", paramsBuilder.params);
    }

    /**
     * All six values come from the caller and are put into the event unchanged, so a null argument
     * is passed on to putString as it is.
     */
    public static void trackEmailPopupClick(String enterFrom, String trigger, String popupType, String actionType, String scene, String subScene) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putString("enter_from", enterFrom);
        paramsBuilder.putString("trigger", trigger);
        paramsBuilder.putString("pop_up_type", popupType);
        paramsBuilder.putString("action_type", actionType);
        paramsBuilder.putString("scene", scene);
        paramsBuilder.putString("sub_scene", subScene);
        EventLogger.trackEventAll("click_email_permission_pop_up", paramsBuilder.params);
    }

    /**
     * Unlike the channel banner event, this one sets page_name instead of enter_from and has no
     * channel_type.
     */
    public static void trackSmsBannerClick(String popupType, String actionType) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putString("page_name", "homepage_message");
        paramsBuilder.putString("trigger", "new_message");
        paramsBuilder.putString("pop_up_type", popupType);
        paramsBuilder.putString("action_type", actionType);
        EventLogger.trackEventAll("tiktok_sms_permission_banner_click", paramsBuilder.params);
    }

    public static void trackSmsPopupClick(String enterFrom, String pageName, String trigger, String actionType, String failReason) {
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putString("enter_from", enterFrom);
        // pageName must not be null because length() is called on it. An empty name is logged as
        // "others".
        if (pageName.length() == 0) {
            pageName = "others";
        }
        paramsBuilder.putString("page_name", pageName);
        paramsBuilder.putString("trigger", trigger);
        paramsBuilder.putString("show_type", "popup");
        // putNumber takes the value first and the key second, so mobile is always recorded as 1
        // for this event.
        paramsBuilder.putNumber(1, "mobile");
        paramsBuilder.putString("action_type", actionType);
        // status is 1 when failReason is null and 0 otherwise. For example, a failReason of
        // "denied" gives status 0 and also adds a fail_reason entry.
        int status = (failReason == null) ? 1 : 0;
        paramsBuilder.putNumber(status, "status");
        if (failReason != null) {
            paramsBuilder.putString("fail_reason", failReason);
        }
        EventLogger.trackEventAll("tiktok_sms_popup_click", paramsBuilder.params);
    }
}
