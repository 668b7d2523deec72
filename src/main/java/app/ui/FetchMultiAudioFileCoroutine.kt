/*
 * Starts one TTS audio fetch per text concurrently in the caller's coroutine scope and suspends
 * until every fetch has finished. Before each fetch it puts an empty entry into resultMap keyed by
 * text plus subtitle, so the map's order follows the text indices. The values the jobs return are
 * discarded by awaitAll.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.audio.ITTSCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class FetchMultiAudioFileCoroutine(
    private val texts: List<String>,
    private val resultMap: LinkedHashMap<String, String>,
    private val subtitles: List<String>,
    private val creativeInfo: CreativeInfo,
    private val flags: List<Boolean>,
    private val callback: ITTSCallback,
) {

    suspend fun CoroutineScope.fetchMultiAudioFile() {
        val jobList = mutableListOf<Deferred<Any?>>()

        for (i in texts.indices) {
            // 以文本和字幕拼接作为当前索引的key
            val currentKey = texts.getOrElse(i) { "" } + subtitles.getOrElse(i) { "" }
            resultMap[currentKey] = ""

            val job = async {
                texts.getOrElse(i) { "" }
                subtitles.getOrElse(i) { "" }

                // The service is looked up inside each job; if ttsService() returns null, the safe
                // call skips the fetch and that job completes with null.
                val ttsService = ServiceManager.get().getService(IExternalService::class.java)
                    .ttsService()

                val text = texts.getOrElse(i) { "" }
                val subtitle = subtitles.getOrElse(i) { "" }
                val success = flags.getOrElse(i) { false }
                ttsService?.fetchTTSAudioFile(
                    text,
                    "",
                    subtitle,
                    creativeInfo,
                    success,
                    false,
                    callback
                )
            }
            jobList.add(job)
        }
        // awaitAll rethrows the first failure among the jobs.
        jobList.awaitAll()

    }
}
