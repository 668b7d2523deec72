/*
 * Carries a list of captured throwables, a JSON object of extra details and a cross-stack flag,
 * with equality, hashing and text all built from those three values.
 */
package app.ui

import org.json.JSONObject

class CrossThreadStackInfo(
    val stackList: List<Throwable>?,
    val extraInfo: JSONObject,
    val containCrossStack: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrossThreadStackInfo) return false
        if (stackList != other.stackList) return false
        if (containCrossStack != other.containCrossStack) return false
        if (extraInfo != other.extraInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // A null stackList hashes as 0 and equals only another null list.
        var result = stackList?.hashCode() ?: 0
        result = result * 31 + (if (containCrossStack) 1 else 0)
        result = result * 31 + extraInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "CrossThreadStackInfo(stackList=$stackList, containCrossStack=$containCrossStack, extraInfo=$extraInfo)"
    }
}
