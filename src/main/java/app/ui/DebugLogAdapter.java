/*
 * Forwards each tag-and-message log call to ErrorLogger3, always with the fixed level value 4.
 */
package app.ui;

public final class DebugLogAdapter implements DebugLogger3 {
    @Override
    public final void log(String tag, String message) {
        ErrorLogger3.log(4, tag, message);
    }
}
