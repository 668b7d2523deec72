/*
 * Mutable holder for an optional no-argument callback; null means nothing runs on click.
 */
package app.ui

data class DisplayItemClickConfig(
    /** 相册删除按钮点击事件 */
    var photoDisplayItemDeleteClick: (() -> Unit)? = null
)
