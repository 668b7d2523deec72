/*
 * Parses a mini app id from the url and runs a VideoPreloader that saves to fileName, inside a
 * trace section.
 */
package app.ui

internal suspend fun MinisExecuteTaskContinuation(
    url: String,
    minisName: String,
    fileName: String,
) {
    TraceSection.begin("MinisResourceDownloadManager@5e9b.executeTask\$1")
    // No id means no download; the trace still closes.
    val miniAppId = MinisUrlParser.getMiniAppId(url) ?: run {
        TraceSection.end("MinisResourceDownloadManager@5e9b.executeTask\$1")
        return
    }

    VideoPreloader(
        url = url,
        saveFullPath = fileName,
        zipId = miniAppId,
        minisName = minisName
    ).execute()
    TraceSection.end("MinisResourceDownloadManager@5e9b.executeTask\$1")
}
