/*
 * Holds the suspension state for getWalletPackageList on the repository and resumes it. Each
 * resume records the result and re-enters that method, passing itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.framework.repository.WalletRepository", f = "WalletRepository.kt", l = 115, m = "getWalletPackageList")
public final class GetWalletPackageListContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final RechargeRepository3 this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("WalletRepository@2260.getWalletPackageList$1");
        this.result = obj;
        // Uses the sign bit of label to mark this call as a resume, following the Kotlin
        // continuation convention.
        this.label |= Integer.MIN_VALUE;
        // Passes along whatever the method returns, including the suspended marker.
        Object walletPackageList = this.this$0.getWalletPackageList(null, this);
        TraceLogger.end("WalletRepository@2260.getWalletPackageList$1");
        return walletPackageList;
    }

    public GetWalletPackageListContinuation(RechargeRepository3 rechargeRepository, Continuation<? super GetWalletPackageListContinuation> continuation) {
        super(continuation);
        this.this$0 = rechargeRepository;
    }
}
