/*
 * Holds the two enter-from strings used when logging matched-user events, and gives them value
 * semantics: equality and hash code depend on both strings, and toString prints both.
 */
package app.ui

class MobInfo2(
    val connectEventEnterFrom: String,
    val compatibilityEventEnterFrom: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobInfo2) return false

        // Both strings must match, so two instances that share only one of the strings are not
        // equal.
        if (connectEventEnterFrom != other.connectEventEnterFrom) return false
        if (compatibilityEventEnterFrom != other.compatibilityEventEnterFrom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = connectEventEnterFrom.hashCode()
        // Combines the two hashes with the usual 31 multiplier, so objects that are equal always
        // get equal hashes.
        result = 31 * result + compatibilityEventEnterFrom.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilderUtils.newBuilder()
        sb.append("MobInfo(connectEventEnterFrom=")
        sb.append(connectEventEnterFrom)
        sb.append(", compatibilityEventEnterFrom=")
        sb.append(compatibilityEventEnterFrom)
        sb.append(")")
        return StringBuilderUtils.build(sb)
    }
}
