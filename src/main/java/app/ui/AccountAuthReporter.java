/*
 * Sends the account_after_auth_action tracking event with the entry point, the method, a hook flag
 * and, when a start time is given, the elapsed milliseconds.
 */
package app.ui;

public final class AccountAuthReporter {
    public static final AccountAuthReporter INSTANCE = new AccountAuthReporter();

    public static final void reportAuthAction(Long startTime, String from, String enterMethod) {
        ParamsBuilder params = new ParamsBuilder();
        params.putString("enter_from", from);
        params.putString("enter_method", enterMethod);
        // Marks this report as not coming from a context hook, unlike reportAuthContextAction,
        // which sends 1.
        params.putInt(0, "is_hook");
        if (startTime != null) {
            // A null start time omits the duration key entirely.
            params.putLong((System.currentTimeMillis() - startTime.longValue()), "duration");
        }
        EventTracker.trackEventAll("account_after_auth_action", params.params);
    }

    public static final void reportAuthContextAction(String from, Long startTime, AuthContext authContext) {
        // Logout takes precedence over the switch flag: a LOGOUT context reports logout even when
        // isSwitchAccount is true.
        String method = authContext.authType == AuthType.LOGOUT ? "logout" : authContext.isSwitchAccount ? "switch_account" : "login";
        ParamsBuilder params = new ParamsBuilder();
        params.putString("enter_from", from);
        params.putString("enter_method", method);
        params.putInt(1, "is_hook");
        if (startTime != null) {
            params.putLong((System.currentTimeMillis() - startTime.longValue()), "duration");
        }
        EventTracker.trackEventAll("account_after_auth_action", params.params);
    }
}
