/*
 * Keeps the Tako share session fields as a KeyedParams state that contributes no params: keyParams
 * and getExtraParam return empty maps, filteredParams passes keyParams through, and
 * checkExtraParamKey answers false.
 */
package app.ui

import java.util.UUID

data class TakoShareSessionState(
    val enterFrom: String?,
    val enterMethod: String?,
    val processId: String?,
    val shareId: String?,
    val nickName: String?,
    val botId: Long?,
    val botSource: Int?,
    val sourceId: String
) : KeyedParams<TakoShareSessionState> {

    override fun filteredParams(): Map<String, Any?> {
        return keyParams()
    }

    override fun getExtraParam(): Map<String, Any?> {
        return emptyMap()
    }

    override fun keyParams(): Map<String, Any?> {
        return emptyMap()
    }

    override fun checkExtraParamKey(): Boolean {
        return false
    }

    /**
     * Each no-argument instance draws a fresh random sourceId, so two defaults differ and are not
     * equal as data classes.
     */
    constructor() : this(
        enterFrom = "",
        enterMethod = "",
        processId = "",
        shareId = "",
        nickName = "",
        botId = 0,
        botSource = 0,
        sourceId = UUID.randomUUID().toString()
    )
}
