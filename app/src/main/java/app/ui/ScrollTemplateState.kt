/*
 * Holds the current template and the templates queued for scrolling up and down; as a plain class,
 * it writes value equality by hand.
 */
package app.ui

class ScrollTemplateState(
    val curTemplate: Int = 0,
    val scrollUpNextTemplates: List<Int> = emptyList(),
    val scrollDownNextTemplates: List<Int> = emptyList()
) {
    override fun toString(): String {
        return "curTemplate = $curTemplate, " +
            "scrollUpNextTemplates = ${scrollUpNextTemplates.joinToString()}, " +
            "scrollDownNextTemplates = ${scrollDownNextTemplates.joinToString()}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollTemplateState) return false

        if (curTemplate != other.curTemplate) return false
        // Lists compare element by element in order, so the same templates in another order make
        // the states unequal.
        if (scrollUpNextTemplates != other.scrollUpNextTemplates) return false
        if (scrollDownNextTemplates != other.scrollDownNextTemplates) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds in the current template, then both lists, covering exactly the fields
        // equals checks, so equal states hash equal.
        var result = curTemplate
        result = 31 * result + scrollUpNextTemplates.hashCode()
        result = 31 * result + scrollDownNextTemplates.hashCode()
        return result
    }
}
