/*
 * Supplies a single impr_position event parameter through EventParam3, with no extra parameters.
 */
package app.ui

data class PropRelatedParamGroup(
    val imprPosition: String
) : EventParam3 {
    override fun getExtraParam(): Map<String, Any?> =
        emptyMap()

    override fun keyParams(): Map<String, Any?> {
        return buildMap {
            put("impr_position", imprPosition)
        }
    }

    override fun checkExtraParamKey(): Boolean {
        // Returns false for the extra-key check.
        return false
    }

    override fun filteredParams(): Map<String, Any?> {
        // Filtered params equal the key params, so only impr_position is reported.
        return keyParams()
    }
}
