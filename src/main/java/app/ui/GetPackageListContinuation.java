/*
 * Resumption state for WalletPackageFetcher.fetchAndCache as a suspending call. The fetcher and
 * four untyped saved slots keep its locals between suspension points; the type parameter follows
 * the fetcher's package type.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.android.live.walletclean.domain.usecase.packagelist.BaseGetPackageListUseCase", f = "BaseGetPackageListUseCase.kt", l = {45, 51, 65, 72, 78, 84, 106}, m = "execute$suspendImpl")
public final class GetPackageListContinuation<WALLET_PACKAGE> extends SuspendContinuationImpl {
    public WalletPackageFetcher savedFetcher;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object result;
    public int label;
    public final WalletPackageFetcher<WALLET_PACKAGE> fetcher;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseGetPackageListUseCase@badf.execute$1");
        this.result = obj;
        // The top bit of label tells fetchAndCache that this is a resumption, so it continues from
        // the stored step instead of running from the start.
        this.label |= Integer.MIN_VALUE;
        // The static helper receives the fetcher explicitly, and null for the argument whose value
        // is restored from the saved slots.
        Object outcome = WalletPackageFetcher.fetchAndCache(this.fetcher, null, this);
        TraceLogger.end("BaseGetPackageListUseCase@badf.execute$1");
        return outcome;
    }

    public GetPackageListContinuation(WalletPackageFetcher<WALLET_PACKAGE> walletPackageFetcher, CoroutineContinuation continuation) {
        super(continuation);
        this.fetcher = walletPackageFetcher;
    }
}
