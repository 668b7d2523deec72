/*
 * Holds a page source, an untyped JS API result, error details and a restore reason, all
 * defaulting to null.
 */
package app.ui

data class MtCommonLandingPageJsInjectContext(
        // 页面来源
        val scene: String? = null,
        // JsApi结果
        val result: Any? = null,
        // 错误码
        val errorCode: String? = null,
        // 错误信息
        val errorMsg: String? = null,
        // 从哪些场景恢复而来
        val restoreFromInterruptReason: String? = null
)
