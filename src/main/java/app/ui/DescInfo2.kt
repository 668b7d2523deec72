/*
 * Describes one value by a ValueType2 and a free-form meta string, defaulting to VOID and empty;
 * MethodDesc uses it for parameters and return type, and equality covers both fields.
 */
package app.ui

class DescInfo2(
    val type: ValueType2 = ValueType2.VOID,
    val metaInfo: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DescInfo2) return false

        if (type != other.type) return false
        if (metaInfo != other.metaInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + metaInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "DescInfo(type=$type, metaInfo=$metaInfo)"
    }
}
