/*
 * Shared singleton ChipSelectionEvent that marks an unselect.
 */
package app.ui;

public final class ChipUnselectEvent extends ChipSelectionEvent {
    public final static ChipUnselectEvent INSTANCE = new ChipUnselectEvent();
}
