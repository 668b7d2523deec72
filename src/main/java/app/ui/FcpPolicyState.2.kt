/*
 * Holds the policy context and the current root node, with value equality over both fields.
 * Because fcpRoot is mutable, reassigning the root changes the hash code of a state that is
 * already used as a hash key.
 */
package app.ui

class FcpPolicyState(
    val context: ComponentConfig4? = null,
    var fcpRoot: ComponentNode2? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FcpPolicyState) return false

        if (fcpRoot != other.fcpRoot) return false
        if (context != other.context) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fcpRoot?.hashCode() ?: 0
        result = 31 * result + (context?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FCPPolicyState(fcpRoot=$fcpRoot, context=$context)"
    }
}
