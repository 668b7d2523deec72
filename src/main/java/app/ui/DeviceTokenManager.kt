/*
 * Lazily reads a JSON device-token record from shared preferences and caches its device token and
 * signature as a pair. getTokenPair rebuilds the pair through buildTokenPair, which parses
 * getTokenInfo's cached string, whenever either half is empty, and setTokenPair replaces the pair
 * directly.
 */
package app.ui

import org.json.JSONException
import org.json.JSONObject

object DeviceTokenManager {
    // The stored token info is read from preferences at most once
    @Volatile var needsReload: Boolean = true
    @Volatile var cachedTokenInfo: String = ""
    @Volatile var cachedTokenPair: Pair<String, String> = Pair("", "")
    fun getTokenInfo(): String {
        synchronized(this) {
            // Because needsReload is cleared even when the stored value is empty, an empty result
            // is never re-read.
            if (cachedTokenInfo.isEmpty() && needsReload) {
                cachedTokenInfo = SharedPrefsProvider.getPreferences(AppContextProvider.instance.getContext())?.getString("device_token_info", "") ?: ""
                needsReload = false
            }
            return cachedTokenInfo
        }
    }
    fun getTokenPair(): Pair<String, String> {
        synchronized(this) {
            // If the stored JSON lacks "dtoken_sign", the second half stays empty, so each call
            // parses the JSON again.
            if (cachedTokenPair.first.isEmpty() || cachedTokenPair.second.isEmpty()) {
                cachedTokenPair = buildTokenPair()
            }
            return cachedTokenPair
        }
    }
    
    fun buildTokenPair(): Pair<String, String> {
        var deviceToken = ""
        var dtokenSign = ""

        fun handleDTokenInfo() {
            if (getTokenInfo().isNotEmpty()) {
                try {
                    val obj = JSONObject(getTokenInfo())
                    deviceToken = obj.optString("device_token", "")
                    dtokenSign = obj.optString("dtoken_sign", "")
                } catch (e: JSONException) {
                    ExceptionReporter.report(e)
                    DebugLogger.log("${e.message}handleDTokenInfo: JSON parse error, ")
                }
            }
        }

        handleDTokenInfo()
        return Pair(deviceToken, dtokenSign)
    }
    
    fun setTokenPair(pair: Pair<String, String>) {
        synchronized(this) {
            cachedTokenPair = pair
        }
    }
}
