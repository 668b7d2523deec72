/*
 * Stateless SheetState subtype exposed as one shared INSTANCE object.
 */
package app.ui;

public final class ErrorSheetState extends SheetState {
    public static final ErrorSheetState INSTANCE = new ErrorSheetState();
}
