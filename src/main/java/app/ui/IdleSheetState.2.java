/*
 * Stateless SheetState subtype, reachable only through its shared INSTANCE.
 */
package app.ui;

public final class IdleSheetState extends SheetState {
    public static final IdleSheetState INSTANCE = new IdleSheetState();
}
