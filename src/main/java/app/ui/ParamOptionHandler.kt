/*
 * Lets a resource request configuration set flags on one RequestParamsX, so ParamParser can
 * consume those keys instead of treating them as request parameters.
 */
package app.ui

import com.google.gson.JsonElement
import com.tiktok.forestx.RequestParamsX

class ParamOptionHandler(
    private val config: ResourceRequestParser,
    private val requestParams: RequestParamsX
) : app.ui.KeyFilter {

    /**
     * Keys outside allowedKeys return false and are left for the caller; an allowed key always
     * returns true, even when its value fails conversion or it matches no branch.
     */
    override fun applyConfigValue(key: String, value: JsonElement): Boolean {
        if (!config.allowedKeys.contains(key)) {
            return false
        }
        config.apply {
            runCatching {
                when (key) {
                    geckoKey -> requestParams.disableGecko = value.asBoolean
                    assetsKey -> requestParams.disableAssets = value.asBoolean
                    cdnKey -> requestParams.disableCdn = value.asBoolean
                    ignoreAllKeysKey -> requestParams.ignoreAllQueryParams = value.asBoolean
                    strictMatchKey -> requestParams.setStrictMatch(value.asBoolean)
                    // A JSON array such as ["a","b"] becomes the set {a, b}; a non-array value
                    // throws inside runCatching and leaves the field unchanged.
                    ignoredMatchKeysKey -> requestParams.ignoredQueryParams = value.asJsonArray.mapTo(HashSet()) { it.asString }
                    needCommonParamsKey -> requestParams.needCommonParams = value.asBoolean
                }
            }
            return true
        }
    }
}
