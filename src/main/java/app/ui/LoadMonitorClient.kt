/*
 * Times page loads for one key using the shared MonitorState maps and reports success or error
 * events. onPageStart records the start time and clears the error flag. The error callbacks set
 * the flag and send an error event with the elapsed time. onRender sends a success event only when
 * no error was flagged; otherwise it just removes the key's entries.
 */
package app.ui

import org.json.JSONObject

class LoadMonitorClient(
    val monitor: MonitorState,
    val key: String,
    val url: String
) : KitLinkedNode() {
    override fun onPageStart(kit: KitView, url: String?) {
        monitor.startTimes[key] = System.currentTimeMillis()
        monitor.loadState[key] = false
    }

    override fun onRender(kit: KitView) {
        if (monitor.loadState[key] == true) {
            monitor.startTimes.remove(key)
            monitor.loadState.remove(key)
        } else {
            // If no start time was recorded, for example a render with no earlier page start, the
            // event reports a load_time of 0.
            val loadTime = monitor.startTimes.remove(key)?.let { 
                System.currentTimeMillis() - it 
            } ?: 0L
            
            EventMonitor.monitorEvent(
                "pns_hybrid_kit_load_success",
                JSONObject().put("load_time", loadTime).put("url", url),
                null,
                null
            )
        }
    }

    override fun onLoadError(kit: KitView, url: String?) {
        monitor.loadState[key] = true
    }

    /**
     * This chains through onLoadErrorDetail into onLoadError, so a single error-info call sets the
     * flag three times but sends only one event.
     */
    override fun onLoadErrorInfo(kit: KitView, url: String?, error: LoadError) {
        onLoadErrorDetail(kit, url, error.errorText)
        monitor.loadState[key] = true
    }

    override fun onLoadErrorDetail(kit: KitView, url: String?, errorCode: String?) {
        onLoadError(kit, url)
        monitor.loadState[key] = true
        
        // The start time is removed here, so a later onRender finds the flag set and only clears
        // the key.
        val loadTime = monitor.startTimes.remove(key)?.let { 
            System.currentTimeMillis() - it 
        } ?: 0L
        
        EventMonitor.monitorEvent(
            "pns_hybrid_kit_load_error",
            JSONObject().put("error_code", errorCode ?: "unknown").put("url", url).put("load_time", loadTime),
            null,
            null
        )
    }
}
