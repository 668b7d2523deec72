/*
 * A singleton sheet-state marker: when a sheet closes with it, the dismiss listener starts the
 * favourite collector on an IO scope.
 */
package app.ui;

public final class SaveAimojiAction extends DefaultSheetState {
    public static final SaveAimojiAction INSTANCE = new SaveAimojiAction();
}
