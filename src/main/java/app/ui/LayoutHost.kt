/*
 * Manages a hybrid SparkView cover that sits on top of a multi-guest live feed card and decides
 * when it may replace the video. bindFeedCard supplies the card style and the linked users.
 * onSeiUpdate turns SEI frames into layoutState, a verdict on whether enough of the video area is
 * empty. The selection, play and first-frame callbacks then call checkHandleView, which either
 * shows the cover through showCover or hides it and calls host.prepare. While the cover is visible
 * it receives JSON events carrying linked users, volumes, the AI summary and appearance, and
 * perfStats collects the timings and state bits that getPreviewLogParams reports. Timers and
 * requests go into disposables, and hideCoverAndStopCheck cancels the two single-slot timers.
 */
package app.ui

import Y.ActionConsumer3
import Y.CallbackDispatcher2
import Y.CoverShowRunnable
import Y.DispatchingConsumer6
import Y.LinkedUserComparator
import Y.PostShowRunnable
import Y.SeiRegionComparator
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multilive.social.model.AwemeInfoReq
import com.bytedance.android.livesdk.comp.api.linkcore.api.ILinkMicService
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFYPCardPerformanceOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFeedShowUniqueCardParamsSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFeedUniqueCardSchema
import com.bytedance.android.livesdk.livesetting.linkmic.UniqueCardParams
import com.bytedance.android.livesdk.livesetting.watchlive.player.LiveOptStreamJumpExp
import com.bytedance.android.livesdk.sei.LinkMicSei
import com.bytedance.android.livesdkapi.host.IHostPerformanceMonitor
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS387S0200000_28
import kotlin.jvm.internal.AwS422S0200000_28
import kotlin.jvm.internal.AwS555S0100000_28
import kotlin.jvm.internal.AwS77S0210000_28
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject
import webcast.data.FeedCard
import webcast.data.LinkedUserInfo

/**
 * 连麦 Feed 卡片封面管理。通过 LinkMicService 获取连麦布局，
 * 根据 SEI 控制封面开关，并向封面同步连麦成员、声量与摘要等信息。
 */
class LayoutHost(@JvmField val host: LiveCardListener) : LiveRoomHost3 {

    /**
     * The cover view. isCoverVisible treats the cover as shown only when this is non-null and
     * View.VISIBLE. It is assigned only in addSparkView, and only after the spark has been
     * inserted next to coverContainer.
     */
    @JvmField var sparkView: SparkView? = null
    /**
     * Set by showCover to the card's frame layout. addSparkView uses its position to place the
     * spark, and isTouchInside adds its top to the foreground rects.
     */
    @JvmField var coverContainer: ViewGroup? = null
    /**
     * Read once at construction. It supplies every interval, delay, percentage and flag the checks
     * below use, so later changes to the setting do not reach an existing instance.
     */
    @JvmField val coverParams: UniqueCardParams = LinkMicFeedShowUniqueCardParamsSetting.getParams()

    @JvmField var roomId: Long? = null
    @JvmField var anchorId: Long = 0
    @JvmField var roomTitle: String? = null
    /**
     * Comes from FeedCard.previewCardStyle. checkHandleView treats 1 and 2 differently and hides
     * the cover for any other value.
     */
    @JvmField var cardStyle: Long = 0
    @JvmField var aiLiveSummary: String? = null
    /**
     * Card time in seconds: checkHandleView and selectedChanged compare it with
     * System.currentTimeMillis() / 1000.
     */
    @JvmField var currentTime: Long = 0
    /**
     * Written by setCardStyle; isVoiceLive and reportCoverShow treat the value 7 as voice live.
     */
    @JvmField var status: Int? = null
    @JvmField var enterFromMerge: String? = null
    @JvmField var requestId: String? = null
    @JvmField var followStatus: Int = 0
    @JvmField var extraParams: Map<String, String>? = null

    /**
     * Kept sorted by the comparator in bindFeedCard, because onSeiUpdate compares it index by
     * index with the sorted SEI grids.
     */
    @JvmField val linkedUsers = mutableListOf<LinkedUserInfo>()
    /**
     * Position per linkmicId or uidStr, filled from SEI spot ids or grid positions.
     * buildLinkedUsersJson falls back to nextPosition when an entry is missing or null.
     */
    @JvmField val userPositions = mutableMapOf<String, Int?>()
    @JvmField val userVolumes = mutableMapOf<String, Int>()
    /**
     * Fallback position for users with no known position. It is incremented on each use and never
     * reset here, so two unknown users get 10000 and 10001 and a later build continues from 10002.
     */
    @JvmField var nextPosition = 10000
    /**
     * Hit area relative to sparkView's screen location. When it is null, isTouchInside always
     * returns false.
     */
    @JvmField var seiRect: Rect? = null
    @JvmField var lastVolumeUpdateTime: Long = 0
    /**
     * Users whose zero volume has already been sent, so silence is reported once per user until
     * their volume rises above the threshold again.
     */
    @JvmField val mutedUserIds = mutableSetOf<String?>()

    @JvmField var selected = false
    @JvmField var playing = false
    @JvmField var pendingShowTask: Runnable? = null
    @JvmField var videoSizeChangeCount = 0
    /**
     * Ensures that checkHandleView is entered through attachView at most once per selection;
     * selectedChanged(false) clears it.
     */
    @JvmField var handleViewChecked = false
    /**
     * Remembers whether any valid SEI has been seen. The first valid frame only seeds state and
     * skips the linked-user diff.
     */
    @JvmField var hadValidSei = false

