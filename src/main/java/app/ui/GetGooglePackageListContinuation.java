/*
 * Holds the suspension state for getGooglePackageList on the repository and resumes it. When
 * resumed, it stores the result and re-enters the method with itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.framework.repository.WalletRepository", f = "WalletRepository.kt", l = 136, m = "getGooglePackageList")
public final class GetGooglePackageListContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final RechargeRepository3 this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("WalletRepository@2260.getGooglePackageList$1");
        this.result = obj;
        // Sets the sign bit of label, following the Kotlin convention for marking a resume as
        // opposed to a first call.
        this.label |= Integer.MIN_VALUE;
        // Returns the method's result as is, which may be the suspended marker.
        Object googlePackageList = this.this$0.getGooglePackageList(null, this);
        TraceLogger.end("WalletRepository@2260.getGooglePackageList$1");
        return googlePackageList;
    }

    public GetGooglePackageListContinuation(RechargeRepository3 rechargeRepository, Continuation<? super GetGooglePackageListContinuation> continuation) {
        super(continuation);
        this.this$0 = rechargeRepository;
    }
}
