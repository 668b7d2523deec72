/*
 * Runs a live-recordings query as a flow and feeds its results to a MediaSelectCallback. The
 * upstream query is moved to the IO dispatcher, and the callback is told when the flow begins.
 * Each emission goes to handleLiveRecordings. Anything thrown along the way reaches
 * callback.onError and the error log, and trace markers surround the whole run. If repository or
 * its query result is null, nothing is collected and no callback fires.
 */
package app.ui

import Y.AsyncTaskFlowCollector
import android.util.Log
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDataManager
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

suspend fun LiveRecordingsDataManager.loadLiveRecordingsCoroutine(
    request: FetchCallback?,
    isGridMode: Int,
    isForceMode: Boolean,
    callback: MediaSelectCallback,
) {
    TraceLog.begin("LiveRecordingsDataManager@a824.loadLiveRecordingsData\$1")
    runCatching {
        repository?.query(
            request,
            isGridMode,
            isForceMode,
        )
            ?.flowOn(CoroutineDispatchers.io)
            ?.onBegin {
                callback.onBegin()
            }
            ?.onEach {
                handleLiveRecordings(it, isForceMode, callback)
            }
            ?.onError {
                // The flow error becomes an error Resource with an empty list, so the collector
                // still receives a value instead of the flow failing.
                emit(Resource.error(it, emptyList()))
            }
            ?.collect(
                AsyncTaskFlowCollector(
                    this,
                    callback,
                    4,
                ),
            )
    }.getOrElse {
        callback.onError(it)
        ErrorLogHelper.logResult(
            LiveRecordingsCategory.category,
            "LiveRecordingsDataManager",
            "loadLiveRecordingsData: runCatching: " + Log.getStackTraceString(
                it,
            ),
            null,
        )
    }
    TraceLog.end("LiveRecordingsDataManager@a824.loadLiveRecordingsData\$1")
}
