/*
 * Delivers a billing result together with a country code.
 */
package app.ui;

public interface ResultCallback86 {
    void deliver(BillingResult2 billingResult, CountryCode3 countryCode);
}
