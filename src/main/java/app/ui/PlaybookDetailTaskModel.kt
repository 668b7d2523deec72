package app.ui

import android.graphics.Color

/**
 * Row model for one task in the playbook detail list, carrying its position plus the group, group
 * index and color that StepColorTarget lets callers set later.
 */
internal data class PlaybookDetailTaskModel(
    val playbookTask: PlaybookTask,
    val taskListSize: Int,
    val taskIndex: Int,
    val stepIndex: Int,
    val conditionText: String? = null,
    val isHighLightRunning: Boolean = false,
    override var group: String = "",
    override var groupIndex: Int = 0,
    override var color: Int = Color.TRANSPARENT,
) : StepColorTarget,
    PlaybookComparable<Any> {

    override val step: PlaybookTask
        get() = playbookTask

    /**
     * Passes playbookTask.copy() rather than keeping this model's task reference in the new model.
     */
    fun copyTask() = copy(playbookTask = playbookTask.copy())

    override fun isSameContent(other: Any): Boolean {
        return other == this
    }

    override fun isInstance(other: Any): Boolean {
        return other is PlaybookDetailTaskModel
    }
}
