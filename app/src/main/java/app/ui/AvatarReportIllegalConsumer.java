/*
 * Logs an info line only when ResponseChecker judges the response successful; a failed response
 * writes no log, leaving only the trace pair.
 */
package app.ui;

// 形象违规上报结果处理
public final class AvatarReportIllegalConsumer<T> implements Consumer2 {
    public static final AvatarReportIllegalConsumer INSTANCE = new AvatarReportIllegalConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AvatarDataManager@42e9.reportIllegal$1");
        // The argument must be an ExtraBaseResponse, or the cast throws.
        boolean ok = ResponseChecker.isSuccess((ExtraBaseResponse) obj);
        if (ok) {
            LiveLogger.i("AvatarDataManager", "report illegal success");
        }
        TraceLogger.end("AvatarDataManager@42e9.reportIllegal$1");
    }
}
