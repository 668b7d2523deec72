/*
 * A singleton sheet-state marker: when a sheet closes with it, the dismiss listener launches the
 * avatar creation flow.
 */
package app.ui;

public final class CreateAimojiAction extends DefaultSheetState {
    public static final CreateAimojiAction INSTANCE = new CreateAimojiAction();
}
