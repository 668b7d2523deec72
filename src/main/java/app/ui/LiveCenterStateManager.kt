package app.ui

import Y.ARunnableS102S0100000_17

import android.view.View
import android.view.ViewStub

import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService
import com.bytedance.android.livesdk.broadcast.LiveCenterTriggerApi
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterEntranceWidget
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorPreviewNotifySetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorWhiteBox2Setting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterApiOpt
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterEntranceXmlOptSetting
import com.bytedance.android.livesdk.model.message.AnchorReminderWordInfoMsg
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedDeque

import kotlin.jvm.internal.AFwS245S0000000_17
import kotlin.jvm.internal.AwS143S0201000_17
import kotlin.jvm.internal.AwS228S0300000_17
import kotlin.jvm.internal.AwS579S0100000_17

import webcast.data.AnchorGrowLevelImMsgV2
import webcast.data.LiveJourneyImMessage
import webcast.data.RealtimeLiveCenterWhiteBoxPreviewIM
import webcast.data.RealtimeViolationRecord

class LiveCenterStateManager(widget: LiveCenterEntranceWidget) {
    var lastPunishCount: Int = 0
    var nearestPunish: Pair<String, Int>? = null
    var currentState: CardContext3? = null
    var violationsSynced = false
    var flagged = false
    val widgetRef = WeakReference(widget)
    val stateQueue = ConcurrentLinkedDeque<CardContext3>()
    val punishEndTimes = mutableMapOf<String, Int>()
    val punishTypes = mutableMapOf<String, String>()
    val refreshTask = ARunnableS102S0100000_17(this, 211)
    var activeRequest: StateRequest? = null
    val waitingRequests = mutableListOf<StateRequest>()

    fun isEnabled(card: CardContext3?): Boolean {
        val dc = getWidget()?.dataChannel
        val priority = card?.getPriority() ?: 0
        val cardType = card?.getCardType() ?: 0
        val res = MsgNotifyLifecycleManager.checkAvailability(dc, 4, priority, cardType)
        Logger26.info("MainFrame#LC", "isEnabled: $res, state: $card")
        return res
    }

    fun createPunishCard(): CardContext3? {
        val view = widgetRef.get()?.view ?: return null
        if (punishTypes.size == 0 && lastPunishCount == 0) return null
        val type = if (lastPunishCount > punishTypes.size) CardType11.PUNISH_END else CardType11.PUNISH
        inflateStateView(view, type)
        return if (type == CardType11.PUNISH) ViolationCard2(view) else ViolationCard(view)
    }

    fun getDataChannel(): DataChannel? {
        return widgetRef.get()?.dataChannel
    }

    fun getWidget(): LiveCenterEntranceWidget? {
        return widgetRef.get()
    }

    fun showDiamondsState() {
        val view = widgetRef.get()?.view ?: return
        inflateStateView(view, CardType11.SLR_DIAMONDS)
        enqueueState(DiamondsBannerCard(view))
    }

    fun scheduleNearestPunish() {
        nearestPunish = punishEndTimes.filter { it.value > 0 }
            .toList()
            .minByOrNull { it.second }
        val item = nearestPunish ?: return
        val time = item.second
        val h = MainThreadHandler.getHandler()
        h.removeCallbacks(refreshTask)
        val delay = time.toLong() * 1000 - TimeUtils5.now()
        MainThreadHandler.postDelayed(refreshTask, delay)
    }

    fun isHeadState(type: CardType11): Boolean {
        val state = stateQueue.peek() ?: return false
        return state.type == type
    }

    fun pushWithLayout(card: CardContext3) {
        if (LiveCenterEntranceXmlOptSetting.INSTANCE.enable()) {
            val eventLayout = widgetRef.get()?.view ?: return
            eventLayout.requestLayout()
            pushState(card)
        } else {
            pushState(card)
        }
    }

