/*
 * Shows a small animated tray of incoming gifts for one target, one gift at a time, with a count
 * that climbs step by step. Messages pass from onMessage, which may drop them, to postMessage,
 * which shows one, merges a combo into the one on screen, or queues it by priority. The state
 * moves from HIDE to SHOWING to SHOW to HIDING and back to HIDE. Only the entry and exit animator
 * listeners change it. Delayed handler messages drive each count step and the auto fade-out, and
 * the end of each fade-out posts the head of the queue, so the tray keeps going until the queue is
 * empty. attachView must run before any animation, since fadeOut and the entry animation skip
 * their work while trayView is null.
 */
package app.ui

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Message
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.addListener
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeDebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeLastTargetChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.handler.WeakHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

class GiftMatchTray(
    val channel: DataChannel?,
    val targetId: Long,
    val maxQueueSize: Int,
    val isCompact: Boolean,
    val hasLeafStarted: () -> Boolean,
    val isFragmentAdded: () -> Boolean
) : DetectViewCallback {
    /**
     * Only the animator listeners change this; postMessage and fadeOut branch on it.
     */
    var panelState = PanelState.HIDE
    var lastShownIndex = -1
    /**
     * Kept in descending priority order by enqueueMessage, and capped at maxQueueSize when that is
     * positive.
     */
    val queue = LinkedList<GiftTrayMessage>()

    var trayView: ConstraintLayout? = null
    var avatarIcon: AvatarView? = null
    var textView: ScalableTextView? = null
    var entryAnim: ObjectAnimator? = null
    var exitAnim: ObjectAnimator? = null

    /**
     * The combo number now printed on the tray. updateShownCombo raises it by one per step until
     * it reaches currMessage.repeatCount.
     */
    var shownCombo = 0
    /**
     * Offset added to a same-gift message whose repeatCount dropped below the shown message's
     * count. It is reset to 0 each time a new message is shown from HIDE.
     */
    var extraRepeatCount = 0
    var normalAlpha = 1F

    /**
     * Running totals of the deltas passed to trackShown; the second one grows only while the tray
     * alpha is not 1.0.
     */
    var totalShownDelta = 0
    var totalShownDeltaWithoutHidden = 0
    var currMessage: GiftTrayMessage? = null

    val handler by lazy { WeakHandler(this) }

    /**
     * Fades back to normalAlpha over 300 ms, but not while an exit animation has started, so a
     * fade-out in progress is not undone.
     */
    fun restoreAlpha() {
        val tray = trayView ?: return
        if (((exitAnim != null && exitAnim?.isStarted == true) || tray.alpha == normalAlpha).not()) {
            tray.animate().alpha(normalAlpha).setDuration(300).start()
        }
    }

    /**
     * Does nothing when the tray already sits in this container. Otherwise it removes the tray
     * from its old ConstraintLayout parent and reuses a tray already in the container, or inflates
     * the compact or regular layout. A new tray is added and constrained only when the container
     * did not have one already.
     */
    fun attachView(container: ConstraintLayout?) {
        container ?: return
        if (container != trayView?.parent) {
            InteractLog.d(TAG, "attachView; current view $trayView; container = $container; current parent = ${trayView?.parent}")
            val currParent = trayView?.parent
            if (currParent is ConstraintLayout) {
                ViewHooks.removeFromParent(trayView, currParent)
            }
            val existingView = container.findViewById<ConstraintLayout>(R.id.iix)
            InteractLog.d(TAG, "attachView; container existingView = $existingView")
            // The views are looked up and the italic weight-700 typeface is applied only once per
            // tray; a later call moves the same view.
            if (trayView == null) {
                val layout =
                    if (isCompact) R.layout.hst else R.layout.hss
                val tray = existingView ?: ViewHooks.inflate(
                    ViewHooks.getLayoutInflater(container.context),
                    layout,
                    container,
                    false
                ) as ConstraintLayout
                trayView = tray
                avatarIcon = tray.findViewById(R.id.pyy)
                textView = tray.findViewById<ScalableTextView?>(R.id.pyz)?.apply {
                    setTypeface(TextStyleHelper.createTypeface(textSize, 700, context), Typeface.ITALIC)
                }
            }
            if (existingView == null) {
                trayView?.let { tray ->
                    container.addView(tray)
                    // The first anchor is used when the container holds it, the other one
                    // otherwise. The tray's end lines up with the anchor's end, and its bottom
                    // sits 4 dp above the anchor's top.
                    val anchorStart = if (container.findViewById<View>(R.id.lvm) != null) {
                        R.id.lvm
                    } else {
                        R.id.hn0
                    }
                    val set = ConstraintSet().apply {
                        clone(container)
                        connect(
                            tray.id,
                            ConstraintSet.END,
                            anchorStart,
                            ConstraintSet.END
                        )
                        connect(
                            tray.id,
                            ConstraintSet.BOTTOM,
                            anchorStart,
                            ConstraintSet.TOP,
                            UIUtils.dp2Px(4)
                        )
                    }
                    set.applyTo(container)
                }
            }
        }
    }

    /**
     * A PK-end flush goes to the head before the sort. sortBy is stable, so a flushed message
     * stays ahead of queued items with equal priority. Example: queue [A:50, B:30], flushing C:30
     * gives [A:50, C:30, B:30].
     */
    fun enqueueMessage(message: GiftTrayMessage, isPkEndFlush: Boolean) {
        if (isPkEndFlush.not()) {
            queue.offer(message)
        } else {
            queue.offerFirst(message)
        }
        if (queue.size > 1) {
            queue.sortBy { item -> -item.priority }
        }
        // A zero or negative maxQueueSize leaves the queue unbounded. Otherwise the
        // lowest-priority items past the limit are dropped.
        if (maxQueueSize > 0) {
            if (queue.size > maxQueueSize) {
                queue.subList(maxQueueSize, queue.size).clear()
            }
        }
    }

    /**
     * Filters gifts only while the smoke debuff channel reports EFFECTING. During that time a gift
     * is dropped when the last smoked target is this tray's target or shares a live team with it.
     * In all other cases the gift goes to postMessage.
     */
    fun onMessage(message: GiftTrayMessage) {
        if (channel?.get(
                BattleSmokeDebuffChannel::class.java
            ) == CardEffectState.EFFECTING
        ) {
            val lastSmokeTarget = channel?.get(
                BattleSmokeLastTargetChannel::class.java
            ) as Long?
            if (lastSmokeTarget == targetId) {
                InteractLog.d(TAG, "onMessage; return by smoke power-up")
                return
            }
            val teams =
                LinkMicUtils.matchService.getMatchRole(false)?.getTeamMembersLive()?.value as List<LiveMatchTeam>?
                    ?: emptyList()
            if (teams.isNotEmpty()) {
                // Drop the gift when the smoked target and this tray's target are on the same team
                for (team in teams) {
                    val teamUserIds = team.members?.map { x -> x.userId } ?: emptyList()
                    if (teamUserIds.contains(lastSmokeTarget) && teamUserIds.contains(
                            targetId
                        )
                    ) {
                        InteractLog.d(TAG, "onMessage; return by smoke power-up")
                        return
                    }
                }
            }
        }
        postMessage(message)
    }

    /**
     * Messages are dropped while hasLeafStarted() is false or when giftCount is zero or less.
     */
    fun postMessage(message: GiftTrayMessage) {
        if (!hasLeafStarted() || message.giftCount <= 0) {
            InteractLog.d(
                TAG,
                "postMessage; return hasLeafStarted = ${hasLeafStarted()}, giftCount = ${message.giftCount}"
            )
            return
        }

        InteractLog.d(
            TAG,
            "postMessage; processing; giftCount = ${message.giftCount}; repeatCount = ${message.repeatCount}; state = $panelState; shownCombo = $shownCombo"
        )
        // Folds queued entries of the same gift and sender into this message. Example: a queued
        // entry with priority 30 and an incoming one with 20 leave one message with priority 50
        // and no queued duplicate.
        var priority = message.priority
        val q = queue.iterator()
        while (q.hasNext()) {
            val next = q.next()
            if (next.giftId == message.giftId && next.fromUserId == message.fromUserId) {
                priority += next.priority
                q.remove()
            }
        }
        message.priority = priority

        when (panelState) {
            PanelState.SHOW, PanelState.SHOWING -> {
                InteractLog.d(TAG, "postMessage; SHOW/SHOWING")
                val tmpCurrMessage = currMessage
                // A different gift with higher priority than the one shown, or any message when
                // nothing is current, interrupts the tray. The current gift's queued duplicates
                // are removed, the current gift is requeued with its unshown remainder, the new
                // message goes to the head, and a fade-out starts. The fade-out's end then shows
                // the queue head.
                if ((tmpCurrMessage == null || message.giftId != tmpCurrMessage.giftId) && message.priority > (tmpCurrMessage?.priority
                        ?: 0)
                ) {
                    InteractLog.d(TAG, "postMessage; diff gift with higher priority")
                    currMessage?.let {
                        val giftId = it.giftId
                        val fromUserId = it.fromUserId
                        val i = queue.iterator()
                        while (i.hasNext()) {
                            val next = i.next()
                            if (next.giftId == giftId && next.fromUserId == fromUserId) {
                                i.remove()
                            }
                        }
                        // Example: repeatCount 8 with shownCombo 3 requeues the current gift with
                        // pkEndRemainCount 5. A fully shown gift is not requeued.
                        if (it.repeatCount > shownCombo) {
                            it.pkEndRemainCount = it.repeatCount - shownCombo
                            it.isPkEndRemainCountSetByInsert = true
                            enqueueMessage(it, true)
                        }
                    }
                    currMessage = null
                    enqueueMessage(message, true)
                    fadeOut()
                } else if (tmpCurrMessage != null && message.giftId == tmpCurrMessage.giftId && message.fromUserId == tmpCurrMessage.fromUserId) {
                    InteractLog.d(
                        TAG,
                        "postMessage; same gift - new repeatCount = ${message.repeatCount} curr repeatCount = ${currMessage?.repeatCount}"
                    )
                    val currRepeat = currMessage?.repeatCount ?: 1
                    // A lower repeatCount means the sender's count restarted. Example: current
                    // count 5 and incoming 1 set extraRepeatCount to 5, and the message becomes 6.
                    // A later incoming 2 also becomes 7, because the offset is set only once.
                    if (message.repeatCount < currRepeat) {
                        if (extraRepeatCount == 0) {
                            extraRepeatCount = currRepeat
                        }
                        message.repeatCount += extraRepeatCount
                    }
                    // Priority is recomputed from the combined count, e.g. price 10 with
                    // repeatCount 6 gives 60. updateShownCombo then moves the display forward by
                    // one step.
                    message.priority = message.price * message.repeatCount
                    currMessage = message
                    updateShownCombo()
                } else {
                    InteractLog.d(
                        TAG,
                        "postMessage; diff gift with <= priority or same gift with diff sender, add message to queue"
                    )
                    // A lower or equal priority waits in the queue. A higher one, possible here
                    // for the same gift from another sender, also starts a fade-out so the queue
                    // head shows sooner.
                    enqueueMessage(message, false)
                    if (message.priority > (currMessage?.priority ?: 0)) {
                        fadeOut()
                    }
                }
            }

            // A fade-out is in progress; its end handler will poll the queue.
            PanelState.HIDING -> {
                InteractLog.d(TAG, "postMessage; HIDING add message to queue")
                enqueueMessage(message, false)
            }

            PanelState.HIDE -> {
                InteractLog.d(TAG, "postMessage; HIDE show message directly")
                avatarIcon?.let {
                    if (message.isEnigma) {
                        InteractAssetLoader.loadBullPkAsset(
                            it,
                            "tiktok_live_interaction_demand_23",
                            "ttlive_icon_gift_match_tray_enigma.png"
                        )
                    } else {
                        ImageLoader.loadGiftImage(
                            it,
                            GiftImageResolver.resolve(message.giftId, message.giftImageModel),
                            R.drawable.et2
                        )
                    }
                }
                // The first positive value of repeatCount, then giftCount, then 1 is shown. The
                // text gets a trailing space, e.g. "x3 ".
                val count = message.repeatCount.takeIf { it > 0 } ?: message.giftCount
                    .takeIf { it > 0 } ?: 1
                textView?.text = StringBuilder().append('x').append(count)
                    .append(' ').toString()
                // In the HIDE branch the state check below always passes. If the leaf or the
                // fragment is not ready, the message still becomes current, but no animation runs
                // and the state stays HIDE.
                currMessage = message.also { extraRepeatCount = 0 }
                if (listOf(PanelState.SHOWING, PanelState.SHOW).contains(panelState)
                        .not() && hasLeafStarted() && isFragmentAdded()
                ) {
                    InteractLog.d(TAG, "startEntryAnim; init shownCombo to ${currMessage?.repeatCount}")
                    // The count shown on entry already counts as displayed, so updateShownCombo
                    // only steps past it.
                    shownCombo = currMessage?.repeatCount ?: 1
                    handler.removeMessages(MESSAGE_FADE_OUT)
                    handler.removeMessages(MESSAGE_POST)

                    // The tray starts its own width plus 12 dp to the right and slides to 0 in 200
                    // ms. The end listener schedules the auto fade-out 2 s later.
                    val startX = (trayView?.width ?: 0) + ResUtils.dp2Px(12)
                    val trayViewNonNull = trayView
                    if (trayViewNonNull != null) {
                        ViewHooks.setVisibility(0, trayViewNonNull)
                        ViewHooks.setAlpha(trayViewNonNull, normalAlpha)
                        entryAnim = ObjectAnimator.ofFloat(
                            trayViewNonNull,
                            View.TRANSLATION_X,
                            startX.toFloat(),
                            0F
                        ).apply {
                            duration = 200
                            interpolator = AccelerateDecelerateInterpolator()
                            addListener(onStart = {
                                panelState = PanelState.SHOWING
                            }, onEnd = {
                                panelState = PanelState.SHOW
                                InteractLog.d(
                                    TAG,
                                    "startEntryAnim; onAnimationEnd; $trayViewNonNull"
                                )
                                handler.sendEmptyMessageDelayed(MESSAGE_FADE_OUT, 2000)
                            })
                        }
                        ViewHooks.startAnimator(entryAnim)
                    }
                } else {
                    InteractLog.d(
                        TAG,
                        "startEntryAnim; return state = $panelState, hasLeafStarted = ${hasLeafStarted()}, isFragmentAdded = ${isFragmentAdded()}"
                    )
                }
            }
        }
    }

    /**
     * Calls are ignored while already hiding or hidden. Pending step and fade-out messages are
     * cancelled so neither fires during the exit.
     */
    fun fadeOut() {
        if (panelState == PanelState.HIDE || panelState == PanelState.HIDING) {
            return
        }
        handler.removeMessages(MESSAGE_FADE_OUT)
        handler.removeMessages(MESSAGE_POST)
        val tray = trayView ?: return
        // Fades from the current alpha rather than from normalAlpha, so a partly faded tray does
        // not jump.
        exitAnim = ObjectAnimator.ofFloat(tray, View.ALPHA, tray.alpha, 0F).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            // The end listener restores alpha and sets HIDE before posting the queue head, so
            // postMessage takes its HIDE branch and shows that message directly.
            addListener(onStart = {
                panelState = PanelState.HIDING
            }, onEnd = {
                tray.alpha = normalAlpha
                InteractLog.d(
                    TAG,
                    "fadeOut; onAnimationEnd; trackShown; queue size = ${queue.size}"
                )
                panelState = PanelState.HIDE

                val next = queue.poll() ?: return@addListener
                postMessage(next)
            })
        }
        ViewHooks.startAnimator(exitAnim)
    }

    /**
     * Each call advances the count by one and reports one shown step. It schedules another call
     * 400 ms later while the count is still behind, and pushes the fade-out back to 2 s after the
     * latest step. Example: repeatCount 5 with shownCombo 2 takes three steps over about 800 ms
     * and fades 2 s after the last one.
     */
    fun updateShownCombo() {
        val message = currMessage ?: return
        InteractLog.d(
            TAG,
            "updateShownCombo; processing; it.repeatCount = ${message.repeatCount}; tray repeatCount = $shownCombo"
        )
        if (shownCombo >= message.repeatCount) {
            return
        }
        shownCombo += 1
        textView?.text = StringBuilder().append('x').append(shownCombo)
            .append(' ').toString()
        message.pkEndRemainCount = message.repeatCount - shownCombo
        trackShown(1)
        handler.removeMessages(MESSAGE_POST)
        handler.removeMessages(MESSAGE_FADE_OUT)
        handler.sendEmptyMessageDelayed(MESSAGE_FADE_OUT, 2000)
        if (shownCombo < message.repeatCount) {
            handler.sendEmptyMessageDelayed(MESSAGE_POST, 400)
        }
        InteractLog.d(
            TAG,
            "updateShownCombo; after: tray repeatCount $shownCombo; pkEndRemainCount = ${message.pkEndRemainCount}"
        )
    }

    /**
     * Sends one show event per step, with delta as combo_count. Timing fields come from the
     * message's timestamps. Example: send 1000, before queue 1100, in queue 1400, now 2000 gives
     * before_queue_dur 100, in_queue_dur 300, out_queue_dur 600, receive_show_dur 1000 and
     * receive_show_without_queue_dur 700.
     */
    fun trackShown(delta: Int) {
        val message = currMessage ?: return
        totalShownDelta += delta
        val tray = trayView
        // The tray counts as conflicting while it is not fully opaque
        val isConflict = if (tray?.alpha != 1.0F) 1 else 0
        if (isConflict != 0) {
            totalShownDeltaWithoutHidden += delta
        }
        val lastIndex = lastShownIndex
        val currentTime = TimeUtils.currentTimeMillis()
        val scene = LinkMicUtils.getCurrentLiveModeLite().desc
        val event = LiveEventFactory.createEvent(
            "livesdk_opposite_gift_tray_show"
        ).apply {
            val global = DataChannelGlobal.instance
            // is_anchor is 1 when the current user id, as a string, equals the anchor_id stored in
            // the global data channel map.
            this.putValue(
                if (UserService.getInstance().user().currentUserId.toString() ==
                    (global.get(StringMapValueHolder::class.java) as Map<*, *>?)?.get("anchor_id")
                ) 1 else 0,
                "is_anchor"
            )
            this.putValue(
                (global.get(StringMapValueHolder::class.java) as Map<*, *>?)?.get("anchor_id") ?: "0",
                "anchor_id"
            )
            val giftMessage = message.giftMessage
            val fromUser = giftMessage?.fromUser
            this.putValue(
                if (giftMessage != null && fromUser != null && fromUser.id == UserService.getInstance()
                        .user().currentUserId
                ) "1" else "0", "is_own_send"
            )
            this.putValue(giftMessage?.baseMessage?.createTime, "create_ms")
            this.putValue(
                message.queueOthers + message.queueSelf,
                "queue_size"
            )
            this.putValue(currentTime, "send_gift_tray_show_ms")
            this.putValue(message.sendTimeMs, "send_gift_receive_message_ms")
            this.putValue(currentTime - message.sendTimeMs, "receive_show_dur")
            this.putValue(
                message.sendTimeMs - GiftMessageUtils.getMessageTime(giftMessage),
                "send_receive_dur"
            )
            this.putValue(
                giftMessage?.timestamp,
                "send_gift_pull_message_ms"
            )
            this.putValue(
                message.beforeQueueMs - message.sendTimeMs,
                "before_queue_dur"
            )
            this.putValue(
                message.inQueueMs - message.beforeQueueMs,
                "in_queue_dur"
            )
            this.putValue(currentTime - message.inQueueMs, "out_queue_dur")
            this.putValue(
                currentTime - message.sendTimeMs -
                        (message.inQueueMs - message.beforeQueueMs),
                "receive_show_without_queue_dur"
            )
            this.putValue(0L, "old_find_dur")
            this.putValue(0L, "old_sort_dur")
            this.putValue(
                message.deleteEndMs - message.deleteStartMs,
                "new_delete_dur"
            )
            this.putValue(
                message.insertEndMs - message.deleteEndMs,
                "new_insert_dur"
            )
            this.putValue(
                message.queueOthers,
                "others_queue_size"
            )
            this.putValue(message.queueSelf, "self_queue_size")
            this.putValue(
                if (message.isFirstSend) "1" else "0",
                "is_first_send"
            )
            this.putValue(if (message.isLocal) "1" else "0", "is_local")
            this.putValue(
                message.shownMessages.count { !it.isHidden },
                "msg_show"
            )
            this.putValue(
                message.shownMessages.count { !it.isHidden },
                "msg_total"
            )
            this.putValue(giftMessage?.mGift?.type, "gift_type")
            this.putValue(message.giftId, "gift_id")
            this.putValue(message.price, "gift_price")
            this.putValue(delta, "combo_count")
            this.putValue(message.fromUser?.id, "from_user_id")
            this.putValue(message.toUser?.id, "to_user_id")
            this.putValue(giftMessage?.baseMessage?.messageId, "msg_id")
            this.putValue(message.logId, "log_id")
            this.putValue(message.downGradeMethod.desc, "downgrade_method")
            this.putValue(0, "preload_video")
            setChannelGlobals()
            this.putValue(scene, "send_gift_scene")
            // Only the video_anchor_pk scene adds the PK fields. It also overwrites from_user_id
            // with the message's fromUserId.
            if (scene == "video_anchor_pk") {
                this.putValue(1, "is_opposite_host_gift")
                this.putValue(message.fromUserId, "from_user_id")
                this.putValue(message.toAnchorId, "to_anchor_id")
                this.putValue(LinkMicUtils.getMatchStartTime(), "channel_id")
                this.putValue(LinkMicUtils.getPkId(), "pk_id")
                this.putValue(LinkMicUtils.getMatchTag(), "sub_match_type")
                this.putValue(LinkMicUtils.getTeamMemberCount(), "team_member_cnts")
                this.putValue(lastIndex, "show_cohost_screen_index")
                this.putValue(isConflict, "is_conflict")
                this.putValue(
                    currentTime - message.latencyStartMs,
                    "latency_ms"
                )
            }
        }
        event.send()
    }

    /**
     * Sends the delayed messages scheduled through handler back into this tray: MESSAGE_POST
     * advances the combo and MESSAGE_FADE_OUT hides the tray. Any other message code is ignored.
     */
    override fun handleMsg(msg: Message?) {
        val message = msg ?: return
        when (message.what) {
            MESSAGE_POST -> updateShownCombo()
            MESSAGE_FADE_OUT -> fadeOut()
        }
    }

    companion object {
        private const val MESSAGE_FADE_OUT = 100
        private const val MESSAGE_POST = 200
        private const val TAG = "GiftMatchTray"
    }

}
