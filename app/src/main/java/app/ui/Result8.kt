/*
 * Carries a probe speed, an upload context, a completion flag, and the probe start and end times.
 */
package app.ui

data class Result8(
    val probeSpeed: Long,
    val uploadContext: String,
    val isComplete: Boolean,
    val probeStartTime: Long,
    val probeEndTime: Long,
) {
    /**
     * Printed under the name Result, with every field in declaration order.
     */
    override fun toString(): String =
        "Result(probeSpeed=$probeSpeed, uploadContext=$uploadContext, isComplete=$isComplete, " +
            "probeStartTime=$probeStartTime, probeEndTime=$probeEndTime)"
}
