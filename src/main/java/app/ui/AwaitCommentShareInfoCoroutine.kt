/*
 * Waits for a pending share-info request from the comment long-press panel and returns its share
 * info, or null. Any failure while awaiting, unwrapping or validating shows an error dialog on the
 * main thread, and closing that dialog dismisses the fragment if it is still attached.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.longpresspanel.api.CommentShareResponse
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.comment.model.CommentShareInfo
import kotlinx.coroutines.withContext

private suspend fun CommentLongPressFragment.awaitCommentShareInfo(): CommentShareInfo? {
        TraceLogger.begin("CommentLongPressFragment@922.awaitCommentShareInfo$2")

        var response: CommentShareResponse? = null
        try {
            // A null job gives a null response and a null result without any dialog.
            response = job?.await()?.getOrThrow()
            response?.checkValid()
        } catch (throwable: Throwable) {
            withContext(CoroutineDispatchers.getMain()) {
                showErrorDialog(onDismiss = {
                    if (!isDetached) {
                        dismiss()
                    }
                })
            }
            response = null
        }

        TraceLogger.end("CommentLongPressFragment@922.awaitCommentShareInfo\$2")
        return response?.shareInfo
}
