/*
 * Carries, as one immutable value, the comment plus the page, ownership and display flags that an
 * action menu is built from; as a data class it gets value equality and copy(), and only the
 * fields given defaults may be left out at construction.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

data class ActionMenuParams(
  val enterFrom: String,
  val fromPage: String,
  val commentType: Int,
  val comment: Comment,
  val isMyComment: Boolean,
  val isAuthor: Boolean,
  val isAuthorPin: Boolean,
  val showTranslate: Boolean,
  val isBatchManagementMode: Boolean = false,
  val forceHideManagementItem: Boolean = false,
  val forceHideReplyWithVideo: Boolean = false,
  val hideInLandscapeMode: Boolean, // Hide when landscape mode
  val isBanned: Boolean = false,
  val isNoPermissionCommentHistory: Boolean,
  val sortType: CommentSortType?,
  val isInPhotoCommentDetailPage: Int,
  val isEnterGraphicDetail: Int,
  val enterPos: String? = null,
  val commentRepostStatus: UpvoteState? = null,
)