    // 0: 尚未判定；1: 可展示封面；2: 不满足展示条件
    @JvmField var layoutState = 0
    /**
     * Linked-mic layout. The area check needs it: while it is null, onSeiUpdate parks the frame in
     * pendingSei. sendLinkmicInfoUpdate reads micCount from it and falls back to 9.
     */
    @JvmField var layout: Layout? = null
    /**
     * Last handler built by isTouchInside. For voice live, its snapshot bitmap is recycled before
     * it is replaced.
     */
    @JvmField var pendingCover: LinkMicFeedCoverSparkHandler? = null
    /**
     * SEI frame still waiting for a layout. selectedChanged treats a non-null value as not ready
     * and waits on the timer instead.
     */
    @JvmField var pendingSei: SeiFrameInfo? = null
    @JvmField var lastSeiAreaCheckTime: Long = 0
    @JvmField var lastLinkedUserCheckTime: Long = 0

    /**
     * Collects the timers and the aweme-info request started by this instance.
     */
    @JvmField val disposables = DisposableBag()
    /**
     * At most one periodic summary timer; startCheckSummary returns early while this is set.
     */
    @JvmField var summaryCheckTimer: Disposable8? = null
    @JvmField var firstFrameTimer: Disposable10? = null
    /**
     * Null means no first frame yet in this selection. firstFrameShowCover sets it to true only
     * from null, and sendPreviewAppearIfNeeded drops it to false after sending, so "preview" is
     * sent once per selection.
     */
    @JvmField var firstFrameShown: Boolean? = null
    /**
     * May be null when the link-mic state is unavailable; every registerCallback on it then
     * becomes a no-op through the safe call.
     */
    @JvmField val linkMicChannel: LinkMicServiceCall?

    @JvmField val perfStats = LoadPerformanceData(0)
    /**
     * Created lazily on first use in addSparkView. Because it is one instance, the remove-then-add
     * there never stacks duplicate listeners.
     */
    @JvmField val attachStateListener = lazy(AwS555S0100000_28(this, 25))

    @JvmField val layoutChangeListener = lazy(AwS555S0100000_28(this, 26))

    init {
        // Registers a NoopLayoutListener on the link-mic state at construction, before any card
        // data arrives.
        val c = ServiceLocator26.getService(ILinkMicService::class.java).getLinkMicState()
        c?.registerCallback(0, "1011", NoopLayoutListener(), null)
        linkMicChannel = c
    }

    override fun getExtraParams() = extraParams

    override fun isEnabled() = LinkMicFYPCardPerformanceOptSetting.layoutOptEnable()

    override fun getStatus() = cardStyle.toInt()

    override fun isCoverShowing() = isCoverVisible()

    override fun getRoomId() = roomId

    /**
     * Stores into status, which selects voice or video live through isVoiceLive.
     */
    override fun setCardStyle(i: Int?) { status = i }

    override fun setStatus(i: Int) { followStatus = i }

    /**
     * Stores the value as the room id.
     */
    override fun setDuration(j: Long?) { roomId = j }

    /**
     * Stores the value as anchorId.
     */
    override fun setTime(j: Long) { anchorId = j }

    /**
     * Stores the value as roomTitle.
     */
    override fun setSource(str: String) { roomTitle = str }

    override fun putParams(map: Map<String, String>?) { extraParams = map }

    override fun setEnterFromMerge(str: String) { enterFromMerge = str }

    override fun setRequestId(str: String) { requestId = str }

    override fun bindFeedCard(data: FeedCard?) {
        // A null card resets style and time to 0; checkHandleView then hides the cover with
        // "not_multi".
        cardStyle = data?.previewCardStyle ?: 0L
        currentTime = data?.currentTime ?: 0L

        // True only when a previous list existed. A first bind therefore does not reset the host
        // or push an update, but a rebind does both.
        val strStatus = if (linkedUsers.isNotEmpty()) {
            linkedUsers.clear()
            true
        } else false

        if (data != null) {
            data.linkedUserList?.let { linkedUserList ->
                Logger26.info(
                    "LinkMicFeedCoverViewManager",
                    "linkedUserList size ${linkedUserList.size}"
                )
                // Sorted so that the positional diff in onSeiUpdate lines up users with grids.
                linkedUsers.addAll(linkedUserList.sortedWith(LinkedUserComparator(4)))
            }
        }

        aiLiveSummary = data?.aiLiveSummary

        if (strStatus) {
            // Resets the card on the host, then pushes the new linked-user list to the visible
            // spark.
            host.resetCard()
            sendLinkmicInfoUpdate()
        }
    }

    override fun startOrStopPlay(z: Boolean) {
        Logger26.info(
            "LinkMicFeedCoverViewManager",
            "startOrStopPlay $roomId start:$z select:$selected"
        )
        // In radio mode the render surface follows the play state, but only while the cover covers
        // it.
        if (coverParams.radioModeEnable && isCoverVisible()) {
            host.setRenderVisible(z)
        }
        // Stopping clears per-playback data. The SEI verdict and the stored show task are kept
        // while the card is still selected, so a selected card does not have to decide again.
        if (!z) {
            pendingSei = null
            videoSizeChangeCount = 0
            firstFrameTimer?.dispose()
            firstFrameTimer = null
            if (!selected) {
                layoutState = 0
                pendingShowTask = null
            }
            if (isCoverVisible()) {
                Logger26.info("LinkMicFeedCoverViewManager", "startOrStopPlay hide volume")
                // Sends volume 0 for each linked user not yet muted and marks them muted. With
                // users A, B and C where B is already muted, only A and C are sent.
                val toList = linkedUsers.filter { l -> mutedUserIds.firstOrNull { it == l.linkmicId } == null }
                if (toList.isNotEmpty()) {
                    val jSONArray5 = JSONArray()
                    for (it in toList) {
                        val jSONObject8 = JSONObject()
                        jSONObject8.put("linkmicId", it.linkmicId)
                        jSONObject8.put("volume", 0)
                        jSONArray5.put(jSONObject8)
                        mutedUserIds.add(it.linkmicId)
                    }
                    sparkView?.let {
                        val jSONObject9 = JSONObject()
                        jSONObject9.put("linkmicUserVolumes", jSONArray5)
                        it.sparkContext?.sendEvent(jSONObject9, "MGLinkmicUserVolumeUpdate")
                    }
                    // Dropped so that buffered volumes from before the stop are not flushed later.
                    userVolumes.clear()
                }
            }
        } else if (selected && !playing && isCoverVisible()) {
            // State bit 1 marks that a show attempt started; onSeiUpdate adds bit 2 on valid SEI.
            perfStats.state = perfStats.state or 1
            perfStats.showStartTime = System.currentTimeMillis()
            markCoverShown()
            reportCoverShow()
        }
        playing = z
    }

