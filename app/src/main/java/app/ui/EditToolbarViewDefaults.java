/*
 * Holds one shared instance, which EditToolbarView exposes as its DEFAULT constant.
 */
package app.ui;

public final class EditToolbarViewDefaults {
    public static final EditToolbarViewDefaults INSTANCE = new EditToolbarViewDefaults();
}
