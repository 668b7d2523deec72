/*
 * Continuation state for the suspending login call on PassportHelper. On each resume it stores the
 * result and re-enters requestLogin with itself, between trace begin and end markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.compliance.repository.api.PassportApi$Companion", f = "PassportApi.kt", l = 40, m = "login")
public final class LoginContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;

    public final PassportHelper helper;

    public LoginContinuation(PassportHelper passportHelper, SuspendCallback<? super LoginContinuation> continuation) {
        super((SuspendCallback) continuation);
        this.helper = passportHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PassportApi$Companion@f5b4.login$1");
        this.result = obj;
        // Each resume sets the top bit of label and keeps the lower bits, so a label of 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        // The value from requestLogin is returned unchanged as the result of this resume.
        Object requestLogin = this.helper.requestLogin(this);
        TraceLogger.end("PassportApi$Companion@f5b4.login$1");
        return requestLogin;
    }
}
