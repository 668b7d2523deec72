package app.ui

/**
 * AI转场生成条件数据类
 */
data class AITransitionGenerateCondition(
    val firstFramePath: String? = null,
    val secondFramePath: String? = null,
    val prompt: String? = null,
    val quota: Int = 0,
    val isNetConnect: Boolean = false
)
