/*
 * Collects one creation result: ids, types, member counts, durations, status and error.
 * successMemberNum defaults to -1.
 */
package app.ui

data class CreateResultParams(
    val convId: String?,
    val chatType: String,
    val groupType: String,
    val memberNum: Int,
    val networkDuration: Long,
    val processDuration: Long,
    val successMemberNum: Int = -1,
    val resultStatus: ResultStatus,
    val errorCode: Int? = null,
    val errorMsg: String = ""
)
