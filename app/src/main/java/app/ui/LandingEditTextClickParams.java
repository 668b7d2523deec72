/*
 * Declares the thirteen named parameter keys for the edit-text click event, each built by
 * ParamFactory with a null second argument. The logged names mix snake_case and camelCase, for
 * example contactInfo_fields and infoType; the strings are passed as written, so renaming a
 * constant does not change the logged key.
 */
package app.ui;

public final class LandingEditTextClickParams extends BaseEventParams {
    /**
     * Shared instance, created first during static initialisation, before the key constants below.
     */
    public static final LandingEditTextClickParams INSTANCE = new LandingEditTextClickParams();
    /**
     * The only key not shared with the keyboard events; the other twelve repeat the same names in
     * LandingKeyboardDismissParams and LandingKeyboardSwitchParams.
     */
    public static final NamedTransform IS_TOOLBAR_SHOW = ParamFactory.createValueKey("is_toolbar_show", null);
    public static final NamedTransform PIPO_CARD_COUNT = ParamFactory.createValueKey("pipo_card_count", null);
    public static final NamedTransform PIPO_PAYMENT_INFO_STATUS = ParamFactory.createValueKey("pipo_payment_info_status", null);
    /**
     * Built with createStringKey, unlike the createValueKey keys above; every key in this class
     * gets a null second argument.
     */
    public static final NamedTransform CONTACT_INFO_FIELDS = ParamFactory.createStringKey("contactInfo_fields", null);
    public static final NamedTransform AUTOFILL_PAYMENT_COUNT = ParamFactory.createValueKey("autofill_payment_count", null);
    public static final NamedTransform PAYMENT_INFO_STATUS = ParamFactory.createStringKey("paymentInfo_status", null);
    public static final NamedTransform CONTACT_INFO_STATUS = ParamFactory.createStringKey("contactInfo_status", null);
    public static final NamedTransform INFO_TYPE = ParamFactory.createStringKey("infoType", null);
    public static final NamedTransform AUTOFILL_FIELDS = ParamFactory.createStringKey("autofill_fields", null);
    public static final NamedTransform CURRENT_KEY = ParamFactory.createStringKey("current_key", null);
    public static final NamedTransform NO_KEY_REASON = ParamFactory.createValueKey("no_key_reason", null);
    public static final NamedTransform SHOW_AUTOFILL_ALL = ParamFactory.createValueKey("show_autofill_all", null);
    public static final NamedTransform AUTOFILL_SESSION_ID = ParamFactory.createStringKey("autofill_session_id", null);
}