    /**
     * Counts video size changes. The decision runs only from the second change, only while
     * selected, and once per selection, and the whole path is skipped when LiveOptStreamJumpExp is
     * enabled.
     */
    override fun attachView(frameLayout: FrameLayout) {
        Logger26.info(
            "LinkMicFeedCoverViewManager",
            "onVideoSizeChanged $videoSizeChangeCount $handleViewChecked"
        )
        if (LiveOptStreamJumpExp.isEnable()) return
        videoSizeChangeCount++
        if (handleViewChecked || !selected || videoSizeChangeCount < 2) return
        checkHandleView(frameLayout)
    }

    fun checkHandleView(frameLayout: FrameLayout?) {
        Logger26.info(
            "LinkMicFeedCoverViewManager",
            "checkHandleView $roomId cardStyle:$cardStyle"
        )
        // Set before the early return, so even a visible cover counts as checked for this
        // selection.
        handleViewChecked = true
        if (isCoverVisible()) return
        // When the interact service reports offline, the call stack is logged to trace who
        // triggered the check.
        if (LiveInteractServices.getInstance().isOffline) {
            Logger26.info(
                "LinkMicFeedCoverViewManager",
                "checkHandleView stack:${Log.getStackTraceString(Throwable())}"
            )
        }
        // Style 1 video live needs layoutState 1. State 2 hides with "not_area" and state 0 (no
        // usable SEI yet) with "not_sei", while voice live always passes.
        if (cardStyle == 1L) {
            if (!isVoiceLive()) {
                when (layoutState) {
                    1 -> {}
                    2 -> {
                        perfStats.hideReason = "not_area"
                        Logger26.info("LinkMicFeedCoverViewManager", "onResumeLinkMicLayout")
                        hideCoverAndStopCheck()
                        host.prepare()
                        return
                    }
                    else -> {
                        perfStats.hideReason = "not_sei"
                        Logger26.info("LinkMicFeedCoverViewManager", "onResumeLinkMicLayout")
                        hideCoverAndStopCheck()
                        host.prepare()
                        return
                    }
                }
            }
        } else if (cardStyle == 2L) {
            // Style 2 video live is hidden when the card time is too far from now. With an
            // interval of 60, currentTime 1000 and now 1065 seconds, |65| >= 60 and the cover is
            // hidden with "not_valid".
            if (!isVoiceLive() && abs(System.currentTimeMillis() / 1000 - currentTime) >= coverParams.checkLinkmicRoomInterval) {
                perfStats.hideReason = "not_valid"
                Logger26.info("LinkMicFeedCoverViewManager", "onResumeLinkMicLayout")
                hideCoverAndStopCheck()
                host.prepare()
                return
            }
        } else {
            // Any other card style never gets a cover.
            perfStats.hideReason = "not_multi"
            Logger26.info("LinkMicFeedCoverViewManager", "onResumeLinkMicLayout")
            hideCoverAndStopCheck()
            host.prepare()
            return
        }
        Logger26.info("LinkMicFeedCoverViewManager", "show cover view")
        // With a null layout only the checked flag is set and nothing is shown.
        if (frameLayout != null) {
            showCover(frameLayout, true)
        }
    }

    /**
     * The runnable is either run now or stored in pendingShowTask, which hideCoverAndStopCheck
     * runs once later.
     */
    override fun firstFrameShowCover(runnable: CoverShowRunnable, frameLayout: FrameLayout) {
        if (firstFrameShown == null) firstFrameShown = true
        Logger26.info(
            "LinkMicFeedCoverViewManager",
            "firstFrameShowCover $roomId $cardStyle ${sparkView?.visibility}"
        )
        // Cover already showing: the task runs immediately and the preview appearance is sent if
        // it is still pending.
        if (isCoverVisible()) {
            runnable.run()
            sendPreviewAppearIfNeeded()
            return
        }
        pendingShowTask = runnable
        // An unselected card only stores the task; selectedChanged picks it up.
        if (!selected) return
        // With no SEI verdict yet, it waits firstFrameHideDelay ms on the main thread. Keeping the
        // disposable in firstFrameTimer lets stop-play, hide and reselect cancel it.
        if (layoutState == 0) {
            val disposable = ZoomStates.timerObservable
                .timer(coverParams.firstFrameHideDelay, TimeUnit.MILLISECONDS)
                .observeOn(MainScheduler.instance())
                .doOnNext(LayoutRunnable2(this, frameLayout, 0))
                .subscribe()
            disposables.add(disposable)
            firstFrameTimer = disposable as Disposable10
        } else {
            checkHandleView(frameLayout)
        }
    }

