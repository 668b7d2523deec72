/*
 * Diff callback where identity is plain equality and contents are compared on message and course
 * id.
 */
package app.ui

class ItemDiffCallback8 : DiffCallbackBase() {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        val old = oldItem as BioBodyDetail?
        val new = newItem as BioBodyDetail?
        if ((old as? SuggestionItem)?.message != (new as? SuggestionItem)?.message) {
            if ((old as? PaidCourseItem)?.courseId != (new as? PaidCourseItem)?.courseId) return false
        }
        return true
    }
}
