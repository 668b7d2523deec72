/*
 * Records one API request: its name, page source, outcome, duration in milliseconds, error details
 * and restore reason, each nullable.
 */
package app.ui

data class MtCommonLandingPageApiRequestContext(
        val apiName: String? = null,
        // 页面来源
        val scene: String? = null,
        // 数据结果
        val result: Boolean? = null,
        // 耗时ms
        val durationMs: Long? = null,
        // 错误码
        val errorCode: String? = null,
        // 错误信息
        val errorMsg: String? = null,
        // 从哪些场景恢复而来
        val restoreFromInterruptReason: String? = null
)
