/*
 * Merges params into a JSON string kept in chain.session.store under name rather than into the
 * request body. Unless reWriteField is set, an existing stored value is extended, and one that
 * fails to parse is replaced by a fresh object.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.feature.flash.FlashCommonFreeRideApiConfig
import org.json.JSONObject

class JsonParamInjector(private val config: FlashCommonFreeRideApiConfig) : ParamInjector {
    override fun inject(chain: Chain, name: String, params: Map<String, Any?>) {
        val paramsContent = (if (config.changeType == "V_String") params.mapValuesToString() else params)
        val stored = chain.session.store[name]
        val ext = if (stored != null && !config.reWriteField) {
            try {
                JSONObject(stored)
            } catch (e: Exception) {
                JSONObject()
            }
        } else {
            JSONObject()
        }
        paramsContent.forEach { (key, value) ->
            ext.put(key, value)
        }
        chain.session.store[name] = ext.toJsonString()
    }
}
