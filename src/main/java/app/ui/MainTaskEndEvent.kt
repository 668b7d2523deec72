/*
 * Main task end event whose JSON extends the base builder's output with status and, when non-null,
 * duration.
 */
package app.ui

/**
 * 直出主任务结束事件
 */
data class MainTaskEndEvent(
    val status: Int,
    val durationMs: Long? = null,
    val currentStep: String? = null,
    val progress: Int? = null,
    val errorSource: String? = null,
    val errorCode: Int? = null,
    val errorMsg: String? = null,
    val simpleErrorMsg: String? = null,
    override val commonParams: TaskBaseInfo,
    override val customParams: TaskReport? = null

) : TaskInfoJsonBuilder() {

    override fun toJson() = super.toJson().apply {
        put("status", status)
        durationMs?.let { put("duration", it) }
        // Error code, messages, error source, end step and progress are written only when status
        // is 0. Any other status, for example 1, omits them even if they are set.
        if (status == 0) {//失败
            errorCode?.let { put("error_code", it) }
            errorMsg?.let { put("error_msg", it) }
            simpleErrorMsg?.let { put("simple_error_msg", it) }

            errorSource?.let { put("error_source", it) }
            currentStep?.let { put("end_task_type", it) }
            progress?.let { put("progress", it) }
        }
    }
}
