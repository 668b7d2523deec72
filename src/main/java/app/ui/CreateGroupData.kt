/*
 * Mutable per-request state for group creation: business line and scene, request status, UI flags,
 * timing starts, and extra event parameters keyed by string.
 */
package app.ui

data class CreateGroupData(
    var bizLine: String = "",
    var bizScene: String = "",
    var status: RequestStatus = RequestStatus.UNSTARTED,
    var hasClickedHeader: Boolean = false,
    var fromContactPanel: Boolean = false,
    var isFirstRequestInPanel: Boolean = true,
    var createTotalDurationStart: Long = 0L,
    var fakeWriteSuccessTimeStamp: Long = 0L,
    val eventExtraParamsMap: MutableMap<String, Map<String, String>> = mutableMapOf(),
)
