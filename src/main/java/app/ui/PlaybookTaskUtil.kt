package app.ui

/** Checks whether two playbook tasks are the same. */
object PlaybookTaskUtil {
    /**
     * Equal only when name, status, id and rule all match; other fields are ignored.
     */
    fun isSameTask(oldItem: PlaybookTask, newItem: PlaybookTask): Boolean {
        if (oldItem.name != newItem.name) return false
        if (oldItem.status != newItem.status) return false
        if (oldItem.id != newItem.id) return false
        if (oldItem.rule != newItem.rule) return false
        return true
    }
}
