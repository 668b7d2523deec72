/*
 * Holds the common, extra and interaction-type values sent with a report, and compares and hashes
 * them field by field as a data class would.
 */
package app.ui

// 上报需要携带的参数对象
class CarryMobParams (
    var commonParams: Map<String, String> = emptyMap(),
    var extraParams: Map<String, String>? = null,
    var interactionType: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarryMobParams) return false

        if (commonParams != other.commonParams) return false
        if (extraParams != other.extraParams) return false
        if (interactionType != other.interactionType) return false

        return true
    }

    /**
     * The fields are var, so reassigning one changes the hash. A null extraParams or
     * interactionType contributes 0, so an empty commonParams with both of the others null hashes
     * to 0.
     */
    override fun hashCode(): Int {
        var result = commonParams.hashCode()
        result = 31 * result + (extraParams?.hashCode() ?: 0)
        result = 31 * result + (interactionType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CarryMobParams(commonParams=$commonParams, extraParams=$extraParams, interactionType=$interactionType)"
    }
}
