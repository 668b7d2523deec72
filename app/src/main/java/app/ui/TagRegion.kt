/*
 * Display-limit rule for a tag region, holding limits, an optional container key, a type and two
 * flags.
 */
package app.ui

data class TagRegion(
    val showLimit: Int,
    val showLimitStrategy: Int,
    val containerKey: String?,
    val type: String,
    val isStandardizedNode: Boolean,
    val keepLastCompetitionRes: Boolean,
) {
    // Members are listed in a different order than the constructor parameters
    override fun hashCode(): Int {
        // A null container key adds 0, and every field feeds the hash, so equal rules always hash
        // equal.
        var result = containerKey?.hashCode() ?: 0
        result = result * 31 + type.hashCode()
        result = result * 31 + isStandardizedNode.hashCode()
        // Int limits are added directly, without a hashCode call.
        result = result * 31 + showLimit
        result = result * 31 + showLimitStrategy
        result = result * 31 + keepLastCompetitionRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "FcpPolicyRule(containerKey=$containerKey, type=$type, isStandardizedNode=$isStandardizedNode, " +
            "showLimit=$showLimit, showLimitStrategy=$showLimitStrategy, keepLastCompetitionRes=$keepLastCompetitionRes)"
    }
}
