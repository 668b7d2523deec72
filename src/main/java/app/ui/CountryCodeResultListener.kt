/*
 * Sets the phone input's country code from a fragment result bundle, ignoring any result whose
 * request key differs from this listener's key.
 */
package app.ui

import android.os.Bundle

class CountryCodeResultListener(
    private val key: String,
    private val phoneNumberInput: PhoneNumberInput2,
) : BundleResultListener {
    override fun onFragmentResult(bundle: Bundle, requestKey: String) {
        if (requestKey == key) {
            val alpha2 = bundle.getString("country_alpha2")
            val countryCode = bundle.getString("country_code")
            val country = bundle.getString("country")
            // A missing bundle entry becomes an empty string, and the second CountryCode argument
            // is always empty.
            phoneNumberInput.setCountryCode(CountryCode(country ?: "", "", alpha2 ?: "", countryCode ?: ""))
        }
    }
}
