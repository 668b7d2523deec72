/*
 * Reports one key-value update: a type label, an item count and three measured costs. Each field
 * defaults to zero or empty, and equality covers all five.
 */
package app.ui

class KVUpdatePerformanceData(
    val updateSize: Int = 0,
    val countCost: Long = 0,
    val constructInfoCost: Long = 0,
    val updateKvCost: Long = 0,
    val updateType: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KVUpdatePerformanceData) return false

        if (updateType != other.updateType) return false
        if (updateSize != other.updateSize) return false
        if (countCost != other.countCost) return false
        if (constructInfoCost != other.constructInfoCost) return false
        if (updateKvCost != other.updateKvCost) return false

        return true
    }

    override fun hashCode(): Int {
        var result = updateType.hashCode()
        // The Int is added as it is, for example updateSize 3 adds 3 to 31 times the type's hash.
        // Each Long below goes through its hashCode, which folds its high and low 32 bits
        // together.
        result = 31 * result + updateSize
        result = 31 * result + countCost.hashCode()
        result = 31 * result + constructInfoCost.hashCode()
        result = 31 * result + updateKvCost.hashCode()
        return result
    }

    override fun toString(): String {
        return "KVUpdatePerformanceData(updateType=$updateType, updateSize=$updateSize, countCost=$countCost, constructInfoCost=$constructInfoCost, updateKvCost=$updateKvCost)"
    }
}
