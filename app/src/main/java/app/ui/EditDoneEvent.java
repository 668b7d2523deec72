/*
 * Stateless decoration edit event, reused through one shared instance.
 */
package app.ui;

public final class EditDoneEvent extends DecorationEditEvent {
    public static final EditDoneEvent INSTANCE = new EditDoneEvent();
}
