/*
 * Shared entry type whose name, and so its toString, is "edit_toolbar".
 */
package app.ui;

public final class EditToolbarEntry extends CreateEntryType {
    public static final EditToolbarEntry INSTANCE = new EditToolbarEntry();

    public EditToolbarEntry() {
        super("edit_toolbar");
    }
}
