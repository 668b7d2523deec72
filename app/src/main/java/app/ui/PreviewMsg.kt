/*
 * Holds an aid string with an integer subType; equality, hashing and string form all use exactly
 * these two fields, so instances work as map or set keys.
 */
package app.ui

class PreviewMsg(val aid: String, val subType: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviewMsg) return false

        val msg = other

        if (aid != msg.aid) return false
        if (subType != msg.subType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = aid.hashCode()
        // Combines both fields with the usual 31 multiplier, so equal pairs always hash alike; an
        // aid hashing to h with subType 2 gives 31*h + 2.
        result = 31 * result + subType
        return result
    }

    override fun toString() = "PreviewMsg(aid=$aid, subType=$subType)"
}
