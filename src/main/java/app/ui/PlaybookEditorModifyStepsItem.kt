/*
 * Playbook item holding a steps supplier; it matches same-kind items but never any payload.
 */
package app.ui

data class PlaybookEditorModifyStepsItem(val steps: () -> Int) : PlaybookComparable<Any> {
    override fun isSameKind(other: Any): Boolean {
        return other is PlaybookEditorModifyStepsItem
    }

    override fun matches(payload: Any): Boolean = false
}
