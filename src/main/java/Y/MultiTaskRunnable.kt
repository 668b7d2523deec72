/*
 * Packs six deferred jobs into one Runnable. The constructor stores a type code and three untyped
 * slots (position, owner, arg), and run() dispatches on the code to a companion function that
 * casts the slots to what that job expects. Jobs 1, 2, 4 and 5 wrap their work in TraceLogger
 * begin/end markers and a try block that swallows only exceptions ExceptionFilter.isIgnorable
 * accepts. Job 0 has only the markers, and job 3 has neither. The caller must fill the slots with
 * the types the chosen code casts to, or run() fails with a ClassCastException.
 */
package Y

import X.ExceptionFilter
import X.MemoryLogger
import X.ObservableScrollView
import X.PowerList
import X.RtmpFragment
import X.ScrollToPositionListener
import X.ServiceLocator
import X.StrategyDataListener
import X.StrategySdkManager
import X.TraceLogger
import X.ViewUtils

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftListWatchNSecOptSetting
import com.bytedance.android.livesdk.watch.WatchLiveService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession
import com.ss.android.ugc.aweme.im.common.extension.onLifecycleEvent
import com.ss.android.ugc.aweme.publicgroup.assem.GroupListAssem

/**
 * What each slot means depends on type. With type 2, owner is a List, arg a StrategyDataListener,
 * and position is passed on after subtracting one. With type 5, owner is a GroupListAssem, arg a
 * PowerList, and position is the adapter position to reveal.
 */
