/*
 * Signs a non-empty string by MD5-digesting it with the key prefixed, decoding and caching the key
 * on first use; null or empty input returns an empty string.
 */
package app.ui

import android.text.TextUtils

object Md5Signer {
    fun sign(raw: String?): String {
        if (raw != null && raw.isNotEmpty()) {
            if (TextUtils.isEmpty(SignKeyHolder.key)) {
                SignKeyHolder.key = SignKeyHolder.decode("Ynl0ZWRhbmNl")
            }
            return SignKeyHolder.digest(SignKeyHolder.key + raw, "MD5")
        }
        return ""
    }
}
