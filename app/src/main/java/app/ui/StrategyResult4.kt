/*
 * Holds the outcome of one strategy decision: a type, business name and key set at construction,
 * plus a status and an optional result map filled in afterwards. Equality, hashing and the string
 * form cover all five values.
 */
package app.ui

class StrategyResult4(
    var strategyType: Int,
    val bizName: String,
    val strategyKey: String
) {

    /**
     * Starts at 0; StrategyRunner2 sets it to -1 when a decision cannot be made.
     */
    var resultStatus: Int = 0

    var result: Map<String, Any?>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrategyResult4) return false

        if (bizName != other.bizName) return false
        if (strategyKey != other.strategyKey) return false
        if (strategyType != other.strategyType) return false
        if (resultStatus != other.resultStatus) return false
        if (result != other.result) return false

        return true
    }

    /**
     * Combines the fields in the same order that equals compares them, and a null result adds 0.
     * Because strategyType, resultStatus and result are var, changing any of them changes the
     * hash.
     */
    override fun hashCode(): Int {
        var result1 = bizName.hashCode()
        result1 = 31 * result1 + strategyKey.hashCode()
        result1 = 31 * result1 + strategyType
        result1 = 31 * result1 + resultStatus
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "StrategyResult(bizName=$bizName, strategyKey=$strategyKey, strategyType=$strategyType, resultStatus=$resultStatus, result=$result)"
    }


}
