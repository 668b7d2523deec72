/*
 * Keeps the layout-side danmaku values that DanmakuConfigBinder reads. Each update method stores
 * the new value locally, then queues the same change onto the bound config through the owner.
 */
package app.ui

class DanmakuLayoutConfig(
    val owner: DanmakuConfigBinder
) {
    var rowCount: Int = 3

    var minFontSize: Float = 18f

    var speed: Float = 54f

    var durationMillis: Long = 6000L

    var textScale: Float = 0f

    var paused: Boolean = false

    fun updatePaused(value: Boolean) {
        if (paused == value) {
            return
        }
        paused = value
        // The queued block reads paused when it runs, so two quick toggles both apply the latest
        // value.
        owner.updateConfig { config ->
            config.drawConfig.enabled = paused
            config.drawConfig.changeListener.notifyListeners(1410)
        }
    }

    fun updateRowCount(value: Int) {
        // Only zero is ignored; negatives and repeats of the current count are still stored and
        // posted.
        if (value == 0) {
            return
        }
        rowCount = value
        owner.updateConfig { config ->
            config.drawConfig.rowCount = value
            config.drawConfig.changeListener.notifyListeners(1402)
        }
    }

    fun updateMinFontSize(value: Float) {
        if (!(value < 0f) && value != minFontSize) {
            minFontSize = value
            owner.updateConfig { config ->
                config.drawConfig.minFontSize = value
                config.drawConfig.changeListener.notifyListeners(1403)
            }
        }
    }

}
