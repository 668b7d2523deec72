/*
 * Sends each runnable to DowngradeExecutor as one enabled, high-priority unit for the scroll-end
 * scene.
 */
package app.ui

import kotlin.jvm.internal.AwS560S0100000_33

class HighPriorityTaskExecutor : TaskExecutor8 {
    override fun execute(runnable: Runnable?) {
        DowngradeExecutor.executeDowngradeUnit(
            DowngradeTaskConfig().apply {
                enabled = true
                priority = TaskPriority5.HIGH_PRIORITY.type
                stage = DowngradeScene.SCROLL_END
                // The runnable is wrapped as given, so a null runnable is wrapped too.
                action = AwS560S0100000_33(runnable, 876)
            }
        )
    }
}
