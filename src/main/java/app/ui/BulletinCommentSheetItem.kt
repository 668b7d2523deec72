/*
 * One row of the bulletin comment sheet, pairing a Comment with the sheet context it is shown in.
 * As a DiffItem it answers three questions for list diffing: whether two rows are the same comment
 * (areItemTheSame), whether that comment looks the same (areContentsTheSame), and which visible
 * parts differ (getChangePayload). equals delegates to the content check, so only comment fields
 * and publishState decide equality, while hashCode mixes every field including position.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.model.Comment

/**
 * position is the only var field, so it can change after construction; every other field is fixed.
 */
class BulletinCommentSheetItem(
    val comment: Comment,
    val bbId: Long,
    val bbItemId: Long,
    val isIdentityCreator: Boolean,
    val creatorAvatar: UrlModel?,
    val enableComment: Boolean,
    val isChannelOpen: Boolean,
    val enableAction: Boolean,
    val contentType: String?,
    var position: Int,
    val enterFrom: String?,
    val publishState: PublishState,
    val alwaysShow: Boolean, // 是否一直显示
) : DiffItem {
  /**
   * Only the comment's displayed fields and publishState are compared. bbId, creatorAvatar, the
   * switches, position and enterFrom are ignored, so a change in any of these alone does not count
   * as a content change.
   */
  override fun areContentsTheSame(other: DiffItem) = if (other is BulletinCommentSheetItem) {
    other.comment.cid == comment.cid &&
        other.comment.user == comment.user &&
        other.comment.labelType == comment.labelType &&
        other.comment.labelText == comment.labelText &&
        other.comment.text == comment.text &&
        other.comment.createTime == comment.createTime &&
        other.comment.isUserDigged == comment.isUserDigged &&
        other.comment.diggCount == comment.diggCount &&
        other.comment.isAuthorDigged == comment.isAuthorDigged &&
        other.publishState == publishState &&
        other.comment.replyToNickName == comment.replyToNickName &&
        other.comment.replyToReplyCommentId == comment.replyToReplyCommentId
  } else {
    // For any other DiffItem type the answer comes from that item's own equals.
    other == this
  }

  override fun areItemTheSame(other: DiffItem) = if (other is BulletinCommentSheetItem) {
    // The fakeId decides identity only when both sides pass IdChecks.isValid; if either side
    // fails, for example one comment has a valid fakeId and the other does not, the cids are
    // compared instead.
    if (IdChecks.isValid(comment.fakeId) && IdChecks.isValid(other.comment.fakeId)) {
      other.comment.fakeId == comment.fakeId
    } else {
      other.comment.cid == comment.cid
    }
  } else {
    other == this
  }

  /**
   * Equality is content sameness, so two rows with different positions or contexts can still be
   * equal; any other type is unequal.
   */
  override fun equals(other: Any?) =
      if (other is BulletinCommentSheetItem) areContentsTheSame(other) else false

  /**
   * Each flag marks one visible area of the row. The four reply and label fields share one flag,
   * and the three digg fields share another, matching the fields areContentsTheSame checks apart
   * from cid. Any other type yields a null payload.
   */
  override fun getChangePayload(other: DiffItem?) = if (other is BulletinCommentSheetItem) {
    app.ui.BulletinCommentSheetDiff(
        userChanged = other.comment.user != comment.user,
        replyToLabelChanged = other.comment.labelType != comment.labelType ||
            other.comment.labelText != comment.labelText ||
            other.comment.replyToNickName != comment.replyToNickName ||
            other.comment.replyToReplyCommentId != comment.replyToReplyCommentId,
        textChanged = other.comment.text != comment.text,
        timeChanged = other.comment.createTime != comment.createTime,
        digChanged = other.comment.isUserDigged != comment.isUserDigged ||
            other.comment.diggCount != comment.diggCount ||
            other.comment.isAuthorDigged != comment.isAuthorDigged,
        publishChanged = other.publishState != publishState
    )
  } else null

  /**
   * Starts from the Comment's own hash and mixes the remaining twelve fields in declaration order
   * with multiplier 31; null nullable fields add 0.
   */
  override fun hashCode(): Int {
    var result = comment.hashCode()
    result = result * 31 + HashUtils.hashLong(bbId)
    result = result * 31 + HashUtils.hashLong(bbItemId)
    result = result * 31 + HashUtils.hashBoolean(isIdentityCreator)
    result = result * 31 + (creatorAvatar?.hashCode() ?: 0)
    result = result * 31 + HashUtils.hashBoolean(enableComment)
    result = result * 31 + HashUtils.hashBoolean(isChannelOpen)
    result = result * 31 + HashUtils.hashBoolean(enableAction)
    result = result * 31 + (contentType?.hashCode() ?: 0)
    // position is mixed in as a raw Int.
    result = result * 31 + position
    result = result * 31 + (enterFrom?.hashCode() ?: 0)
    result = result * 31 + publishState.hashCode()
    result = result * 31 + HashUtils.hashBoolean(alwaysShow)
    return result
  }

  /**
   * Lists every field in declaration order, with the wrapped comment first.
   */
  override fun toString() =
      "BulletinCommentSheetItem(comment=$comment, bbId=$bbId, bbItemId=$bbItemId" +
          ", isIdentityCreator=$isIdentityCreator, creatorAvatar=$creatorAvatar" +
          ", enableComment=$enableComment, isChannelOpen=$isChannelOpen" +
          ", enableAction=$enableAction, contentType=$contentType, position=$position" +
          ", enterFrom=$enterFrom, publishState=$publishState, alwaysShow=$alwaysShow)"
}
