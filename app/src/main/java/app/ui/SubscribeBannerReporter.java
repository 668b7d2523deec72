package app.ui;

/**
 * Reporter for subscription banner analytics events.
 */
public final class SubscribeBannerReporter {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Reports a banner click event.
     *
     * @param subscribeState Subscription state
     * @param showEntrance Show entrance data
     * @param bannerId Banner ID
     */
    public static void reportBannerClick(String subscribeState, String showEntrance, String bannerId) {
        EventLogBuilder eventBuilder = EventFactory.createEvent("livesdk_subscribe_operation_top_banner_click");
        // subscribe_state is added only when non-null. show_entrance and banner_id are always
        // added. putValue takes the value first and the key second.
        if (subscribeState != null) {
            eventBuilder.putValue(subscribeState, "subscribe_state");
        }
        eventBuilder.putValue(showEntrance, "show_entrance");
        eventBuilder.putValue(bannerId, "banner_id");
        eventBuilder.send();
    }

    /**
     * Reports a banner show event.
     *
     * @param subscribeState Subscription state
     * @param showEntrance Show entrance data
     * @param bannerId Banner ID
     */
    public static void reportBannerShow(String subscribeState, String showEntrance, String bannerId) {
        // The show event carries the same fields as the click event under its own name, so the two
        // methods should change together.
        EventLogBuilder eventBuilder = EventFactory.createEvent("livesdk_subscribe_operation_top_banner_show");
        if (subscribeState != null) {
            eventBuilder.putValue(subscribeState, "subscribe_state");
        }
        eventBuilder.putValue(showEntrance, "show_entrance");
        eventBuilder.putValue(bannerId, "banner_id");
        eventBuilder.send();
    }
}
