/*
 * Runnable that reports one intercept to PartnerMonitor, inside TraceLogger begin and end markers.
 * The report carries the stream name, the shared ValueBox's current element and the intercept
 * context.
 */
package app.ui;

import com.bytedance.frameworks.baselib.netx.partner.monitor.PartnerMonitor;

public final class InterceptMonitorTask implements Runnable {
    public final String streamName;
    public final ValueBox<String> elementRef;
    public final InterceptContext interceptContext;

    public InterceptMonitorTask(
            String streamName,
            ValueBox<String> elementRef,
            InterceptContext interceptContext) {
        this.streamName = streamName;
        this.elementRef = elementRef;
        this.interceptContext = interceptContext;
    }

    @Override
    public final void run() {
        TraceLogger.begin("NetworkPartnerGroup$PartnerInterceptor@e714.intercept$4");
        monitor: {
            String streamName;
            String element;
            InterceptContext ctx;
            try {
                streamName = this.streamName;
                // The element is read when run executes, not when the task is built, so the last
                // value written to the box before then is the one reported.
                element = elementRef.element;
                ctx = interceptContext;
                // Nothing is reported while the switch is on
                if ((Boolean) PartnerMonitorConfig.monitorDisabled.getValue()) {
                    break monitor;
                }
            } catch (Throwable e) {
                // Only throwables that ExceptionFilter does not treat as recoverable escape, and
                // they skip the TraceLogger.end call.
                if (!ExceptionFilter.isRecoverable(e)) throw e;
                break monitor;
            }
            // Any failure inside monitorIntercept is dropped, so the end marker is still logged.
            try {
                PartnerMonitor.monitorIntercept(ctx, streamName, element);
            } catch (Throwable ignored) {
            }
        }
        TraceLogger.end("NetworkPartnerGroup$PartnerInterceptor@e714.intercept$4");
    }
}