class MultiTaskRunnable(var position: Int, var owner: Any, var arg: Any?, val type: Int) :
    Runnable {

    /**
     * Fixes position to 1 and puts the service in owner and the map in arg, but keeps the caller's
     * type, so the task reaches runOptimizePullStream only when type is 1.
     */
    constructor(service: WatchLiveService, map: Map<String, String>, type: Int) : this(1, service, map, type)

    /**
     * Prefixing the type code lets tasks for different jobs be told apart in logs, e.g.
     * "4_Y.MultiTaskRunnable@1b2c3d".
     */
    override fun toString(): String {
        return "$type" + "_" + super.toString()
    }

    override fun run() {
        // A type outside 0 to 5 matches no branch, so run() returns without doing anything.
        when (type) {
            0 -> runSyncGiftResourceOpt(this)
            1 -> runOptimizePullStream(this)
            2 -> runProcessErrorData(this)
            3 -> runEnterRoomLink(this)
            4 -> runWatchLifecycleOwnerToRelease(this)
            5 -> runScrollToTargetPosition(this)
        }
    }

    companion object {
        @JvmStatic
        fun runSyncGiftResourceOpt(task: MultiTaskRunnable) {
            val livePlayFragment = task.owner as LivePlayFragment
            val countdown = task.position
            val enterRoom = task.arg as Room?
            TraceLogger.begin("LivePlayFragment@afba.syncGiftResourceOpt\$1L")
            // When the setting is on and countdown is anything but 2, the room and gift resets are
            // skipped and only the final sync runs. With the setting off, or countdown exactly 2,
            // the else branch resets first. Example: setting on with countdown 2 takes the reset
            // path.
            if (LiveGiftListWatchNSecOptSetting.isEnable() && countdown != 2
            ) {
                if (enterRoom == null) {
                    TraceLogger.end("LivePlayFragment@afba.syncGiftResourceOpt\$1L")
                    return
                }
            } else {
                // The room status reset happens before the null check, so it still runs when no
                // room was passed.
                ServiceLocator.getService(IGiftService::class.java)
                    .resetRoomStatus(true)
                if (enterRoom == null) {
                    TraceLogger.end("LivePlayFragment@afba.syncGiftResourceOpt\$1L")
                    return
                }
                // The guide trigger room id and the gift info are refreshed only for rooms whose
                // auth status allows gifts.
                if (enterRoom.getRoomAuthStatus() != null && enterRoom.getRoomAuthStatus()
                        .enableGift
                ) {
                    val service: IRevenueStrategyService? =
                        RtmpFragment.getStrategyService()
                    if (service != null) {
                        val guideTrigger = service.getGuideTrigger()
                        val roomId = enterRoom.getId()
                        enterRoom.getOwnerUserId()
                        guideTrigger.setRoomId(roomId)
                    }
                    ServiceLocator.getService(IGiftService::class.java)
                        .resetGiftInfo(
                            enterRoom.getId(),
                            enterRoom.getOwnerUserId(),
                            livePlayFragment.this_
                        )
                }
            }
            // Both branches reach this point only with a non-null room, and the countdown is
            // forwarded unchanged to syncGiftList.
            val roomAuth = enterRoom.getRoomAuthStatus()
            if (roomAuth != null && roomAuth.enableGift) {
                ServiceLocator.getService(IGiftService::class.java).syncGiftList(
                    livePlayFragment.giftListContext, enterRoom.getId(),
                    countdown, false
                )
            }
            TraceLogger.end("LivePlayFragment@afba.syncGiftResourceOpt\$1L")
        }

        @JvmStatic
        fun runOptimizePullStream(task: MultiTaskRunnable) {
            TraceLogger.begin("WatchLiveService@2a3.optimizePullStream\$1")
            try {
                WatchLiveService.doOptimizePullStream(
                    task.position,
                    task.arg as Map<String, String>?
                )
            } catch (e: Throwable) {
                // Ignorable exceptions fall through to the end marker below. Any other exception
                // is rethrown and leaves before TraceLogger.end runs.
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("WatchLiveService@2a3.optimizePullStream\$1")
        }

        @JvmStatic
        fun runProcessErrorData(task: MultiTaskRunnable) {
            TraceLogger.begin("StrategySDKManager@738d.processErrorData\$1")
            try {
                // The stored position is shifted down by one before the call, so a task built with
                // position 3 queries with 2.
                StrategySdkManager.queryScenes(
                    task.position - 1,
                    task.arg as StrategyDataListener,
                    (task.owner as List<*>)
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("StrategySDKManager@738d.processErrorData\$1")
        }

        @JvmStatic
        fun runEnterRoomLink(task: MultiTaskRunnable) {
            // Runs without trace markers or the exception filter, so any throw reaches whoever
            // runs this task.
            EnterRoomLinkSession.linkSession(task.owner as EnterRoomLinkSession, task.arg as EnterRoomLinkSession?, task.position)
        }

        @JvmStatic
        fun runWatchLifecycleOwnerToRelease(task: MultiTaskRunnable) {
            TraceLogger.begin("SocPubStatusCache@d9ef.watchLifecycleOwnerToRelease\$1")
            try {
                val owner = task.owner as LifecycleOwner
                val logger = task.arg as MemoryLogger
                val position = task.position
                // Release the cached entry once the owner is destroyed.
                owner.onLifecycleEvent(Lifecycle.Event.ON_DESTROY) {
                    logger.release(owner, position)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("SocPubStatusCache@d9ef.watchLifecycleOwnerToRelease\$1")
        }

        @JvmStatic
        fun runScrollToTargetPosition(task: MultiTaskRunnable) {
            TraceLogger.begin("GroupListAssem@3935.scrollToTargetPosition\$1")
            try {
                // Calls back into the task itself, because scrolling needs position, owner and arg
                // together.
                task.scrollToTargetPosition()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("GroupListAssem@3935.scrollToTargetPosition\$1")
        }
    }

    /**
     * Method to scroll to target position
     */
    fun scrollToTargetPosition() {
        val assem: GroupListAssem = (owner as GroupListAssem)
        val layoutManager: RecyclerView.LayoutManager? = assem.recyclerView.layoutManager
        // A missing layout manager, no view at this position, or a view with zero height all fall
        // through to the deferred path below.
        if (layoutManager != null) {
            val itemView: View? = layoutManager.findViewByPosition(position)
            if (itemView != null && itemView.height > 0) { // 目标 item 已经布局
                // The item's top is relative to the PowerList, so the list's own top is added to
                // get an offset inside the scroll view: an item at top 120 in a list at top 400
                // scrolls to y 520.
                val top: Int = itemView.top + (arg as PowerList).top
                (assem.resourceProvider.value as ObservableScrollView)
                    .smoothScrollTo(0, top)
                return
            }
        }
        // Otherwise defer the scroll to a view tree observer listener.
        val targetAssem: GroupListAssem = (owner as GroupListAssem)
        val powerList: PowerList = arg as PowerList
        val targetPosition = position
        val scrollView = targetAssem.resourceProvider.value as ObservableScrollView
        // Hands ViewUtils the PowerList's view tree observer together with a listener built from
        // the same list, target position and scroll view used by the immediate path.
        ViewUtils.addTreeObserverListener(
            powerList.viewTreeObserver,
            ScrollToPositionListener(powerList, targetPosition, scrollView)
        )
    }
}
