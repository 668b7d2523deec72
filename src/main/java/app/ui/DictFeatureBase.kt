/*
 * Base for features whose value is a JSON object; each one uses the shared namespace, is always
 * enabled, and accepts only the type "dict", matched without regard to case.
 */
package app.ui

import java.util.Locale

import org.json.JSONObject

abstract class DictFeatureBase : FeatureSpec {
    abstract fun getDict(paramJSONObject: JSONObject?): JSONObject?

    override fun getNamespace(): String {
        return "global_live_basic_native"
    }

    final override fun isSupportedType(paramString: String): Boolean {
        return paramString.lowercase(Locale.ROOT) == "dict"
    }

    final override fun isEnable(): Boolean {
        return true
    }
}
