/*
 * A paged ranking state that holds a version, an id and a message, with value equality, hashing
 * and a readable string over all three fields.
 */
package app.ui

class EndedState(override val version: Long, override val id: Long, val message: String) :
    PagedRankingState(version, id) {

    override fun toString(): String {
        return "End(" +
            "version=" + version +
            ", id=" + id +
            ", message=" + message + ')'
    }

    override fun hashCode(): Int {
        // Fields are mixed with the 31 multiplier in the same order that equals compares them, so
        // equal states hash equally.
        return ((version.hashCode() * 31 + id.hashCode()) * 31 + message.hashCode())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EndedState) {
            return false
        }
        if (version != other.version) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return true
    }
}
