/*
 * Pairs a session id with a string-to-string map of values.
 */
package app.ui

data class MediaPublishEventData(
    val sessionId: String,
    val mobMap: Map<String, String>
)
