/*
 * Sends settings-page analytics events about password removal and security checks. Each method
 * builds a parameter map with ParamsBuilder and hands it to EventLogger13.trackEventAll under a
 * fixed event name.
 */
package app.ui;

public final class PasswordAnalytics {
    public static final PasswordAnalytics INSTANCE = new PasswordAnalytics();

    /**
     * Logs a remove_password_success_click event with a fixed entry page and click method plus the
     * given action.
     */
    public static void reportRemovePasswordSuccessClick(String action) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("enter_from", "settings_page");
        builder.putSanitized("enter_method", "click");
        builder.putSanitized("action", action);
        EventLogger13.trackEventAll("remove_password_success_click", builder.params);
    }

    public static void reportSecCheckResult(String enterMethod, String errorCode, boolean isSuccess) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("enter_from", "settings_page");
        builder.putSanitized("enter_method", enterMethod);
        builder.putSanitized("page", "passkey_page");
        // is_success is added through putObject as a boolean rather than as a sanitized string,
        // with the value passed before the key.
        builder.putObject(isSuccess, "is_success");
        builder.putSanitized("error_code", errorCode);
        EventLogger13.trackEventAll("sec_check_result", builder.params);
    }

    public static void reportRemovePasswordClick(String action) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("enter_from", "settings_page");
        builder.putSanitized("enter_method", "click");
        builder.putSanitized("action", action);
        EventLogger13.trackEventAll("remove_password_click", builder.params);
    }
}
