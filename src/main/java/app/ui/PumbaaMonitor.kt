/*
 * Routes events and exceptions to registered listeners and to one reporter, which is looked up
 * lazily. The typed exception helpers wrap the throwable and tag it with a
 * "pumbaa_exception_type", then funnel into reportException. reportException applies the filter,
 * notifies listeners, reports, and may rethrow. Listener sets are read under their read locks
 * while being notified.
 */
package app.ui

import com.bytedance.pumbaa.base2.interfaces.IEventReporter
import com.bytedance.pumbaa.impl.tt.TtEventReporter
import org.json.JSONObject
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read

object PumbaaMonitor {
    @Volatile
    var reporter: IEventReporter? = null

    @Volatile
    var shouldRethrow: Boolean = false

    @Volatile
    var exceptionFilter: ExceptionFilter? = null

    val eventListeners =
        mutableSetOf<(eventName: String, params: JSONObject?, extraParams: JSONObject?, commonParams: JSONObject?) -> Unit>()
    val eventLock = ReentrantReadWriteLock()
    val exceptionListeners =
        mutableSetOf<(throwable: Throwable, logType: String, extraParams: MutableMap<String, String>) -> Unit>()
    val exceptionLock = ReentrantReadWriteLock()

    /**
     * Wraps the throwable in a new one whose message is logType and whose cause is the original.
     */
    fun reportExceptionWithType(logType: String, exceptionType: String, throwable: Throwable) {
        reportExceptionWithFields(
            Throwable(logType, throwable),
            logType,
            mutableMapOf("pumbaa_exception_type" to exceptionType)
        )
    }

    fun reportEnsureNotReached(throwable: Throwable) {
        reportExceptionWithType(
            throwable.message ?: "",
            "ensure_not_reach_here",
            throwable,
        )
    }

    fun reportExceptionWithFields(
        throwable: Throwable,
        logType: String,
        extraParams: MutableMap<String, String>
    ) {
        // Through this path the type is always present, defaulting to ensure_not_reach_here, so
        // the exception counts for rethrowing.
        if (!extraParams.containsKey("pumbaa_exception_type")) {
            extraParams["pumbaa_exception_type"] = "ensure_not_reach_here"
        }
        reportException(logType, throwable, extraParams)
    }

    fun reportEvent(
        eventName: String,
        params: JSONObject?,
        extraParams: JSONObject?,
        commonParams: JSONObject?,
    ) {
        ensureReporter()
        eventLock.read {
            eventListeners.forEach { it(eventName, params, extraParams, commonParams) }
        }
        reporter?.reportEvent(eventName, params, extraParams, commonParams)
    }

    fun reportException(
        logType: String,
        throwable: Throwable,
        extraParams: MutableMap<String, String>,
    ) {
        ensureReporter()

        // An exception counts for rethrowing unless its type is missing or "other_exception"; a
        // missing type is set to "other_exception".
        var hasException = true
        val exParams = extraParams
        if (!exParams.containsKey("pumbaa_exception_type")) {
            exParams["pumbaa_exception_type"] = "other_exception"
            hasException = false
        } else {
            hasException = (exParams["pumbaa_exception_type"] != "other_exception")
        }
        exParams["pumbaa_version"] = "6.17.0.1-bugfix"

        // An intercepted exception reaches no listener or reporter and is never rethrown.
        if (exceptionFilter?.shouldIntercept(logType, exParams) == true) {
            return
        }

        exceptionLock.read {
            exceptionListeners.forEach { it(throwable, logType, exParams) }
        }
        reporter?.reportException(logType, throwable, exParams)
        // Example: reportCrash tags "crash", so with shouldRethrow set the wrapped throwable is
        // thrown after reporting.
        if (hasException && shouldRethrow) {
            throw throwable
        }
    }

    fun reportCrash(logType: String, throwable: Throwable) {
        reportExceptionWithFields(
            Throwable(logType, throwable),
            logType,
            mutableMapOf("pumbaa_exception_type" to "crash")
        )
    }

    /**
     * Lookup failures are swallowed and leave reporter null, so the next report retries; until
     * then only listeners receive reports.
     */
    fun ensureReporter() {
        if (reporter == null) {
            reporter = try {
                TtEventReporter.getInstance()
            } catch (t: Throwable) {
                // ignore
                null
            }
        }
    }
}
