/*
 * Carries the inputs for opening a comment list: the post, a comment id to insert, keyboard and
 * reply state, the enter method, and a small-window flag. A null post or missing attributes gives
 * a hasSmallWindow of 0.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.now.interaction.NowFeedMobHierarchyData

data class CommentListInitData(
    val aweme: Aweme? = null,
    val insertCid: String? = null,
    var showKeyboard: Boolean = false,
    var replyComment: Comment? = null,
    val interactionHierarchyData: NowFeedMobHierarchyData? = null,
    var enterMethod: String? = null,
    // 1 when the post was taken with camera type 0, otherwise 0
    val hasSmallWindow: Int = if (aweme?.nowPostInfo?.attributes?.nowPostCameraType == 0) 1 else 0,
) : ChannelSource
