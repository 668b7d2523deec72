/*
 * Callbacks raised by a guest playbook detail panel for task clicks, task additions, start,
 * cancel, step changes and dismissal.
 */
package app.ui

interface PlaybookGuestListener {
    fun onTaskClick(task: PlaybookTask, detail: PlaybookDetail)
    fun onTaskAdded(task: PlaybookTask, detail: PlaybookDetail)
    fun onStartClick(detail: PlaybookDetail, dismissOption: (() -> Unit)? = null)
    fun onCancel(dismissOption: (() -> Unit)? = null)
    fun onStepChanged(detail: PlaybookDetail, step: PlaybookStep)
    fun onDismiss()
}
