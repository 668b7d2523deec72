/*
 * Resumable state for a suspending execute call. Each resume stores the incoming result, sets the
 * sign bit of labelFlags, and re-enters the use case's buildResult with this object as the
 * continuation.
 */
package app.ui;

@CoroutineDebugInfo(
        l = {36,45},
        c = "com.bytedance.android.live.walletclean.domain.usecase.cache.GetCustomSchemaUseCase",
        f = "GetCustomSchemaUseCase.kt",
        m = "execute"
)
public final class GetCustomSchemaContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public CustomPackageInput input;
    public int labelFlags;
    public final CustomRechargeUseCase useCase;


    public GetCustomSchemaContinuation(CustomRechargeUseCase useCase, CoroutineContinuation<? super GetCustomSchemaContinuation> completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GetCustomSchemaUseCase@27b8.execute$1");
        this.result = result;
        // Sets the sign bit of labelFlags (value -2147483648) and keeps all other bits.
        this.labelFlags |= -2147483648;

        // Passes null as the input and this object as the continuation.
        Object returnValue = this.useCase.buildResult(null, this);
        TraceLogger.end("GetCustomSchemaUseCase@27b8.execute$1");
        return returnValue;
    }

}
