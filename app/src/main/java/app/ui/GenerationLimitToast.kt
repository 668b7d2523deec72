package app.ui

/**
 * 生成达到限制toast
 * @param quota 生成次数，可以为空
 */
data class GenerationLimitToast(
    val quota: Int? = null
): ComponentState()
