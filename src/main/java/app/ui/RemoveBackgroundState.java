/*
 * Background-removal result fields, with success true and errorCode -1 by default, plus the static
 * reporter slot.
 */
package app.ui;

public final class RemoveBackgroundState {
    public boolean success = true;
    public int errorCode = -1;
    public long videoFileDurationMs;

    public static RemoveBackgroundReporter reporter;
}
