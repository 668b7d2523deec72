/*
 * Fans each error report out to a list of reporters, so one StrategyErrorReporter can stand in for
 * several.
 */
package app.ui;

import java.util.List;

public final class CompositeErrorReporter implements StrategyErrorReporter {
    public final List<StrategyErrorReporter> delegates;

    public CompositeErrorReporter(List<? extends StrategyErrorReporter> delegates) {
        // The cast only retypes the caller's list and does not copy it, so later changes to that
        // list change who gets reports.
        this.delegates = (List<StrategyErrorReporter>) delegates;
    }

    @Override
    public void report(String name, String message, Throwable throwable) {
        // Reporters run in list order, and one that throws stops the rest from getting the report.
        for (StrategyErrorReporter reporter : this.delegates) {
            reporter.report(name, message, throwable);
        }
    }
}
