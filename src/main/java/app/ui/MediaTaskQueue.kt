/*
 * Sorts media interceptors into an immediate list and a deferred list, and runs a given list of
 * interceptors in order against a media model. Interceptors run one at a time. The first one that
 * returns an InterceptResultBase gets to handle the selection on the main dispatcher, and the rest
 * are skipped.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class MediaTaskQueue {
    val pendingTasks = mutableListOf<MediaInterceptor<*>>()
    val deferredTasks = mutableListOf<MediaInterceptor<*>>()

    fun enqueue(task: MediaInterceptor<*>) {
        // Once any task is deferred, every later task is deferred as well, which keeps their
        // order. For example, enqueuing immediate A, deferred B and immediate C gives pending [A]
        // and deferred [B, C].
        if (!task.isImmediate() || deferredTasks.isNotEmpty()) {
            deferredTasks.add(task)
        } else {
            pendingTasks.add(task)
        }
    }

    suspend fun runInterceptors(
        tasks: List<MediaInterceptor<*>>,
        context: Context,
        model: TikTokMediaModel,
        selectCallback: SelectCallback
    ): Boolean {
        for (task in tasks) {
            // Cancellation is checked before each interceptor.
            coroutineContext.ensureActive()
            val interceptResult = task.intercept(model, selectCallback)
            if (interceptResult is InterceptResultBase<*>) {
                withContext(Dispatchers.Main.immediate) {
                    @Suppress("UNCHECKED_CAST")
                    task.doInterceptSuspend(
                        context,
                        model,
                        selectCallback,
                        interceptResult as InterceptResultBase<Any?>
                    )
                }
                // Returns true after the first interceptor takes over; false means none
                // intercepted.
                return true
            }
        }
        return false
    }
}
