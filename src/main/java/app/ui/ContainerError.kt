/*
 * Holds a container load error, but only the code and message go into the log model, under fixed
 * keys.
 */
package app.ui

data class ContainerError(
    val errCode: Int,
    val errorMsg: String,
    val virtualAid: String = "",
    val biz: String = "",
) {
    fun toLogModel(): ClientIssueLogExtra {
        return ClientIssueLogExtra(
            mapOf(
                "container_load_error_code" to errCode, "container_load_error_msg" to errorMsg
            )
        )
    }
}
