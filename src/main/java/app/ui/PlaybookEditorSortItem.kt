/*
 * Sort-list item wrapping one PlaybookStep. canCompare is a plain type check, and isSameContent
 * also compares the step with its equals, the same test that equals and hashCode use.
 */
package app.ui

class PlaybookEditorSortItem constructor(
    val playbookStep: PlaybookStep
): PlaybookComparable<Any?> {
    override fun isSameContent(other: Any?): Boolean {
        return other is PlaybookEditorSortItem
                && other.playbookStep == playbookStep
    }

    override fun canCompare(other: Any?): Boolean {
        return other is PlaybookEditorSortItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybookEditorSortItem) return false

        if (playbookStep != other.playbookStep) return false

        return true
    }

    override fun hashCode(): Int {
        return playbookStep.hashCode()
    }

    override fun toString(): String {
        return "PlaybookEditorSortItem(playbookStep=$playbookStep)"
    }
}
