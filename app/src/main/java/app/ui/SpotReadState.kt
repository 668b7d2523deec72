/*
 * Pairs a MessageUuidHolder with an integer state as an immutable value.
 */
package app.ui

data class SpotReadState(
    val message: MessageUuidHolder,
    val state: Int,
)
