/*
 * Continuation that keeps the label and last result of a suspended account-lookup-device call.
 * Resuming it re-enters requester.requestSafeVerify with zero and null arguments, passing itself
 * so the call can read its saved state.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.account.api.AccountLookUpDeviceApi", f = "AccountLookUpDeviceApi.kt", l = 41, m = "accountLookupDevice")
public final class AccountLookupDeviceContinuation extends ContinuationImpl {

    /**
     * The object whose suspending method this continuation re-enters on every resume.
     */
    public final SafeVerifyRequester requester;
    public int label;
    public Object result;
    public AccountLookupDeviceContinuation(SafeVerifyRequester safeVerifyRequester, Continuation<? super AccountLookupDeviceContinuation> continuation) {
        this.requester = safeVerifyRequester;
        super((Continuation)continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("AccountLookUpDeviceApi@3ec0.accountLookupDevice$1");
        // Stored before re-entry so the resumed method can read the value it was waiting for.
        this.result = object;
        // the sign bit marks this call as a resumption of the suspended function
        this.label = this.label | 0x80000000;
        Object value = this.requester.requestSafeVerify(0, null, null, this);
        TraceLogger.end("AccountLookUpDeviceApi@3ec0.accountLookupDevice$1");
        return value;
    }
}
