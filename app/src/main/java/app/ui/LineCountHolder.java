/*
 * Static slot where MaxLinesTextWatcher stores the field's latest line count.
 */
package app.ui;

public final class LineCountHolder {
    public static int lineCount;
}
