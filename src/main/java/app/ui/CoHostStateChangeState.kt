/*
 * Pairs a user id string with the LinkState3 value it changed to.
 */
package app.ui

data class CoHostStateChangeState(
    @JvmField val uid: String,
    @JvmField val newState: LinkState3
)
