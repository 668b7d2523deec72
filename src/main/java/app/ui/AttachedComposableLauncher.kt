/*
 * Launches the owner's composable through the view model each time the attached flag reads false
 * while a lifecycle is present. If that lifecycle is not already RESUMED, it first waits for a
 * lifecycle event.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.viewmodel.compose.eventFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import tiktok.compose.scopedviewmodel.ViewModelStoreOwnerViewModel

suspend fun attachedComposableLauncher(owner: AttachedComposableOwner, vm: ViewModelStoreOwnerViewModel) {
    owner.attachedFlag
        .collect { isAttached: kotlin.Boolean ->
            if (isAttached || owner.lifecycleFlow.value == null) {
                return@collect
            }
            // 执行到这里有 2 种可能的时机
            // 1. Lifecycle 处于 RESUMED 状态, composable 需要立即显示
            // 2. Lifecycle 没有处于 RESUMED 状态, 需要先等到 lifecycle 事件再显示
            // 因此判断分为 2 种情况进行处理
            val lifecycleOwner = owner.lifecycleFlow.value
            val isResumed = lifecycleOwner?.currentState == Lifecycle.State.RESUMED
            if (!isResumed) {
                // Any non-null event ends the wait, not only ON_RESUME. flatMapLatest drops a
                // replaced lifecycle's events, and if the combined flow completes without an
                // event, this emission launches nothing.
                owner.lifecycleFlow
                    .flatMapLatest { activeOwner: Lifecycle? ->
                        activeOwner
                            ?.eventFlow
                            ?.flowOn(Dispatchers.Main.immediate)
                            ?: flowOf<Event?>()
                    }
                    .firstOrNull { event: Event? -> event != null }
                    ?: return@collect
            }
            // Reached either straight from the RESUMED check or after the first event arrives.
            vm.launchComposable(owner.composable)
        }
}
