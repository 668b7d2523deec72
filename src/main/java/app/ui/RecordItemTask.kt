/*
 * Runnable that files itemKey and itemValue under the push_cold_start entry of
 * appConfig.recordMap, but only while that entry's flag in appConfig.flagMap is true; run wraps
 * the work in a trace section and rethrows only errors ExceptionGuard does not allow ignoring.
 */
package app.ui

import kotlin.text.u

class RecordItemTask(
    private val itemKey: String,
    private val appConfig: LiveAppConfig,
    private val itemValue: String
) : Runnable {
    private val eventKey = "push_cold_start"

    fun addRecordItem() {
        if (LiveAppConfig.keyPrefixMap.containsKey(eventKey)
            && u.LJIJ(LiveAppConfig.keyPrefixMap[eventKey], itemKey, false)
        ) {
            appConfig.flagMap[eventKey] = true
        }
        // This code never clears the flag, so once it is set, later items are recorded even when
        // the check above fails.
        if (appConfig.flagMap[eventKey] != true) {
            return
        }
        if (appConfig.recordMap.containsKey(eventKey).not() || appConfig.recordMap[eventKey] == null) {
            appConfig.recordMap[eventKey] = hashMapOf()
        }
        val itemMap = appConfig.recordMap[eventKey]
        itemMap?.put(itemKey, itemValue)
    }

    override fun run() {
        TraceSection.begin("LiveTimeRecordEventTrack@d6dc.addRecordItem\$1")
        try {
            addRecordItem()
        } catch (e: Throwable) {
            if (!ExceptionGuard.canIgnore(e)) {
                throw e
            }
        }
        TraceSection.end("LiveTimeRecordEventTrack@d6dc.addRecordItem\$1")
    }
}
