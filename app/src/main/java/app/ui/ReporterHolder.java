/*
 * Global reporter slot that getReporter fills with a NoOpReporter when it is empty, so callers
 * never get null.
 */
package app.ui;

public final class ReporterHolder {

    public static Reporter reporter;

    public static Reporter getReporter() {
        if (reporter == null) {
            reporter = new NoOpReporter();
        }
        return reporter;
    }

}
