/*
 * Event page provider that always reports the fixed page name live_take_detail.
 */
package app.ui;

public final class LiveTakeDetailPageProvider implements EventPageProvider {
    @Override
    public final String getEventPage() {
        return "live_take_detail";
    }
}
