/*
 * Popup-show listener for the gift panel's price-sorting guide. It stores that the guide was
 * shown, then sends an analytics event with the entry source, live mode and a flag state.
 */
package app.ui;

public final class PriceSortingGuideTracker implements PopupShowListener2 {
    public static final PriceSortingGuideTracker INSTANCE = new PriceSortingGuideTracker();

    @Override
    public final void onShow() {
        // The shown flag is stored before the event is built, so it is saved even if sending
        // fails.
        GiftHintPrefs.INSTANCE.storeBoolean(GiftHintPrefs.getPriceSortingKey(), true);
        Analytics3 analytics = Analytics3.INSTANCE;
        EventBuilder2 event = LiveEvents.create("gift_panel_price_sorting_guide_popup_show");
        event.appendCommonParams();
        // putValue takes the value first and the key second.
        event.putValue("live", "enter_from_method");
        String enterFrom = analytics.enterFrom;
        if (enterFrom == null) {
            // Default entry source used when the analytics state has none.
            enterFrom = "icon";
        }

        event.putValue(enterFrom, "gift_enter_from");
        event.putValue(LiveModeReader.readCurrentLiveMode().getDesc(), "send_gift_scene");
        String flagKey = Analytics3.FLAG_KEY;
        // The flag state is sent as "1" or "0" under the analytics flag key.
        event.putValue(Analytics3.isFlagEnabled() ? "1" : "0", flagKey);
        event.send();
    }
}
