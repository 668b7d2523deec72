/*
 * Static helpers that turn login flow details into named analytics events. Each fills a new
 * EventParamsBuilder with fixed keys and passes its values to EventReporter under one event name.
 */
package app.ui;

public final class LoginEventLogger {
    public static final LoginEventLogger INSTANCE = new LoginEventLogger();

    /**
     * Reports account_mapping_result. The matching result contributes only its reason string, and
     * the int flags and duration are passed through as given.
     */
    public static void logAccountMappingResult(String enterFrom, String enterMethod, String platform,
            MatchingResult matchingResult, long duration, String emailType, int errorCode, int hasFindAccount,
            String mobileType, int hasPassword, int autoLoginEligible) {
        EventParamsBuilder params = new EventParamsBuilder();
        params.put("enter_from", enterFrom);
        params.put("enter_method", enterMethod);
        params.put("platform", platform);
        params.put("matching_reason", matchingResult.getReason());
        // putLong and putInt take the value first and the key second, unlike put.
        params.putLong(duration, "duration");
        params.put("email_type", emailType);
        params.put("mobile_type", mobileType);
        params.putInt(errorCode, "error_code");
        params.putInt(hasFindAccount, "has_find_account");
        params.putInt(hasPassword, "has_password");
        params.putInt(autoLoginEligible, "auto_login_eligible");
        EventReporter.onEvent("account_mapping_result", params.values);
    }

    /**
     * Reports failed_3p_login_popup_click. Failed3PClickListener passes the incremented show count
     * as popupFrequency and 1 or 0 as isPassword.
     */
    public static void logPopupClick(String enterFrom, String enterMethod, String loginPanelType, String platform,
            String emailType, int popupFrequency, PopupClickType popupClickType, String mobileType, int isPassword) {
        EventParamsBuilder params = new EventParamsBuilder();
        params.put("enter_from", enterFrom);
        params.put("enter_method", enterMethod);
        params.put("login_panel_type", loginPanelType);
        params.put("platform", platform);
        params.put("email_type", emailType);
        params.put("mobile_type", mobileType);
        params.putInt(popupFrequency, "popup_freq");
        params.put("click_type", popupClickType.getClick());
        params.putInt(isPassword, "is_password");
        EventReporter.onEvent("failed_3p_login_popup_click", params.values);
    }
}
