/*
 * Turns any step-list update into a main-thread detail-change notification, ignoring its
 * arguments.
 */
package app.ui

class ListChangeListener3(private val outerThis: PlaybookDetailHandler) : StepListListener {
    override fun onListUpdated(stepId: Int, stages: List<StageNode>) {
        runOnMainThread {
            outerThis.notifyDetailChanged()
        }
    }
}
