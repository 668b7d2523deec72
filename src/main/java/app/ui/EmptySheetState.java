/*
 * Stateless SheetState subtype shared as a single instance through INSTANCE.
 */
package app.ui;

public final class EmptySheetState extends SheetState {
    public static final EmptySheetState INSTANCE = new EmptySheetState();
}
