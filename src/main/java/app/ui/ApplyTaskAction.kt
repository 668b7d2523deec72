/*
 * Runs when the user chooses to apply a magic resource to a slot. It reports the click, then looks
 * up the async task tied to the slot. If that task has started, it is passed to the async-tasks
 * view model with a DeleteAction. The host's applyMagicAsync call runs last in every case.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel
import com.ss.ugc.android.editor.base.resource.ResourceItem
import java.util.Collections

class ApplyTaskAction(
    private val host: MagicPanelPresenter,
    private val slot: NLETrackSlot,
    private val isAsync: Boolean,
    private val resourceItem: ResourceItem,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        val publishEditModel = host.getPublishEditModel()
        val playerComponent = host.getPlayerComponent()
        AigcEventReporter.sendApplyMagicPopupClick(publishEditModel, playerComponent, "click_apply")
        
        // The task is null when no manager is provided or when findTask finds no match; in either
        // case only the apply call below runs.
        val task = AsyncTaskManagerProvider.get()?.let {
             val taskId = AIGCSlotUtils.getTaskId(slot)
             it.findTask(taskId ?: "")
        }
        val status = task?.status
        
        // Only a status of exactly "STARTED" triggers the hand-off; any other status goes straight
        // to applying.
        if (task != null && status == "STARTED") {
            val viewModel = host.getAsyncTasksViewModel()
            if (viewModel != null) {
                val taskList = Collections.singletonList(task)
                val options = DeleteAction()
                val mappedList = taskList.map { AsyncTasksPanelViewModel.convertToTask(it) }
                viewModel.handleTaskList(mappedList, options)
            }
        }
        host.applyMagicAsync(isAsync, resourceItem, index)
    }
}
