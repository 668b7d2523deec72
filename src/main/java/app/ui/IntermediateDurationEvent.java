/*
 * Event type created with the name "search_intermediate_duration_monitor".
 */
package app.ui;

public final class IntermediateDurationEvent extends SugEventBase<IntermediateDurationEvent> {
    public IntermediateDurationEvent() {
        super("search_intermediate_duration_monitor");
    }
}
