/*
 * Continuation for the suspending getAccountAttributes call. When resumed, it stores the incoming
 * result, marks its label, and calls getAccountAttributes again with itself, so that method can
 * continue from its saved state. The trace begin and end calls bracket this re-entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.AccountAttributesApi;

@DebugMetadata(c = "com.ss.android.ugc.aweme.setting.AccountAttributesApi", f = "AccountAttributesApi.kt", l = 35, m = "getAccountAttributes")
public final class AccountAttributesContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final AccountAttributesApi this$0;

    public AccountAttributesContinuation(AccountAttributesApi accountAttributesApi, Continuation<? super AccountAttributesContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = accountAttributesApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AccountAttributesApi@8708.getAccountAttributes$1");
        this.result = obj;
        // In the Kotlin state-machine convention, the sign bit tells the callee that this
        // continuation is being resumed and was not freshly created.
        this.label |= Integer.MIN_VALUE;
        // The return value can be either the final result or a suspension marker, and it is passed
        // straight back to the caller.
        Object accountAttributes = this.this$0.getAccountAttributes(this);
        TraceSection.end("AccountAttributesApi@8708.getAccountAttributes$1");
        return accountAttributes;
    }
}
