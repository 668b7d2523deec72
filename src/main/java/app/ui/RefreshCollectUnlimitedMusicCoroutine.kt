/*
 * Reloads the collected unlimited music list from cursor 0, guarded by the same DataCenterLauncher
 * flag as the collected load-more call, so only one collected-music request runs at a time. On a
 * response it maps the items, optionally starts preloading and prepends a header item. It then
 * applies a refresh DataStore (action_type 1, against 2 for load-more) on the main dispatcher;
 * null responses and exceptions go to their own main-thread continuations.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshCollectUnlimitedMusicCoroutine(
    preload: Boolean,
    context: Context?,
    dataCenter: DataCenter
) {
    TraceLogger.begin("CollectUnlimitedMusicDataRepo@2cb4.refreshCollectUnlimitedMusic$1")
    // Skip while another collected-music request is running
    if (DataCenterLauncher.isInitialized) {
        TraceLogger.end("CollectUnlimitedMusicDataRepo@2cb4.refreshCollectUnlimitedMusic$1")
        return
    }

    DataCenterLauncher.isInitialized = true
    try {
        val rawResponse = UnlimitedMusicApi.loadCollectedMusic(0, 20)
        // The flag is cleared right after the request, so errors in later processing do not leave
        // it set; the catch also clears it for failures in the request itself.
        DataCenterLauncher.isInitialized = false

        if (rawResponse == null) {
            withContext(
                Dispatchers.Main,
                RefreshCollectMusicContinuation(dataCenter)
            )
        } else {
            val musicItemList = mapResponse(rawResponse)

            if (preload && context != null) {
                val modelList = convertModels(rawResponse.originalMusicList, null, rawResponse.extra, false)
                // Preloading needs both the preload argument and a context. Any earlier task is
                // cancelled before it is replaced, so DataCenterLauncher holds one task at a time.
                DataCenterLauncher.preloadTask?.cancel()
                val task = MusicPreloadTask2(10, context, modelList)
                DataCenterLauncher.preloadTask = task
                task.load()
            }

            // Non-empty lists get a header item in front
            val musicItemList1 = musicItemList as ArrayList<MusicItem2>
            if (musicItemList1.isNotEmpty()) {
                // Twenty fetched items become 21 entries with the header at index 0; an empty
                // result stays empty.
                musicItemList1.add(0, MusicItem2(1101, null, null, null))
            }

            val updateData = DataStore<Any?>()
            updateData.data.put("list_data", musicItemList)
            updateData.data.put("refresh_status_user_collected_music", 0)
            updateData.data.put("list_cursor", rawResponse.musicData?.nextCursor ?: 0)
            updateData.data.put("list_hasmore", rawResponse.musicData?.hasMore ?: false)
            updateData.putValue("action_type", 1)

            withContext(
                Dispatchers.Main,
                ApplyCollectRefreshCoroutine(dataCenter, updateData)
            )

        }
    } catch (e: Exception) {
        DataCenterLauncher.isInitialized = false
        withContext(
            Dispatchers.Main,
            RefreshCollectMusicThirdContinuation(dataCenter)
        )
    }
    TraceLogger.end("CollectUnlimitedMusicDataRepo@2cb4.refreshCollectUnlimitedMusic$1")
}
