/*
 * Holds the outcome of a check as two flags plus an optional IapError, each defaulting to false or
 * null. The class gets value semantics by hand: equals compares all three fields, and hashCode
 * folds them in that same order.
 */
package app.ui

class IapExternalLinkCheckResult(
    val isSuccess: Boolean = false,
    val isAvailable: Boolean = false,
    val iapError: IapError? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IapExternalLinkCheckResult) return false
        if (isSuccess != other.isSuccess) return false
        if (isAvailable != other.isAvailable) return false
        if (iapError != other.iapError) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + isAvailable.hashCode()
        // A null error adds 0. With both flags true and no error, the result is (31*1231+1231)*31
        // = 1221152, since a true Boolean hashes to 1231.
        result = 31 * result + (iapError?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IapExternalLinkCheckResult(isSuccess=$isSuccess, isAvailable=$isAvailable, iapError=$iapError)"
    }
}
