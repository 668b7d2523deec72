/*
 * Holds the parameters of a search in the follower/following list, plus two fixed values, scene
 * and clickItem, and gives the class value semantics. Its equals, hashCode and toString all cover
 * the same six fields.
 */
package app.ui

class SocialSearchParams(
    val rank: Int,
    val followStatus: Int,
    val searchKeyword: String,
    val followerStatus: Int
) {
    val scene = "follower_following_list"
    val clickItem = "button"

    /**
     * Every instance has the same scene and clickItem, so in practice equality depends only on the
     * four constructor values. A new field must be added here and in hashCode together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialSearchParams) return false

        if (scene != other.scene) return false
        if (searchKeyword != other.searchKeyword) return false
        if (rank != other.rank) return false
        if (followStatus != other.followStatus) return false
        if (followerStatus != other.followerStatus) return false
        if (clickItem != other.clickItem) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same six fields that equals compares, multiplying by 31 at each step, so equal
        // objects always get equal hashes.
        var result = scene.hashCode()
        result = 31 * result + searchKeyword.hashCode()
        result = 31 * result + rank
        result = 31 * result + followStatus
        result = 31 * result + followerStatus
        result = 31 * result + clickItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "SocialSearchParams(scene=$scene, searchKeyword=$searchKeyword, rank=$rank, followStatus=$followStatus, followerStatus=$followerStatus, clickItem=$clickItem)"
    }

}
