/*
 * A feed list item for a reposted video. It reports the reposter as its user and the repost text
 * as its text, and it picks its cell type once from two switches. Diffing goes through shared
 * comparators, and its key and equality come from the repost and comment models.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3RepostModel
import com.ss.android.ugc.aweme.profile.model.User

public class FriendsRepostVideoItem(
    repostModel: FriendsV3RepostModel,
    commentModel: CommentModel,
) : FriendsFeedItem(), ImmersiveMarker {

    /**
     * Set once at construction. The first switch wins when both are on, and with neither on the
     * plain video cell is used.
     */
    private val cellType: String =
        if (ConfigHolderThirtyOne.isEnabled()) "cell_repost_card_video"
        else if (ConfigHolderThirtyTwo.isEnabled()) "cell_repost_video"
        else "cell_video"
    override val contentType: Int = 50002
    override val repostModel: FriendsV3RepostModel = repostModel
    override val commentModel: CommentModel = commentModel

    override fun getRepostText(): String {
        return repostModel.repostText
    }

    override fun getUser(): User {
        return repostModel.reposter
    }

    override fun getType(): String {
        return cellType
    }

    /**
     * Compares repost id and repost time before the general content comparison.
     */
    override fun areContentsTheSame(item: DiffItem<*>): Boolean = RepostItemComparator.areRepostContentsTheSame(this, item)

    override fun getChangePayload(item: DiffItem<*>): Any? = null
    override fun areItemTheSame(item: DiffItem<*>): Boolean = FriendsItemComparator2.areItemTheSame(this, item)
    /**
     * A null repostId gives an empty key, so all such items share one key.
     */
    override fun getUniqueKey(): String {
        return "${repostModel.repostId ?: ""}"
    }
    override fun toString(): String {
        return "FriendsV3RepostVideoItem(repostModel=$repostModel, commentModel=$commentModel)"
    }
    /**
     * Equality uses only the two models, so two items built from equal models are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FriendsRepostVideoItem
        if (repostModel != other.repostModel) return false
        if (commentModel != other.commentModel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = repostModel.hashCode()
        result = 31 * result + commentModel.hashCode()
        return result
    }


}
