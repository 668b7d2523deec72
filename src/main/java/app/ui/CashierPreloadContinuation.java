/*
 * Continuation object for CashierPreloadUseCase.execute: when resumed it stores the incoming
 * result and calls execute again with itself, so execute can continue from where it suspended. The
 * call is wrapped in a trace span, and execute gets null as its first argument.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.android.live.walletclean.domain.usecase.preload.FECashierPreloadUseCase", f = "FECashierPreloadUseCase.kt", l = 39, m = "execute")
/* compiled from: FECashierPreloadUseCase.kt */
public final class CashierPreloadContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final CashierPreloadUseCase useCase;

    public CashierPreloadContinuation(CashierPreloadUseCase cashierPreloadUseCase, CoroutineContinuation<? super CashierPreloadContinuation> continuation) {
        super(continuation);
        this.useCase = cashierPreloadUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FECashierPreloadUseCase@95f6.execute$1");
        this.result = obj;
        // Setting the sign bit of label marks that execute is being re-entered through this
        // continuation rather than started fresh.
        this.label |= Integer.MIN_VALUE;
        Object execute = this.useCase.execute(null, this);
        TraceLogger.end("FECashierPreloadUseCase@95f6.execute$1");
        return execute;
    }
}
