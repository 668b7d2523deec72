/*
 * Placeholder with a color and an id exposed through Identifiable2. equals and hashCode cover both
 * fields, so two placeholders with the same id but different colors are not equal.
 */
package app.ui

class ColoredPlaceHolder(
    val color: PlaceholderColor,
    override val id: String,
) : Identifiable2 {

    override fun toString(): String = "ColoredPlaceHolder(color=$color, id=$id)"

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColoredPlaceHolder) return false
        if (color != other.color) return false
        if (id != other.id) return false
        return true
    }
}
