/*
 * Shared singleton event for a selection the user made; the tab callbacks act only on this type.
 */
package app.ui;

public final class ChipUserSelectEvent extends ChipSelectionEvent {
    public final static ChipUserSelectEvent INSTANCE = new ChipUserSelectEvent();
}
