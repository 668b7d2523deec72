/*
 * Stateless SheetState subtype held as one shared INSTANCE singleton.
 */
package app.ui;

public final class LoadingSheetState extends SheetState {
    public static final LoadingSheetState INSTANCE = new LoadingSheetState();
}
