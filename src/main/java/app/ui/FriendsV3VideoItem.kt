package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.profile.model.User

/**
 * When no comment model is passed, it wraps an empty CommentItemList.
 */
class FriendsV3VideoItem(override val comments: FriendsV3CommentModel = FriendsV3CommentModel(CommentItemList())) :
  FriendsFeedItem(), CommentStateOwner {
  companion object {
    const val TYPE = "cell_video"
  }

  override var descExpanded: Boolean = false
  override val desc: String
    get() = aweme.desc
  override val type = TYPE
  override val contentType = 50001

  override val author: User?
    get() = aweme.author

  override fun getUniqueKey() = FriendsItemComparator2.uniqueKey(this)

  override fun getChangePayload(other: DiffItem<*>) = null

  override fun areContentsTheSame(other: DiffItem<*>) = FriendsItemComparator2.contentsTheSame(this, other)

  override fun areItemTheSame(other: DiffItem<*>) = FriendsItemComparator2.itemTheSame(this, other)
  /**
   * Equality and hash use only descExpanded and comments. Cells for different awemes with the same
   * UI state are equal here, and the diff comparators tell them apart.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendsV3VideoItem) return false
    if (descExpanded != other.descExpanded) return false
    if (comments != other.comments) return false
    return true
  }

  override fun hashCode(): Int {
    var result = descExpanded.hashCode()
    result = 31 * result + comments.hashCode()
    return result
  }

  override fun toString(): String {
    return "FriendsV3VideoItem(descExpanded=$descExpanded, comments=$comments)"
  }
}
