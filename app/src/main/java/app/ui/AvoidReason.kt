/*
 * Immutable flags record naming an avoid reason; delay and discard default to false unless given.
 */
package app.ui

data class AvoidReason(
    val name: String,
    val hide: Boolean,
    val delay: Boolean = false,
    val discard: Boolean = false,
)
