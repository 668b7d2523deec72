/*
 * Holds the four values that describe how the bot center was entered, and gives them value
 * semantics: two instances are equal, hash alike and print alike when all four fields match.
 */
package app.ui

class EnterBotCenterData(
    val enterFrom: String,
    val enterMethod: String,
    val processId: String,
    val fromSheet: Boolean
) : MarkerInterface {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnterBotCenterData) return false

        if (enterFrom != other.enterFrom) return false
        if (enterMethod != other.enterMethod) return false
        if (processId != other.processId) return false
        if (fromSheet != other.fromSheet) return false

        return true
    }

    /**
     * Folds each field into the running hash with the multiplier 31, in the same order that equals
     * compares them.
     */
    override fun hashCode(): Int {
        var result = enterFrom.hashCode()
        result = 31 * result + enterMethod.hashCode()
        result = 31 * result + processId.hashCode()
        result = 31 * result + fromSheet.hashCode()
        return result
    }

    override fun toString(): String {
        return "EnterBotCenterData(enterFrom=$enterFrom, enterMethod=$enterMethod, processId=$processId, fromSheet=$fromSheet)"
    }

}
