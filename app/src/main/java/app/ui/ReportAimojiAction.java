/*
 * A singleton sheet-state marker: when a sheet closes with it, the dismiss listener opens the
 * sticker report page.
 */
package app.ui;

public final class ReportAimojiAction extends DefaultSheetState {
    public static final ReportAimojiAction INSTANCE = new ReportAimojiAction();
}
