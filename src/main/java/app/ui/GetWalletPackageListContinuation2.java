/*
 * Resumption state for QueryWalletProduct.run as a suspending call. Only the result and label are
 * kept, and when resumed it re-enters run inside a trace span.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.android.live.walletclean.domain.usecase.packagelist.v1.GetWalletPackageListUseCase", f = "GetWalletPackageListUseCase.kt", l = {27}, m = "execute")
public final class GetWalletPackageListContinuation2 extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final QueryWalletProduct useCase;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetWalletPackageListUseCase@938b.execute$1");
        this.result = obj;
        // The flagged label makes run continue from its stored step rather than starting a new
        // query.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.run(null, this);
        TraceLogger.end("GetWalletPackageListUseCase@938b.execute$1");
        return outcome;
    }

    public GetWalletPackageListContinuation2(QueryWalletProduct queryWalletProduct, CoroutineContinuation continuation) {
        super(continuation);
        this.useCase = queryWalletProduct;
    }
}
