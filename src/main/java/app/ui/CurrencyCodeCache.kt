/*
 * Holds the last accepted currency code in a process-wide companion field and sends a wallet
 * monitoring event each time a new valid code replaces it.
 */
package app.ui

import org.json.JSONObject

class CurrencyCodeCache {
    private val storage: AeadCacheStorage by kotlin.lazy { AeadCacheStorage() }

    companion object {
        @JvmField
        var currencyCode: String = ""

        // Reports the billing currency only when it is valid and has changed.
        @JvmStatic
        fun updateCurrencyCode(code: String) {
            // An invalid code or a repeat returns early, so each distinct change reports once: two
            // calls with the same code send one event.
            if (!StringUtils10.isValid(code) || currencyCode == code)
                return
            currencyCode = code
            val data = JSONObject()
            data.put("currency_code", code)
            MonitorReporter8.reportEvent(
                ReportScope2.BOTH,
                "livesdk_iap_currency_code_update",
                data,
                null,
                null,
                null,
                "wallet"
            )
        }
    }
}
