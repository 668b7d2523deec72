/*
 * Fields for one video import event, with success starting true and errorCode at -1, plus the
 * static reporter slot.
 */
package app.ui;

public final class ImportVideoState {
    public boolean success = true;
    public int errorCode = -1;
    public String errorMsg = "";
    public long costMs;
    public long videoDurationMs;
    public long videoLengthKb;
    public boolean removeBackgroundEnabled;

    public static ImportVideoReporter reporter;
}
