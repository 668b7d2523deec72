/*
 * Asks the story API whether an on-this-day album exists, then stores the flag and its query date
 * under keys ending in the current user id, so each user's values stay separate.
 */
package app.ui

import com.ss.android.ugc.aweme.story.api.StoryApi

private suspend fun StoryServiceImpl.onThisDayFetch() {
    TraceSection.begin("StoryServiceImpl@9399.fetchHasOnThisDay\$1")
    // A request that throws is swallowed, and the stored values are not written.
    runCatching {
        StoryApi.hasOnThisDay(fakeDesc = 2).let {
            StoryArchiveHelper.keva.storeBoolean(
                StringBuilder().append("ALBUM_HAS_ON_THIS_DAY_")
                    .append(StoryArchiveHelper.currentUserId).toString(),
                it.hasOnThisDay
            )
            StoryArchiveHelper.keva.storeString(
                StringBuilder().append("ALBUM_ON_THIS_DAY_QUERY_DATE_")
                    .append(StoryArchiveHelper.currentUserId).toString(),
                it.queryDate
            )
        }
    }
    TraceSection.end("StoryServiceImpl@9399.fetchHasOnThisDay\$1")
}