    fun enqueueState(card: CardContext3) {
        if (!isEnabled(card)) {
            Logger26.info("MainFrame#LC", "control group")
            pushWithLayout(card)
        } else {
            Logger26.info("MainFrame#LC", "exp group")
            if (card is ViolationCard2 || card is ViolationCard) {
                setAvoidConflict(true)
                activeRequest?.let {
                    MsgNotifyLifecycleManager.cancelWithReason(getDataChannel(), 2, it.clickKey)
                }
                activeRequest = StateRequest(card, AFwS245S0000000_17.`get$arr$`(62))
                pushWithLayout(card)
                MsgNotifyLifecycleManager.anyMatching(getDataChannel(), CheckLambda.get(2))
            } else {
                val bx = StateRequest(card, AwS579S0100000_17(this, 500))
                if (activeRequest != null && stateQueue.size != 1) {
                    val topCard = ListUtils17.secondOrNull(stateQueue)
                    if (topCard != null
                        && !topCard.isSameKind(card)
                        && topCard.type != card.type
                        && card.order >= topCard.order
                        && (topCard.getLayoutType() != 1 || !card.isDismissible())) {
                        Logger26.info("MainFrame#LC", "shouldInterrupt: $card")
                        waitingRequests.add(bx)
                        MsgNotifyLifecycleManager.requestNotify(getDataChannel(), bx, false, null)
                        val peekList = MsgNotifyLifecycleManager.collectReadyNotifies(getDataChannel(), CheckLambda.get(3), Collections.singletonList(CardSlot.realtimeLiveCenterPunish.key))
                        Logger26.info("MainFrame#LC", "PeekList: ${peekList?.size} ${peekList?.let { ListUtils17.joinToString(it, transform = AFwS245S0000000_17.`get$arr$`(63)) }}")
                        val isSuperior = peekList?.any { it.kind == 4 } ?: false
                        val priority = activeRequest?.let {
                            it.card is ViolationCard2 || it.card is ViolationCard
                        } ?: false
                        if (priority || !isSuperior) {
                            // remove the current head so the waiting request can show
                            if (stateQueue.size > 1) {
                                stateQueue.peek()?.let { tryRemoveState(it, true) }
                            }
                            return
                        }
                        MsgNotifyLifecycleManager.cancelWithReason(getDataChannel(), 2, activeRequest?.clickKey)
                        return
                    }
                }
                Logger26.info("MainFrame#LC", "wait in line")
                waitingRequests.add(bx)
                MsgNotifyLifecycleManager.requestNotify(getDataChannel(), bx, false, null)
            }
        }
    }

    fun pushState(state: CardContext3) {
        if (LiveCenterApiOpt.INSTANCE.enable() && state.type != CardType11.DEFAULT) {
            if (getDataChannel()?.let { GameCategoryUtils.resolveMode(it) } == LiveMode.VIDEO) {
                getDataChannel()?.bG2(LiveCenterTriggerApi::class.java)
            }
        }
        if (stateQueue.isEmpty()) {
            // push to bottom only
            stateQueue.add(state)
            state.manager = WeakReference(this)
            switchState(this, state, null)
        } else {
            // add to top & switch
            val oldHead = stateQueue.peek()
            if (oldHead != null) {
                if (oldHead.isSameKind(state)) {
                    oldHead.refresh()
                } else {
                    state.manager = WeakReference(this)
                    if (state.order >= oldHead.order) {
                        if (oldHead.getLayoutType() == 1 && state.isDismissible()) {
                            //  高层级有优先级卡片也只能放在次位
                            stateQueue.poll()
                            stateQueue.addFirst(state)
                            stateQueue.addFirst(oldHead)
                        } else {
                            stateQueue.addFirst(state)
                            if (oldHead.isCompatible(state)) {
                                stateQueue.remove(oldHead)
                            }
                            switchState(this, state, oldHead)
                        }
                    } else {
                        stateQueue.add(state)
                        // sort by priority DESC
                        val sl = stateQueue.sortedWith(compareByDescending { it.order })
                        stateQueue.clear()
                        stateQueue.addAll(sl)
                    }
                }
            }
        }
        currentState = stateQueue.peek()
    }

