/*
 * Wraps a ClearCacheVM as a one-argument function: invoke casts its argument to
 * ClearCacheCellEvent and hands it to processEvent. For an OpenDiskManagerEvent, the badge is
 * switched off in the view model's state only if it is currently visible, then the disk manager
 * route is opened with the event's context. Any other event type throws
 * NoWhenBranchMatchedException.
 */
package app.ui

import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.cache.cell.ClearCacheVM
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ClearCacheVM.processEvent.
class ClearCacheEventHandler(tv: Any?) : FunctionReferenceImpl(1, tv, ClearCacheVM::class.java, "processEvent", "processEvent(Lcom/ss/android/ugc/aweme/setting/ui/rvmpcompose/group/cache/cell/ClearCacheCellEvent;)V", 0), Function1<Any?, Unit> {
    fun processEvent(clearCacheCellEvent: ClearCacheCellEvent) {
        val tv = this.receiver as ClearCacheVM
        when (clearCacheCellEvent) {
            is OpenDiskManagerEvent -> {
                // Hide the badge once the disk manager is opened.
                tv.withState { state ->
                    if (state.cellState.badgeVisible) {
                        // Skipped when the badge is already hidden, so no redundant state update
                        // is issued.
                        tv.setState {
                            copy(cellState = ClearCacheCellState.withBadgeVisible(cellState, false))
                        }
                    }
                }
                SmartRouter.buildRoute(clearCacheCellEvent.context, "//setting/diskmanager_compose").open()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun invoke(p1: Any?) {
        // A null argument, or one that is not a ClearCacheCellEvent, makes this cast throw.
        processEvent(p1 as ClearCacheCellEvent)
    }
}
