/*
 * Event callback for ECPreloadEventConditionHandler. It collects each finished preload entry whose
 * name equals the incoming tag and whose configured params all equal the event's JSON values. It
 * then hands the batch to the listener, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadEventData
import org.json.JSONObject

fun ECPreloadEventConditionHandler.invoke(tag: String, data: JSONObject) {
    TraceSection.begin("ECPreloadEventConditionHandler@8708.eventListener\$1\$onEvent\$1")
    val matchedEvents = ArrayList<ECPreloadEventData>()
    PreloadEntryRegistry.finishedEntries.value.forEach { event ->
        if (tag == event.name) {
            try {
                val params = event.param?.LJJIJIIJI()
                if (params != null) {
                    var match = true
                    for (key in params) {
                        val configValue = event.param!!.LJJIIJ(key).LJIJ()
                        // The event value is compared by its string form; a key absent from data
                        // gives null, which fails against any non-null config value.
                        val eventValue = data.opt(key)
                        if (eventValue?.toString() != configValue) {
                            match = false
                            // The mismatch message is built but not logged.
                            "ECPreloadEventConditionHandler.onEvent(), param not match, key=$key, configValue=$configValue, eventValue=${data.opt(key)?.toString()} eventName=$tag"
                        }
                    }
                    if (!match) {
                        return@forEach
                    }
                }
            } catch (e: Exception) {
                // Any exception while reading params drops only this entry; the remaining entries
                // are still checked.
                return@forEach
            }
            matchedEvents.add(event)
        }
    }
    // The listener is not called when no entry matched.
    if (matchedEvents.isNotEmpty()) {
        listener.invoke(matchedEvents)
    }
    TraceSection.end("ECPreloadEventConditionHandler@8708.eventListener\$1\$onEvent\$1")
}
