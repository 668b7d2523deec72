/*
 * Holds the outcome of a support flow. SupportReceiptDialog builds it from a 'support_receipt'
 * event and passes it to the popup's event listener. Equality, hashing and toString cover all four
 * fields, as a data class would.
 */
package app.ui

class SupportResult(
    success: Int,
    login: Int,
    stage: String,
    data: String
) {
    val success: Int = success
    val login: Int = login
    val stage: String = stage
    val data: String = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportResult) return false

        if (success != other.success) return false
        if (login != other.login) return false
        if (stage != other.stage) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // This is the usual 31-multiplier hash. For example, success=1 and login=0 give 31*1+0=31
        // before the two string hashes are folded in.
        var result = success
        result = 31 * result + login
        result = 31 * result + stage.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("SupportResult(")
            append("success=$success, login=$login, stage=$stage, data=$data)")
        }
    }
}
