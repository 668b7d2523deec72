package app.ui

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3RepostModel
import com.ss.android.ugc.aweme.profile.model.User

class FriendsV3RepostPhotoItem(
    override val repostModel: FriendsV3RepostModel,
    override val commentModel: RepostCommentModel
) :
    FriendsFeedItem(), ImmersiveMarker {

  override val desc: String
    get() = repostModel.repostText

  /**
   * The settings are read once per instance. The card setting wins, then the repost-photo setting,
   * and otherwise the plain photo type is used. For example, card off with repost on gives
   * cell_repost_photo.
   */
  override val type = if (RepostCardPhotoSetting.isEnabled) {
      "cell_repost_card_photo"
  } else {
    if (RepostPhotoSetting.isEnabled) {
      "cell_repost_photo"
    } else {
      FriendsV3PhotoItem.TYPE
    }
  }
  override val contentType = 50102
  override val author: User?
    get() = repostModel.reposter

  /**
   * The repost id is the key. Reposts without an id all fall back to the same empty key.
   */
  override fun getUniqueKey() =
    repostModel.repostId ?: ""

  override fun getChangePayload(other: DiffItem<*>) = null

  /**
   * Content is compared by the repost comparator, while identity uses the generic friends
   * comparator.
   */
  override fun areContentsTheSame(other: DiffItem<*>) =
      RepostItemComparator.areRepostContentsTheSame(this, other)

  override fun areItemTheSame(other: DiffItem<*>) =
      FriendsItemComparator2.itemTheSame(this, other)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FriendsV3RepostPhotoItem) return false
    if (repostModel != other.repostModel) return false
    if (commentModel != other.commentModel) return false
    return true
  }

  override fun hashCode(): Int {
    var result = repostModel.hashCode()
    result = 31 * result + commentModel.hashCode()
    return result
  }

  override fun toString(): String {
    return "FriendsV3RepostPhotoItem(repostModel=$repostModel, commentModel=$commentModel)"
  }


}
