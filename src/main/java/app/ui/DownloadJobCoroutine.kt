/*
 * Makes sure one download task's file exists locally, and sets the shared flag once it does.
 */
package app.ui

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun DownloadJobCoroutine(task: DownloadTask3, flag: AtomicBoolean, fileDownloader: FileDownloader, context: Context) {
    // An existing file counts as done, so no download is started.
    if (FileCopier.exists(task.filePath)) {
        flag.set(true)
    } else {
        val url = task.url
        val resId = task.filePath
        val id = task.id
        // The download runs only with a non-empty url and path. Success sets the flag, while
        // failure rethrows the error from this function and leaves the flag as it was.
        if ((url != null && url.isNotEmpty()) && resId != null && resId.isNotEmpty() && suspendCoroutine<Boolean> { cont ->
                MusicResourceService.download(context, url, resId, object : MusicDownloadCallback(fileDownloader, id, url) {
                    override fun onSuccess(path: String) {
                        cont.resume(true)
                    }
                    override fun onFailure(error: Exception) {
                        cont.resumeWithException(error)
                    }
                })
            }) {
            flag.set(true)
        }
    }
}
