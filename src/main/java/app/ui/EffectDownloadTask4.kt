/*
 * Fetches a list of effects as one task, downloading each distinct effect once and reporting one
 * outcome on the main thread. Construction deduplicates by expected MD5 into pendingEffects;
 * execute() hands off to dispatchNext(), which starts fetches in batches through startEffect()
 * and, once nothing is pending and every unique effect is counted as finished or failed, fires the
 * success or the exception callback.
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.effectmanager.effect.model.DownloadEffectExtra
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.expectedMd5
import java.util.concurrent.CopyOnWriteArrayList

class EffectDownloadTask4(
    val taskConfig: EffectConfig4,
    effects: List<Effect>,
    val taskId: String,
    val extra: DownloadEffectExtra,
) : BaseTask7(taskId, taskConfig.callbackManager) {

    val effects = effects

    val uniqueEffects = CopyOnWriteArrayList<Effect>()
    val pendingEffects = CopyOnWriteArrayList<Effect>()
    val startedIds = CopyOnWriteArrayList<String>()
    val finishedEffects = CopyOnWriteArrayList<Effect>()
    val failedEffects = CopyOnWriteArrayList<Pair<Effect, EffectException2>>()

    /**
     * The first occurrence of each MD5 wins: effects A(x), B(y), C(x) give uniqueEffects [A, B].
     */
    init {
        val md5Hashes = HashSet<String>()
        for (effect in effects) {
            val md5 = effect.expectedMd5()
            if (!md5Hashes.contains(md5)) {
                uniqueEffects.add(effect)
                md5Hashes.add(md5)
            }
        }
        pendingEffects.addAll(uniqueEffects)
    }

    override fun execute() {
        if (pendingEffects.isEmpty()) {
            // An empty list succeeds at once with an empty result instead of waiting for
            // completions.
            runOnMainThread(Runnable { successCallback(ArrayList<Effect>()) })
            return
        }
        dispatchNext()
    }

    fun dispatchNext() {
        if (pendingEffects.isNotEmpty()) {
            if (startedIds.size < 5) {
                // remainSize is fixed before the loop. With 3 started ids it is 2, and the loop
                // keeps starting while started <= 2 and work is pending.
                val remainSize = 5 - startedIds.size
                var started = 0
                while (started <= remainSize && pendingEffects.isNotEmpty()) {
                    val lock = EffectTaskLocks.lock
                    lock.lock()
                    try {
                        // Re-checked under the shared lock because another thread may have emptied
                        // the list after the while test.
                        if (pendingEffects.isNotEmpty()) {
                            val effect = pendingEffects.removeAt(0)
                            startEffect(effect)
                            started++
                        }
                    } finally {
                        lock.unlock()
                    }
                }
            }
            // Completion is only judged once nothing is pending.
            return
        }
        if (finishedEffects.size + failedEffects.size != uniqueEffects.size) {
            return
        }
        if (finishedEffects.size == uniqueEffects.size) {
            // Success passes the original list, duplicates included, not uniqueEffects.
            runOnMainThread(Runnable { successCallback(effects) })
        } else {
            val failedEffectList = failedEffects.map { it.first }
            val firstException = failedEffects.getOrNull(0)?.second
            // Falls back to EffectException2(10002) only when no failure was recorded.
            val exception = if (failedEffects.isEmpty() || firstException == null) {
                EffectException2(10002)
            } else {
                firstException
            }
            if (failedEffectList.isNotEmpty()) {
                runOnMainThread(Runnable {
                    exceptionCallback(
                        exception
                    )
                })
            }
        }
    }

    fun startEffect(effect: Effect) {
        // Method-id tracing around the dispatch
        val traced = MethodIDManager.enter(137967)
        // startedIds is what the limit of five counts, and nothing here removes from it.
        startedIds.add(effect.id)
        val requestId = RequestIdGenerator2.nextId()
        val listener = EffectTaskCallback(this)
        taskConfig.callbackManager.setListener(requestId, listener)
        // The fetch shares requestId with the registered listener. If taskManager is null, no
        // fetch runs.
        val effectFetchTask = EffectFetchTask(effect, taskConfig, requestId, extra)
        taskConfig.taskManager?.runTask(effectFetchTask)
        if (traced) {
            MethodIDManager.exit()
        }
    }

    override fun onCancel() {
        // nothing
    }
}
