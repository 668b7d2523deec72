/*
 * Success consumer for a quick-login request. It records the success with LoginTracker using the
 * result data, then posts a client SMS verification result event marked as success with the flow's
 * parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.eventtracking.ClientSmsVerificationResultEvent;
import com.ss.android.ugc.aweme.account.eventtracking.ClientSubmitSmsCodeEvent;

/** DES: 快捷登录 - 成功回调 */
public final class QuickLoginSuccessConsumer<T> implements Consumer2 {

    /**
     * Sent to the tracker and, as 1 or 0, to the event's is_register field.
     */
    public final boolean isRegister;
    public final String loginSource;
    public final AccountFlowHost accountFlowHost;
    public final int loginType;

    public QuickLoginSuccessConsumer(
            boolean register,
            String loginSource,
            AccountFlowHost accountFlowHost,
            int loginType) {

        this.isRegister = register;
        this.loginSource = loginSource;
        this.accountFlowHost = accountFlowHost;
        this.loginType = loginType;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("NetworkHelper@8b8f.quickLoginOnly$2");
        // The result must be a GsmaResult, and its data goes to the tracker.
        GsmaResult result = (GsmaResult) obj;

        LoginTracker.INSTANCE.getClass();
        LoginTracker.trackSuccess(
                this.isRegister,
                this.loginSource,
                this.accountFlowHost.getMobParams(),
                result.data,
                null);

        // Mirrors the failure event field by field, except for status and error_code, so both
        // outcomes share one shape.
        ClientSmsVerificationResultEvent event = new ClientSmsVerificationResultEvent();
        event.appendParam(
                this.accountFlowHost.getMobParams().getEnterFrom(),
                "enter_from");
        event.appendParam(
                this.accountFlowHost.getMobParams().getEnterMethod(),
                "enter_method");
        event.setStatus(SmsVerificationResult.SUCCESS.getValue());
        event.setLoginType(this.loginType);
        event.setCodeSource(ClientSubmitSmsCodeEvent.CODE_SOURCE);
        event.appendParam(
                this.isRegister ? "1" : "0",
                "is_register");
        event.appendParam(
                this.accountFlowHost.getMobParams().getLoginPanelType(),
                "login_panel_type");
        // A success always reports error code 0, filling the same field the failure event uses.
        event.appendParam("0", "error_code");
        event.appendParam(
                this.accountFlowHost.getMobParams().getPage(),
                "page");
        event.post();
        TraceLogger.end("NetworkHelper@8b8f.quickLoginOnly$2");
    }
}
