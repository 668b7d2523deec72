/*
 * Passes the "country" string from a bundle result to the country input view, only when the
 * request key matches and the value is present.
 */
package app.ui

import android.os.Bundle

class CountryBundleReceiver(private val countryKey: String, private val countryInputView: CountryInputView) : BundleResultListener {
    override fun onBundleResult(bundle: Bundle, requestKey: String) {
        if (requestKey == countryKey) {
            val string = bundle.getString("country") ?: return
            countryInputView.setCountry(string)
        }
    }
}
