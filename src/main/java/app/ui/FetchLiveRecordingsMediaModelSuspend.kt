/*
 * Loads one page of live recordings as media models and emits them to a flow collector, paired
 * with the repository's hasMore flag. When fromDatabase is set, it first merges database entries
 * into the repository's entity map and rebuilds the shared MediaQueryHelper path cache from that
 * map. It then requests the next page using the repository's cursor, stores the new hasMore and
 * pageCursor, and reports the request. Each item is converted to a media model together with its
 * database lookup.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsRoomDatabaseAdapter
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDatabaseImpl
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

class FetchLiveRecordingsMediaModelSuspend(
    private val fromDatabase: Boolean,
    private val repository: LiveRecordingsRepositoryImpl,
    private val texts: LiveRecordingTexts,
    private val pageCount: Int,
) {
    suspend operator fun FlowCollector<Pair<List<IMediaModel>, Boolean?>>.invoke() {
        TraceLogger.beginSection("LiveRecordingsRepositoryImpl@495a.fetchLiveRecordingsMediaModel\$2")
        if (fromDatabase) {
            val map = repository.database.entityMap
            val adapter = LiveRecordingsDatabaseImpl.getAdapter()
            // The read is done under the adapter's lock. A missing helper or any thrown error
            // gives an empty list, so the entity map keeps its current entries. Entries are keyed
            // by fragmentId, and a later duplicate overwrites an earlier one.
            synchronized(adapter) {
                runCatching {
                    if (LiveRecordingsRoomDatabaseAdapter.helper != null) {
                        adapter.getRecordingsHolder().getAll() ?: emptyList()
                    } else {
                        emptyList()
                    }
                }.getOrNull() ?: emptyList()
            }.map {
                it.fragmentId to it
            }.toMap(map)
            // The cache is cleared first so that it holds exactly the map's keys, as strings,
            // mapped to their paths.
            MediaQueryHelper.pathCache.clear()
            map.map { (k, v) -> k.toString() to v.path }.toMap(MediaQueryHelper.pathCache)
            // Snapshot of the loaded entries; the result is not used here.
            map.values.toList()
        }
        // Only an explicit false stops here. A null hasMore, such as before the first page, still
        // goes on to fetch.
        if (repository.hasMore == false) {
            emit(emptyList<IMediaModel>() to repository.hasMore)
            TraceLogger.endSection("LiveRecordingsRepositoryImpl@495a.fetchLiveRecordingsMediaModel\$2")
            return
        }
        val start = System.currentTimeMillis()
        val response = runCatching {
            repository.service.value?.getLiveRecordingsList(pageCount, repository.pageCursor)
        }.getOrNull()
        val data = response?.data
        if (data == null) {
            // When there is no response at all, the request is reported with status -999.
            val status = response?.statusCode ?: -999
            repository.reportRequest(0, status, System.currentTimeMillis() - start, texts)
            throw Exception("fetchLiveRecordingsMediaModel null response.")
        }
        repository.hasMore = data.hasMore
        // A missing lastId resets the cursor to 0.
        repository.pageCursor = data.lastId ?: 0L
        val list = data.highlightList
        repository.reportRequest(list?.size ?: 0, response?.statusCode ?: 0, System.currentTimeMillis() - start, texts)
        // The request is reported before this check, so an empty page is still recorded with size
        // 0.
        if (list.isNullOrEmpty()) throw Exception("fetchLiveRecordingsMediaModel response empty list.")
        emit(list.mapNotNull {
            // Items without a fragmentId are dropped.
            it.fragmentId?.let { fragmentId ->
                repository.toMediaModel(
                    it,
                    JobFactory.execute(QueryByFragmentIdJob(repository.database, fragmentId, null))
                )
            }
        } to repository.hasMore)
        TraceLogger.endSection("LiveRecordingsRepositoryImpl@495a.fetchLiveRecordingsMediaModel\$2")
    }
}
