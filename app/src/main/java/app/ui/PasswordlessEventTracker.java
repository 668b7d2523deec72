/*
 * Sends analytics events for the passwordless and change-password screens. Each method builds a
 * fresh EventParamsBuilder, adds sanitized string parameters and, for some events, an integer,
 * then hands the builder's params to EventTracker43.trackEventAll under a fixed event name.
 * Nothing is shared between calls, so they can be made in any order.
 */
package app.ui;

public final class PasswordlessEventTracker {
    public static final PasswordlessEventTracker INSTANCE = new PasswordlessEventTracker();

    public static void trackChangePwdPopupClick(String enterFrom, String page, String buttonType) {
        EventParamsBuilder paramsBuilderCreate = new EventParamsBuilder();
        paramsBuilderCreate.putSanitized("enter_from", enterFrom);
        paramsBuilderCreate.putSanitized("page", page);
        // putInt takes the value before the key; popup_freq is reported as 0 here and in the show
        // event.
        paramsBuilderCreate.putInt(0, "popup_freq");
        paramsBuilderCreate.putSanitized("button_type", buttonType);
        EventTracker43.trackEventAll("change_pwd_popup_click", paramsBuilderCreate.params);
    }

    public static void trackChangePwdPopupShow(String enterFrom, String page) {
        EventParamsBuilder paramsBuilderCreate = new EventParamsBuilder();
        paramsBuilderCreate.putSanitized("enter_from", enterFrom);
        paramsBuilderCreate.putSanitized("page", page);
        paramsBuilderCreate.putInt(0, "popup_freq");
        EventTracker43.trackEventAll("change_pwd_popup_show", paramsBuilderCreate.params);
    }

    public static void trackPasswordRemoveResult(int i, String enterFrom) {
        EventParamsBuilder paramsBuilderCreate = new EventParamsBuilder();
        paramsBuilderCreate.putSanitized("enter_from", enterFrom);
        // The remove-result, guide-click and remove-click events hard-code page as
        // go_passwordless, while the two popup events take page from the caller.
        paramsBuilderCreate.putSanitized("page", "go_passwordless");
        paramsBuilderCreate.putSanitized("button_type", "remove_password");
        // The caller's int is sent unchanged as is_success, with no range check.
        paramsBuilderCreate.putInt(i, "is_success");
        EventTracker43.trackEventAll("password_remove_result", paramsBuilderCreate.params);
    }

    public static void trackPasswordlessGuideClick(String enterFrom, String buttonType) {
        EventParamsBuilder paramsBuilderCreate = new EventParamsBuilder();
        paramsBuilderCreate.putSanitized("enter_from", enterFrom);
        paramsBuilderCreate.putSanitized("page", "go_passwordless");
        paramsBuilderCreate.putSanitized("button_type", buttonType);
        EventTracker43.trackEventAll("passwordless_guide_click", paramsBuilderCreate.params);
    }

    public static void trackRemovePasswordClick(String enterFrom, String buttonType) {
        EventParamsBuilder paramsBuilderCreate = new EventParamsBuilder();
        paramsBuilderCreate.putSanitized("enter_from", enterFrom);
        paramsBuilderCreate.putSanitized("page", "go_passwordless");
        paramsBuilderCreate.putSanitized("button_type", buttonType);
        EventTracker43.trackEventAll("remove_password_click", paramsBuilderCreate.params);
    }
}
