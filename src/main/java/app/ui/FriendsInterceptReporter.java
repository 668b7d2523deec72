/*
 * Sends a social_tab_notice_request_intercept event carrying the current tab name from DotCounter,
 * the intercept reason and the red-dot source type.
 */
package app.ui;

public final class FriendsInterceptReporter {
    public static final FriendsInterceptReporter INSTANCE = new FriendsInterceptReporter();

    /**
     * A null source throws NullPointerException at getType, since only SWITCH_ACCOUNT is compared
     * first.
     */
    public static void reportIntercept(String interceptReason, RedDotSource source) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("tab", (String) DotCounter.tabName.getValue());
        paramsBuilder.putSanitized("intercept_reason", interceptReason);
        // An account switch is reported with the login-success type
        paramsBuilder.putInt(source == RedDotSource.SWITCH_ACCOUNT ? RedDotSource.LOGIN_SUCCESS.getType() : source.getType(), "source");
        EventTracker43.trackEventAll("social_tab_notice_request_intercept", paramsBuilder.params);
    }
}
