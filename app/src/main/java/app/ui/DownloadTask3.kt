/*
 * Immutable download record whose toString labels itself DownloadTask, not DownloadTask3.
 */
package app.ui

data class DownloadTask3(val url: String, val filePath: String?, val algName: String) {
    override fun toString(): String =
        "DownloadTask(url=$url, filePath=$filePath, algName=$algName)"
}
