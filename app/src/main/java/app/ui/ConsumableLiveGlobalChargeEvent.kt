/*
 * Wraps a LoadOptions2 event with a mutable isConsumed flag that starts false.
 */
package app.ui

data class ConsumableLiveGlobalChargeEvent(
    val event: LoadOptions2,
    var isConsumed: Boolean = false,
)
