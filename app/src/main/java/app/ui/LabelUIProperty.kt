/*
 * Immutable label string and integer view type, compared and hashed as a value pair.
 */
package app.ui

class LabelUIProperty(val label: String, val viewType: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelUIProperty) return false
        if (label != other.label) return false
        return viewType == other.viewType
    }
    override fun hashCode(): Int {
        var result = label.hashCode()
        // viewType is added unchanged: label hash h and viewType 3 give 31*h+3, wrapping on Int
        // overflow.
        result = 31 * result + viewType
        return result
    }
    override fun toString(): String = "LabelUIProperty(label=$label, viewType=$viewType)"
}
