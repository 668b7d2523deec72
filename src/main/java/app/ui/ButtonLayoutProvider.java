/*
 * For each slot key, supplies a layout resource ID and whether it is a live design layout.
 */
package app.ui;

public interface ButtonLayoutProvider {

    Integer layoutID(SlotKey slotKey);

    boolean isLiveDesignLayout(SlotKey slotKey);
}
