/*
 * Defines the "lp_keyboard_popup_switch" analytics event in the "landing_ad" category once, at
 * class load, and exposes it as EVENT. Its thirteen parameter keys come from
 * LandingKeyboardSwitchParams and are grouped into one parameter entry by buildParam.
 */
package app.ui;

public final class LandingKeyboardSwitchEvent extends EventBase2 {
    public static final EventDefinition2 EVENT;

    static {
        // A throwaway instance exists only because buildParam is an instance method; it is used
        // for nothing else.
        LandingKeyboardSwitchEvent landingKeyboardSwitchEvent = new LandingKeyboardSwitchEvent();
        EventParam5[] eventParam5Arr = new EventParam5[1];
        // Index 0 holds the one key specific to this event, current_page_index; indices 1 to 12
        // match the shared keys of the edit-text click and keyboard dismiss events.
        EventParam5[] eventParam5Arr2 = new EventParam5[13];
        eventParam5Arr2[0] = LandingKeyboardSwitchParams.CURRENT_PAGE_INDEX;
        eventParam5Arr2[1] = LandingKeyboardSwitchParams.PIPO_CARD_COUNT;
        eventParam5Arr2[2] = LandingKeyboardSwitchParams.PIPO_PAYMENT_INFO_STATUS;
        eventParam5Arr2[3] = LandingKeyboardSwitchParams.CONTACT_INFO_FIELDS;
        eventParam5Arr2[4] = LandingKeyboardSwitchParams.AUTOFILL_PAYMENT_COUNT;
        eventParam5Arr2[5] = LandingKeyboardSwitchParams.PAYMENT_INFO_STATUS;
        eventParam5Arr2[6] = LandingKeyboardSwitchParams.CONTACT_INFO_STATUS;
        eventParam5Arr2[7] = LandingKeyboardSwitchParams.INFO_TYPE;
        eventParam5Arr2[8] = LandingKeyboardSwitchParams.AUTOFILL_FIELDS;
        eventParam5Arr2[9] = LandingKeyboardSwitchParams.CURRENT_KEY;
        eventParam5Arr2[10] = LandingKeyboardSwitchParams.NO_KEY_REASON;
        eventParam5Arr2[11] = LandingKeyboardSwitchParams.SHOW_AUTOFILL_ALL;
        eventParam5Arr2[12] = LandingKeyboardSwitchParams.AUTOFILL_SESSION_ID;
        eventParam5Arr[0] = landingKeyboardSwitchEvent.buildParam(eventParam5Arr2);
        // The outer array passed here carries exactly one grouped entry, and the third argument is
        // null.
        EVENT = EventBase2.createEvent("landing_ad", "lp_keyboard_popup_switch", null, eventParam5Arr);
    }
}
