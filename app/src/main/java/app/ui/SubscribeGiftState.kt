/*
 * Mutable subscribe-gift flag with an optional name per Long key.
 */
package app.ui

data class SubscribeGiftState(
    var state: Boolean = false,
    var name: Map<Long, String>? = null,
)
