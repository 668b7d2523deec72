/*
 * Routes event-center and log-holder calls. Events and perf records go to the dependency logger,
 * errors are reported through pigeonDepend, and error and warning logs are dispatched to the
 * pigeon's containers. Debug and info logs are dropped, and extras and the tracker are always
 * null.
 */
package app.ui

import app.ui.ContainerHelper.runOnContainers
import com.bytedance.tts.pigeon.GECPigeon
import org.json.JSONObject

class PigeonEventLogger(
    val pigeon: GECPigeon
) : EventCenter, LogHolder {
    override fun logEvent(event: String, params: JSONObject) {
        PigeonDependProvider.getDepend().getLogger().log(event) { params }
    }

    override fun onError(message: String, throwable: Throwable) {
        // The message and throwable are not passed to reportError; only the fact that an error
        // occurred is reported.
        pigeon.pigeonDepend.reportError()
    }

    override fun onErrorWithExtra(message: String, throwable: Throwable, extras: Map<String, String>) {
        // Extras are ignored as well, so this behaves the same as onError.
        pigeon.pigeonDepend.reportError()
    }

    override fun getExtras(key: String): Map<String, String>? {
        return null
    }

    override fun logPerf(eventType: JSONObject, event: String, time: Float) {
        // A perf record is logged as an ordinary event with eventType as its parameters, and the
        // time value is not included.
        logEvent(event, eventType)
    }

    override fun logError(clzName: String, content: String, error: Throwable) {
        // Error logs go to the containers, not to the dependency logger.
        pigeon.runOnContainers {
            onLogError(clzName, content, error)
        }
    }

    override fun logWarning(clzName: String, content: String, error: Throwable) {
        pigeon.runOnContainers { onLogWarning(clzName, content, error) }
    }

    override fun logDebug(clzName: String, content: String, error: Throwable) {
    }

    override fun logInfo(clzName: String, content: String, error: Throwable) {
    }

    override fun getTracker(): PigeonSpanTracker? {
        return null
    }
}
