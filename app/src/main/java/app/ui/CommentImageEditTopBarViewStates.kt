package app.ui

import android.util.Size

/**
 * 顶部栏
 */
data class CommentImageEditTopBarViewStates(
    val size: Size = Size(0, 0),
    val visible: Boolean = true,
)
