package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

internal suspend fun CoroutineScope2.downloadAICreationListFile(
    fileUrl: String,
    savePath: String,
    fileName: String,
) {
    TraceSection.begin(
        "AICreationDownloadListTaskKt@7e32.downloadFile\$2",
    )

    ServiceLocator30.getInstance()
        .getFileDownloader()
        .downloadFile(
            fileUrl,
            savePath,
            fileName,
            3,
            AICreationDownloadListCallback(fileUrl, this),
        )

    awaitClose(AFwS181S0000000_7.`get$arr$`(432))

    TraceSection.end(
        "AICreationDownloadListTaskKt@7e32.downloadFile\$2",
    )
}
