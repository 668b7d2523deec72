/*
 * Consumer2 singleton that ignores the value it receives. Each call only opens a named trace
 * section and closes it at once, leaving an empty timing mark.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

/* JADX INFO: Compiled from: PdpApi.kt */
public final class ReportCompleteCallback<T> implements Consumer2 {
    public static final ReportCompleteCallback INSTANCE = new ReportCompleteCallback<>();

    @Override
    public final void accept(@NotNull Object obj) {
        // Begin and end use the same section name and must stay paired so the section closes.
        TraceLogger.com_bytedance_mt_logger_MTLTrace_beginSection("PdpApi$Companion@3fbe.reportEnterPdp$4");
        TraceLogger.com_bytedance_mt_logger_MTLTrace_endSection("PdpApi$Companion@3fbe.reportEnterPdp$4");
    }
}
