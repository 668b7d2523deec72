/*
 * Coroutine body that reports a mix page's performance. Inside a named trace section, it checks
 * the resume result, reads the collected parameters and asks the page's PerfReporter3 service, if
 * one is registered, to report. create and invoke follow the suspend-lambda protocol and build a
 * fresh instance per call around the same captured page and data.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.MixPerfTracer$reportMixPagePerf$2$1", f = "MixPerfTracer.kt", l = {}, m = "invokeSuspend")
public final class ReportMixPagePerfCoroutine extends SuspendLambda implements Function2 {
    public final GameDetailMixPageHostView mixPage;
    public final EventLogBuilder perfData;

    public ReportMixPagePerfCoroutine(EventLogBuilder eventLogBuilder, GameDetailMixPageHostView gameDetailMixPageHostView, Continuation<? super ReportMixPagePerfCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.perfData = eventLogBuilder;
        this.mixPage = gameDetailMixPageHostView;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportMixPagePerfCoroutine(this.perfData, this.mixPage, (Continuation) continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        return ((ReportMixPagePerfCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceHelper.beginSection("MixPerfTracer@bb0.reportMixPagePerf$2$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any reporting happens.
        ResultUtils.throwOnFailure(obj);
        Map<String, String> params = this.perfData.getParams();
        GameDetailMixPageHostView hostView = this.mixPage;
        if (params != null) {
            ViewJsonUtils.toJsonString(params);
        }
        // Unlike the card variant, the page is used directly, so it must be non-null, and a
        // missing PerfReporter3 service just skips the report.
        PerfReporter3 perfReporter = (PerfReporter3) hostView.getTabController().getService(PerfReporter3.class);
        if (perfReporter != null) {
            perfReporter.reportPerf();
        }
        Unit unit = Unit.INSTANCE;
        TraceHelper.endSection("MixPerfTracer@bb0.reportMixPagePerf$2$1");
        return unit;
    }
}
