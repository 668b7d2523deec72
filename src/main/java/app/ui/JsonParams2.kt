/*
 * Pairs two JSON objects, categories and extra, as one value with data-class equality.
 */
package app.ui

import org.json.JSONObject

data class JsonParams(
    val categories: JSONObject,
    val extra: JSONObject,
)
