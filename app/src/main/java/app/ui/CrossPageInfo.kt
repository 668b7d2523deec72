/*
 * Immutable navigation snapshot; both page fields may be null, the flag may not.
 */
package app.ui

data class CrossPageInfo(
    // 页面栈
    val pageStack: List<String>?,
    // 上一个页面
    val lastPage: String?,
    val isInitialThread: Boolean
)
