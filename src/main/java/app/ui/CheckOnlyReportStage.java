/*
 * Terminal result stage, with no next stage, that ignores its input and files a "check_only"
 * report with null paths, a null id and zero elapsed time.
 */
package app.ui;

public final class CheckOnlyReportStage extends ResultStage {
    public CheckOnlyReportStage() {
        super(null);
    }

    @Override
    public final void handle(ResultCallback72 result) {
        QueueReporter.report(null, null, 0L, "check_only");
    }
}
