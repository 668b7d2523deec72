/*
 * Continuation object for the companion's suspending getAllDsl. It keeps the last resume result
 * and the state label. When resumed, it stores the result, marks the label and calls getAllDsl
 * again with itself, so that method continues from the saved state instead of starting over.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.ecc.ECCDslApi$Companion", f = "ECCDslApi.kt", l = 27, m = "getAllDsl")
public final class GetAllDslContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EccDslCompanion companion;

    public GetAllDslContinuation(EccDslCompanion companion, Continuation<? super GetAllDslContinuation> completion) {
        super((Continuation) completion);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ECCDslApi$Companion@4c41.getAllDsl$1");
        this.result = result;
        // flag the state machine as resumed
        label |= 0x80000000;
        Object returnValue = companion.getAllDsl(this);
        TraceLogger.end("ECCDslApi$Companion@4c41.getAllDsl$1");
        return returnValue;
    }
}
