/*
 * Analytics event "enter_activity_filter" that carries only the base parameters.
 */
package app.ui;

public final class EnterActivityFilterEvent extends BaseEvent7<EnterActivityFilterEvent> {
    public EnterActivityFilterEvent() {
        super("enter_activity_filter");
    }
}
