/*
 * Writes log lines only when the application dependency service reports a debug build or the
 * "local_test" channel. It also reports code-usage events behind a setting. Each log call emits
 * the message text first and then a separate line with a caller's file, line and method, taken
 * from a fresh stack trace. isDebugBuild looks the service up again on every call, so every log
 * call pays for that lookup before anything is printed.
 */
package app.ui

import android.os.SystemClock
import android.util.Log
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

object PdpDebugLogger {

    @JvmStatic
    fun logDebug(message: String?) {
        if (!isDebugBuild()) return
        logObject(message)
        // Frame 0 is logCallerLine and frame 1 is this method, so depth 3 points two frames
        // further up the stack.
        logCallerLine(3)
    }

    @JvmStatic
    fun logError(message: String?) {
        if (!isDebugBuild()) return
        logObject(message)
        logCallerLine(3)
    }

    @JvmStatic
    fun logWarn(message: String?) {
        if (!isDebugBuild()) return
        logObject(message)
        logCallerLine(3)
    }

    @JvmStatic
    fun logLazy(messageProvider: () -> Any?) {
        if (!isDebugBuild()) return
        messageProvider()?.let {
            logObject(it)
            logCallerLine(3)
        }
    }

    fun logWithThread(message: String?) {
        if (!isDebugBuild()) return
        logObject(message)
        // Two frames are printed here, at depths 4 and 6, and then the thread name is printed as a
        // third line of its own.
        logCallerLine(4)
        logCallerLine(6)
        val threadName = ThreadUtils.currentThread().name
        StringBuilderUtils.emit(
            StringBuilderUtils.newBuilder().append(" | on Thread($threadName): "),
        )
    }

    @JvmStatic
    fun logObject(message: Any?) {
        // Arrays print their elements, throwables print their full stack trace, and anything else
        // uses toString.
        val text = when (message) {
            is Array<*> -> message.contentToString()
            is Throwable -> Log.getStackTraceString(message)
            else -> message?.toString()
        }
        StringBuilderUtils.emit(StringBuilderUtils.newBuilder().append(text))
    }

    // Formats the stack frame at the given depth as "(File:line)method()".
    @JvmStatic
    fun logCallerLine(i: Int) {
        try {
            val elements = Throwable().stackTrace
            // A depth past the stack end returns silently. A negative depth throws, and that is
            // caught and reported below.
            if (i >= elements.size) return
            val e = elements[i]
            StringBuilderUtils.emit(
                StringBuilderUtils.newBuilder()
                    .append('(')
                    .append(e.fileName)
                    .append(':')
                    .append(e.lineNumber)
                    .append(')')
                    .append(e.methodName)
                    .append("()"),
            )
        } catch (e: Exception) {
            ErrorReporter.reportError(e)
        }
    }

    @JvmStatic
    fun isDebugBuild(): Boolean {
        // Resolves the service through the plugin factory when enabled, recording how long it took.
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceHub.INSTANCE.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceLoadTracker.onServiceCreated(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null,
            )
        } else {
            ServiceHub.INSTANCE.ensureInitialized()
            service = ServiceHub.LOADER.load(IApplicationDependencyService::class.java)
        }
        // A null service makes this cast throw, so logging then fails instead of being skipped.
        val applicationService = service as IApplicationDependencyService
        return applicationService.isDebug || applicationService.channel == "local_test"
    }

    fun reportCodeUsage(className: String?, methodName: String?) {
        SettingsManager.getInstance()
        // The setting defaults to true, so events are sent unless the setting is explicitly turned
        // off.
        if (!SettingsManager.getBooleanValue("pdp_code_used_log_setting", true)) return
        // The common params are copied into a fresh insertion-ordered map, so the source map is
        // left unchanged. The caller keys go after the common ones and replace any with the same
        // name.
        val params = LinkedHashMap<String, Any?>(CommonLogParams.get()).apply {
            put("caller_class", className)
            put("caller_method", methodName)
            put("thread", ThreadUtils.currentThread().name)
        }
        EventReporter.onEvent("tiktokec_rd_code_used", params)
    }
}
