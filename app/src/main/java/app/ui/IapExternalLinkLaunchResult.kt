/*
 * Holds the outcome of a launch attempt: a success flag, a launchability flag, an optional token
 * and an optional IapError, each defaulting to false or null. equals and hashCode cover all four
 * fields in declaration order, so two results are equal only when every field matches, with null
 * matching null.
 */
package app.ui

class IapExternalLinkLaunchResult(
    val isSuccess: Boolean = false,
    val canBeLaunched: Boolean = false,
    val token: String? = null,
    val iapError: IapError? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IapExternalLinkLaunchResult) return false
        if (isSuccess != other.isSuccess) return false
        if (canBeLaunched != other.canBeLaunched) return false
        if (token != other.token) return false
        if (iapError != other.iapError) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + canBeLaunched.hashCode()
        // A null token and a null error each add 0, which keeps the hash consistent with equals
        // for absent values.
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (iapError?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IapExternalLinkLaunchResult(isSuccess=$isSuccess, canBeLaunched=$canBeLaunched, token=$token, iapError=$iapError)"
    }
}
