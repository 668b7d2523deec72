/*
 * Loads the live recordings config in two stages. A cached JSON copy is parsed first and handed to
 * storeConfigCoroutine on the main dispatcher. A fresh copy is then requested, emitted to the
 * collector and written back to the cache, and it decides the cleanup of expired recordings.
 * lastConfig is cleared at the start and set just before emitting, so readers see null while the
 * run is in progress.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsConfigResponse
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun LiveRecordingsRepositoryImpl.fetchLiveRecordingsConfig(flowCollector: FlowCollector<LiveRecordingsConfigResponse>) {
        this.lastConfig = null
        val s = this.cache.getString("live_recordings_config_response", "")
        val parseDiskCache: LiveRecordingsConfigResponse? = if (isNotEmpty(s)) {
            try {
                getGson().fromJson(s, LiveRecordingsConfigResponse::class.java)
            } catch (unused: Throwable) {
                // Blanks cache content that will not parse, so the next run skips parsing instead
                // of failing on the same text again.
                this.cache.storeString("live_recordings_config_response", "")
                null
            }
        } else {
            null
        }
        ToolsLog.info(LiveRecordingsCategory.LOG, this.tag, "parseDiskCache: " + parseDiskCache)
        if (parseDiskCache != null) {
            withContext(CoroutineDispatchers.mainDispatcher) {
                app.ui.storeConfigCoroutine(this@fetchLiveRecordingsConfig, parseDiskCache)
            }
        }
        val api = this.coroutineScope.value
        val response: LiveRecordingsConfigResponse? = if (api != null) {
            api.getLiveRecordingsConfig()?.data as LiveRecordingsConfigResponse?
        } else {
            null
        }
        ToolsLog.info(LiveRecordingsCategory.LOG, this.tag, "request server")
        // When the server gives no reply, a default response built from false, an empty string and
        // zero is used, so the collector still receives a value.
        val response2 = response ?: run {
            logResult<String>(LiveRecordingsCategory.LOG, this.tag, "fetchLiveRecordingsConfig failed, response is null.", null)
            LiveRecordingsConfigResponse(false, "", 0)
        }
        this.lastConfig = response2
        flowCollector.emit(response2)
        ToolsLog.info(LiveRecordingsCategory.LOG, this.tag, "emit response")
        if (response2 != null) {
            try {
                val json = getGson().toJson(response2)
                this.cache.storeString("live_recordings_config_response", json)
            } catch (unused2: Throwable) {
                this.cache.storeString("live_recordings_config_response", "")
            }
        }
        ToolsLog.info(LiveRecordingsCategory.LOG, this.tag, "saveDiskCache")
        // Passes true only when showTab is exactly true, so a null showTab counts as false.
        val cleanExpiredRecordings = this.cleanExpiredRecordings(response2.showTab == true)
        ToolsLog.info(LiveRecordingsCategory.LOG, this.tag, "cleanConfigDatabase: $cleanExpiredRecordings")
        ToolsLog.info(LiveRecordingsCategory.LOG, this.tag, "clearLiveRecordingFiles")
        return
    }
