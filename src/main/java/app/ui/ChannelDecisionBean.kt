/*
 * Immutable value describing one channel's bitrate decision: the current bps, the perf, net and
 * decided NetPerfLevel values, and the min, max and minimum-request bps.
 */
package app.ui

data class ChannelDecisionBean(
    val channelIndex: Int,
    val bps: Int,
    val perf: NetPerfLevel,
    val net: NetPerfLevel,
    val decision: NetPerfLevel,
    val minBps: Int,
    val maxBps: Int,
    val minRequestBps: Int,
) {
    override fun toString(): String =
        "TTLHVideoChannelDecisionBean(channelIndex=$channelIndex, bps=$bps, perf=$perf, net=$net, decision=$decision, minBps=$minBps, maxBps=$maxBps, minRequestBps=$minRequestBps)"
}
