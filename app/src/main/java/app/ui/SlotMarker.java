/*
 * Empty marker interface; it is the return type of Composer.getSlotTable.
 */
package app.ui;

public interface SlotMarker {}
