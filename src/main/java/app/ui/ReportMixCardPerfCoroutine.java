/*
 * Coroutine body that reports a mix card's performance. Inside a named trace section, it checks
 * the resume result, reads the collected parameters, finds the card's host page and asks that
 * page's PerfReporter3 service, if one is registered, to report. create and invoke follow the
 * suspend-lambda protocol and build a fresh instance per call around the same captured card and
 * data.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.trace.MixPerfTracer$reportMixCardPerf$2$1", f = "MixPerfTracer.kt", l = {}, m = "invokeSuspend")
public final class ReportMixCardPerfCoroutine extends SuspendLambda implements Function2 {
    public final MixPageCard mixCard;
    public final EventLogBuilder perfData;

    public ReportMixCardPerfCoroutine(EventLogBuilder eventLogBuilder, MixPageCard mixPageCard, Continuation<? super ReportMixCardPerfCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.perfData = eventLogBuilder;
        this.mixCard = mixPageCard;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportMixCardPerfCoroutine(this.perfData, this.mixCard, (Continuation) continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        // Each invoke builds a new instance before running invokeSuspend, so no coroutine state
        // carries over from one run to the next.
        return ((ReportMixCardPerfCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceHelper.beginSection("MixPerfTracer@bb0.reportMixCardPerf$2$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any reporting happens.
        ResultUtils.throwOnFailure(obj);
        Map<String, String> params = this.perfData.getParams();
        MixPageCard card = this.mixCard;
        if (params != null) {
            ViewJsonUtils.toJsonString(params);
        }
        // A card not attached to a host page skips the report entirely.
        GameDetailMixPageHostView mixPage = card.getMixPage();
        if (mixPage != null) {
            // The reporter is looked up by class from the page's tab controller, and a missing
            // service also skips the report.
            PerfReporter3 perfReporter = (PerfReporter3) mixPage.getTabController().getService(PerfReporter3.class);
            if (perfReporter != null) {
                perfReporter.reportPerf();
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceHelper.endSection("MixPerfTracer@bb0.reportMixCardPerf$2$1");
        return unit;
    }
}
