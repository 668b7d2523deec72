/*
 * Records the page a play trace began from, plus a mutable activation state; both factories give
 * the node a fresh ActivationState, and the empty one uses an empty page name.
 */
package app.ui

// <简版的 playTrace node>
class PlayTraceNode(val fromPage: String, var nodeState: ActivationState) {

    companion object {
        const val DEFAULT_INDEX = 0

        fun createDefault(beginFromPage: String): PlayTraceNode {
            return PlayTraceNode(beginFromPage, ActivationState())
        }

        fun createEmpty(): PlayTraceNode {
            return PlayTraceNode("", ActivationState())
        }
    }

    override fun hashCode(): Int {
        var result = fromPage.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayTraceNode{" +
                "fromPage=" + fromPage +
                ", nodeState=" + nodeState +
                '}'
    }

    /**
     * Equality requires the same runtime class and equal fromPage only, matching hashCode, so
     * changing nodeState never alters a node's identity in sets or maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as PlayTraceNode

        if (fromPage != other.fromPage) return false

        return true
    }
}
