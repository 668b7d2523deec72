/*
 * Static analytics helpers. Each method fills a fresh ParamsBuilder, adding string fields through
 * putSanitized and numeric fields through putObject, then sends the map under one fixed event name
 * with EventLogger13.trackEventAll. Calls share no state; the static methods never touch INSTANCE.
 */
package app.ui;

public final class ConnectNowLogger {
    public static final ConnectNowLogger INSTANCE;

    public ConnectNowLogger() {
        super();
    }

    static {
        INSTANCE = new ConnectNowLogger();
    }

    /**
     * Sends connect_now_block_popup with action_type and enter_from taken from the caller.
     */
    public static void logBlockPopup(final String enterFrom, final String actionType) {
        final ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("action_type", actionType);
        paramsBuilder.putSanitized("enter_from", enterFrom);
        EventLogger13.trackEventAll("connect_now_block_popup", paramsBuilder.params);
    }

    /**
     * Parameter order is the reverse of logBlockPopup, with actionType first, so swapping the
     * arguments at a call site would still compile and record the wrong fields.
     */
    public static void logExitPage(final String actionType, final String enterFrom) {
        final ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", enterFrom);
        paramsBuilder.putSanitized("action_type", actionType);
        EventLogger13.trackEventAll("connect_now_exit_page", paramsBuilder.params);
    }

    /**
     * Records both user ids, the action, the entry point and the latency in one event.
     */
    public static void logFriendBanner(final Long latency, final String fromUserId, final String toUserId, final String actionType, final String enterFrom) {
        final ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("from_user_id", fromUserId);
        paramsBuilder.putSanitized("to_user_id", toUserId);
        paramsBuilder.putSanitized("action_type", actionType);
        paramsBuilder.putSanitized("enter_from", enterFrom);
        // putObject takes the value first and the key second, the reverse of putSanitized's order.
        paramsBuilder.putObject(latency, "connect_now_show_friend_latency");
        EventLogger13.trackEventAll("connect_now_friend_banner", paramsBuilder.params);
    }

    public static void logFriendsPage(final Long waitTime, final Long timeSpent, final String actionType) {
        final ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("action_type", actionType);
        // enter_from is fixed here instead of coming from the caller, unlike the other methods.
        paramsBuilder.putSanitized("enter_from", "connect_now_wait_page");
        paramsBuilder.putObject(waitTime, "connect_now_wait_time");
        paramsBuilder.putObject(timeSpent, "connect_now_time_spent");
        EventLogger13.trackEventAll("connect_now_friends_page", paramsBuilder.params);
    }

    /**
     * Records action, entry point, entry method and wait time under connect_now_wait_page.
     */
    public static void logWaitPage(final Long waitTime, final String actionType, final String enterFrom, final String enterMethod) {
        final ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("action_type", actionType);
        paramsBuilder.putSanitized("enter_from", enterFrom);
        paramsBuilder.putSanitized("enter_method", enterMethod);
        paramsBuilder.putObject(waitTime, "connect_now_wait_time");
        EventLogger13.trackEventAll("connect_now_wait_page", paramsBuilder.params);
    }

    /**
     * status is boxed as an Integer and handed to putObject; its range is not checked here.
     */
    public static void logShakeBanner(final Integer status, final String enterFrom, final String actionType) {
        final ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("action_type", actionType);
        paramsBuilder.putSanitized("enter_from", enterFrom);
        paramsBuilder.putObject(status, "status");
        EventLogger13.trackEventAll("shake_settings_banner", paramsBuilder.params);
    }
}
