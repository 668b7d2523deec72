/*
 * PrefetchCache calls this when data for a key arrives; if a live LynxView is parked under that
 * key in viewRefs, it schedules a raw-data update followed by finish.
 */
package app.ui

class ReuseCheckAction : (String, PrefetchRecord?) -> Boolean {
    override fun invoke(key: String, record: PrefetchRecord?): Boolean {
        PrefetchOptConfig.warmUp()
        if (record == null) {
            return false
        }

        val view = LynxViewRegistry.viewRefs[key]?.get()
        if (view != null) {
            val  action = {
                view.updateData(
                    LynxViewRegistry.buildResultData(
                        reuseKey = key,
                        record = record,
                        dataType = "internal_reuse_lynx"
                    ),
                    ""
                )
                PrefetchOptConfig.warmUp()

                LynxViewRegistry.prefetchRegistry.finish(key, "internal_reuse_lynx")
                Unit
            }
            // skipQueue posts straight to the main-thread handler; otherwise the action goes
            // through UiTaskScheduler.
            if (PrefetchConfigHolder.config.skipQueue) {
                ViewUtils.post(LynxViewRegistry.mainHandler) {
                    action.invoke()
                }
            } else {
                UiTaskScheduler.post(0L, action)
            }
            // Returns false for a null record or once an update is scheduled, and true when no
            // live view is waiting.
            return false

        }
        PrefetchOptConfig.warmUp()
        return true
    }
}
