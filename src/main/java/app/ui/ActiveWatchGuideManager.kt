/*
 * Decides whether to show a live-watch guide bubble anchored to targetView inside activity, and
 * shows it as a LiveFollowTipPopup. On construction it reads skipFreqControl from settings and
 * tries once to subscribe to a shared InnerFeedSubscriber signaling scene. Pushed live-status
 * messages then reach handleSignal, which applies frequency control and a per-anchor daily limit
 * before starting an async room check whose RoomStatusCallback calls innerTriggerBubble. A
 * cold-start path instead fetches a feed and builds a GuideBubble from the first eligible item.
 * Frequency control combines tab location, a shown flag, server user features, stored show-time
 * records and dismiss records, and skipFreqControl bypasses most of these.
 */
package app.ui

import app.runnable.ShowPopupRunnable
import android.view.View
import com.bytedance.android.feed.api.FeedApi
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.livesetting.LiveActiveWatchGuideSetting
import com.bytedance.android.livesdk.livesetting.LiveActiveWatchShowIntervalSetting
import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse
import com.bytedance.android.livesdk.signaling.model.downlink.DownlinkLiveStatusData
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.toplive.model.MultiTopLiveRoomMatchScene
import java.util.Calendar
import kotlin.jvm.internal.AwS118S0110000_3
import kotlin.reflect.KClass

