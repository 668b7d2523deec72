package app.ui

/**
 * Rule for bottom tips widget - only allows task if manager allows it.
 */
class BottomTipsWidgetRule(
    manager: WidgetLayerManager,
) : WidgetLayerRule(manager = manager) {
    override val layerName: String = "v_search_third_layer"

    override fun accept(task: app.ui.ComparableTask): Boolean {
        // Only show_bottom_tips is gated by the manager. Every other task is accepted.
        return if (task.taskKey == "show_bottom_tips") {
            manager.isTaskAllowed(task)
        } else {
            true
        }
    }
}
