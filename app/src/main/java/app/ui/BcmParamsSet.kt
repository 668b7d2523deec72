/*
 * Holds three optional maps of BcmParams keyed by name, plus a mutable source, and renders them as
 * one JSON string in toString. The "page" and "unit" keys are always written, as empty objects
 * when their map is null. Each map is converted inside its own try, so an entry that throws stops
 * that map's loop: entries already added stay, and the key is still written.
 */
package app.ui

import com.bytedance.android.bcm.api.model.BcmParams
import org.json.JSONObject

data class BcmParamsSet(
    val pageParams: Map<String, BcmParams>?,
    var unitParams: Map<String, BcmParams>?,
    val unitV1Params: Map<String, BcmParams>?,
) {
    var source: String? = null

    companion object ContentParamsParser

    override fun toString(): String {
        val json = JSONObject()
        try {
            val pageJson = JSONObject()
            try {
                pageParams?.forEach { (k, v) ->
                    pageJson.put(k, v.toJSONObject())
                }
            } catch (e: Throwable) {
            }
            json.put("page", pageJson)
            val unitJson = JSONObject()
            try {
                unitParams?.forEach { (k, v) ->
                    unitJson.put(k, v.toJSONObject())
                }
            } catch (e: Throwable) {
            }
            json.put("unit", unitJson)
            // The "unit_v1" key appears only when unitV1Params is non-null. For example, null
            // page, unit {"a": p} and null unitV1 give {"page":{},"unit":{"a":…}}.
            unitV1Params?.let {
                val unitV1Json = JSONObject()
                try {
                    it.forEach { (k, v) ->
                        unitV1Json.put(k, v.toJSONObject())
                    }
                } catch (e: Throwable) {
                }
                json.put("unit_v1", unitV1Json)
            }
        } catch (e: Throwable) {
        }
        return json.toString()
    }
}
