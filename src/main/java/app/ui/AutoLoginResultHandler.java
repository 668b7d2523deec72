/*
 * Callback for the end of an auto-login attempt. The first argument is a Boolean success flag and
 * the second is a String error message. On failure it starts the helper's fallback with the same
 * token. In both cases it logs the outcome for the notice through ExchangeTracker.
 */
package app.ui;

import com.bytedance.android.livesdk.wallet.NoticesResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AutoLoginResultHandler extends LambdaBase implements Function2 {
    public final ExpandableTextHolder2 loginHelper;
    public final String token;
    public final String logId;
    public final NoticesResult.Notice notice;

    public AutoLoginResultHandler(ExpandableTextHolder2 loginHelper, String token, String logId, NoticesResult.Notice notice) {
        super(2);
        this.loginHelper = loginHelper;
        this.token = token;
        this.logId = logId;
        this.notice = notice;
    }

    @Override
    public final Object invoke(Object result, Object message) {
        boolean success = ((Boolean) result).booleanValue();
        String errorMessage = (String) message;
        String loginType;
        // On success the message is dropped, so only failed logins are tracked with an error
        // message.
        if (success) {
            errorMessage = null;
            loginType = "auto_login";
        } else {
            loginHelper.fallback(token);
            loginType = "auto_login_failed_fallback";
        }
        ExchangeTracker.trackLogin(logId, notice.id, loginType, errorMessage);
        return Unit.INSTANCE;
    }
}
