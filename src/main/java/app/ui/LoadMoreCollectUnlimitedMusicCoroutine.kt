/*
 * Appends the next page of collected unlimited music to the list stored in the DataCenter under
 * user_collected_unlimited_music_list. A shared DataCenterLauncher flag marks a collected-music
 * request as running, so overlapping calls return at once; the flag is set before the API call and
 * cleared once that call returns or throws. The page is converted, numbered after the existing
 * models and appended, then packed with the cursor and has-more values into a DataStore applied on
 * the main dispatcher. Null responses and exceptions each go to their own main-thread
 * continuation.
 */
package app.ui

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadMoreCollectUnlimitedMusicCoroutine(
    cursor: Int,
    dataCenter: DataCenter
) {
    TraceLogger.begin("CollectUnlimitedMusicDataRepo@2cb4.loadMoreCollectUnlimitedMusic$1")
    // Skip while another collected-music request is running
    if (DataCenterLauncher.isInitialized) {
        TraceLogger.end("CollectUnlimitedMusicDataRepo@2cb4.loadMoreCollectUnlimitedMusic$1")
        return
    }

    // The flag is set before the request so that a second call arriving meanwhile sees it and
    // returns.
    DataCenterLauncher.isInitialized = true
    try {
        val rawResponse = UnlimitedMusicApi.loadCollectedMusic(cursor, 20)
        DataCenterLauncher.isInitialized = false

        if (rawResponse == null) {
            withContext(
                Dispatchers.Main,
                LoadMoreCollectMusicContinuation(dataCenter)
            )
        } else {
            val existingList = dataCenter.get<DataStore<*>>("user_collected_unlimited_music_list")
            val modelList = getModelList(existingList)
            val startIndex = modelList.size

            val converted = convertModels(rawResponse.originalMusicList, null, rawResponse.extra, false)
            for ((idx, model) in converted.withIndex()) {
                model.needRecordConsumption = true
                // With 40 models already loaded and 20 converted, the new models get positions 40
                // to 59.
                model.eventPosition = idx + startIndex
            }

            val existingListItems = getListItems(existingList)
            existingListItems.addAll(wrapAsItems(converted))

            val updateData = DataStore<Any?>()
            updateData.data.put("list_data", existingListItems)
            updateData.data.put("loadmore_status_user_collected_music", 0)
            updateData.data.put("list_cursor", rawResponse.musicData?.nextCursor ?: 0)
            updateData.data.put("list_hasmore", rawResponse.musicData?.hasMore ?: false)
            updateData.putValue("action_type", 2)

            withContext(
                Dispatchers.Main,
                ApplyCollectLoadMoreCoroutine(dataCenter, updateData)
            )

        }
    } catch (e: Exception) {
        DataCenterLauncher.isInitialized = false
        withContext(
            Dispatchers.Main,
            LoadMoreCollectMusicFourthContinuation(dataCenter)
        )
    }
    TraceLogger.end("CollectUnlimitedMusicDataRepo@2cb4.loadMoreCollectUnlimitedMusic$1")
}
