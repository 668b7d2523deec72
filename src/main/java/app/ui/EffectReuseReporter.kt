/*
 * Logs the effect-reuse performance value at most once per controller, and only when reuseDuration
 * is positive and reportPending is still set.
 */
package app.ui

import kotlin.jvm.internal.AwS542S0100000_15

class EffectReuseReporter(
    val controller: EffectApplyController,
) : BaseEditTask() {
    override fun execute() {
        if (controller.reuseDuration > 0L && controller.reportPending) {
            // Cleared before logging, so later execute calls skip the log.
            controller.reportPending = false
            val logHelper = ShortVideoHolder.INSTANCE
            logHelper.recordSingleValuePerfLog("tool_performance_record_edit_effect_reuse_apply", AwS542S0100000_15(controller, 687))
        }
    }
}
