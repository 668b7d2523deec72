/*
 * Immutable pair of position type and value used as a value key. Equality and hashing cover both
 * fields, and toProto converts it to LinkMicPosIdentity.
 */
package app.ui

class PosIdentityKey(
    val posType: PosIdentityType,
    val value: String,
) {
    fun toProto(): LinkMicPosIdentity {
        return LinkMicPosIdentity(posType.into(), value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PosIdentityKey) return false
        if (posType != other.posType) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        // Both fields are combined the same way equals compares them, so equal keys always share a
        // hash code.
        return posType.hashCode() * 31 + value.hashCode()
    }

    override fun toString(): String = buildString {
        append("LinkMicPosIdentity(")
        append("posType=").append(posType).append(", ")
        append("value_=").append(value)
        append(")")
    }
}
