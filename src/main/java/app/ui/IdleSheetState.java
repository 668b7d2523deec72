/*
 * Stateless active sheet state with a shared INSTANCE.
 */
package app.ui;

public final class IdleSheetState extends ActiveSheetState {
    public static final IdleSheetState INSTANCE = new IdleSheetState();
}