    fun removeState(state: CardContext3) {
        if (stateQueue.isNotEmpty()) {
            val head = stateQueue.peek()
            if (head == state) {
                Logger26.info("LiveCenterStateManager", "remove state: $state, head: $head")
                stateQueue.remove(head)
                switchState(this, stateQueue.peek(), head)
            } else {
                stateQueue.remove(state)
            }
            Logger26.info("LiveCenterStateManager", "After Remove")
            if (stateQueue.isEmpty()) {
                Logger26.info("LiveCenterStateManager", "Remove to Bottom")
                LiveCenterTracker.reportIconEvent(getDataChannel(), "normal", "show")
                LiveEventFactory.createEvent("livesdk_live_center_icon").apply {
                    setDataChannelLogs(getDataChannel())
                    setAction("show")
                    putValue("normal", "restriction_status")
                    putValue(0, "restriction_number")
                    putValue("normal", "icon_type")
                    putValue(0, "coldstart_viewer_cnt")
                }.send()
            }
        }
        currentState = stateQueue.peek()
    }

    fun showAnchorCue(cueMsg: AnchorReminderWordInfoMsg) {
        val view = widgetRef.get()?.view ?: return
        val head = currentState
        if (head is AnchorCueState) {
            Logger26.info("LiveCenterStateManager", "cue1")
            head.cueMsg = cueMsg
            head.cueText?.text = cueMsg.content
            return
        }
        Logger26.info("LiveCenterStateManager", "cue2")
        inflateStateView(view, CardType11.ANCHOR_CUE)
        enqueueState(AnchorCueState(view, cueMsg))
    }

    fun showPreviewWatch(im: RealtimeLiveCenterWhiteBoxPreviewIM) {
        val enable = LiveAnchorPreviewNotifySetting.INSTANCE.enable()
        if (!enable) return

        val head = currentState
        if (head is PreviewWatchCountState || head is LiveCenterPreviewCard) {
            return
        }
        val view = widgetRef.get()?.view ?: return
        val isXL = !im.bigCardText.isNullOrBlank()
        inflateStateView(view, if (isXL) CardType11.PREVIEW_WATCH_XL else CardType11.PREVIEW_WATCH)
        val state = if (isXL) LiveCenterPreviewCard(view, im)
        else PreviewWatchCountState(im.viewer, view)
        enqueueState(state)
    }

    fun updateViolations(records: List<RealtimeViolationRecord>) {
        lastPunishCount = punishEndTimes.size
        punishEndTimes.clear()
        punishTypes.clear()
        val m = records.associateBy({ it.punishInfo?.punishId ?: "" }, { it.endTime.toInt() })
        punishEndTimes.putAll(m)

        val m2 = records.associateBy({ it.punishInfo?.punishId ?: "" }, { it.punishInfo?.punishType ?: "" })
        punishTypes.putAll(m2)
        scheduleNearestPunish()

        val state = stateQueue.firstOrNull { it.type == CardType11.PUNISH }
        if (state is ViolationCard2) {
            if (state.hasRestrictions()) {
                state.refreshCount()
            } else {
                tryRemoveState(state, true)
            }
        } else {
            val card = createPunishCard()
            if (card != null) {
                enqueueState(card)
            }
        }
        violationsSynced = true
    }

    fun setAvoidConflict(show: Boolean) {
        val dc = getDataChannel() ?: return
        val svr = ServiceLocator26.get(IBusinessAvoidConflictNotifyService::class.java)
        svr.lX(dc, CardSlot.realtimeLiveCenterPunish, AvoidConflictCallback(show, 2))
    }

