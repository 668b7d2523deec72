package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.profile.model.User

class FriendsV3TextItem(override val comments: FriendsV3CommentModel = FriendsV3CommentModel(CommentItemList())) :
  FriendsFeedItem(), CommentStateOwner {
  companion object {
    const val TYPE = "cell_text"
  }

  override val desc: String
    get() = aweme.desc
  override var descExpanded: Boolean = false
  override val type = TYPE
  override val contentType = 50301

  override val author: User?
    get() = aweme.author

  override fun getUniqueKey() = FriendsItemComparator2.uniqueKey(this)

  override fun getChangePayload(other: DiffItem<*>) = null

  override fun areContentsTheSame(other: DiffItem<*>) = FriendsItemComparator2.contentsTheSame(this, other)

  /**
   * Returns false when the other item is not a FeedItemModel or when exactly one side has an
   * aweme. Otherwise both the aid and the author uid must match. For example, the same aid with a
   * different author uid gives false.
   */
  override fun areItemTheSame(other: DiffItem<*>): Boolean {
    if (other !is FeedItemModel) return false
    if (aweme == null && other.aweme != null) return false
    if (aweme != null && other.aweme == null) return false
    return aweme?.aid == other.aweme?.aid && author?.uid == other.author?.uid
  }

  /**
   * Equality ignores the aweme and compares only the expanded flag and the comment model.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendsV3TextItem) return false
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
    return "FriendsV3TextItem(descExpanded=$descExpanded, comments=$comments)"
  }
}
