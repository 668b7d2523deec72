/*
 * Groups three string fields and a non-null JSONObject params into one value.
 */
package app.ui

import org.json.JSONObject

data class TTBTMItem(
    val btm: String,
    val btmBcode: String,
    val params: JSONObject,
    val btmPre: String
)
