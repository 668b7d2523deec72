/*
 * Requests one page of recalled awemes for the model, between trace begin and end markers.
 */
package app.ui

internal suspend fun EnhancedVideoDetailFeedListModel.fetchRecallResult(): Any? {
    val traceTag = "TakoEnhancedVideoDetailFeedListModel@c88f.fetchData\$1\$result\$1"
    TraceLogger.begin(traceTag)
    // Sends the current page index and then advances it, so the first call sends 0 and the next
    // sends 1.
    val response = TakoRepository.recallAwemeList(
        groupId = groupId,
        recallTime = cursor,
        cursor = maxCursor,
        pageIndex = pageIndex++,
        extraParams = extraParams ?: ""
    )
    TraceLogger.end(traceTag)
    return response
}
