/*
 * Cancel event whose JSON extends the base builder's output with status, which defaults to 2, and
 * adds duration, end step and progress only when they are non-null.
 */
package app.ui

data class MainTaskCancelEvent(
    val status: Int = 2,
    val currentStep: String? = null,
    val progress: Int? = null,
    val durationMs: Long? = null,

    override val commonParams: TaskBaseInfo,
    override val customParams: TaskReport? = null

) : TaskInfoJsonBuilder() {

    override fun toJson() = super.toJson().apply {
        put("status", status)
        durationMs?.let { put("duration", it) }
        currentStep?.let { put("end_task_type", it) }
        progress?.let { put("progress", it) }
    }
}
