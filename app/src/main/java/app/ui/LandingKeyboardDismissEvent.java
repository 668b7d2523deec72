/*
 * Defines the "lp_keyboard_popup_dismiss" analytics event in the "landing_ad" category once, at
 * class load, and exposes it as EVENT. Its thirteen parameter keys come from
 * LandingKeyboardDismissParams and are grouped into one parameter entry by buildParam.
 */
package app.ui;

public final class LandingKeyboardDismissEvent extends EventBase2 {
    public static final EventDefinition2 EVENT;

    static {
        // A throwaway instance exists only because buildParam is an instance method; it is used
        // for nothing else.
        LandingKeyboardDismissEvent landingKeyboardDismissEvent = new LandingKeyboardDismissEvent();
        EventParam5[] eventParam5Arr = new EventParam5[1];
        // Index 0 holds the one key specific to this event, close_method; indices 1 to 12 match
        // the shared keys of the edit-text click and keyboard switch events.
        EventParam5[] eventParam5Arr2 = new EventParam5[13];
        eventParam5Arr2[0] = LandingKeyboardDismissParams.CLOSE_METHOD;
        eventParam5Arr2[1] = LandingKeyboardDismissParams.PIPO_CARD_COUNT;
        eventParam5Arr2[2] = LandingKeyboardDismissParams.PIPO_PAYMENT_INFO_STATUS;
        eventParam5Arr2[3] = LandingKeyboardDismissParams.CONTACT_INFO_FIELDS;
        eventParam5Arr2[4] = LandingKeyboardDismissParams.AUTOFILL_PAYMENT_COUNT;
        eventParam5Arr2[5] = LandingKeyboardDismissParams.PAYMENT_INFO_STATUS;
        eventParam5Arr2[6] = LandingKeyboardDismissParams.CONTACT_INFO_STATUS;
        eventParam5Arr2[7] = LandingKeyboardDismissParams.INFO_TYPE;
        eventParam5Arr2[8] = LandingKeyboardDismissParams.AUTOFILL_FIELDS;
        eventParam5Arr2[9] = LandingKeyboardDismissParams.CURRENT_KEY;
        eventParam5Arr2[10] = LandingKeyboardDismissParams.NO_KEY_REASON;
        eventParam5Arr2[11] = LandingKeyboardDismissParams.SHOW_AUTOFILL_ALL;
        eventParam5Arr2[12] = LandingKeyboardDismissParams.AUTOFILL_SESSION_ID;
        eventParam5Arr[0] = landingKeyboardDismissEvent.buildParam(eventParam5Arr2);
        // The outer array passed here carries exactly one grouped entry, and the third argument is
        // null.
        EVENT = EventBase2.createEvent("landing_ad", "lp_keyboard_popup_dismiss", null, eventParam5Arr);
    }
}
