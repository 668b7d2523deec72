package com.ss.android.ugc.aweme.story.highlights.service

/**
 * The data of the user's story highlights: deletes one highlight or all of them, takes a video out
 * of a highlight, and fetches a highlight's cover. Each answers what the server gave.
 */
interface IStoryHighlightsMyDataManager {
    suspend fun deleteHighlight(highlightId: String): Any?

    suspend fun requestDeleteAll(): Any?

    suspend fun removeAwemeFromHighlight(highlightId: String, ownerId: String): Any?

    suspend fun fetchHighlightCover(highlightId: String, ownerId: String): Any?
}
