/*
 * Describes a request by API path, method, optional headers and query map, and a Gson JSON body.
 */
package app.ui

import com.google.gson.JsonObject

data class NativePrefetchRequest(
    val apiPath: String,
    val method: String,
    val headerMap: Map<String, String>?,
    val queryMap: Map<String, String>?,
    val body: JsonObject?,
)
