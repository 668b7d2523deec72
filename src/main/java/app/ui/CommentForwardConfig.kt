/*
 * Holds the settings for forwarding a comment: the comment and cover bitmap, target, post method,
 * text mode, draft saving and small-card flag.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.comment.model.Comment

public data class CommentForwardConfig(
    val commentInfo: Comment? = null,
    val coverBitmap: Bitmap? = null,
    val forwardTo: ForwardTarget = ForwardTarget.POST,
    val commentPostMethod: String? = "",
    val postTextMode: Boolean = false,
    val autoSaveDraft: Boolean = true,
    val enableSmallVideoCard: Boolean = false
) : ShareExtraBase(null, null, null)
