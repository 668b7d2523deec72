/*
 * Groups nullable native and Dalvik PSS, CPU temperature and CPU usage readings.
 */
package app.ui

data class EditDeviceInfo(
    var pssNative: Long? = null,
    var pssDalvik: Long? = null,
    val cpuTemperature: Float? = null,
    var cpuUesRate: Double? = null,
) {
}
