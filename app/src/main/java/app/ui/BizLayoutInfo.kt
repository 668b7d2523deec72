/*
 * Holds a stream id and a window size; it is valid only with a non-blank id and a positive width
 * and height.
 */
package app.ui

/**
 * 辅流窗口布局参数
 */
data class BizLayoutInfo(
    val streamId: String,
    val windowWidth: Float,
    val windowHeight: Float,
) {
    fun isValid(): Boolean {
        return streamId.isNotBlank() && windowWidth > 0 && windowHeight > 0
    }
}
