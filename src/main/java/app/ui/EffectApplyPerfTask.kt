/*
 * Records the effect-apply start time as a single-value perf log, but only when it is positive, so
 * unset zero or negative times are skipped.
 */
package app.ui

class EffectApplyPerfTask(private val editEffectState: EditPreviewComponent) : BaseEditTask() {
    override fun execute() {
        if (editEffectState.applyStartTime > 0L) {
            ShortVideoHolder.helper.recordSingleValuePerfLog("tool_performance_record_edit_effect_apply") {
                editEffectState.applyStartTime
            }
        }
    }
}
