/*
 * Reports passkey analytics events from the settings page. Each static method builds a fresh
 * EventParamsBuilder, adds its keys through putSanitized (and putObject for the success flag),
 * then passes the builder's params map to EventTracker43.trackEventAll under a fixed event name.
 * The methods share no state, so they can be called in any order.
 */
package app.ui;

public final class PasskeyTracker {
	public static final PasskeyTracker INSTANCE = new PasskeyTracker();

	/**
	 * Sends remove_passkey_popup_click, with enter_from and enter_method fixed to settings_page
	 * and click and the other three values taken from the caller.
	 */
	public static void trackRemovePopupClick(String authType, String popupType, String action) {
		EventParamsBuilder paramsBuilder = new EventParamsBuilder();
		paramsBuilder.putSanitized("enter_from", "settings_page");
		paramsBuilder.putSanitized("enter_method", "click");
		paramsBuilder.putSanitized("auth_type", authType);
		paramsBuilder.putSanitized("popup_type", popupType);
		paramsBuilder.putSanitized("action", action);
		EventTracker43.trackEventAll("remove_passkey_popup_click", paramsBuilder.params);
	}

	public static void trackRemovePopupShow(String authType, String popupType) {
		EventParamsBuilder paramsBuilder = new EventParamsBuilder();
		paramsBuilder.putSanitized("enter_from", "settings_page");
		paramsBuilder.putSanitized("enter_method", "click");
		paramsBuilder.putSanitized("auth_type", authType);
		paramsBuilder.putSanitized("popup_type", popupType);
		EventTracker43.trackEventAll("remove_passkey_popup_show", paramsBuilder.params);
	}

	/**
	 * Unlike the popup events, enter_method comes from the caller here, and page is fixed to
	 * passkey_page.
	 */
	public static void trackSecCheckResult(String enterMethod, String errorCode, boolean isSuccess) {
		EventParamsBuilder paramsBuilder = new EventParamsBuilder();
		paramsBuilder.putSanitized("enter_from", "settings_page");
		paramsBuilder.putSanitized("enter_method", enterMethod);
		paramsBuilder.putSanitized("page", "passkey_page");
		// putObject takes the value first and the key second, the reverse of putSanitized.
		paramsBuilder.putObject(isSuccess, "is_success");
		paramsBuilder.putSanitized("error_code", errorCode);
		EventTracker43.trackEventAll("sec_check_result", paramsBuilder.params);
	}
}
