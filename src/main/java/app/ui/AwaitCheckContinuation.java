/*
 * Holds the suspended state of the toast manager's awaitCheck call so that it can be resumed
 * later. When resumed, invokeSuspend stores the delivered value in result and sets the sign bit of
 * label. It then calls awaitCheck on the owning manager again, passing this object, and wraps that
 * call in begin and end trace logging.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.experiment.LsComplianceGlobalConfig;
import com.ss.android.ugc.aweme.poi.experiment.LsComplianceSceneConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.poi.compliance.PoiComplianceToastManager", f = "PoiComplianceToastManager.kt", l = {
        124, 125 }, m = "awaitCheck")
public final class AwaitCheckContinuation extends ContinuationImpl {
    public LsComplianceGlobalConfig L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Function1 L$4;
    public LsComplianceSceneConfig L$5;
    // Receives the value delivered on resumption; invokeSuspend writes it before re-entering
    // awaitCheck.
    public Object result;
    public int label;
    public final PoiComplianceToastManager toastGate;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiComplianceToastManager@7490.awaitCheck$1");
        this.result = obj;
        // Setting the sign bit of label tells awaitCheck that it is being re-entered with this
        // existing state object rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        // The arguments are null because the resumed call works from the state held in this
        // object; its return value is passed straight back to the caller.
        Object invokeSuspend = toastGate.awaitCheck(null, null, null, null, null, this);
        TraceLogger.end("PoiComplianceToastManager@7490.awaitCheck$1");
        return invokeSuspend;
    }

    public AwaitCheckContinuation(PoiComplianceToastManager toastGate, Continuation<? super AwaitCheckContinuation> continuation) {
        super((Continuation) continuation);
        this.toastGate = toastGate;
    }
}
