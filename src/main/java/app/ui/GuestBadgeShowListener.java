/*
 * Popup show listener that reports a show event for the guest badge each time the popup appears.
 */
package app.ui;

public final class GuestBadgeShowListener implements PopupShowListener {
    public static final GuestBadgeShowListener INSTANCE = new GuestBadgeShowListener();

    @Override
    public final void onShow() {
        ConnectionReporter.report("show", "guest_badge_7d", null);
    }
}
