/*
 * Sends one analytics event when a gift icon red dot is shown.
 */
package app.ui;

public final class GiftReddotReporter {
    public static final int DEFAULT_VALUE = 0;

    /**
     * putValue takes the value first and the key second, so this records show_reason=color_change,
     * is_click_available=1 and the given gift_id.
     */
    public static void reportRedDotShow(Long giftId) {
        EventLogBuilder eventBuilder = LiveEventFactory.createEvent("gift_icon_reddot_show");
        eventBuilder.putValue("color_change", "show_reason");
        eventBuilder.putValue("1", "is_click_available");
        eventBuilder.putValue(giftId, "gift_id");
        eventBuilder.setChannelGlobals();
        eventBuilder.send();
    }
}
