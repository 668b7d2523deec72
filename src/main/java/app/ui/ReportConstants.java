/*
 * Holds a zero constant; loading the class also constructs a CommentReportLauncher.
 */
package app.ui;

public final class ReportConstants {
    public static final int DEFAULT_VALUE = 0;

    static {
        new CommentReportLauncher();
    }
}
