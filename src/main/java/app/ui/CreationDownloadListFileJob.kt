package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

internal suspend fun CoroutineScope2.downloadCreationListFile(
    fileUrl: String,
    savePath: String,
    fileName: String,
) {
    TraceSection.begin(
        "CreationDownloadListTaskKt@138.downloadFile\$2",
    )

    ServiceLocator30.getInstance()
        .getFileDownloader()
        .downloadFile(
            fileUrl,
            savePath,
            fileName,
            3,
            CreationDownloadListCallback(fileUrl, this),
        )

    awaitClose(AFwS181S0000000_7.`get$arr$`(30))

    TraceSection.end(
        "CreationDownloadListTaskKt@138.downloadFile\$2",
    )
}
