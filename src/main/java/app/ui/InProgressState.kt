/*
 * A paged ranking state that holds a version, an id, the visible members and a count of
 * non-eliminated members. Equality, hashing and the string form cover all four fields.
 */
package app.ui

class InProgressState(
    override val version: Long,
    val nonEliminatedMemberCount: Int,
    override val id: Long,
    val visibleMembers: List<GroupWarsRankingMember>
) : PagedRankingState(version, id) {

    override fun hashCode(): Int {
        // Fields are mixed in the order equals checks them. The Int count is added directly
        // because an Int's hash is its own value.
        return (((version.hashCode() * 31 + id.hashCode()) * 31 + visibleMembers.hashCode()) * 31 + nonEliminatedMemberCount)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InProgressState) {
            return false
        }
        if (version != other.version) {
            return false
        }
        if (id != other.id) {
            return false
        }
        // List equality compares members element by element, so the same members in a different
        // order make the states unequal.
        if (visibleMembers != other.visibleMembers) {
            return false
        }
        if (nonEliminatedMemberCount != other.nonEliminatedMemberCount) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return "InProgress(" +
            "version=" + version +
            ", id=" + id +
            ", visibleMembers=" + visibleMembers +
            ", nonEliminatedMemberCount=" + nonEliminatedMemberCount + ')'
    }
}
