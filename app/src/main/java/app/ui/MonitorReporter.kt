package app.ui

import android.app.ActivityManager
import android.content.Context
import android.os.Debug

/** The performance monitor's reports. */
object MonitorReporter {
    /**
     * The memory in use, in kilobytes: the Java heap, and with native the native heap; with
     * detailed the process's proportional set size by kind as well (a slow call).
     */
    @JvmStatic
    fun collectMemory(native: Boolean, detailed: Boolean): Map<String, String> {
        val runtime = Runtime.getRuntime()
        val result = LinkedHashMap<String, String>()
        result["java_heap_used"] = ((runtime.totalMemory() - runtime.freeMemory()) / 1024).toString()
        result["java_heap_max"] = (runtime.maxMemory() / 1024).toString()
        if (native) {
            result["native_heap_used"] = (Debug.getNativeHeapAllocatedSize() / 1024).toString()
        }
        if (detailed) {
            val info = Debug.MemoryInfo()
            Debug.getMemoryInfo(info)
            result["total_pss"] = info.totalPss.toString()
            result["dalvik_pss"] = info.dalvikPss.toString()
            result["native_pss"] = info.nativePss.toString()
            result["other_pss"] = info.otherPss.toString()
            val manager = AppContextHolder.getAppContext()?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            if (manager != null) {
                val system = ActivityManager.MemoryInfo()
                manager.getMemoryInfo(system)
                result["low_memory"] = system.lowMemory.toString()
            }
        }
        return result
    }
}
