/*
 * When the settings flag is on, only ai_task_end events pass; otherwise every event passes.
 */
package app.ui

class AigcDowngradeStrategy : Strategy2 {
    override fun allows(event: TraceEvent2): Boolean {
        return if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_trace_effect_aigc_downgrade", true, false)) {
            event.eventName == "ai_task_end"
        } else {
            true
        }
    }
}
