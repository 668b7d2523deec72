/*
 * Read-only reference to PhoneNumberState.phoneNumberHint, which the getter signature types as a
 * libphonenumber PhoneNumber; get casts the target and returns the field.
 */
package app.ui;

public final class PhoneNumberHintProperty extends StatePropertyRef {
    public static final PhoneNumberHintProperty INSTANCE = new PhoneNumberHintProperty();

    public PhoneNumberHintProperty() {
        super(PhoneNumberState.class, "phoneNumberHint", "getPhoneNumberHint()Lcom/google/i18n/phonenumbers/Phonenumber$PhoneNumber;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhoneNumberState) obj).phoneNumberHint;
    }
}
