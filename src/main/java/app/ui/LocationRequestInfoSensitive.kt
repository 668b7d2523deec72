/*
 * Groups optional details of one location request: start and end timestamps, a path and key, a
 * request log provider, numbered string pairs and ints, and an event name. Every field defaults to
 * null, so any subset can be passed by name.
 */
package app.ui

internal data class LocationRequestInfoSensitive(
    val startTs: Long? = null,
    val endTs: Long? = null,
    val path: String? = null,
    val key: String? = null,
    val requestInfo: RequestLogProvider? = null,
    val pair1: Pair<String, String>? = null,
    val pair2: Pair<String, String>? = null,
    val pair3: Pair<String, String>? = null,
    val pair4: Pair<String, String>? = null,
    val valueInt1: Int? = null,
    val valueInt2: Int? = null,
    val valueInt3: Int? = null,
    val valueInt4: Int? = null,
    val eventName: String? = null
)
