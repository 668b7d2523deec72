/*
 * Singleton sheet state; on dismiss it is reported as report, runs the report callback and logs a
 * report event.
 */
package app.ui;

public final class ReportStickerAction extends DefaultSheetState {
    public static final ReportStickerAction INSTANCE = new ReportStickerAction();
}
