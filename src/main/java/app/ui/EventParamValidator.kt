/*
 * Validates each tracked event against its registered definition. It skips listed shoot ways,
 * flags repeats within the definition's window, collects missing or empty required params, and
 * runs the report and prepare hooks before sending one combined message. Timestamps for duplicates
 * live in a shared map keyed by the event name plus the definition's key. Only the params overload
 * does any work.
 */
package app.ui

import android.os.SystemClock
import android.text.TextUtils
import org.json.JSONObject

class EventParamValidator : EventListener20 {

    override fun onEvent(eventName: String) {
    }

    override fun onEventWithParams(eventName: String?, params: Map<String, String>?) {
        if (eventName == null) return

        val definition = EventRegistry2.events[eventName]
        if (definition == null || params == null) return

        // shoot_way in skip list - skip validation
        if (params["shoot_way"] in EventRegistry2.skippedWays) {
            return
        }

        val state = EventRegistry2.state

        // Duplicate report detection
        val eventDefinition = state.events[eventName]
        // Duplicate detection reads state.events, a separate lookup from the definition above; if
        // that lookup has no entry, the check is skipped.
        if (eventDefinition != null) {
            val dedupWindow = eventDefinition.dedupWindow()
            if (dedupWindow > 0L) {
                val uniqueKey = eventDefinition.dedupKey(params)
                // A definition can return "skip" from dedupKey to opt out for that report.
                if (uniqueKey != "skip") {
                    val dedupKey = buildString {
                        append(eventName)
                        append('+')
                        append(uniqueKey)
                    }
                    val lastReportTime = state.lastReportTimes[dedupKey]
                    // Example: with a window of 100, a last stamp of 5000 and a current time of
                    // 5060, the gap is 60 < 100, so a duplicate is reported. The stamp stays at
                    // 5000, so later repeats are timed from the first report.
                    if (lastReportTime != null && SystemClock.elapsedRealtime() - lastReportTime < dedupWindow) {
                        val windowMsg = "Detected that there are duplicate reports of event tracking within " +
                            eventDefinition.dedupWindow() + " milliseconds"
                        EventReporter5.report(
                            eventName = eventName,
                            params = params,
                            keyList = listOf("shoot_way"),
                            resourceIdMap = null,
                            message = windowMsg
                        )
                    } else {
                        state.lastReportTimes[dedupKey] = SystemClock.elapsedRealtime()
                    }
                }
            }
        }

        val requiredParams = definition.requiredParams()
        val resultParams = definition.result
        val missingKeys = mutableListOf<String>()
        val emptyKeys = mutableListOf<String>()

        for (key in requiredParams) {
            if (params.containsKey(key)) {
                val value = params[key]
                // Keys listed in result may be present but empty; a key that is absent is still
                // reported as missing.
                if (key !in resultParams && TextUtils.isEmpty(value)) {
                    emptyKeys.add(key)
                }
            } else {
                missingKeys.add(key)
            }
        }

        // Specific sub-rule validation
        definition.report(params)

        // State pre-processing
        definition.prepare(params)

        // The hooks have already run by this point, report before prepare, so a rule's checks see
        // state set by earlier events rather than by this one.
        if (missingKeys.isNotEmpty() || emptyKeys.isNotEmpty()) {
            val missingMsg = if (missingKeys.isNotEmpty()) {
                "These event params loss: " +
                    missingKeys.joinToString(",") +
                    ". "
            } else {
                ""
            }
            val emptyMsg = if (emptyKeys.isNotEmpty()) {
                "These event params should not be empty: " +
                    emptyKeys.joinToString(",") +
                    ". "
            } else {
                ""
            }
            // The newline is always included, so a message with only missing keys ends in a
            // trailing newline.
            val combinedMsg = missingMsg + '\n' + emptyMsg
            // Sent without params, unlike the duplicate and mismatch reports.
            EventReporter5.report(eventName, null, null, null, combinedMsg)
        }
    }

    override fun onEvent(eventName: String?, jsonObject: JSONObject?) {
    }
}
