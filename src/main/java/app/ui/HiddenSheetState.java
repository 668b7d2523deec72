/*
 * Stateless active sheet state with a shared INSTANCE.
 */
package app.ui;

public final class HiddenSheetState extends ActiveSheetState {
    public static final HiddenSheetState INSTANCE = new HiddenSheetState();
}
