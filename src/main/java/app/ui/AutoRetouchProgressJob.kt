/*
 * Drives a timed progress sequence for the owning retouch panel: after each 50 ms suspension it
 * hands the new value to postAction, all inside one trace section.
 */
package app.ui

class AutoRetouchProgressJob(
    private val `this$0`: RetouchPanelComponent
) {
    suspend fun run() {
        TraceLogger.beginSection("RetouchPanelComponent@4a8.applyAutoRetouch$5")
        var progress = 0
        // Advance the progress by 5 every 50 ms until it reaches 60
        while (true) {
            // Starting at 0 and stepping by 5, this exits after twelve posts, which takes about
            // 600 ms.
            if (progress >= 60) {
                TraceLogger.endSection("RetouchPanelComponent@4a8.applyAutoRetouch$5")
                return
            }
            DelayHelper2.delay(50L)
            progress += 5
            `this$0`.postAction { progress }
            if (progress > 60) {
                progress = 60
            }
        }
    }
}
