/*
 * Decides whether two repost items show the same content. The other item must be an
 * ImmersiveMarker with the same repost id and repost time, and then the general item comparison
 * decides.
 */
package app.ui

object RepostItemComparator {
    fun areRepostContentsTheSame(repostItem: ImmersiveMarker, other: DiffItem<*>): Boolean {
        if (other !is ImmersiveMarker) return false

        if (repostItem.repostModel.repostId != other.repostModel.repostId) {
            return false
        }

        if (repostItem.repostModel.repostTime != other.repostModel.repostTime) {
            return false
        }

        return FriendsItemComparator2.areContentsTheSame(repostItem, other)
    }
}
