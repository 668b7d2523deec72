/*
 * For each slot key, supplies icon configuration plus integer title, text and icon values.
 */
package app.ui;

public interface ButtonResourceProvider {

    ButtonIconConfig iconConfig(SlotKey slotKey);

    Integer title(SlotKey slotKey);

    Integer text(SlotKey slotKey);

    Integer icon(SlotKey slotKey);
}
