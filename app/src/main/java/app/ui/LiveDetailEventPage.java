/*
 * getEventPage returns the constant event page name live_detail on every call.
 */
package app.ui;

public final class LiveDetailEventPage implements EventPageProvider {
    @Override public final String getEventPage() {
        return "live_detail";
    }
}
