/*
 * Supplies the fixed event page name "live_take_page" to callers of EventPageProvider.
 */
package app.ui;

public final class LiveEventPageSource implements EventPageProvider {
    @Override
    public final String getEventPage() {
        return "live_take_page";
    }
}
