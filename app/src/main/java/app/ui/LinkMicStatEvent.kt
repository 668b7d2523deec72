/*
 * Pairs an event key with a non-null map whose values are all strings.
 */
package app.ui

data class LinkMicStatEvent(
    val eventKey: String,
    val params: Map<String, String>,
)
