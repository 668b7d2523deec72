/*
 * Runs one media item through a single chain of the pending tasks followed by the interceptors,
 * and calls onRejected if the chain does not accept it.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.intercept(
    chainField: MediaTaskQueue,
    contextField: Context,
    item: TikTokMediaModel,
    source: SelectCallback,
    onRejected: () -> Unit,
) {
    val accepted = chainField.runChain(
        chainField.pendingTasks + chainField.interceptors,
        contextField,
        item,
        source
    )
    if (!accepted) onRejected()
}