    override fun onSeiUpdate(seiFrameInfo: SeiFrameInfo?, frameLayout: FrameLayout) {
        // One timestamp drives both throttles below: the linked-user check and the area check.
        val currentTimeMillis = System.currentTimeMillis()
        val linkmicSei = seiFrameInfo?.seiStruct?.appData
        // Valid app data drives the layout and user checks. Other frames only carry volumes,
        // either as a parsed linkMicSei or as raw SEI parsed with gson.
        if (seiFrameInfo != null && linkmicSei != null && linkmicSei.isValid()) {
            perfStats.state = perfStats.state or 2
            // The previous value is kept so that the first valid frame skips the diff.
            val strHadValidSei = hadValidSei
            hadValidSei = true
            // Diffs the linked users at most once per checkLinkedUserInterval.
            if (strHadValidSei && currentTimeMillis - lastLinkedUserCheckTime > coverParams.checkLinkedUserInterval) {
                // 视频直播下布局不同即视为变化，否则逐位比较连麦用户与位置
                var z = false
                // z stays true only for a layout change, and only in video live; it alone triggers
                // re-registering the layout callback.
                if (!isVoiceLive()) {
                    z = !StringHelper.equals(layout?.layoutId, seiFrameInfo.seiStruct?.appData?.dsl?.layoutId)
                }
                // A change is found when counts differ, a uid differs at the same index, or the
                // stored position differs. For grids [u1, u2] against linkedUsers [u1, u3], index
                // 1 differs. Missing grids yield false.
                val strChanged = z || run z2@{
                    seiFrameInfo.seiStruct?.appData?.grids?.filter { !StringHelper.isEmpty(it.uidStr) }
                        ?.sortedWith(SeiRegionComparator(1))?.let { list ->
                            if (list.size != linkedUsers.size) return@z2 true
                            for (i2 in list.indices) {
                                if (!StringHelper.equals(list[i2].uidStr, linkedUsers[i2].linkmicId)) return@z2 true
                                // The expected position is grid.position for voice live. For video
                                // live it is the matching spot's spotId, using grid.position when
                                // spotId is 0, and null when no spot matches.
                                if (userPositions[list[i2].uidStr] != if (isVoiceLive()) {
                                        list[i2].position
                                    } else {
                                        seiFrameInfo.seiStruct?.appData?.getSpotInfoList()
                                            ?.firstOrNull { spot -> StringHelper.equals(spot.value, list[i2].uidStr) }
                                            ?.let { if (it.spotId == 0) list[i2].position else it.spotId }
                                    }
                                ) return@z2 true
                            }
                        }
                    false
                }
                if (strChanged) {
                    Logger26.info("LinkMicFeedCoverViewManager", "user list diff")
                    if (z) {
                        // A new layout id registers a LayoutHostUpdater for it.
                        linkMicChannel?.registerCallback(
                            0,
                            seiFrameInfo.seiStruct?.appData?.dsl?.layoutId
                                ?: "", LayoutHostUpdater(this), null
                        )
                    }
                    // The user list changed, so aweme info is fetched again with the frame bound
                    // into the callback.
                    fetchAwemeInfo(
                        AwS422S0200000_28(
                            this,
                            seiFrameInfo,
                            4
                        ), isVoiceLive = isVoiceLive(), showCover = true
                    )
                }
                lastLinkedUserCheckTime = currentTimeMillis
            }
            // Once the cover is visible, layoutState is left as it is.
            if (!isCoverVisible()) {
                if (isVoiceLive()) {
                    // Voice live is always showable. Positions come from the grids only on the
                    // first valid frame, and later changes go through the diff above.
                    layoutState = 1
                    if (!strHadValidSei) {
                        seiFrameInfo.seiStruct?.appData?.grids?.forEach {
                            userPositions[it.uidStr] = it.position
                        }
                    }
                } else if (currentTimeMillis - lastSeiAreaCheckTime > coverParams.checkSeiAreaInterval) {
                    // Any guest_showdown entry makes the video layout unsuitable.
                    if (seiFrameInfo.seiStruct?.appData?.businessExtraInfo?.get("guest_showdown") != null) {
                        layoutState = 2
                    } else {
                        // Registers a LayoutUpdateListener3 for the frame's layout id before the
                        // area is checked.
                        linkMicChannel?.registerCallback(
                            0,
                            seiFrameInfo.seiStruct?.appData?.dsl?.layoutId
                                ?: "", LayoutUpdateListener3(this, frameLayout), null
                        )
                        // Without a layout the verdict stays open and the frame is kept.
                        if (layout == null) {
                            pendingSei = seiFrameInfo
                        } else {
                            pendingSei = null
                            // Not enough empty area (see hasEnoughEmptyArea) gives state 2. A
                            // selected card then decides at once.
                            layoutState =
                                if (hasEnoughEmptyArea(layout!!, seiFrameInfo)) 1 else 2
                            if (selected) checkHandleView(frameLayout)
                        }
                    }
                    // Throttles the area check to once per checkSeiAreaInterval;
                    // selectedChanged(false) resets this to 0.
                    lastSeiAreaCheckTime = currentTimeMillis
                }
            }
        } else if (seiFrameInfo?.seiStruct?.linkMicSei != null) {
            // Frames without valid app data still carry volumes.
            updateUserVolumes(seiFrameInfo.seiStruct?.linkMicSei)
        } else {
            updateUserVolumes(
                try {
                    // A parse failure yields null, which updateUserVolumes ignores.
                    gson.fromJson(seiFrameInfo?.rawSei, LinkMicSei::class.java)
                } catch (e: Exception) { null }
            )
        }
        // An unselected card without a spark yet, but with valid app data, posts PostShowRunnable
        // to the main thread.
        if (!selected && sparkView == null && seiFrameInfo?.seiStruct?.appData?.isValid() == true) {
            MainThreadPoster6.post(PostShowRunnable(frameLayout, this, 4))
        }
    }