class ActiveWatchGuideManager(
    var activity: HostActivity?,
    var targetView: View?,
    val position: String,
    val style: Int
) : LiveEventMarker,
    DownlinkListener<DownlinkLiveStatusData> {

    /**
     * Last popup created; innerTriggerBubble detaches bubbleEventHandler from it before replacing
     * it.
     */
    var popup: LiveFollowTipPopup? = null
    /**
     * Set after a successful tryRegisterSignaling, so later calls return false instead of adding a
     * second callback to the scene.
     */
    var hasRegisteredSignaling = false
    /**
     * While true, checkFreqControl fails even when skipFreqControl is set.
     */
    var hasShownBubble = false
    /**
     * The runtime frequency check passes only while this equals "HOME".
     */
    var currentTab: String = ""
    val bubbleEventHandler = ActiveWatchBubbleEventHandler(this)
    /**
     * Written only inside this class; init fills it from LiveActiveWatchGuideSetting.
     */
    var skipFreqControl: Boolean = false
        private set

    companion object {

        /**
         * Returns null when the service is absent, the stored value is not a String, or it does
         * not parse as an Int: "3" gives 3, "abc" gives null.
         */
        fun getServerFeatureInt(key: String): Int? {
            val liveService = pluggableSpi(ILiveOuterService::class.java) ?: return null
            return (liveService.getFeatureValue("default", "server_feature", key) as? String)
                ?.toIntOrNull()
        }

        /**
         * Matches calendar year and day of year in the default time zone, so 23:59 and 00:01 of
         * the next day count as different days even though they are two minutes apart.
         */
        fun isSameDay(timeMillis1: Long, timeMillis2: Long): Boolean {
            val calendar1 = Calendar.getInstance().also { it.timeInMillis = timeMillis1 }
            val calendar2 = Calendar.getInstance().also { it.timeInMillis = timeMillis2 }
            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                    calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
        }

        // Records are stored as "anchorId_showTime"
        fun getShowTimeRecordList(): List<Pair<Long, Long>>? {
            // Returns null when the setting holder or its stored value is null; a record "42_1000"
            // becomes the pair (42, 1000), anchor id first and show time second.
            return SettingsHolder9.showTimeRecords?.get()?.map {
                val args = it.split("_")
                CastLongProtector.parseLong(ListProtector.get(args, 0)) to
                        CastLongProtector.parseLong(ListProtector.get(args, 1))
            }
        }
    }

    /**
     * Property initializers, including bubbleEventHandler, run before this block.
     * skipFreqControl is read from settings before tryRegisterSignaling, so registration already
     * honours it.
     */
    init {
        Logger.i(
            "LiveActiveWatchGuideManager",
            "LiveActiveWatchGuideManager init, position: $position, style: $style"
        )
        skipFreqControl = LiveActiveWatchGuideSetting.getConfig().skipFreqControl
        tryRegisterSignaling()
        // Set after registration; tryRegisterSignaling calls checkFreqControl(false), which skips
        // the tab test, so registration does not depend on this value.
        currentTab = "HOME"
    }

    /**
     * Returns false only when the first record whose anchor id equals anchorId has a show time on
     * today's date; later records for the same anchor are ignored. With skipFreqControl set it
     * returns true without reading records.
     */
    fun canShowToday(anchorId: Long?): Boolean {
        Logger.i(
            "LiveActiveWatchGuideManager",
            "canShowToday anchorId = $anchorId, skipFreqControl: $skipFreqControl"
        )
        if (skipFreqControl) return true
        val systemTime = System.currentTimeMillis()
        val showTimeRecordList = getShowTimeRecordList()
        val showTimeRecord =
            showTimeRecordList?.firstOrNull { it.first == anchorId }
        if (showTimeRecord != null && isSameDay(showTimeRecord.second, systemTime)) {
            Logger.i(
                "LiveActiveWatchGuideManager",
                "canShowToday filtered anchorId because is shown today. anchorId=$anchorId record=$showTimeRecord"
            )
            return false
        }
        return true
    }

    /**
     * Awaits the feed request on the io scheduler with results observed on the main thread, then
     * returns the first item whose room owner id is non-null and passes canShowToday. A null list,
     * no match, or any thrown Exception (logged) yields null.
     */
    suspend fun fetchAndPickFeedData(): FeedItem? {
        try {
            val api = ServiceLocator2.get().getService(FeedApi::class.java)
            val feedRes: BaseListResponse<FeedItem?>? = await(
                api
                    .feed("/webcast/feed/", 0L, "tiktok_relation_reach_guide", linkedMapOf())
                    .subscribeOn(IoScheduler2.io())
                    .observeOn(MainScheduler.mainThread())
            )
            Logger.i(
                "LiveActiveWatchGuideManager",
                "fetchAndPickFeedData feedRes.size=${feedRes?.data?.size}"
            )
            if (feedRes?.data == null) return null
            for (item in feedRes.data) {
                val anchorId = item?.room?.owner?.id
                if (anchorId != null && canShowToday(item.room?.owner?.id)) {
                    return item
                }
            }
        } catch (e: Exception) {
            Logger.e("LiveActiveWatchGuideManager", e)
        }
        return null
    }

    suspend fun fetchGuideParamColdStart(): GuideBubble? {
        val item = fetchAndPickFeedData()
        // The -1 defaults only appear in the log line; a null item returns null just below.
        val roomId = item?.room?.id ?: -1L
        val anchorId = item?.room?.owner?.id ?: -1L
        val avatarUrls = item?.room?.owner?.avatarThumb?.let { ImageUrlHelper.getUrlList(it) }
        val followStatus = item?.room?.owner?.followInfo?.followStatus
        Logger.i(
            "LiveActiveWatchGuideManager",
            "fetchGuideParamColdStart picked roomId = $roomId, anchorId = $anchorId, followStatus = $followStatus, avatarUrls.size: ${avatarUrls?.size}"
        )
        if (item == null) return null
        // The third argument is true only for followStatus 1 or 2; any other value, or null, gives
        // false.
        return GuideBubble(
            position,
            style,
            followStatus == 1L || followStatus == 2L,
            roomId,
            anchorId,
            avatarUrls
        )
    }

    override fun handleSignal(
        message: DownlinkLiveStatusData?,
        data: UplinkMessageResponse?,
        onSuccess: AwS118S0110000_3
    ) {
        // The runtime variant also requires the host tab check to pass.
        val freqControl = checkFreqControl(true)
        val roomStatus = message?.liveStatusChangeList?.let { ListProtector.get(it, 0) }?.roomStatus
        Logger.i(
            "LiveActiveWatchGuideManager",
            "handleSignal: roomStatus: $roomStatus passFreqControl: $freqControl, skipFreqControl: $skipFreqControl, message: $message"
        )
        // skipFreqControl overrides a failed check here, including the tab and hasShownBubble
        // tests that checkFreqControl itself does not skip.
        if (message?.liveStatusChangeList == null || (!freqControl && !skipFreqControl)) return

        // At most one room check starts per message: the first entry with roomStatus 2 that passes
        // canShowToday is checked asynchronously, and the method returns right after. onSuccess is
        // handed to the callback and runs only if the room proves alive.
        for (liveStatus in message.liveStatusChangeList) {
            if (liveStatus.roomStatus == 2 &&
                canShowToday(liveStatus.anchorId)
            ) {
                pluggableSpi(ILiveOuterService::class.java)
                    ?.getRoomStatusChecker()
                    ?.asyncCheckRoomStatus(
                        "relation_push_inspection",
                        "common",
                        liveStatus.roomId,
                        RoomStatusCallback(
                            liveStatus.roomId,
                            this,
                            data,
                            liveStatus.anchorId,
                            liveStatus.avatarUrl,
                            onSuccess
                        )
                    )
                return
            }
        }
    }

    fun innerTriggerBubble(guideBubble: GuideBubble) {
        Logger.i(
            "LiveActiveWatchGuideManager",
            "innerTriggerBubble roomId=${guideBubble.roomId} anchorId=${guideBubble.anchorId} activity=${activity} targetView=${targetView}"
        )
        // Detached before the null checks, so even when activity or view is gone the old popup
        // stops reporting to bubbleEventHandler.
        popup?.cards?.remove(bubbleEventHandler)
        val hostActivity = activity ?: return
        val view = targetView ?: return
        val newPopup = LiveFollowTipPopup(hostActivity, view, guideBubble)
        newPopup.cards.add(bubbleEventHandler)
        // Showing is deferred to the view's message queue, while popup is assigned at once, before
        // the popup is actually shown.
        HandlerHook.viewPost(view, ShowPopupRunnable(newPopup, 189))
        this.popup = newPopup
    }

    /**
     * With runtime false the tab test is skipped; every later test still applies, and
     * hasShownBubble fails regardless of skipFreqControl.
     */
    fun checkFreqControl(runtime: Boolean): Boolean {
        if (runtime) {
            // Position "following" checks the following tab's host; any other position checks the
            // home tab's host.
            val homeHost = if (position == "following") {
                ActivityStack2.getFollowingTabState()?.host
            } else {
                ActivityStack2.getHomeTabState()?.host
            }
            val isInHomeTab =
                homeHost is ItemMarker && currentTab == "HOME"
            Logger.i("LiveActiveWatchGuideManager", "FreqControlCheck isInHomeTab=$isInHomeTab")
            if (!isInHomeTab) {
                return false
            }
        }

        Logger.i("LiveActiveWatchGuideManager", "FreqControlCheck hasShownBubble=$hasShownBubble")
        if (hasShownBubble) {
            return false
        }

        val userType = getServerFeatureInt("treco_user_initiative_effective_user_type")
        val activeDay = getServerFeatureInt("treco_user_tiktok_active_day")
        Logger.i(
            "LiveActiveWatchGuideManager",
            "FreqControlCheck userType=$userType, activeDay=$activeDay, skipFreqControl: $skipFreqControl"
        )
        // Fails unless skipped when userType is anything but 0, including null, or activeDay is
        // null or not positive; e.g. userType null with activeDay 5 fails.
        if ((userType != 0 && !skipFreqControl) || ((activeDay == null || activeDay <= 0) && !skipFreqControl)) {
            return false
        }

        val systemTime = System.currentTimeMillis()
        val showTimeRecord = getShowTimeRecordList() ?: arrayListOf()
        Logger.i(
            "LiveActiveWatchGuideManager",
            "FreqControlCheck showTimeRecord=$showTimeRecord, skipFreqControl: $skipFreqControl"
        )
        // Only the first two records are examined, and both must fall on today; a today record at
        // index 2 or later is not counted.
        val isTwiceInOneDay =
            showTimeRecord.size >= 2 && isSameDay(
                ListProtector.get(showTimeRecord, 0).second,
                systemTime
            ) &&
                    isSameDay(ListProtector.get(showTimeRecord, 1).second, systemTime)
        if (isTwiceInOneDay && !skipFreqControl) {
            return false
        }

        val continuousDismissNoClickRecord = SettingsHolder9.continuousDismissNoClickRecords?.get() ?: arrayListOf()
        Logger.i(
            "LiveActiveWatchGuideManager",
            "FreqControlCheck continuousDismissNoClickRecord=$continuousDismissNoClickRecord, skipFreqControl: $skipFreqControl"
        )
        // The dismiss interval applies only with three or more records, and the last entry is
        // taken as the latest dismiss time in milliseconds.
        val isInDismissInterval = continuousDismissNoClickRecord.size >= 3
        if (isInDismissInterval) {
            val lastDismissTime = ListProtector.get(
                continuousDismissNoClickRecord,
                continuousDismissNoClickRecord.size - 1
            )
            val duration = systemTime - lastDismissTime
            // The setting is multiplied by 1000, so it is read as seconds: with 3600 the window is
            // 3,600,000 ms, and a dismiss 600,000 ms ago fails the check.
            if (duration < LiveActiveWatchShowIntervalSetting.getValue() * 1000 && !skipFreqControl) {
                return false
            }
        }
        return true
    }

    fun tryRegisterSignaling(): Boolean {
        val passFreqControl = checkFreqControl(false)
        Logger.i(
            "LiveActiveWatchGuideManager",
            "tryRegisterSignaling position: $position, hasRegisteredSignaling: $hasRegisteredSignaling, passFreqControl: $passFreqControl, skipFreqControl: $skipFreqControl"
        )
        // skipFreqControl overrides a failed check but never an earlier registration.
        if (hasRegisteredSignaling || (!passFreqControl && !skipFreqControl)) return false
        // Look up the scene, creating and registering it on first use
        val scenes = SignalingSceneRegistry.scenes
        // The scene is re-read inside the lock so that concurrent callers create and register only
        // one scene and share the cached entry.
        var scene: Any? = scenes[InnerFeedSubscriber::class]
        if (scene == null) {
            synchronized(SignalingSceneRegistry) {
                scene = scenes[InnerFeedSubscriber::class]
                if (scene == null) {
                    val sceneClass: KClass<*> = InnerFeedSubscriber::class
                    val created: SignalingScene? = when (sceneClass) {
                        InnerFeedSubscriber::class -> InnerFeedSubscriber()
                        OuterFeedSubscriber::class -> OuterFeedSubscriber()
                        ActiveWatchGuideScene::class -> ActiveWatchGuideScene()
                        ActiveWatchRelationScene::class -> ActiveWatchRelationScene()
                        ActiveWatchStatusScene::class -> ActiveWatchStatusScene()
                        LiveStatusScene::class -> LiveStatusScene()
                        LiveRoomScene::class -> LiveRoomScene()
                        FeedTabSubscriber::class -> FeedTabSubscriber()
                        LiveAnchorScene::class -> LiveAnchorScene()
                        MultiTopLiveRoomMatchScene::class -> MultiTopLiveRoomMatchScene()
                        else -> null
                    }
                    scene = created
                    scenes[InnerFeedSubscriber::class] = created
                    if (created != null) {
                        SignalingSceneManager.instance.register(created)
                    }
                }
            }
        }
        // If the cached scene is not an InnerFeedSubscriber, no callback is added, yet the manager
        // is still marked registered and true is returned.
        val subscriber: SignalingScene? = scene as? InnerFeedSubscriber
        subscriber?.let {
            // Subscribes this listener to both subtypes, then sends one uplink state per subtype
            // so the scene starts delivering them.
            subscriber.addCallback(this, listOf("fyp_skylight_refresh", "home_unfollow"))
            subscriber.sendUplinkMessages(
                LiveStatusSceneState(null, "fyp_skylight_refresh", 59)
            )
            subscriber.sendUplinkMessages(
                LiveStatusSceneState(null, "home_unfollow", 59)
            )
        }
        this.hasRegisteredSignaling = true
        return true
    }
}
