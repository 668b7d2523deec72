/*
 * A singleton sheet-state marker: when a sheet closes with it, the aimoji dismiss listener logs a
 * close event.
 */
package app.ui;

public final class CloseAimojiAction extends DefaultSheetState {
    public static final CloseAimojiAction INSTANCE = new CloseAimojiAction();
}
