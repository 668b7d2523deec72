/*
 * Tracks which online guests a non-anchor viewer has seen in a multi-guest room and reports enter
 * and leave events for them. onMultiGuestTurnedOn registers a link listener once and reads the
 * online guest list. It reports an enter for each guest not yet logged and records that guest's
 * enter time, keyed by LogUserInfo. onUserLeftOrInBackground first flushes a leave report with the
 * stay duration for every recorded guest, then calls reset, which clears the state and unregisters
 * the listener. All state lives in this singleton, held in concurrent collections.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object MultiGuestLogHelper {
    var listener: MultiGuestListener3? = null
    // 是否已经进入前台
    var enteredForeground = false
    // 已上麦的嘉宾进房时间
    val guestEnterTimes: ConcurrentHashMap<LogUserInfo, Long> = ConcurrentHashMap()
    // 已上麦的嘉宾ID
    val loggedGuestIds: CopyOnWriteArrayList<Long> = CopyOnWriteArrayList()
    // 所有在线的嘉宾ID
    val guestIds = CopyOnWriteArrayList<Long>()

    /**
     * 上报嘉宾进房埋点，在线嘉宾逐个上报
     * [source] 来源
     * */
    fun onMultiGuestTurnedOn(source: String) {
        Logger26.info(TAG, "onMultiGuestTurnedOn, source: $source")
        // Anchors are skipped entirely; only viewer-side sessions are logged.
        if (currentUserIsAnchor()) return
        // Once set, the foreground flag stays true until onUserLeftOrInBackground, so later enters
        // use trigger "connection_start" instead of "live_play".
        if (source == "onEnterForeground") enteredForeground = true
        // The listener is created and attached only when none exists, so repeated calls don't
        // register duplicates; reset detaches it.
        if (listener == null) {
            MultiGuestListener3().also {
                listener = it
                ServiceLocator7.getMultiGuestV3Service().linkSession?.updateLinkState(it)
                Logger26.info(TAG, "addLinkMicEventListener")
            }
        }
        val guestManager = ScopedInjector.defaultInjector
            .getInstance("MULTI_GUEST_V3_GUEST_USER_MANAGER") as StateHolder9?
        val guestUserManager = guestManager?.primaryState
        // If the guest manager or its state is unavailable, guests is null and nothing is
        // reported, though guestIds is still cleared below.
        val guests = if (guestManager != null && guestUserManager != null) {
            guestUserManager.onlineGuests
        } else {
            null
        }
        // 清空在线嘉宾ID
        guestIds.clear()
        // One timestamp is shared by every guest recorded in this pass.
        val now = System.currentTimeMillis()
        // 嘉宾列表不为空时，逐个上报嘉宾进房
        if (!guests.isNullOrEmpty()) {
            for (listUser in guests as List<LinkListUser>) {
                // 没有用户信息的嘉宾跳过
                val userIsBlocked = listUser.user?.id?.let { ResponseChecker.isUserMuted(it) } ?: continue
                // 屏蔽嘉宾
                if (userIsBlocked) continue
                // 除去自己，记录嘉宾ID
                val currentUserId = UserService.getInstance().user().currentUserId
                val listUserId = listUser.user?.id ?: 0L
                // The viewer's own entry is skipped and not added to guestIds.
                if (currentUserId == listUserId) continue
                // guestIds is rebuilt on every call, while loggedGuestIds persists until reset, so
                // a guest is reported at most once until then.
                guestIds.add((listUser.user?.id ?: 0L))
                // 已进房嘉宾不重复上报
                if (loggedGuestIds.contains(listUser.user?.id ?: 0L)) continue
                // 上报
                Logger26.info(TAG, "addGuest: ${listUser.user?.id}, nick name: ${listUser.user?.nickName}")
                // trigger
                val trigger = if (enteredForeground) {
                    "connection_start"
                } else {
                    "live_play"
                }
                GuestEnterReporter.reportEnter(listUser.user?.id ?: 0L, trigger, listUser.linkMicId)
                // 加入已进房嘉宾列表
                loggedGuestIds.add(listUser.user?.id ?: 0L)
                // The key includes the trigger, so the later leave report reuses the trigger sent
                // with the enter.
                guestEnterTimes[LogUserInfo(linkId = listUser.linkMicId, userId = listUser.user?.id ?: 0L, trigger = trigger)] = now
            }
        }
    }

    // 用户离开直播间或进入后台
    fun onUserLeftOrInBackground() {
        if (currentUserIsAnchor()) return
        // flush嘉宾进房时间
        flushEnterTimes(null)
        Logger26.info(TAG, "onUserLeftOrInBackground")
        // reset clears guestEnterTimes, so it has to follow the flush or the leave reports would
        // be lost.
        reset()
        // 重置前台标记
        enteredForeground = false
    }

    // flush嘉宾进房时间
    fun flushEnterTimes(room: Room?) {
        val now = System.currentTimeMillis()
        if (guestEnterTimes.isNotEmpty()) {
            val iterator = guestEnterTimes.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // Stay duration is flush time minus enter time; e.g. entered at 1,000 ms and
                // flushed at 61,000 ms gives 60,000 ms. Null key fields are sent as an empty
                // string or 0.
                GuestEnterReporter.reportLeave(
                    entry.key.trigger ?: "",
                    entry.key.userId ?: 0L,
                    now - entry.value,
                    entry.key.linkId ?: "",
                    room
                )
                // Each entry is removed as it is reported, so a second flush does not report it
                // again.
                iterator.remove()
            }
        }
    }

    fun reset() {
        guestEnterTimes.clear()
        loggedGuestIds.clear()
        // Detaches the listener registered in onMultiGuestTurnedOn so that the next call creates a
        // fresh one.
        listener?.let {
            ServiceLocator7.getMultiGuestV3Service().linkSession?.removeLinkConfig(it)
        }
        listener = null
        Logger26.info(TAG, "reset")
    }

    private const val TAG = "MultiGuestViewLogHelper"
}
