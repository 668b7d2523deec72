/*
 * Posts a ShopIconUpdateEvent with the HIDE payload on EventBus3.
 */
package app.ui;

public final class HomeEventPoster {
    public static final void postHideEvent() {
        EventBus3.post(new ShopIconUpdateEvent(ShopIconPayload.HIDE));
    }
}
