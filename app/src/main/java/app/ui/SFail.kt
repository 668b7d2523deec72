/*
 * Holds an integer error code and an optional message as a value type whose equality, hash and
 * text form all depend on both fields.
 */
package app.ui

data class SFail(
    val errorCode: Int,
    val errorMsg: String?
) {

    override fun toString(): String {
        return "SFail(errorCode=$errorCode, errorMsg=$errorMsg)"
    }

    override fun hashCode(): Int {
        var result = errorCode
        // A null message adds 0 to the hash.
        result = 31 * result + (errorMsg?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SFail) return false
        if (errorCode != other.errorCode) return false
        if (errorMsg != other.errorMsg) return false
        return true
    }
}
