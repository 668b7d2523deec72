/*
 * Appends the next page of the unlimited music tab list, read from the repo's DataCenter under
 * unlimited_music_tab_list_data; unlike the collected-music calls, no busy flag guards overlapping
 * calls. The page is converted to models, numbered after the models already loaded, wrapped as
 * items and appended to the existing item list. The result is then packed into a DataStore applied
 * on the main dispatcher, while null responses and exceptions go to separate main-thread
 * continuations.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadMoreUnlimitedMusicCoroutine(
    cursor: Int,
    dataRepo: UnlimitedMusicDataRepo2
) {
    TraceLogger.begin("UnlimitedMusicDataRepo@eb87.loadMoreUnlimitedMusic$1")
    try {
        // A null service also yields null through the safe call and takes the null-response
        // branch.
        val rawResponse = UnlimitedMusicApi.service?.loadPage(cursor, 24, 2)

        if (rawResponse == null) {
            withContext(
                Dispatchers.Main,
                LoadMoreStatusCoroutine(dataRepo)
            )
        } else {
            val existingList = dataRepo.dataCenter.get<DataStore<*>>("unlimited_music_tab_list_data")
            val musicItemList = getListItems(existingList)
            val modelList = getModelList(existingList)

            val converted = convertModels(rawResponse.originalMusicList, null, rawResponse.extra, false)
            val startIndex = modelList.size
            // New items continue the event positions after the already loaded ones
            for ((idx, model) in converted.withIndex()) {
                model.needRecordConsumption = true
                model.eventPosition = idx + startIndex
            }
            val newItems = wrapAsItems(converted)

            musicItemList.addAll(newItems)

            val updateData = DataStore<Any?>()
            updateData.data.put("list_data", musicItemList)
            updateData.data.put("unlimited_music_tab_list_load_more_status", 0)
            updateData.data.put("list_cursor", cursor)
            // A missing musicData counts as having no further pages.
            updateData.data.put("list_hasmore", rawResponse.musicData?.hasMore ?: false)
            updateData.putValue("action_type", 2)

            withContext(
                Dispatchers.Main,
                LoadMoreTabListCoroutine(dataRepo, updateData)
            )

        }
    } catch (e: Exception) {
        withContext(
            Dispatchers.Main,
            LoadMoreStatusSecondCoroutine(dataRepo)
        )
    }
    TraceLogger.end("UnlimitedMusicDataRepo@eb87.loadMoreUnlimitedMusic$1")
}
