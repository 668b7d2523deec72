package app.ui

/**
 * 单条表达式执行失败的信息。
 */
data class MynaExprErrorInfo(
    val expr: String,
    val throwable: Throwable,
    val code: Int
)
