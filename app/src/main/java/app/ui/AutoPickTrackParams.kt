/*
 * Groups three strings that are passed around together as one immutable value.
 */
package app.ui

data class AutoPickTrackParams(
    val creationId: String,
    val shootWay: String,
    val enterFrom: String,
)
