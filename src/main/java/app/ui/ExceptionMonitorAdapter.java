/*
 * Adapts an IExceptionMonitor to the ExceptionMonitor interface. flush forwards to LIZ, and record
 * passes all five arguments unchanged to LIZIZ.
 */
package app.ui;

import com.bytedance.pumbaa.common.interfaces.IExceptionMonitor;

import java.util.Map;

public final class ExceptionMonitorAdapter implements ExceptionMonitor {
    public final IExceptionMonitor monitor;

    public ExceptionMonitorAdapter(IExceptionMonitor iExceptionMonitor) {
        this.monitor = iExceptionMonitor;
    }

    @Override
    public final void flush() {
        this.monitor.LIZ();
    }

    @Override
    public final void record(String category, String type, String message, Map data, Map extra) {
        this.monitor.LIZIZ(category, type, message, data, extra);
    }
}
