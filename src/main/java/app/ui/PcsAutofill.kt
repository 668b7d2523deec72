/*
 * Returns autofill values for form fields: a source index selects a field key, which is answered
 * first from a JSON profile fetched through the host IHostPCS service, then from the key-value
 * store behind kevaLazy, and for countryName finally from the host's region info. The profile is
 * fetched once, on the first lookup, and cached in settings. loaded is set before the fetch, so
 * getAutofillValue does not retry after a failed or empty fetch.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsFormAutofillSetting
import com.bytedance.android.livesdkapi.host.IHostPCS
import com.bytedance.keva.Keva
import org.json.JSONObject

object PcsAutofill {
    var settings: JSONObject? = null
    var loaded = false
    val kevaLazy = LazyFactory2.deferred(AutofillRepoProvider())

    fun loadSettings() {
        try {
            loaded = true
            val pcsService = ServiceLocator26.get(IHostPCS::class.java) ?: return
            val raw = pcsService.getAutofillProfile()
            if (raw.isNullOrEmpty()) return
            settings = JSONObject(raw)
        } catch (e: Throwable) {}
    }

    fun getAutofillValue(sourceIndex: Int): String? {
        val keys = AutofillSource.keysFor(sourceIndex) ?: return null
        val key = ArrayUtils.firstValue(keys) ?: return null
        // This check runs before any profile load, so a disabled setting never triggers the host
        // fetch.
        if (LivePcsFormAutofillSetting.value == false) return null
        if (!loaded) loadSettings()
        val obj = settings
        var fromProfile: String? = null
        if (obj != null) {
            try {
                // optString gives an empty string for absent fields, and the checks below treat
                // that like null; countryCode is never read from the profile.
                fromProfile = when (key) {
                    "streetAddress" -> obj.optString("address")
                    "addressRegion" -> obj.optString("state")
                    "addressLocality" -> obj.optString("city")
                    "postalCode" -> obj.optString("zip_code")
                    "countryCode" -> null
                    "countryName" -> obj.optString("country")
                    "familyName" -> obj.optString("last_name")
                    "givenName" -> obj.optString("first_name")
                    "name" -> {
                        val first = obj.optString("first_name")
                        val last = obj.optString("last_name")
                        // Trimming drops the spare space when only one of the two names is
                        // present.
                        if (first.isNotEmpty() || last.isNotEmpty()) "$first $last".trim() else null
                    }
                    "emailAddress" -> {
                        val email = obj.optString("email")
                        if (email.isNotEmpty() && EmailPattern.PATTERN.matcher(email).matches()) email else null
                    }
                    "phone" -> formatPhone(obj)
                    "postalAddress" -> {
                        val addr = obj.optString("address")
                        val unit = obj.optString("unit")
                        when {
                            addr.isEmpty() -> null
                            // For example, unit "4" with address "12 High St" gives "4/12 High
                            // St"; a unit without an address gives null.
                            unit.isNotEmpty() -> "$unit/$addr"
                            else -> addr
                        }
                    }
                    "streetAddressLine1" -> obj.optString("address")
                    "streetAddressLine2", "extendedAddress" -> obj.optString("unit")
                    else -> null
                }
            } catch (e: Exception) {}
            // A value that ProfileValueCheck rejects, or an empty one, falls through to the store.
            if (!ProfileValueCheck.isValid(fromProfile)) fromProfile = null
            if (!fromProfile.isNullOrEmpty()) return fromProfile
        }
        var fromKeva = (kevaLazy.`value` as Keva).getString(key, "")
        if (fromKeva.isNullOrEmpty()) {
            // Only countryName has a further fallback, and its result is returned only when
            // non-empty.
            if (key == "countryName") {
                val ctx = DisplayUtils3.getHostContext() ?: return null
                val svc = ServiceLocator26.get(IHostPCS::class.java) ?: return null
                fromKeva = svc.getRegionInfo(ctx).countryName
                if (fromKeva.isNotEmpty()) return fromKeva else return null
            }
            return null
        }
        return fromKeva
    }

    // Keeps a leading '+' and the digits; needs at least 7 digits.
    fun formatPhone(obj: JSONObject): String? {
        val mobile = obj.optString("mobile")
        if (mobile.isEmpty()) return null
        val hasPlus = mobile.trim().startsWith('+')
        val digits = mobile.filter { it.isDigit() }
        val formatted = "${if (hasPlus) "+" else ""}$digits"
        // For example, "+1 (555) 0100" becomes "+15550100", which has eight digits and is kept;
        // "555-01" has five digits and gives null.
        return if (formatted.filter { it.isDigit() }.length < 7) null else formatted
    }
}