    override fun selectedChanged(frameLayout: FrameLayout, z: Boolean) {
        // Repeated calls with the same value are ignored.
        if (z == selected) return
        Logger26.info(
            "LinkMicFeedCoverViewManager",
            "selectedChanged $roomId isSelect:$z $cardStyle $currentTime"
        )
        if (z) {
            perfStats.state = perfStats.state or 1
            perfStats.showStartTime = System.currentTimeMillis()
            // Cards with style 2, and voice live, are checked at once. Style 1 video live waits
            // for readiness, and any other style goes to checkHandleView and is hidden there.
            if (cardStyle != 2L && !isVoiceLive()) {
                if (cardStyle == 1L) {
                    if (pendingShowTask != null) {
                        // Ready means a verdict exists when LiveOptStreamJumpExp is enabled.
                        // Otherwise at least two video size changes must have happened with no SEI
                        // parked for a layout.
                        val canCheckNow = if (LiveOptStreamJumpExp.isEnable()) {
                            layoutState != 0
                        } else {
                            videoSizeChangeCount >= 2 && pendingSei == null
                        }
                        if (canCheckNow) {
                            checkHandleView(frameLayout)
                        } else {
                            // The old timer is disposed so that only one delayed check is pending.
                            firstFrameTimer?.dispose()
                            val disposable = ZoomStates.timerObservable
                                .timer(coverParams.firstFrameHideDelay, TimeUnit.MILLISECONDS)
                                .observeOn(MainScheduler.instance())
                                .doOnNext(LayoutRunnable2(this, frameLayout, 1))
                                .subscribe()
                            disposables.add(disposable)
                            firstFrameTimer = disposable as Disposable10
                        }
                    }
                } else {
                    checkHandleView(frameLayout)
                }
            } else {
                checkHandleView(frameLayout)
            }
        } else {
            // Deselection makes the cover INVISIBLE, turns off the render in radio mode, and
            // resets the area throttle so the next SEI is checked at once.
            sparkView?.let { ViewUtils5.setVisibility(it, 4) }
            if (coverParams.radioModeEnable) {
                host.setRenderVisible(false)
            }
            lastSeiAreaCheckTime = 0L
            host.resetCard()
            if (cardStyle != 0L) {
                // Delay = remaining part of the interval. With an interval of 60 s and 45 s
                // elapsed it is 15 s; with 80 s elapsed it is clamped to 0.
                startCheckSummary(
                    maxOf(coverParams.checkLinkmicRoomInterval - (System.currentTimeMillis() / 1000 - currentTime), 0L)
                )
            }
            // Together with handleViewChecked, this prepares first-frame and attach handling for
            // the next selection.
            firstFrameShown = null
            handleViewChecked = false
        }
        selected = z
    }