    fun showColdStart(count: Long) {
        if (LiveAnchorWhiteBox2Setting.INSTANCE.enable()) {
            return
        }
        if (violationsSynced) return
        val head = currentState
        if (head is ColdStartCountState) {
            LiveCenterTracker.reportIconDisplay(getDataChannel(), CardType11.COLD_START, count.toInt(), "show")
            head.updateCount(count)
            return
        }
        LiveCenterTracker.reportIconDisplay(getDataChannel(), CardType11.COLD_START, count.toInt(), "show")
        val view = widgetRef.get()?.view ?: return
        inflateStateView(view, CardType11.COLD_START)
        val state = ColdStartCountState(view).also {
            it.updateCount(count)
        }
        enqueueState(state)
    }

    // inflates the stub for the given card type and reports the inflation
    fun inflateStateView(view: View, type: CardType11) {
        if (!LiveCenterEntranceXmlOptSetting.INSTANCE.enable()) {
            return
        }
        val inflated = when (type) {
            CardType11.PUNISH, CardType11.PUNISH_END -> inflateStub(R.id.violation_area, view, true)
            CardType11.BOOST_CARD -> inflateStub(R.id.by2, view, false)
            CardType11.COLD_START, CardType11.WHITE_BOX_2 -> inflateStub(R.id.xrw, view, true)
            CardType11.GROWTH_MVP -> inflateStub(R.id.ite, view, true)
            CardType11.GROWTH_MVP_REWARD -> inflateStub(R.id.ith, view, true)
            CardType11.DECOUPLING -> inflateStub(R.id.f6p, view, true)
            CardType11.LIVE_JOURNEY_2 -> inflateStub(R.id.mh2, view, true)
            CardType11.SMB -> inflateStub(R.id.mbv, view, true)
            CardType11.ANCHOR_CUE -> inflateStub(R.id.ezw, view, true)
            CardType11.PREVIEW_WATCH -> inflateStub(R.id.r4g, view, true)
            CardType11.PREVIEW_WATCH_XL -> inflateStub(R.id.r4h, view, true)
            CardType11.DEFAULT -> inflateStub(R.id.jdd, view, false)
            CardType11.LOP -> inflateStub(R.id.n6v, view, true)
            CardType11.SLR_DIAMONDS -> inflateStub(R.id.uyc, view, true)
            else -> return
        }
        if (inflated) {
            val channel = getDataChannel()
            val key = type.key
            LiveEventFactory.createEvent("livesdk_live_center_inflate").apply {
                setDataChannelLogs(channel)
                putValue(key, "icon_type")
                putValue(RoomDataUtils.getRoomId(channel), "room_id")
            }.send()
        }
    }

    fun tryRemoveState(state: CardContext3, check: Boolean) {
        Logger26.info("MainFrame#LC", "try remove state: ${state.getCardType()}, shouldCheck: $check")
        if (check && isEnabled(state)) {
            val peekList = MsgNotifyLifecycleManager.collectReadyNotifies(getDataChannel(), CheckLambda.get(4), Collections.singletonList(CardSlot.realtimeLiveCenterPunish.key))
            Logger26.info("MainFrame#LC", "PeekList: ${peekList?.size} ${peekList?.let { ListUtils17.joinToString(it, transform = AFwS245S0000000_17.`get$arr$`(64)) }}")
            if (!peekList.isNullOrEmpty()) {
                if (peekList.any { it.kind == 4 }) {
                    val priority = activeRequest?.let {
                        it.card is ViolationCard2 || it.card is ViolationCard
                    } ?: false
                    if (priority) {
                        setAvoidConflict(false)
                        activeRequest = null
                        return
                    }
                    MsgNotifyLifecycleManager.cancelWithReason(getDataChannel(), 2, activeRequest?.clickKey)
                    activeRequest = null
                    removeState(state)
                    return
                }
            }
        }
        removeState(state)
    }

