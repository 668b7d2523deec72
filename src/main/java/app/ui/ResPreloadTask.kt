/*
 * Fetches the adjust effect through the preloader, reports the preload, then calls onLoadComplete
 * and marks the preloader as loaded, in that order.
 */
package app.ui

class ResPreloadTask(
    val preloader: EditorProResPreloader
) {
    suspend fun execute(): Unit {
        var startLoadTime = System.currentTimeMillis()
        preloader.fetchAdjustEffect()
        // mask 3: the first two arguments take their defaults
        PreloadReporter.report(null, null, true, 3)
        preloader.onLoadComplete()
        var endLoadTime = System.currentTimeMillis()
        // The flag is set only after onLoadComplete returns, so it is not set if an earlier step
        // throws.
        preloader.loaded = true
    }
}
