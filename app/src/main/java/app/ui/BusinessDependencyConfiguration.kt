/*
 * Holds a gift check type, gift ids and optional raw JSON, which default to zero, empty and null.
 */
package app.ui

import org.json.JSONObject

data class BusinessDependencyConfiguration(
        val giftCheckType: Int = 0,
        val giftIds: List<Long> = emptyList(),
        val raw: JSONObject? = null
)
