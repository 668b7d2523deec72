/*
 * Caches the device level's mScore on first read and returns it as a Float.
 */
package app.ui

object DeviceScoreProvider {
    private val deviceScore by lazy {
        val level = H264ProfileManager.getDeviceLevel().mScore
        level
    }

    fun getDeviceScore(): Float = deviceScore.toFloat()
}
