/*
 * Reporter that discards every event; ReporterHolder falls back to it when none is set.
 */
package app.ui;

public final class NoOpReporter implements Reporter {
    @Override
    public final void report(int type, long data, boolean debug) {
    }
}
