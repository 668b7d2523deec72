/*
 * Bundles settings for a countdown span in a data class; only the finish callback and background
 * color are fixed after construction.
 */
package app.ui

data class CountdownSpanConfig(
    var autoCountdown: Boolean = false,
    var replaceString: String = "countdown",
    var endTime: Long = 0L,
    val countdownFinishHandler: (() -> Unit)? = null,
    var font: Int? = null,
    var fontColor: Int? = null,
    val backgroundColor: Int? = null,
)
