/*
 * Starts a coroutine that waits the given delay and then, on the main thread, publishes
 * transform(value) to result only if source still holds that same value. The launched job is
 * stored in the shared reference and cleared when it finishes.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 错误时延迟执行
 *
 */
private fun <T, R> delayReturnWhenErrorJob(
    delayMillSec: Long,
    scope: CoroutineScope,
    job: Ref.ObjectRef<Job?>,
    transform: (T) -> R,
    source: LiveData<T>,
    result: MediatorLiveData<R>,
    value: T
) {
    job.element = scope.launch {
        val s = System.currentTimeMillis()
        delay(delayMillSec)
        val e = System.currentTimeMillis()
        withContext(Dispatchers.Main) {
            // If a newer value reached source during the delay, this check fails and the stale
            // value is dropped.
            if (source.value == value) {
                result.value = transform(value)
            }
        }
        job.element = null
    }
}
