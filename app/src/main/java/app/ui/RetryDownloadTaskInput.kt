/*
 * Task input that holds only the URL to download.
 */
package app.ui

internal data class RetryDownloadTaskInput(
    val downloadUrl: String,
) : TaskInput()
