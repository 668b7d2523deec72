/*
 * Carries one named PDP event and turns it into JSON, with data and extras merged under params and
 * perfParams beside them; timestamp is startTimestamp, which stays -1 until something sets it.
 */
package app.ui

import org.json.JSONObject

data class DefaultPdpModuleEvent(
    override val name: String,
    override val data: Map<String, Any?>? = null,
    override val extras: Map<String, Any?>? = null,
    val perfParams: Map<String, Any?>? = null,
    var startTimestamp: Long = -1
) : PdpEvent {
    override val type: PdpEventType
        get() = PdpEventType.EVENT
    override val timestamp: Long
        get() = startTimestamp

    /**
     * When a key is in both maps, the extras value wins because it is put last; any exception
     * yields an empty object.
     */
    override fun toJson(): JSONObject {
        val allParams = mutableMapOf<String, Any?>()
        data?.let { allParams.putAll(it) }
        extras?.let { allParams.putAll(it) }
        return try {
            JSONObject().apply {
                if (allParams.isNotEmpty()) put("params", JSONObject(allParams))
                perfParams?.takeIf { it.isNotEmpty() }?.let { put("perfParams", JSONObject(it)) }
            }
        } catch (e: Exception) {
            JSONObject()
        }
    }
}