    override fun isTouchInside(point: Pair<Float, Float>): Boolean {
        // Besides the hit test, this stops the playing flag, hides the render in radio mode and
        // may stash a cover handler for a later transition.
        playing = false
        if (isCoverVisible() && coverParams.radioModeEnable) {
            host.setRenderVisible(false)
        }
        val sparkView = sparkView
        if (sparkView != null) {
            // On devices hit by the low-performance setting, no handler is built.
            if (LinkMicFYPCardPerformanceOptSetting.isHitLowPerformanceAnimateOpt(
                    ServiceLocator26.getService(IHostPerformanceMonitor::class.java).getPerformanceInfo().getDeviceLevel()
                )
            ) {
                Logger26.info("LinkMicFeedCoverViewManager", "hit low performance no animate")
            } else {
                val parent = sparkView.parent as? ViewGroup
                // A handler is built only when the cover spans its parent's width and the card
                // controller is not playing.
                if (parent != null && sparkView.width == parent.width) {
                    val controller = host.cardController()
                    if (controller == null || !controller.isPlaying()) {
                        val layoutOptEnable = LinkMicFYPCardPerformanceOptSetting.layoutOptEnable()
                        val calculateFeedForegroundRect = host.cardController()?.getRects(layoutOptEnable)
                        if (calculateFeedForegroundRect != null) {
                            // For video live with layout optimisation, the rects are shifted down
                            // by the container's top into the parent's coordinates.
                            if (!isVoiceLive() && layoutOptEnable) {
                                for (rect in calculateFeedForegroundRect.values) {
                                    rect.top += coverContainer?.top ?: 0
                                    rect.bottom += coverContainer?.top ?: 0
                                }
                            }
                            if (calculateFeedForegroundRect.isNotEmpty()) {
                                val jRoomId = roomId ?: 0L
                                val linkMicFeedCoverSparkHandler = LinkMicFeedCoverSparkHandler(
                                    sparkView,
                                    calculateFeedForegroundRect,
                                    this,
                                    jRoomId
                                )
                                val previousCover = pendingCover
                                // In voice live the replaced handler's snapshot bitmap is
                                // recycled, and the recycle point is recorded.
                                if (previousCover != null && isVoiceLive()) {
                                    previousCover.snapshot?.second?.let {
                                        it.recycle()
                                        BitmapCrashChecker.recordBitmapRecyclePoint(it)
                                    }
                                }
                                pendingCover = linkMicFeedCoverSparkHandler
                                if (isVoiceLive()) {
                                    // Voice live carries a snapshot. Video live carries a copy of
                                    // the host view's size and margins.
                                    linkMicFeedCoverSparkHandler.snapshot = host.cardController()?.getSnapshot()
                                } else {
                                    val view = host.getView()
                                    if (view != null) {
                                        val layoutParams = view.layoutParams
                                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                                            linkMicFeedCoverSparkHandler.layoutOverride =
                                                AudienceLayoutParams(
                                                    view.width,
                                                    view.height,
                                                    layoutParams.topMargin,
                                                    layoutParams.leftMargin,
                                                    layoutParams.rightMargin,
                                                    false,
                                                    LayoutBusinessType.valueOf("NORMAL"),
                                                    "feed adj",
                                                    null,
                                                    null,
                                                    false,
                                                    3840
                                                )
                                        }
                                    }
                                }
                                (CoverSparkViewCache.coverViewRef?.get() as FeedCoverHandler?)?.snapshot?.second?.let {
                                    // The handler previously kept in the shared cache gives up its
                                    // snapshot bitmap before it is replaced.
                                    it.recycle()
                                    BitmapCrashChecker.recordBitmapRecyclePoint(it)
                                }
                                // Held weakly so that the cache does not keep the handler alive.
                                CoverSparkViewCache.coverViewRef = WeakReference(linkMicFeedCoverSparkHandler)
                            }
                        }
                    }
                }
            }
        }
        // seiRect is offset by sparkView's screen position. With the view at (0, 200) and the rect
        // (10, 20, 110, 120), the screen rect is (10, 220, 110, 320), and a touch at (50, 300) is
        // inside, bounds included.
        return seiRect?.let {
            val iArr = IntArray(2)
            sparkView?.getLocationOnScreen(iArr)
            val rect = Rect(
                iArr[0] + it.left,
                iArr[1] + it.top,
                iArr[0] + it.right,
                iArr[1] + it.bottom
            )
            point.first.toInt() in rect.left..rect.right && point.second.toInt() in rect.top..rect.bottom
        } ?: false
    }

    override fun getPreviewLogParams(): Map<String, String> {
        Logger26.info(
            "LinkMicFeedCoverViewManager",
            "getPreviewLogParams $roomId $perfStats"
        )
        // A visible cover reports timings, state bits and style; otherwise only the hide reason
        // set by checkHandleView is reported.
        return if (isCoverVisible()) {
            hashMapOf(
                "mg_cover_type" to "profile_voice",
                "mg_cover_show_duration" to perfStats.showDuration.toString(),
                "mg_cover_load_duration" to perfStats.loadDuration.toString(),
                "mg_cover_fetch_resource_duration" to perfStats.fetchResourceDuration.toString(),
                "mg_cover_state" to perfStats.state.toString(),
                "mg_cover_load_error_reason" to perfStats.errorReason,
                "mg_cover_style" to cardStyle.toString()
            )
        } else {
            hashMapOf(
                "mg_cover_hide_reason" to perfStats.hideReason
            )
        }
    }

    /**
     * True means the cover may show. The area of masks belonging to visible users is compared with
     * the total mask area.
     */
    fun hasEnoughEmptyArea(layout: Layout, seiFrameInfo: SeiFrameInfo): Boolean {
        val linkedHashMap = mutableMapOf<String?, Int>()
        // Each spot's uid maps to its index, and its spotId is recorded as the user's position.
        seiFrameInfo.seiStruct?.appData?.getSpotInfoList()?.forEachIndexed { i, spot ->
            userPositions[spot.value] = spot.spotId
            linkedHashMap[spot.value] = i
        }
        // Frames without grids count as having enough empty area.
        val grids = seiFrameInfo.seiStruct?.appData?.grids ?: return true
        var f = 0f
        // The mask config is chosen by the number of grids.
        val peekLayoutBy = layout.getLayoutMaskConfigListByOnlineMicCount(grids.size)
        grids.forEach {
            // A spotId of 0 falls back to the grid's own position.
            if (userPositions[it.uidStr] == 0) userPositions[it.uidStr] =
                it.position
            // A user counts as occupying area when the uid is set and video is not muted, or when
            // contentType is "1".
            if (!StringHelper.isEmpty(it.uidStr) && (!it.muteVideoBool || StringHelper.equals(
                    it.contentType,
                    "1"
                ))
            ) {
                // The mask entry is keyed by the spot index plus 1 as a string. A grid user
                // without a spot entry adds nothing.
                linkedHashMap[it.uidStr]?.plus(1)?.let { index ->
                    peekLayoutBy?.indexLayoutArrayMap?.get(index.toString())
                        ?.let { array -> f += array.width * array.height }
                }
            }
        }
        var f2 = 0f
        peekLayoutBy?.indexLayoutArrayMap?.forEach { (_, value) ->
            f2 += value.width * value.height
        }
        Logger26.info(
            "LinkMicFeedCoverViewManager",
            "checkEmptyArea $roomId unMuteCount:$f allCount:$f2"
        )
        return runCatching {
            // With four masks of area 0.25 (total 1.0), one active user gives 0.25 / 1.0. Against
            // a percentage of 0.5 that is true. A total of 0 always yields false.
            if (f2 != 0f) f / f2 < coverParams.checkSeiAreaPercent else false
        }.getOrNull() ?: false
    }

    fun addSparkView(group: ViewGroup, spark: SparkView) {
        // Without a container nothing is added and sparkView stays null.
        val view = coverContainer ?: return
        // Removing before adding keeps exactly one layout listener on the container across
        // repeated calls.
        view.removeOnLayoutChangeListener(layoutChangeListener.value as View.OnLayoutChangeListener)
        view.addOnLayoutChangeListener(layoutChangeListener.value as View.OnLayoutChangeListener)
        val indexOfChild = group.indexOfChild(view)
        // When the container is not a child of the group, the spark is not kept.
        if (indexOfChild != -1) {
            sparkView = spark
            group.removeOnAttachStateChangeListener(attachStateListener.value as AttachStateListener16)
            group.addOnAttachStateChangeListener(attachStateListener.value as AttachStateListener16)
            val layoutParams = FrameLayout.LayoutParams(-1, -1)
            layoutParams.leftMargin = view.left
            // The margins mirror the container's horizontal position. In a 1080-wide group with
            // the container at left 100 and width 880, the right margin is 100.
            layoutParams.rightMargin = group.width - view.width - view.left
            // Inserted right after the container, so it draws above it.
            group.addView(spark, indexOfChild + 1, layoutParams)
        }
    }

    fun buildLinkedUsersJson(): JSONArray {
        val jsonArray = JSONArray()
        // At most the first 9 users in sorted order are sent.
        linkedUsers.take(9)
            .forEach { linkedUser ->
                val jsonObject = JSONObject()
                jsonObject.put(
                    "uid",
                    linkedUser.userInfo?.id
                )
                jsonObject.put("linkmicId", linkedUser.linkmicId)
                jsonObject.put("nickName", UserNameFormatter.format(linkedUser.userInfo))
                jsonObject.put("avatarUrls", JSONArray().apply {
                    linkedUser.userInfo?.avatarThumb?.urls?.getOrNull(0)?.let { put(it) }
                    linkedUser.userInfo?.avatarLarge?.urls?.getOrNull(0)?.let { put(it) }
                })
                jsonObject.put(
                    "relationship",
                    linkedUser.userInfo?.followInfo?.followStatus ?: 0L
                )
                // A missing or null position takes the next fallback value, so repeated builds
                // give such users new positions.
                jsonObject.put(
                    "pos",
                    userPositions[linkedUser.linkmicId]
                        ?: nextPosition++
                )
                // Mute flags are always sent as false; volume updates carry the real audio state.
                jsonObject.put("muteAudio", false)
                jsonObject.put("muteVideo", false)
                jsonArray.put(jsonObject)
            }
        Logger26.info(
            "LinkMicFeedCoverViewManager",
            "getLinkmicInfoArrJson origin size:${linkedUsers.size} act size:${jsonArray.length()}"
        )
        return jsonArray
    }

    fun updateUserVolumes(linkMicSei: LinkMicSei?) {
        // Volumes are ignored while the cover is hidden.
        if (!isCoverVisible()) return
        if (linkMicSei != null && linkMicSei.infos != null) {
            for (info in linkMicSei.infos!!) {
                val intValue = info.vol ?: continue
                // Above 20 counts as speaking, and the level is buffered. At or below 20 a single
                // 0 is buffered, and the user is marked muted until they speak again.
                if (intValue > 20) {
                    mutedUserIds.remove(info.linkMicId)
                    userVolumes[info.linkMicId ?: ""] = intValue
                } else if (!mutedUserIds.contains(
                        info.linkMicId ?: ""
                    )
                ) {
                    userVolumes[info.linkMicId ?: ""] = 0
                    mutedUserIds.add(info.linkMicId ?: "")
                }
            }
            val currentTimeMillis = System.currentTimeMillis()
            // Flushes at most once per updateVolumeInterval. Between flushes the latest value per
            // user overwrites the earlier one.
            if (currentTimeMillis - lastVolumeUpdateTime > coverParams.updateVolumeInterval) {
                lastVolumeUpdateTime = currentTimeMillis
                if (userVolumes.isNotEmpty()) {
                    val jsonArray = JSONArray()
                    for (entry in userVolumes.entries) {
                        val jsonObject3 = JSONObject()
                        jsonObject3.put("linkmicId", entry.key)
                        jsonObject3.put("volume", entry.value)
                        jsonArray.put(jsonObject3)
                    }
                    sparkView?.sparkContext?.let { sparkContext ->
                        val jsonObject4 = JSONObject()
                        jsonObject4.put("linkmicUserVolumes", jsonArray)
                        sparkContext.sendEvent(jsonObject4, "MGLinkmicUserVolumeUpdate")
                    }
                    // Cleared after each flush, so only changes since the last flush are sent.
                    userVolumes.clear()
                }
            }
        }
    }

    /**
     * The argument is the initial delay in seconds. After it, the check repeats every
     * checkLinkmicRoomInterval seconds on the IO scheduler.
     */
    fun startCheckSummary(currentTime: Long) {
        Logger26.info(
            "LinkMicFeedCoverViewManager",
            "startCheckSummaryCheck delay:$currentTime"
        )
        // Only one summary timer runs; hideCoverAndStopCheck clears the slot so a later call can
        // start a new one.
        if (summaryCheckTimer != null) return
        val disposable = Observable4.timer(
            currentTime,
            coverParams.checkLinkmicRoomInterval,
            TimeUnit.SECONDS
        )
            .observeOn(IoScheduler2.instance())
            .doOnNext(DispatchingConsumer6(this, 0))
            .subscribe()
        disposables.add(disposable)
        summaryCheckTimer = disposable as Disposable8
    }

    fun isVoiceLive(): Boolean = status == 7

    /**
     * A visibility of 0 is View.VISIBLE; INVISIBLE or no spark counts as hidden.
     */
    fun isCoverVisible(): Boolean = sparkView != null && sparkView!!.visibility == 0

    /**
     * Called both when the cover is shown and when it is refused. Either way the stored
     * first-frame task runs once, and pending SEI and both timers are dropped.
     */
    fun hideCoverAndStopCheck() {
        Logger26.info(
            "LinkMicFeedCoverViewManager",
            "hideLoadingCoverAndStopCheckIfNeed $roomId ${pendingShowTask != null}"
        )
        if (pendingShowTask != null) {
            pendingShowTask!!.run()
            pendingShowTask = null
        }
        pendingSei = null
        summaryCheckTimer?.dispose()
        summaryCheckTimer = null
        firstFrameTimer?.dispose()
        firstFrameTimer = null
    }

    /**
     * z true means show. With z false a new spark is created but kept INVISIBLE, and an existing
     * one is left alone or hidden.
     */
    fun showCover(frameLayout: FrameLayout, z: Boolean) {
        var spark = sparkView
        var z2 = false
        // The container is updated even when the call returns early below.
        coverContainer = frameLayout
        if (spark == null) {
            z2 = true
            perfStats.startLoadTime = System.currentTimeMillis()
            val context = frameLayout.context
            // With preload enabled, a cached view is taken at most once, and any pending preload
            // is cancelled without interrupting it.
            val cachedSpark: SparkView? = if (LinkMicFYPCardPerformanceOptSetting.preloadOptEnable()) {
                val cached: SparkView? = CoverSparkViewCache.cachedView.getAndSet(null)
                runCatching {
                    CoverSparkViewCache.preloadFuture?.cancel(false)
                    CoverSparkViewCache.preloadFuture = null
                }
                cached
            } else null
            if (cachedSpark != null) {
                // A cached view needs this instance as its rect listener, and it counts as already
                // loaded, so load durations are measured from startLoadTime.
                cachedSpark.sparkContext?.addFeature(ContextFeature::class.java, RectChangeListener(this))
                perfStats.apply {
                    state = state or 32 or 8
                    fetchResourceDuration = System.currentTimeMillis() - startLoadTime
                    state = state or 4
                    loadFinish = true
                    loadDuration = System.currentTimeMillis() - startLoadTime
                }
                markCoverShown()
                // The tag asks the first sendAiSummaryUpdate to also push the linked users, which
                // the cached view has not received.
                cachedSpark.tag = true
                Logger26.w(
                    "LinkMicFeedCoverViewManager", "use cache spark view"
                )
                spark = cachedSpark
            } else {
                // A call that is not forced waits for the preload instead of opening a container.
                if (LinkMicFYPCardPerformanceOptSetting.preloadOptEnable() && !z) {
                    Logger26.w("LinkMicFeedCoverViewManager", "not must, wait preload")
                    return
                }
                Logger26.w("LinkMicFeedCoverViewManager", "not use cache spark view")
                // A new container is opened with the current linked users. If the service returns
                // null, nothing is added.
                CoverSparkViewCache.preloadRequested.set(true)
                val uniqueCardSchema = LinkMicFeedUniqueCardSchema.getSchema()
                val jSONArray = buildLinkedUsersJson()
                spark =
                    ServiceLocator26.getService(IHybridContainerService::class.java).openContainer(
                        ViewUtils5.asActivityContext(
                            context
                        ), uniqueCardSchema, null, true,
                        AwS387S0200000_28(
                            this, jSONArray, 1
                        )
                    ) ?: return
            }
            val parent = frameLayout.parent
            if (parent is ViewGroup) {
                addSparkView(parent, spark)
            }
        } else if (isVisible(spark) == z) {
            // An existing view already in the requested state is left untouched.
            return
        }
        if (z) {
            hideCoverAndStopCheck()
            // Summary and preview events are sent only after loading finishes.
            if (perfStats.loadFinish) {
                sendAiSummaryUpdate(spark)
                sendPreviewAppearIfNeeded()
            }
            if (coverParams.radioModeEnable) {
                host.setRenderVisible(true)
            }
            reportCoverShow()
        }
        // 隐藏时：新建的视图或当前未展示时设为 INVISIBLE
        ViewUtils5.setVisibility(spark, if (z) 0 else if (z2 || !isCoverVisible()) 4 else 0)
        // Notifies the host with the card style and records the show duration if the view has
        // loaded.
        if (z) {
            host.onShow(cardStyle.toInt())
            markCoverShown()
        }
    }

    /**
     * Bit 16 records that a loaded cover became visible. Later calls overwrite showDuration
     * measured from showStartTime.
     */
    fun markCoverShown() {
        if (isCoverVisible() && perfStats.loadFinish) {
            perfStats.state = perfStats.state or 16
            perfStats.showDuration = System.currentTimeMillis() - perfStats.showStartTime
        }
    }

    fun sendCardAppear(enterType: String) {
        Logger26.info(
            "LinkMicFeedCoverViewManager",
            "sendCardAppear $enterType"
        )
        sparkView?.sparkContext?.let { sparkContext ->
            val jSONObject2 = JSONObject()
            // A null roomId is sent as the string "null".
            jSONObject2.put("roomId", roomId.toString())
            jSONObject2.put("enterType", enterType)
            sparkContext.sendEvent(jSONObject2, "MGCardWillAppear")
        }
    }

    fun sendAiSummaryUpdate(spark: SparkView) {
        // The tag is consumed, so the extra linked-user push happens once per cached view.
        if (java.lang.Boolean.TRUE == spark.tag) {
            spark.tag = null
            sendLinkmicInfoUpdate()
        }
        spark.sparkContext?.let { sparkContext ->
            val jSONObject = JSONObject()
            // A null summary is sent as an empty string.
            jSONObject.put("aiSummaryText", aiLiveSummary ?: "")
            sparkContext.sendEvent(jSONObject, "MGLiveAiSummaryUpdate")
        }
    }

    fun sendPreviewAppearIfNeeded() {
        // Sends "preview" once per selection, and only after firstFrameShowCover has set the flag.
        if (firstFrameShown == true) {
            sendCardAppear("preview")
            firstFrameShown = false
        }
    }

    fun reportCoverShow() {
        // Each set takes the value first and the key second; extraParams are merged in last.
        LiveEventFactory.createEvent("livesdk_multi_mg_cover_type_show").apply {
            set(enterFromMerge, "enter_from_merge")
            set("live_cell", "enter_method")
            set("click", "action_type")
            set(roomId, "room_id")
            set(anchorId, "anchor_id")
            set(requestId, "request_id")
            set(followStatus, "follow_status")
            set(if (status == 7) "voice_live" else "video_live", "live_type")
            set("profile_voice", "mg_cover_type")
            setAll(extraParams)
            send()
        }
    }

    fun sendLinkmicInfoUpdate() {
        // The list is built even when no spark exists, so positions from nextPosition are still
        // consumed.
        val jsonArray = buildLinkedUsersJson()
        sparkView?.let { spark ->
            spark.sparkContext?.let { sparkContext ->
                val jSONObject = JSONObject()
                jSONObject.put("linkmicInfoArr", jsonArray)
                // Without a layout the mic count defaults to 9, matching the 9-user cap of
                // buildLinkedUsersJson.
                jSONObject.put("maxMicCount", layout?.micCount ?: 9)
                jSONObject.put("roomId", roomId.toString())
                jSONObject.put("isVoiceLive", isVoiceLive())
                jSONObject.put("roomTitle", roomTitle ?: "")
                jSONObject.put("summary", aiLiveSummary ?: "")
                sparkContext.sendEvent(jSONObject, "MGLinkmicInfoUpdate")
            }
        }
    }

    fun fetchAwemeInfo(
        function: Function0<*>,
        isVoiceLive: Boolean,
        showCover: Boolean
    ) {
        // Wraps the caller's function together with showCover and this instance for the success
        // path.
        val callback = AwS77S0210000_28(function, showCover, this, 0)
        // The request is held in disposables, with success going to CallbackDispatcher2 and errors
        // to ActionConsumer3.
        disposables.add(
            ServiceLocator12.instance().getService(MultiLiveApi::class.java).getAwemeInfo(
                AwemeInfoReq().apply {
                    roomId = this@LayoutHost.roomId ?: 0L
                    // Scene 1 is requested for voice live and 2 for video live, along with the
                    // card style.
                    scene = if (isVoiceLive) 1L else 2L
                    feedCardStyle = this@LayoutHost.cardStyle
                }
            ).compose(IoMainSchedulerTransformer())
                .subscribe(
                    CallbackDispatcher2(this, callback, 3),
                    ActionConsumer3(this, 7)
                )
        )
    }
}
