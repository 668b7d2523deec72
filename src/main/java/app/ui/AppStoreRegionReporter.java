/*
 * A coroutine body that asks AppStoreInfoReporter to report app store region info and swallows any
 * Exception thrown along the way, so it always returns Unit once it gets past the failure check.
 * invoke builds a new instance holding the same reporter and runs it immediately. The body has no
 * suspension point and runs between TraceLogger begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.legoImp.task.ug.AppstoreRegionInfoReportTask$tryReportAppStoreRegionInfo$1$1", f = "AppstoreRegionInfoReportTask.kt", l = {}, m = "invokeSuspend")
public final class AppStoreRegionReporter extends CoroutineLambda implements Function2 {
    public final AppStoreInfoReporter reportTask;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AppstoreRegionInfoReportTask@103.tryReportAppStoreRegionInfo$1$1");
        CoroutineMarkers.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        try {
            // getClass() throws on a null reporter; that exception is caught below just like any
            // from reportAppStoreInfo. Since reportAppStoreInfo is static, the captured instance
            // is used for nothing else.
            reportTask.getClass();
            AppStoreInfoReporter.reportAppStoreInfo();
        } catch (Exception unused) {
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AppstoreRegionInfoReportTask@103.tryReportAppStoreRegionInfo$1$1");
        return unit;
    }

    public AppStoreRegionReporter(AppStoreInfoReporter appStoreInfoReporter, CoroutineContinuation<? super AppStoreRegionReporter> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.reportTask = appStoreInfoReporter;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // create ignores its first argument; each invoke gets its own instance.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new AppStoreRegionReporter(this.reportTask, (CoroutineContinuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AppStoreRegionReporter) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
