/*
 * Immutable result of a quick-share decision; all fields default to null except pitayaDuration,
 * which defaults to -1, and pitayaCode, which defaults to 0.
 */
package app.ui

data class PitayaResult(
    val show: Boolean? = null,
    val reason: String? = null,
    val traceId: String? = null,
    val isAvailable: Boolean? = null,
    val candidateId: String? = null,
    val useDefault: Boolean? = null,
    val nextAvailableTimeStamp: Long? = null,
    val extraInfo: String? = null,
    val triggerSource: String? = null,
    val pitayaDuration: Long = -1L,
    val pitayaCode: Int = 0
)
