package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

/**
 * 创作下载文件
 */
internal suspend fun CoroutineScope2.downloadCreationFile(
    fileUrl: String,
    savePath: String,
    fileName: String,
) {
    TraceSection.begin(
        "CreationDownloadTaskKt@6565.downloadFile\$2",
    )

    ServiceLocator30.getInstance()
        .getFileDownloader()
        .downloadFile(
            fileUrl,
            savePath,
            fileName,
            3,
            CreationDownloadCallback(fileUrl, this),
        )

    awaitClose(AFwS181S0000000_7.`get$arr$`(31))

    TraceSection.end(
        "CreationDownloadTaskKt@6565.downloadFile\$2",
    )
}
