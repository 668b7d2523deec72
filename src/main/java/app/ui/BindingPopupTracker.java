/*
 * Builds event parameter maps for binding and logout popups and sends each through
 * EventTracker43.trackEventAll. The click and show methods first fill shared fields (enter_from,
 * enter_method, config_key, and page when given). They then switch on the scene string to add
 * scene fields and pick an event name. An unmatched scene sends nothing. The two logout methods
 * send fixed event names with click status and popup type. All methods are static and keep no
 * state.
 */
package app.ui;

public final class BindingPopupTracker {
    public static final BindingPopupTracker INSTANCE = new BindingPopupTracker();

    /**
     * Example: scene verify_email with source null and popupFreq 3 sends link_email_popup_click
     * with email_show 1, email_source 0, popup_freq 3 and popup_type popup.
     */
    public static void trackBindingPopupClick(String scene, String enterFrom, String enterMethod, int configKey, ClickStatus clickStatus, Integer source, Integer popupFreq, DynamicButtonType dynamicButton, String page) {
        EventParams20 eventParams20 = new EventParams20();
        eventParams20.put("enter_from", enterFrom);
        eventParams20.put("enter_method", enterMethod);
        // The int overload of put takes the value first and the key second, the reverse of the
        // String overload.
        eventParams20.put(configKey, "config_key");
        // clickStatus must be non-null because getValue is called on it without a check.
        eventParams20.put("click_status", clickStatus.getValue());
        if (page != null) {
            eventParams20.putJson("page", page);
        }
        String eventName = null;
        // A switch on a String throws NullPointerException for a null scene, so scene is required.
        switch (scene) {
            case "non1p_phone_binding":
                eventParams20.put(1, "mobile_show");
                if (source != null) {
                    eventParams20.put(source, "mobile_source");
                }
                eventName = "link_phone_popup_click";
                break;
            case "non1p_email_binding":
                eventParams20.put(1, "email_show");
                if (source != null) {
                    eventParams20.put(source, "email_source");
                }
                eventName = "link_email_popup_click";
                break;
            // Both verify scenes share this path; email_source falls back to 0 when source is
            // null, whereas the non1p scenes leave that key out.
            case "verify_email_v2":
            case "verify_email":
                eventParams20.put(1, "email_show");
                eventParams20.put(source != null ? source.intValue() : 0, "email_source");
                if (popupFreq != null) {
                    popupFreq.intValue();
                    eventParams20.put(popupFreq, "popup_freq");
                }
                eventParams20.putJson("popup_type", "popup");
                // dynamic_button is only recorded for verify scenes; other scenes ignore the
                // argument.
                if (dynamicButton != null) {
                    eventParams20.putJson("dynamic_button", dynamicButton.getValue());
                }
                eventName = "link_email_popup_click";
                break;
            // Plain phone and email scenes send only the shared fields.
            case "phone_binding":
                eventName = "link_phone_popup_click";
                break;
            case "email_binding":
                eventName = "link_email_popup_click";
                break;
            default:
                break;
        }
        // Scenes that hit default leave eventName null, so the built parameters are dropped
        // without logging.
        if (eventName != null) {
            EventTracker43.trackEventAll(eventName, eventParams20.params);
        }
    }

    /**
     * Same scene switch as the click method, without click_status or dynamic_button; verify scenes
     * omit email_show here, and there is no email_binding case, so that scene logs nothing on
     * show.
     */
    public static void trackBindingPopupShow(int configKey, Integer source, Integer popupFreq, String scene, String enterFrom, String enterMethod, String page) {
        EventParams20 eventParams20 = new EventParams20();
        eventParams20.put("enter_from", enterFrom);
        eventParams20.put("enter_method", enterMethod);
        eventParams20.put(configKey, "config_key");
        if (page != null) {
            eventParams20.putJson("page", page);
        }
        String eventName = null;
        switch (scene) {
            case "non1p_phone_binding":
                eventParams20.put(1, "mobile_show");
                if (source != null) {
                    eventParams20.put(source, "mobile_source");
                }
                eventName = "link_phone_popup_show";
                break;
            case "non1p_email_binding":
                eventParams20.put(1, "email_show");
                if (source != null) {
                    eventParams20.put(source, "email_source");
                }
                eventName = "link_email_popup_show";
                break;
            case "verify_email_v2":
            case "verify_email":
                eventParams20.put(source != null ? source.intValue() : 0, "email_source");
                if (popupFreq != null) {
                    popupFreq.intValue();
                    eventParams20.put(popupFreq, "popup_freq");
                }
                eventParams20.putJson("popup_type", "popup");
                eventName = "link_email_popup_show";
                break;
            case "phone_binding":
                eventName = "link_phone_popup_show";
                break;
            default:
                break;
        }
        if (eventName != null) {
            EventTracker43.trackEventAll(eventName, eventParams20.params);
        }
    }

    /**
     * Logout events carry no config_key or page; clickStatus and popupType must be non-null.
     */
    public static void trackLogoutPhoneBindingPopupClick(String enterFrom, String enterMethod, ClickStatus clickStatus, PopupType popupType) {
        EventParams20 eventParams20 = new EventParams20();
        eventParams20.put("enter_from", enterFrom);
        eventParams20.put("enter_method", enterMethod);
        eventParams20.put("click_status", clickStatus.getValue());
        eventParams20.put("popup_type", popupType.getValue());
        EventTracker43.trackEventAll("logout_phone_binding_popup_click", eventParams20.params);
    }

    /**
     * Same four fields as the logout popup click; only the event name differs.
     */
    public static void trackLogoutConfirmClick(String enterFrom, String enterMethod, ClickStatus clickStatus, PopupType popupType) {
        EventParams20 eventParams20 = new EventParams20();
        eventParams20.put("enter_from", enterFrom);
        eventParams20.put("enter_method", enterMethod);
        eventParams20.put("click_status", clickStatus.getValue());
        eventParams20.put("popup_type", popupType.getValue());
        EventTracker43.trackEventAll("logout_phone_binding_confirmation_click", eventParams20.params);
    }
}
