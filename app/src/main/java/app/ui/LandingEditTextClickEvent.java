/*
 * Defines the "lp_edit_text_click" analytics event in the "landing_ad" category once, at class
 * load, and exposes it as EVENT. Its thirteen parameter keys come from LandingEditTextClickParams
 * and are grouped into one parameter entry by buildParam.
 */
package app.ui;

public final class LandingEditTextClickEvent extends EventBase2 {
    public static final EventDefinition2 EVENT;

    static {
        // A throwaway instance exists only because buildParam is an instance method; it is used
        // for nothing else.
        LandingEditTextClickEvent landingEditTextClickEvent = new LandingEditTextClickEvent();
        EventParam5[] eventParam5Arr = new EventParam5[1];
        // Index 0 holds the one key specific to this event, is_toolbar_show; indices 1 to 12 are
        // the same twelve keys used by the keyboard dismiss and switch events.
        EventParam5[] eventParam5Arr2 = new EventParam5[13];
        eventParam5Arr2[0] = LandingEditTextClickParams.IS_TOOLBAR_SHOW;
        eventParam5Arr2[1] = LandingEditTextClickParams.PIPO_CARD_COUNT;
        eventParam5Arr2[2] = LandingEditTextClickParams.PIPO_PAYMENT_INFO_STATUS;
        eventParam5Arr2[3] = LandingEditTextClickParams.CONTACT_INFO_FIELDS;
        eventParam5Arr2[4] = LandingEditTextClickParams.AUTOFILL_PAYMENT_COUNT;
        eventParam5Arr2[5] = LandingEditTextClickParams.PAYMENT_INFO_STATUS;
        eventParam5Arr2[6] = LandingEditTextClickParams.CONTACT_INFO_STATUS;
        eventParam5Arr2[7] = LandingEditTextClickParams.INFO_TYPE;
        eventParam5Arr2[8] = LandingEditTextClickParams.AUTOFILL_FIELDS;
        eventParam5Arr2[9] = LandingEditTextClickParams.CURRENT_KEY;
        eventParam5Arr2[10] = LandingEditTextClickParams.NO_KEY_REASON;
        eventParam5Arr2[11] = LandingEditTextClickParams.SHOW_AUTOFILL_ALL;
        eventParam5Arr2[12] = LandingEditTextClickParams.AUTOFILL_SESSION_ID;
        eventParam5Arr[0] = landingEditTextClickEvent.buildParam(eventParam5Arr2);
        // The outer array passed here carries exactly one grouped entry, and the third argument is
        // null.
        EVENT = EventBase2.createEvent("landing_ad", "lp_edit_text_click", null, eventParam5Arr);
    }
}
