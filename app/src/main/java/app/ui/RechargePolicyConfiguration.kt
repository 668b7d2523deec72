/*
 * Holds the policy text, its url and an enabled flag, and compares and hashes all three by value.
 */
package app.ui

class RechargePolicyConfiguration(
        val policyDesc: CharSequence,
        val policyUrl: String,
        val enable: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RechargePolicyConfiguration) return false

        if (enable != other.enable) return false
        // policyDesc is a CharSequence checked with its own equals, so two different CharSequence
        // types holding the same text may count as unequal.
        if (policyDesc != other.policyDesc) return false
        if (policyUrl != other.policyUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enable.hashCode()
        result = 31 * result + policyDesc.hashCode()
        result = 31 * result + policyUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "RechargePolicyConfiguration(enable=$enable, policyDesc=$policyDesc, policyUrl=$policyUrl)"
    }
}
