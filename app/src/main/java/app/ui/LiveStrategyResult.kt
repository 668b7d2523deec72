/*
 * An immutable record of one strategy evaluation: its name, optional result, trace id, error text
 * and extras, and whether it matched. Equality and hashing cover all six fields, so instances can
 * key maps or be deduplicated by content.
 */
package app.ui

class LiveStrategyResult(
    val strategyName: String,
    val result: Any?,
    val traceId: String?,
    val error: String?,
    val extra: Map<String, Any>?,
    val isMatched: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveStrategyResult) return false

        if (strategyName != other.strategyName) return false
        // result is typed Any?, so this comparison depends on that object's own equals.
        if (result != other.result) return false
        if (traceId != other.traceId) return false
        if (error != other.error) return false
        if (extra != other.extra) return false
        if (isMatched != other.isMatched) return false

        return true
    }

    override fun hashCode(): Int {
        // The accumulator is named result1 because result is already a property name.
        var result1 = strategyName.hashCode()
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        result1 = 31 * result1 + (traceId?.hashCode() ?: 0)
        result1 = 31 * result1 + (error?.hashCode() ?: 0)
        result1 = 31 * result1 + (extra?.hashCode() ?: 0)
        // On the JVM, a Boolean hashes to 1231 for true and 1237 for false.
        result1 = 31 * result1 + isMatched.hashCode()
        return result1
    }

    override fun toString(): String {
        return "LiveStrategyResult(strategyName=$strategyName, result=$result, traceId=$traceId, error=$error, extra=$extra, isMatched=$isMatched)"
    }


}
