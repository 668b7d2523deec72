/*
 * Logs a "gift_color_tab_click" event carrying the chosen color id, the current live mode's
 * description, the gift id and the repository's guide source.
 */
package app.ui;

public final class GiftColorTabTracker {
    public static final int DEFAULT = 0;

    /**
     * Either id may be null. The Long is passed to putValue unchanged.
     */
    public static void trackGiftColorTabClick(Long curGiftId, Long newColorId) {
        EventBuilder create = EventFactory.createEvent("gift_color_tab_click");
        create.setChannelGlobals();
        create.putValue(newColorId, "color_id");
        create.putValue(GiftPollStore.getCurrentLiveMode().getDesc(), "send_gift_scene");
        create.putValue(curGiftId, "gift_id");
        create.putValue(GiftRepositoryHolder.repository.guideFrom, "guide_from");
        create.eventLogger();
    }

}