    companion object {
        const val NO_INDEX = 0

        fun inflateStub(id: Int, view: View, needFade: Boolean): Boolean {
            var success = false
            val stub = view.findViewById<View>(id)
            if (stub is ViewStub && stub.parent != null) {
                val view = stub.inflate()
                view.layoutDirection = if (DisplayUtils3.isRtl()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                if (needFade) {
                    view.alpha = 0f
                }
                success = true
            }
            return success
        }

        fun switchState(thiz: LiveCenterStateManager, toShow: CardContext3?, toHide: CardContext3?) {
            Logger26.info("MainFrame#LC", "toShow: ${toShow?.getCardType()}, toHide: ${toHide?.getCardType()}")
            if (toHide != null) {
                if (toHide is ViolationCard2 || toHide is ViolationCard) {
                    thiz.setAvoidConflict(false)
                }
                toHide.hide(AwS143S0201000_17(thiz, toShow, NO_INDEX, 1), AwS228S0300000_17(thiz, toShow, toHide, 5))
            } else if (toShow != null) {
                // show directly
                toShow.showCard()
            }
        }

        fun isPunishState(card: CardContext3?): Boolean {
            return ArrayUtils.indexOf(card?.type, arrayOf(CardType11.PUNISH, CardType11.PUNISH_END)) >= NO_INDEX
        }
    }

    fun showGrowthReward(plan: String, withToast: Boolean, im: AnchorGrowLevelImMsgV2?) {
        if (punishEndTimes.isNotEmpty()) return
        if (plan.isNullOrBlank()) return
        val head = currentState
        if (head is GrowthMvpState) {
            head.bindReward(plan, withToast, im)
            return
        }
        val view = widgetRef.get()?.view ?: return
        inflateStateView(view, CardType11.GROWTH_MVP_REWARD)
        val gst = GrowthMvpState(view)
        gst.bindReward(plan, withToast, im)
        enqueueState(gst)
    }

    fun showDecoupling(summary: String, isSubscribe: Boolean) {
        if (summary.isNullOrBlank()) return
        val head = currentState
        if (head is DecouplingCardHolder) {
            head.bindEntrance(summary, isSubscribe)
            return
        }
        val view = widgetRef.get()?.view ?: return
        inflateStateView(view, CardType11.DECOUPLING)
        val dcl = DecouplingCardHolder(view)
        dcl.bindEntrance(summary, isSubscribe)
        enqueueState(dcl)
    }

    fun showLiveJourney(plan: String, im: LiveJourneyImMessage) {
        if (plan.isNullOrBlank()) return
        val head = currentState
        if (head is JourneyCardHolder) {
            head.bindMessage(plan, im, true)
            return
        }
        val prev = stateQueue.filterIsInstance<JourneyCardHolder>().firstOrNull()
        if (prev != null) {
            prev.bindMessage(plan, im, false)
            return
        }
        val view = widgetRef.get()?.view ?: return
        inflateStateView(view, CardType11.LIVE_JOURNEY_2)
        val jch = JourneyCardHolder(view)
        jch.bindMessage(plan, im, false)
        enqueueState(jch)
    }

    // show boost card bar
    fun showBoostCard(plan: Int, summary: String) {
        val old = stateQueue.firstOrNull { it.type == CardType11.BOOST_CARD }
        if (old is BoostCardState2) {
            return
        }
        val view = widgetRef.get()?.view ?: return
        inflateStateView(view, CardType11.BOOST_CARD)
        val card = BoostCardState2(view)
        when (plan) {
            1 -> {
                card.iconView?.setImageResource(R.drawable.ek2)
                card.labelView?.text = DisplayUtils3.getString(R.string.nwa)
            }
            2 -> {
                ImageLoadUtils.imageLoad(card.iconView, "tiktok_live_broadcast_demand_2", "ttlive_prop_promote_coupon.png")
                card.labelView?.text = DisplayUtils3.getString(R.string.xeq)
            }
        }
        card.titleText?.text = summary
        enqueueState(card)
    }

    fun handleColdStart(count: Long, canEnter: Boolean) {
        if (violationsSynced) {
            return
        }
        if (canEnter) {
            violationsSynced = false
            if ((currentState?.order ?: 0) > 1) return
            if (stateQueue.any { it.type == CardType11.COLD_START }) {
                return
            }
            // 20 minutes
            Logger26.info("LiveCenterStateManager::20min", "schedule Cold Start")
            MainThreadHandler.postDelayed(ARunnableS102S0100000_17(this, 212), 20 * 60 * 1000L)
            showColdStart(count)
            return
        }
        val cc = stateQueue.firstOrNull { it.type == CardType11.COLD_START }
        if (cc != null) {
            violationsSynced = true
            tryRemoveState(cc, true)
            return
        }
    }

    fun sendStateEvent(event: String, state: CueSubType?) {
        val head = currentState
        when (head?.type) {
            CardType11.PUNISH -> {
                if (head is ViolationCard2) {
                    head.reportAction(event)
                }
            }
            CardType11.COLD_START -> {
                if (head is ColdStartCountState) {
                    LiveCenterTracker.reportIconDisplay(getDataChannel(), CardType11.COLD_START, head.count.toInt(), event)
                }
            }
            CardType11.WHITE_BOX_2 -> {
                if (head is WhiteBoxCountState) {
                    val props = HashMap<String, String>()
                    LiveCenterTracker.reportIconDisplayWithExtras(getDataChannel(), head.type, props, event, head.count.toInt())
                }
            }
            CardType11.GROWTH_MVP, CardType11.GROWTH_MVP_REWARD -> {
                if (head is GrowthMvpState) {
                    LiveCenterTracker.reportIconDisplayWithExtras(getDataChannel(), head.type, head.buildReportParams(event), event, 0)
                }
            }
            CardType11.LIVE_JOURNEY_2 -> {
                if (head is JourneyCardHolder) {
                    LiveCenterTracker.reportIconDisplayWithExtras(getDataChannel(), head.type, head.buildReportParams(event), event, 0)
                }
            }
            CardType11.SMB -> {
                if (head is DailyChallengeCardHolder) {
                    LiveCenterTracker.reportIconDisplayWithExtras(getDataChannel(), head.type, head.buildReportParams(event), event, 0)
                }
            }
            CardType11.ANCHOR_CUE -> {
                if (head is AnchorCueState) {
                    if (event == "click") {
                        head.clicked = true
                        LiveCenterTracker.reportCuesMsgClick(if (head.shownAt == 0L) 0L else System.currentTimeMillis() - head.shownAt, getDataChannel(), head.cueMsg.messageKey, state?.type ?: "", head.cueMsg.suggestionTemplateId)
                    } else {
                        LiveEventFactory.createEvent("livesdk_anchor_manager_cues_msg_show").apply {
                            setDataChannelLogs(getDataChannel())
                            putValue(head.cueMsg.messageKey ?: "", "msg_id")
                            putValue(head.cueMsg.suggestionTemplateId ?: "", "suggestion_template_id")
                        }.send()
                    }
                }
            }
            CardType11.PREVIEW_WATCH, CardType11.PREVIEW_WATCH_XL -> {
                head?.let {
                    LiveCenterTracker.reportIconDisplayWithExtras(getDataChannel(), head.type, head.buildReportParams(event), event, 0)
                }
            }
            CardType11.LOP -> {
                if (head is LopItem) {
                    LiveCenterTracker.reportIconDisplayWithExtras(getDataChannel(), head.type, head.buildReportParams(event), event, 0)
                }
            }
            else -> {
                LiveCenterTracker.reportIconDisplay(getDataChannel(), head?.type ?: CardType11.DEFAULT, 0, event)
            }
        }
    }

    init {
        val enabled = isEnabled(null)
        if (enabled) {
            Logger26.info("MainFrame#LC", "init component listener")
            getDataChannel()?.let {
                MsgNotifyLifecycleManager.addListener(it, 3, 2, BannerVisibilityListener2(this))
                MsgNotifyLifecycleManager.addListener(it, 1, 2, MidTouchVisibilityListener(this))
            }
        }
        HashMap<String, StateRequest>()
    }
}
