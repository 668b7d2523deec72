/*
 * Values reported with an add-member result event. The secondary constructor builds a status-only
 * instance with zeroed counts and durations, successMemberNum of -1 and an empty memberType.
 */
package app.ui

data class AddMemberResultParams(
    val memberNum: Int,
    val networkDuration: Long,
    val processDuration: Long,
    val successMemberNum: Int,
    val resultStatus: ResultStatus,
    val errorCode: Int?,
    val memberType: String
) {
    companion object {
        const val UNSET = 0

    }

    constructor(resultStatus: ResultStatus, errorCode: Int?) : this(
        memberNum = UNSET, networkDuration = UNSET.toLong(),
        processDuration = UNSET.toLong(), successMemberNum = -1,
        resultStatus = resultStatus, errorCode = errorCode, memberType = ""
    )
}
