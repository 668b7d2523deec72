/*
 * Data class bundling three integer event values with an optional message.
 */
package app.ui

data class BandwidthResult(
    val event1:Int,
    val event2:Int,
    val event3:Int,
    val message: String?
)
