/*
 * Failure consumer for a quick-login request. It runs an optional callback and posts a client SMS
 * verification result event marked as failure, with the request's error code and flow parameters.
 * It then records a login failure with LoginTracker unless the error code is one of the excluded
 * cases.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.eventtracking.ClientSmsVerificationResultEvent;
import com.ss.android.ugc.aweme.account.eventtracking.ClientSubmitSmsCodeEvent;
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** DES: 快捷登录 - 失败回调 */
public final class QuickLoginFailureConsumer<T> implements Consumer2 {

    /**
     * Optional; it is skipped when null.
     */
    public final Function0<Unit> callback;
    public final AccountFlowHost accountFlowHost;
    /**
     * Passed through to the event as its login type.
     */
    public final int loginType;
    public final boolean isRegister;
    public final String loginSource;

    public QuickLoginFailureConsumer(
            Function0<Unit> function0,
            AccountFlowHost flowHost,
            int type,
            boolean register,
            String from) {
        this.callback = function0;
        this.accountFlowHost = flowHost;
        this.loginType = type;
        this.isRegister = register;
        this.loginSource = from;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("NetworkHelper@8b8f.quickLoginOnly$3");
        // The failure must be an ApiException6, and its error code feeds both the event and the
        // tracker.
        ApiException6 apiError = (ApiException6) ((Throwable) obj);
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            // The callback runs first, before any event is built or posted.
            function0.invoke();
        }
        ClientSmsVerificationResultEvent event = new ClientSmsVerificationResultEvent();
        event.appendParam(
                this.accountFlowHost.getMobParams().getEnterFrom(),
                "enter_from");
        event.appendParam(
                this.accountFlowHost.getMobParams().getEnterMethod(),
                "enter_method");
        event.setStatus(SmsVerificationResult.FAILURE.getValue());
        event.setLoginType(this.loginType);
        event.setCodeSource(ClientSubmitSmsCodeEvent.CODE_SOURCE);
        // Recorded as 1 for registration and 0 for login.
        event.appendParam(
                this.isRegister ? "1" : "0",
                "is_register");
        event.appendParam(
                this.accountFlowHost.getMobParams().getLoginPanelType(),
                "login_panel_type");
        event.appendParam(String.valueOf(apiError.getErrorCode()), "error_code");
        event.appendParam(
                this.accountFlowHost.getMobParams().getPage(),
                "page");
        event.post();
        // Example: code 8038 is never tracked, while code 1011 is skipped only on registration, so
        // a login that fails with 1011 is still tracked.
        if ((!this.isRegister || apiError.getErrorCode() != 1011) && apiError.getErrorCode() != 8038) {
            LoginTracker loginTracker3 = LoginTracker.INSTANCE;
            boolean register = this.isRegister;
            int errorCode = apiError.getErrorCode();
            String loginFrom = this.loginSource;
            BaseAccountFlowFragment accountFlowFragment = this.accountFlowHost.getMobParams();
            loginTracker3.getClass();
            LoginTracker.trackFailure(register, errorCode, loginFrom, accountFlowFragment, null);
        }
        TraceLogger.end("NetworkHelper@8b8f.quickLoginOnly$3");
    }
}
