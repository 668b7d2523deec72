package app.ui

/**
 * 最后一次生成
 * @param quota 生成次数，可以为空
 */
data class LastGenerationToast(
    val quota: Int? = null
): ComponentState()
