/*
 * Collects flow values in one of two ways chosen by kind. Kind 0 logs each workflow result and
 * reduces it into the draft view model's state under the task id held in key. Kind 1 ignores the
 * value and sends the setting type looked up for key to the collector held in target.
 */
package Y

import app.ui.AIGCArchWorkflowResult
import shared.ConfigManager3
import app.ui.FlowCollector

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailViewModel

// One collector class shared by several flows; kind selects which behaviour runs.
class DraftTaskObserver(var key: String?, var target: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            val result = value as AIGCArchWorkflowResult
            ALog.alogI("EffectDraftDetailViewModel", "observeTaskStatusIfNeed, workflowTaskId: ${this.key}, state: $result")
            val viewModel = target as EffectDraftDetailViewModel
            val taskId = this.key
            // The reducer receives the current state as this, along with the captured task id and
            // result.
            viewModel.setState { viewModel.reduceTaskStatus(this, taskId, result) }
        } else if (kind == 1) {
            val collector = this.target as FlowCollector<Any?>
            val settingType = ConfigManager3.getService().getSettingType(this.key)
            collector.emit(settingType)
        }
    }
}
