/*
 * Copies one stored string into an event's JSON under the entry key, wrapped in an object keyed by
 * the config's key, then queues FlashFeatureCompReportTask with that same object.
 */
package app.ui

import com.ss.android.ugc.aweme.ml.feature.flash.FirstFeedPbFeatureConfig
import org.json.JSONObject

internal class FlashValuePutTask(
    private val eventName: String,
    private val entry: MutableMap.MutableEntry<String, FirstFeedPbFeatureConfig>,
    private val json: JSONObject,
) : Runnable {
    override fun run() {
        try {
            putValue()
        } catch (e: Throwable) {
            if (!ExceptionSwallower.shouldSwallow(e)) {
                throw e
            }
        }
    }


    private fun putValue() {
        val kevaValue = entry.value.kevaKey.getString()
        // A null or empty stored value adds nothing and queues no report.
        if (!kevaValue.isNullOrEmpty()) {
            val valueJson = JSONObject()
            valueJson.put(entry.value.key, kevaValue)
            json.put(entry.key, valueJson)
            // The report is skipped when no executor is available.
            ExecutorProvider.getExecutor()?.execute(FlashFeatureCompReportTask(eventName, entry, valueJson))
        }
    }

}
