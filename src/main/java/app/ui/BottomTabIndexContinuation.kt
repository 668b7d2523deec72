/*
 * Dispatches a bottom-tab change between two items' tabs, once the manager's joinPool job has
 * finished if there is one.
 */
package app.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

suspend fun handleBottomTabIndexChange(
        manager: BottomTabManager,
        fromItem: Ref.ObjectRef<BottomTabItem>,
        toItem: Ref.ObjectRef<BottomTabItem>
    ) {
        MethodTrace.begin("BottomTabManager@2e67.handleBottomTabIndexChangeEvent$1")
        val job = manager.joinPool
        // A null job still enters withContext, where awaitBottomTabJob returns at once; only a
        // completed job skips it.
        if (job == null || !job.isCompleted) {
            withContext(_0RIO.LIZJ) {
                awaitBottomTabJob(manager)
            }
        }
        manager.dispatchTabChange(fromItem.element?.tab, toItem.element?.tab)
        MethodTrace.end("BottomTabManager@2e67.handleBottomTabIndexChangeEvent$1")
    }
