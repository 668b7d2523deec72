/*
 * Read-only property reference to PhoneNumberState.countryAlpha2, used through INSTANCE; get casts
 * its argument and returns the field.
 */
package app.ui;

public final class CountryAlpha2Property extends StatePropertyRef {
    public static final CountryAlpha2Property INSTANCE = new CountryAlpha2Property();

    public CountryAlpha2Property() {
        super(PhoneNumberState.class, "countryAlpha2", "getCountryAlpha2()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhoneNumberState) obj).countryAlpha2;
    }
}
