/*
 * Loads the reuse-audio duration for musicId on ioDispatcher, then posts the result to the view
 * model's resultLiveData, between trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.music.ui.reuseaudio.ReuseAudioViewModel
import kotlinx.coroutines.withContext

internal suspend fun fetchReuseAudioJob(model: ReuseAudioViewModel, musicId: String) {
    TraceLogger.begin("ReuseAudioViewModel@995a.fetchData\$1\$1\$onDownloadSuccess\$2")
    model.resultLiveData.postValue(withContext(ioDispatcher) { loadReuseAudioDuration(musicId) })
    TraceLogger.end("ReuseAudioViewModel@995a.fetchData\$1\$1\$onDownloadSuccess\$2")
}
