/*
 * Continuation frame for the suspending AuthorizeApi.getAuthCode call. On resumption invokeSuspend
 * stores the resumed value, marks label, and re-enters getAuthCode with this object as its
 * continuation. The fields api, args and flag are not assigned in this class.
 */
package app.ui;

/* compiled from: AuthorizeApiImpl.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.authorize.network.AuthorizeApiImpl", f = "AuthorizeApiImpl.kt", l = {132, 170}, m = "getAuthCode")
public final class AuthCodeContinuation extends ContinuationImpl {
    public AuthRequestParams api;
    public AuthArgs args;
    public boolean flag;
    public Object result;
    public int label;
    public final AuthorizeApi authorizeApi;

    public AuthCodeContinuation(AuthorizeApi authorizeApi, Continuation<? super AuthCodeContinuation> continuation) {
        super((Continuation) continuation);
        this.authorizeApi = authorizeApi;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        MethodTracer.begin("AuthorizeApiImpl@56d5.getAuthCode$1");
        this.result = value;
        // 1 << 31 sets only the sign bit of label (Integer.MIN_VALUE) and leaves the lower bits
        // unchanged.
        this.label |= 1 << 31;
        Object authCode = this.authorizeApi.getAuthCode(null, null, null, false, this);
        MethodTracer.end("AuthorizeApiImpl@56d5.getAuthCode$1");
        return authCode;
    }
}
