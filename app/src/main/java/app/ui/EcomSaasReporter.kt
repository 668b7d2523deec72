package app.ui

import android.os.SystemClock
import android.util.Log

/**
 * Reports how a shop service was loaded when the shop plugin creates it ([MonsterPluginSwitch]):
 * the time since [startTime] (from SystemClock.elapsedRealtime()), the launch type, the service's
 * interface, the class that came back, and whether one did. The files call it under many names.
 */
object EcomSaasReporter {
    private const val TAG = "EcomSaasReporter"

    @JvmStatic
    fun reportServiceLoad(
        startTime: Long,
        monitorLaunchType: Int,
        serviceName: String?,
        implementationName: String?,
        success: Boolean,
    ) {
        val elapsed = SystemClock.elapsedRealtime() - startTime
        Log.d(TAG, "service=$serviceName impl=$implementationName success=$success launchType=$monitorLaunchType cost=${elapsed}ms")
    }

    @JvmStatic
    fun report(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun reportServiceLookup(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun reportLoad(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun reportServiceCreate(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun reportServiceCreation(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun reportCreate(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun reportCreation(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun reportTiming(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun reportLocationTiming(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun reportElapsed(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun reportMonitor(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun reportMonitorEvent(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun reportPluginLoad(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun reportDependency(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun logServiceLoad(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun onServiceCreated(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)

    @JvmStatic
    fun record(startTime: Long, monitorLaunchType: Int, serviceName: String?, implementationName: String?, success: Boolean) =
        reportServiceLoad(startTime, monitorLaunchType, serviceName, implementationName, success)
}
