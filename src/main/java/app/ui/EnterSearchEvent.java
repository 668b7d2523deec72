/*
 * Log event builder preset with the event name "enter_search".
 */
package app.ui;

public final class EnterSearchEvent extends LogEventBuilder<EnterSearchEvent> {

    public EnterSearchEvent() {
        super("enter_search");
    }
}
