/*
 * Records a request key, source, time and optional string event parameters.
 */
package app.ui

data class RequestSourceEventParams(
    val key: String,
    val source: String,
    val time: Long,
    val eventParams: Map<String, String>?
)
