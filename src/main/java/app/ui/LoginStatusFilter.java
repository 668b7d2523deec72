/*
 * A push filter that compares the required login status given at construction with the account
 * service's current login state. It returns invalid_login_status on a mismatch and an empty string
 * otherwise.
 */
package app.ui;

public final class LoginStatusFilter implements PushTokenProvider {
    public final int loginStatus;

    public LoginStatusFilter(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    @Override
    public final String getToken() {
        String s;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filter(").append(this.loginStatus).append(")..."));
        UniAuthLog.logInfo("LoginStatusFilter");
        boolean invalid;
        // Status 1 requires a logged-in account and status 0 a logged-out one. For example, status
        // 0 while logged in is invalid, and any other status value never filters. Because of
        // short-circuit evaluation, isLogin is queried only when the status is 0 or 1.
        if (this.loginStatus != 1 || ((AccountUserServiceImpl) ServiceLocator31.getAccountService()).isLogin()) {
            invalid = this.loginStatus == 0 && ((AccountUserServiceImpl) ServiceLocator31.getAccountService()).isLogin();
        } else {
            invalid = true;
        }
        if (invalid) {
            s = "invalid_login_status";
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("filtered: ").append(s));
            UniAuthLog.logInfo("LoginStatusFilter");
            return s;
        }
        UniAuthLog.logInfo("LoginStatusFilter");
        return "";
    }
}
