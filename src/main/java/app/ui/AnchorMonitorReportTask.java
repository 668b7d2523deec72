/*
 * Runnable that sends the stored anchor records for one trace, entry point and group to every
 * enabled processor, with run wrapping the work in a TraceLogger section.
 */
package app.ui;

import java.util.ArrayList;

public final class AnchorMonitorReportTask implements Runnable {

    public final String trace;
    public final String enterFrom;
    public final String groupId;

    public AnchorMonitorReportTask(String trace, String enterFrom, String groupId) {
        this.trace = trace;
        this.enterFrom = enterFrom;
        this.groupId = groupId;
    }

    public final void reportToProcessors() {
        // One try covers the whole loop, so an exception from a processor is logged with its
        // message and every processor after it is skipped.
        try {
            // Enabled processors are collected before any of them runs; AnchorApmProcessor and
            // AnchorAppLogProcessor also check isEnable again inside process.
            ArrayList<AnchorProcessor> enabledProcessors = new ArrayList<>();
            for (AnchorProcessor anchorProcessor : AnchorMonitor.processors) {
                if (anchorProcessor.isEnable()) {
                    enabledProcessors.add(anchorProcessor);
                }
            }
            for (AnchorProcessor anchorProcessor : enabledProcessors) {
                anchorProcessor.process(this.trace, this.enterFrom, this.groupId);
            }
        } catch (Exception e) {
            AnchorMonitor.logger.info("AnchorMonitor", StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("monitor exception ").append(e.getMessage())
            ));
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("AnchorMonitor@9c78.report$1");
        try {
            reportToProcessors();
        } catch (Throwable e) {
            // Throwables that ExceptionFilter.shouldIgnore accepts are dropped, and all others
            // propagate out of run.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("AnchorMonitor@9c78.report$1");
    }
}
