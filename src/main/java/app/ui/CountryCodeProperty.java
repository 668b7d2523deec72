/*
 * Singleton read-only reference to PhoneNumberState.countryCode; get casts the target, so a target
 * of any other type throws ClassCastException.
 */
package app.ui;

public final class CountryCodeProperty extends StatePropertyRef {
    public static final CountryCodeProperty INSTANCE = new CountryCodeProperty();

    public CountryCodeProperty() {
        super(PhoneNumberState.class, "countryCode", "getCountryCode()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhoneNumberState) obj).countryCode;
    }
}
