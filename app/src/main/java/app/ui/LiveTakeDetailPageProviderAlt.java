/*
 * Event page provider returning the same fixed name as LiveTakeDetailPageProvider.
 */
package app.ui;

public final class LiveTakeDetailPageProviderAlt implements EventPageProvider {
    @Override
    public final String getEventPage() {
        return "live_take_detail";
    }
}
