/*
 * Pages backward through archived story IDs, using the thought tab when private and the story tab
 * otherwise, starting from the current time in seconds. Each result, or null on failure, goes to
 * the view model on the main thread. Paging stops on a failed request, hasMore false, an empty
 * list, or a first ID that is not a number.
 */
package app.ui

import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import java.util.Calendar
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun requestCollectionAwemeDataCoroutine(isPrivate: Boolean, viewModel: StoryArchiveV2ArchiveViewModel) {
    TraceSection.begin("StoryArchiveV2ArchiveViewModel@f333.requestCollectionAwemeData\$1");

    var maxTime: Long? = System.currentTimeMillis() / 1000L
    while (maxTime != null) {
        val awemeData = try {
            System.currentTimeMillis()
            val response = StoryApi.getArchivedStoryIDs(
                maxTime,
                (if (isPrivate) ArchiveTabType.THOUGHT_TAB else ArchiveTabType.STORY_TAB).value
            )
            System.currentTimeMillis()
            response
        } catch (t: Throwable) {
            null
        }

        if (awemeData != null) {
            Objects.toString(maxTime)
            awemeData.hasMore
        }

        withContext(Dispatchers.Main) {
            collectionStateUpdateCoroutine(viewModel, awemeData, isPrivate)
        }

        // Next page starts at midnight of the day before the first returned item; a missing hasMore counts as more.
        maxTime = if (awemeData == null || awemeData.hasMore == false) {
            null
        } else {
            val firstAid = awemeData.awemes?.firstOrNull()?.aid
            val rawAwemeId = firstAid?.toLongOrNull()
            if (rawAwemeId == null) {
                null
            } else {
                val calendar = Calendar.getInstance()
                // The ID is read as seconds since the epoch. Calendar field 6 is DAY_OF_YEAR, and
                // fields 11 to 14 are hour, minute, second and millisecond. For example, an ID of
                // 90000 in a UTC zone becomes 0.
                calendar.timeInMillis = rawAwemeId * 1000L
                calendar.add(6, -1)
                calendar.set(11, 0)
                calendar.set(12, 0)
                calendar.set(13, 0)
                calendar.set(14, 0)
                calendar.getTimeInMillis() / 1000L
            }
        }
    }

    TraceSection.end("StoryArchiveV2ArchiveViewModel@f333.requestCollectionAwemeData\$1");

}
