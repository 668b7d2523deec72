package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

class FriendsV3LiveItem(private var aweme: Aweme) : FriendsFeedItem(), FeedItemModel {

  override val type = "cell_live"

  override val contentType = 50201

  override val desc: String? = null

  /**
   * The author is read from the current aweme on every access, so it follows setAweme.
   */
  override val author: User?
    get() = aweme.author

  override fun getAweme(): Aweme {
    return aweme
  }

  /**
   * Replacing the aweme also changes equals, hashCode, author and toString, because all of them
   * read this field.
   */
  override fun setAweme(aweme: Aweme) {
    this.aweme = aweme
  }

  override fun getUniqueKey() = FriendsItemComparator2.uniqueKey(this)

  override fun getChangePayload(other: DiffItem<*>) = null

  override fun areContentsTheSame(other: DiffItem<*>) = FriendsItemComparator2.contentsTheSame(this, other)

  override fun areItemTheSame(other: DiffItem<*>) = FriendsItemComparator2.itemTheSame(this, other)
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendsV3LiveItem) return false
    if (aweme != other.aweme) return false
    return true
  }

  override fun hashCode(): Int {
    return aweme.hashCode()
  }

  override fun toString(): String {
    return "FriendsV3LiveItem(aweme=$aweme)"
  }
}
