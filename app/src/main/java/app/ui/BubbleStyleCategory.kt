/*
 * Holds a named group of effect resource ids, compared by name and by the id list in order.
 */
package app.ui

class BubbleStyleCategory(
    val name: String,
    val effectResourceIds: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BubbleStyleCategory) return false

        if (name != other.name) return false
        if (effectResourceIds != other.effectResourceIds) return false

        return true
    }

    override fun hashCode(): Int {
        // The usual 31-multiplier mix, so an equal name and an equal list always give equal
        // hashes, as equals requires.
        var result = name.hashCode()
        result = 31 * result + effectResourceIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "BubbleStyleLokiFetchResultCategory(name=$name, effectResourceIds=$effectResourceIds)"
    }
}
