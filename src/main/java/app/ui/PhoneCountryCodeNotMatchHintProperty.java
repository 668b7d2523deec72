/*
 * Singleton read-only reference to PhoneNumberState.phoneCountryCodeNotMatchHint. The getter
 * signature declares an int, which get returns as an Object after casting the target.
 */
package app.ui;

public final class PhoneCountryCodeNotMatchHintProperty extends StatePropertyRef {
    public static final PhoneCountryCodeNotMatchHintProperty INSTANCE = new PhoneCountryCodeNotMatchHintProperty();

    public PhoneCountryCodeNotMatchHintProperty() {
        super(PhoneNumberState.class, "phoneCountryCodeNotMatchHint", "getPhoneCountryCodeNotMatchHint()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhoneNumberState) obj).phoneCountryCodeNotMatchHint;
    }
}
