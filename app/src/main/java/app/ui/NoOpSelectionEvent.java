/*
 * Shared singleton event for a selection change no user made, such as one caused by a style
 * switch.
 */
package app.ui;

public final class NoOpSelectionEvent extends ChipSelectionEvent {
   public final static NoOpSelectionEvent INSTANCE = new NoOpSelectionEvent();
}
