package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentItemList

/**
 * originCount defaults to the list's total truncated to Int. It is read once at construction, so
 * later changes to that total do not reach it.
 */
class FriendsV3CommentModel(val itemList: CommentItemList, val initDisplayEmpty: Boolean = true, val originCount: Int = itemList.total.toInt()) {
  var displayCount: Int = 0
  var expanded: Boolean = false
  var refreshCommentSheet: Boolean = true
  /**
   * The mutable fields displayCount, expanded and refreshCommentSheet take part in equals and
   * hashCode. Changing any of them therefore changes the hash code and the equality result.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendsV3CommentModel) return false
    if (itemList != other.itemList) return false
    if (displayCount != other.displayCount) return false
    if (expanded != other.expanded) return false
    if (refreshCommentSheet != other.refreshCommentSheet) return false
    if (initDisplayEmpty != other.initDisplayEmpty) return false
    if (originCount != other.originCount) return false
    return true
  }

  override fun hashCode(): Int {
    var result = itemList.hashCode()
    result = 31 * result + displayCount
    result = 31 * result + expanded.hashCode()
    result = 31 * result + refreshCommentSheet.hashCode()
    result = 31 * result + initDisplayEmpty.hashCode()
    result = 31 * result + originCount
    return result
  }

  override fun toString(): String {
    return "FriendsV3CommentModel(commentItemList=$itemList, displayCount=$displayCount, expanded=$expanded, refreshCommentSheet=$refreshCommentSheet, initDisplayEmpty=$initDisplayEmpty, originCount=$originCount)"
  }
}
