/*
 * Content event of type EVENT that serializes its optional maps to JSON. toJsonParams puts params
 * under "params" and extras under "perfParams", and omits each key when its map is null or empty.
 * Any exception while building the JSON yields an empty object. getTimestamp returns
 * startTimestamp, which defaults to -1.
 */
package app.ui

import org.json.JSONObject

internal data class DefaultContentModuleEvent(
    override val name: String,
    val params: Map<String, Any?>? = null,
    val extras: Map<String, Any?>? = null,
    var startTimestamp: Long = -1L
) : SeaContentEvent {

    override fun toJsonParams(): JSONObject {
        val combinedParams = mutableMapOf<String, Any?>()

        //组装自定义参数
        val paramsFromHost: Map<String, Any?>? = params
        if (paramsFromHost != null) {
            combinedParams.putAll(paramsFromHost)
        }
        return try {
            val jsonObject = JSONObject()
            if (combinedParams.isNotEmpty()) {
                // For example, params {a=1} with null extras give {"params":{"a":1}} and no
                // perfParams key.
                jsonObject.put("params", JSONObject(combinedParams))
            }
            val extrasFromHost: Map<String, *>? = extras
            if (extrasFromHost != null && extrasFromHost.isNotEmpty()) {
                jsonObject.put("perfParams", JSONObject(extrasFromHost))
            }
            jsonObject
        } catch (e: Exception) {
            JSONObject()
        }
    }

    override fun getTimestamp(): Long {
        return this.startTimestamp
    }

    override fun getType(): EventType {
        return EventType.EVENT
    }
}
