/*
 * Mutable record of one effect command's validity, position, counts, trigger and action names and
 * preset id. Its equals, hashCode and toString are written by hand over all ten fields, in
 * declaration order. Because every field is a var, an instance's hash changes whenever any field
 * is set.
 */
package app.ui

class EffectCommandData {
    var isValid: Boolean = false
    var index: Int = 0
    var commandAddFrom: String = ""
    var triggerCount: Int = 0
    var actionCount: Int = 0
    var validActionCount: Int = 0
    var validObjectCount: Int = 0
    var triggerNameList: List<String> = emptyList()
    var actionNameList: List<String> = emptyList()
    var presetCommandId: String = ""

    /**
     * Checks fields one by one and returns false at the first mismatch; the two name lists compare
     * element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EffectCommandData) return false

        if (isValid != other.isValid) return false
        if (index != other.index) return false
        if (commandAddFrom != other.commandAddFrom) return false
        if (triggerCount != other.triggerCount) return false
        if (actionCount != other.actionCount) return false
        if (validActionCount != other.validActionCount) return false
        if (validObjectCount != other.validObjectCount) return false
        if (triggerNameList != other.triggerNameList) return false
        if (actionNameList != other.actionNameList) return false
        if (presetCommandId != other.presetCommandId) return false

        return true
    }

    /**
     * Folds the same ten fields that equals checks with a multiplier of 31, so equal objects give
     * equal hashes; Int fields are added directly and overflow wraps. For example, isValid true
     * gives 1231, then index 2 gives 31*1231+2 = 38163.
     */
    override fun hashCode(): Int {
        var result = isValid.hashCode()
        result = 31 * result + index
        result = 31 * result + commandAddFrom.hashCode()
        result = 31 * result + triggerCount
        result = 31 * result + actionCount
        result = 31 * result + validActionCount
        result = 31 * result + validObjectCount
        result = 31 * result + triggerNameList.hashCode()
        result = 31 * result + actionNameList.hashCode()
        result = 31 * result + presetCommandId.hashCode()
        return result
    }

    override fun toString(): String {
        return "EffectCommandData(isValid=$isValid, index=$index, commandAddFrom=$commandAddFrom, triggerCount=$triggerCount, actionCount=$actionCount, validActionCount=$validActionCount, validObjectCount=$validObjectCount, triggerNameList=$triggerNameList, actionNameList=$actionNameList, presetCommandId=$presetCommandId)"
    }
}
