/*
 * Immutable row model for a relation status entry in a diffing list, carrying a type, a self flag,
 * a description and profile user counts. It implements DiffItem2 through plain value equality:
 * identity and content checks both reduce to equals, which compares all eight properties, and
 * hashCode mixes the same eight so that equal items hash alike.
 */
package app.ui

class RelationStatusItem(
    val type: Int,
    val isMySelf: Boolean,
    val des: String = "",
    val profileUserUid: String = "",
    val profileUsername: String = "",
    val profileUserFollowerCount: Int = 0,
    val profileUserFollowingCount: Int = 0,
    val actualDisplayFollowingCount: Int = 0
) : DiffItem2 {
    /**
     * Always null, so no change payload is ever produced for this item.
     */
    override fun getChangePayload(other: DiffItem2): Any? =
        null

    /**
     * Identity is full equality, so changing any field makes areItemTheSame false as well as
     * areContentsTheSame.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean = other == this

    override fun areContentsTheSame(other: DiffItem2): Boolean = other == this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelationStatusItem) return false
        if (type != other.type) return false
        if (isMySelf != other.isMySelf) return false
        if (des != other.des) return false
        if (profileUserUid != other.profileUserUid) return false
        if (profileUsername != other.profileUsername) return false
        if (profileUserFollowerCount != other.profileUserFollowerCount) return false
        if (profileUserFollowingCount != other.profileUserFollowingCount) return false
        if (actualDisplayFollowingCount != other.actualDisplayFollowingCount) return false
        return true
    }

    override fun toString(): String =
        "RelationStatusItem(type=${type}, isMySelf=${isMySelf}, des=${des}, profileUserUid=${profileUserUid}, profileUsername=${profileUsername}, profileUserFollowerCount=${profileUserFollowerCount}, profileUserFollowingCount=${profileUserFollowingCount}, actualDisplayFollowingCount=${actualDisplayFollowingCount})"

    /**
     * Standard 31-multiplier fold seeded with type; the Int counts are added directly, while the
     * Boolean and the Strings contribute their own hashCode.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + isMySelf.hashCode()
        result = 31 * result + des.hashCode()
        result = 31 * result + profileUserUid.hashCode()
        result = 31 * result + profileUsername.hashCode()
        result = 31 * result + profileUserFollowerCount
        result = 31 * result + profileUserFollowingCount
        result = 31 * result + actualDisplayFollowingCount
        return result
    }
}
