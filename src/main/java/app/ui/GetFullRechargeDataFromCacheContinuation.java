/*
 * Resumption state for RechargePackageLoader.run as a suspending call. It keeps the saved
 * repository and inputs across a suspension, and when resumed it re-enters run with the stored
 * result inside a trace span.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.android.live.walletclean.domain.usecase.cache.GetFullRechargeDataFromCacheUseCase", f = "GetFullRechargeDataFromCacheUseCase.kt", l = {33, 33}, m = "execute")
public final class GetFullRechargeDataFromCacheContinuation extends SuspendContinuationImpl {
    public Object result;
    public RechargeRepository4 savedRepository;
    public FullPackageInput savedInput;
    public FullPackageInput pendingInput;
    public int label;
    public final RechargePackageLoader loader;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetFullRechargeDataFromCacheUseCase@3797.execute$1");
        this.result = obj;
        // Setting the top bit of label marks this as a resumed call, so run continues from its
        // stored step instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // Only this continuation is passed, because run takes its state from the fields held here.
        Object outcome = this.loader.run(null, this);
        TraceLogger.end("GetFullRechargeDataFromCacheUseCase@3797.execute$1");
        return outcome;
    }

    public GetFullRechargeDataFromCacheContinuation(RechargePackageLoader rechargePackageLoader, CoroutineContinuation continuation) {
        super(continuation);
        this.loader = rechargePackageLoader;
    }
}
