/*
 * Loads media inside a start/end time window and wraps it as assets, logging the requested range,
 * the result count and the elapsed time.
 */
package app.ui

internal suspend fun AlbumDataProviderComponent.loadAssetsByDateRange(startTime: Long, endTime: Long): List<AutoPickAsset> {
    TraceLogger.begin("AlbumDataProviderComponent@ba4b.loadAssetsByDateRange$2")
    val startMs = System.currentTimeMillis()
    val startStr = formatDate(startTime)
    val endStr = formatDate(endTime)
    val sb = StringBuilder()
    sb.append("[DateRange] Request: ")
    sb.append(startStr)
    sb.append(" ~ ")
    sb.append(endStr)
    ToolsLog.log(LogTag3.DEFAULT, "AutoPick-AlbumDataProvider", sb.toString())
    val res = loadMediaFromHelper(-1, startTime, endTime, 100)
    val assets = wrapMedia(res)
    // Timing starts before date formatting, so the cost covers formatting, the first log, the load
    // and the wrapping; e.g. a start at 1000 and a now of 1250 logs cost=250ms.
    val cost = System.currentTimeMillis() - startMs
    val sb2 = StringBuilder()
    sb2.append("[DateRange] MEDIAHELPER: ")
    sb2.append(assets.size)
    sb2.append(" assets, cost=")
    sb2.append(cost)
    sb2.append("ms")
    ToolsLog.log(LogTag3.DEFAULT, "AutoPick-AlbumDataProvider", sb2.toString())
    TraceLogger.end("AlbumDataProviderComponent@ba4b.loadAssetsByDateRange$2")
    return assets
}
