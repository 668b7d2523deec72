/*
 * Sends the captured parameter map as an nle_api_cost_event through
 * AppContextProvider6.getInstance().logEvent. invoke makes a fresh instance through create,
 * carrying the same map reference, and runs invokeSuspend immediately; the body has no suspension
 * point, so logging happens within that call.
 */
package app.ui;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.asve.editor.ASNLEEditor$setNLEMonitor$1$onEvent$1", f = "ASNLEEditor.kt", l = {}, m = "invokeSuspend")
public final class NleApiCostReport extends SuspendLambda implements Function2 {
    // The map is stored as given, not copied, so the body passes it on as it stands when the body
    // runs.
    public final Map<String, String> $params;

    public NleApiCostReport(Map<String, String> params, Continuation<? super NleApiCostReport> continuation) {
        super(2, (Continuation) continuation);
        this.$params = params;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new NleApiCostReport(this.$params, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NleApiCostReport) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ASNLEEditor@ec40.setNLEMonitor$1$onEvent$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure handed in as the result is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);
        AppContextProvider6.getInstance().logEvent("nle_api_cost_event", this.$params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("ASNLEEditor@ec40.setNLEMonitor$1$onEvent$1");
        return unit;
    }
}
