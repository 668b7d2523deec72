/*
 * Waits for a room profile card response and turns its data into a cell for the given section, all
 * inside a trace span.
 */
package app.ui

import webcast.api.room.GetRoomProfileCardResponse

suspend fun cellsRequestJob(
    deferred: DeferredResult<GetRoomProfileCardResponse>,
    section: ProfileCardSection<*>,
): Any? {
    TraceLogger.begin("LiveProfileRepositoryForAnchor@6987.asyncRequest${'$'}cellsDeferredMap$1$1")
    val data = deferred.await().data
    // A response with null data gives a null result, and createCell is not called.
    val result = if (data != null) section.createCell(data) else null
    TraceLogger.end("LiveProfileRepositoryForAnchor@6987.asyncRequest${'$'}cellsDeferredMap$1$1")
    return result
}
