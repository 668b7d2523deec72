package app.ui;

/**
 * Analytics events for the passkey settings page; every event fixes enter_from to settings_page.
 */
public final class PasskeyTracker {
	public static final PasskeyTracker INSTANCE = new PasskeyTracker();

	/**
	 * Only the click event carries action; otherwise it matches the show event field for field.
	 */
	public static void trackRemovePopupClick(String str, String str2, String str3) {
		EventParamsBuilder paramsBuilder = new EventParamsBuilder();
		paramsBuilder.putSanitized("enter_from", "settings_page");
		paramsBuilder.putSanitized("enter_method", "click");
		paramsBuilder.putSanitized("auth_type", str);
		paramsBuilder.putSanitized("popup_type", str2);
		paramsBuilder.putSanitized("action", str3);
		EventTracker43.trackEventAll("remove_passkey_popup_click", paramsBuilder.params);
	}

	public static void trackRemovePopupShow(String str, String str2) {
		EventParamsBuilder paramsBuilder = new EventParamsBuilder();
		paramsBuilder.putSanitized("enter_from", "settings_page");
		paramsBuilder.putSanitized("enter_method", "click");
		paramsBuilder.putSanitized("auth_type", str);
		paramsBuilder.putSanitized("popup_type", str2);
		EventTracker43.trackEventAll("remove_passkey_popup_show", paramsBuilder.params);
	}

	/**
	 * Unlike the popup events, enter_method here comes from the caller, and is_success is stored
	 * as a boolean.
	 */
	public static void trackSecCheckResult(String str, String str2, boolean z) {
		EventParamsBuilder paramsBuilder = new EventParamsBuilder();
		paramsBuilder.putSanitized("enter_from", "settings_page");
		paramsBuilder.putSanitized("enter_method", str);
		paramsBuilder.putSanitized("page", "passkey_page");
		paramsBuilder.putObject(z, "is_success");
		paramsBuilder.putSanitized("error_code", str2);
		EventTracker43.trackEventAll("sec_check_result", paramsBuilder.params);
	}
}
