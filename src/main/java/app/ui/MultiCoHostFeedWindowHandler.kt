/*
 * Tracks one multi-co-host feed window from SEI app data and draws black margin views around the
 * video area. SEI frames arrive through onSeiData, which hands SeiAppData to onAppData. That
 * method refreshes the match, battle and grid values on every frame, but replaces the stored scene
 * fields (seiAppData, linker mode, channel id, link-mic id, arch type) only on the first frame or
 * when one of them changes. layoutVideo must run with a container before showEmptyView can size
 * anything: it records the container, attaches the controller's panel and can create the four
 * margin views, which showEmptyView later resizes to the area outside containerActualRange.
 * bindWindow and release bracket the window's lifetime by setting and clearing the
 * PreviewCardCohostEvent flag on the widget's data channel.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.api.PreviewCardCohostEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.dataChannel.TopLiveSkylightTransYChannel
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CohostWithGuestTrackingSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveCardOverdrawOptSetting
import com.bytedance.android.livesdk.sei.LinkMicSei
import com.bytedance.android.livesdk.sei.SeiAppData
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class MultiCoHostFeedWindowHandler(archType: Int) : LinkMicAnchorInfo {
    var feedData: LinkMicFeedPackageData? = null
    var sceneChannelId: Long = 0L
    /**
     * Compared in onAppData with the incoming anchorLinkMicId to decide whether the scene changed.
     */
    private var sceneLinkMicId: String? = null
    var containerLayout: FrameLayout? = null
    private var topEmptyView: View? = null
    private var bottomEmptyView: View? = null
    private var leftEmptyView: View? = null
    private var rightEmptyView: View? = null
    var seiAppData: SeiAppData? = null
    private var linkerMode: Int = 0
    private var listener: LinkMicViewCallback? = null
    /**
     * Read by getChannelId only for the cross-room arch; it is 0 when the SEI value is missing or
     * not a number.
     */
    private var groupChannelId: Long = 0L
    private var matchType: Int = 0
    private var matchStage: Int = 0
    private var battleId: Long = 0L
    private var competitionId: Long = 0L
    /**
     * Grid count from the latest app data, or 0 when it carried no grids; it drives isMuted and
     * the label returned by getUserName.
     */
    private var gridCount: Int = 0
    /**
     * Null whenever the feed tracking setting is off at the time a frame is handled.
     */
    private var feedStats: GridStats? = null
    val observers = CopyOnWriteArrayList<LinkMicWindowObserver>()
    val booleanStates = HashMap<String, Boolean>()
    val intStates = HashMap<String, Int>()
    val extraIntStates = HashMap<String, Int>()
    private var layoutController: LinkMicLayoutController? = null
    private var linkerArchType: Int = RoomArchType.MULTI_ARCH.type
    /**
     * True until the first onAppData, which then adopts the scene fields without comparing them.
     */
    private val initial = AtomicBoolean(true)

    override fun getSeatInfo() = feedStats

    override fun getMatchTypeValue() = matchType

    override fun getBattleIdValue(updated: Boolean) = battleId

    override fun getMatchStageValue() = matchStage

    /**
     * True only when the latest app data carried three or more grids.
     */
    override fun isMuted() = gridCount > 2

    override fun getUserName() = MatchType.getMatchTypeLabel(matchTypeOf(matchType), gridCount)

    override fun getStatus() = linkerMode

    override fun isFeedEnabled(): Boolean = true

    override fun getJoinTime() = competitionId

    /**
     * Stores the feed data and controller for later use by release and layoutVideo, and raises
     * PreviewCardCohostEvent on the widget's data channel; release lowers it again.
     */
    fun bindWindow(
        data: LinkMicFeedPackageData?,
        layoutCtrl: LinkMicLayoutController?,
        audienceModel: ZoomAudienceModel?,
        coHostModel: FeedBinder?
    ) {
        feedData = data
        layoutController = layoutCtrl
        data?.liveWidget?.dataChannel?.putValue(PreviewCardCohostEvent::class.java, true)
    }

    override fun onGridsUpdated(state: Int, grids: List<*>?) {
    }

    override fun onCohostGridsChanged(grids: List<*>?, isUpdated: Boolean) {
    }

    /**
     * Undoes bindWindow: it lowers the flag and mutes and drops the controller, while the listener
     * is cleared through runOnMainThread rather than at once.
     */
    override fun release() {
        feedData?.liveWidget?.dataChannel?.putValue(
            PreviewCardCohostEvent::class.java,
            false
        )
        layoutController?.setMuted(true)
        layoutController = null
        runOnMainThread { listener = null }
    }

    override fun setListener(listener: LinkMicViewCallback?) {
        this.listener = listener
    }

    override fun showEmptyView(customLayoutInfo: CustomLayoutInfo, slot: Int) {
        // With a null layout name or a business layout, no margins are drawn.
        val layoutName = customLayoutInfo.layoutName ?: return
        if (isTrue(isBusinessLayout(layoutName))) return
        val content = seiAppData
        // Nothing is drawn unless the stored SEI data asks for empty views and layoutVideo has
        // already set a container.
        if (content != null && content.needsEmptyViews()) {
            val container = containerLayout ?: return
            val range = customLayoutInfo.containerActualRange
            // Left and right margins exist only when the video range is narrower than the
            // container. For example, a container width of 1080 with a range from 90 to 990 gives
            // a range width of 900, so the left view gets width 90 and the right view gets 1080 -
            // 990 = 90.
            if (container.width > range.right - range.left) {
                // left empty
                val layoutParams = leftEmptyView?.layoutParams
                // Only FrameLayout params are updated here, so a side view with any other param
                // type keeps its current size.
                if (layoutParams is FrameLayout.LayoutParams) {
                    val params = layoutParams
                    val view = leftEmptyView
                    // With the multi-host refresh option on, a side view that already has
                    // visibility 0 and the same top margin, height and width is not touched again.
                    if (LiveCardOverdrawOptSetting.enableRefreshOptForMultiHost() && view != null
                        && view.visibility == 0 && params.topMargin == range.top && params.height == range.height()
                        && params.width == range.left
                    ) {
                        LiveLogger.debug("live_overdraw_opt", "showEmptyView but leftEmptyView is not changed")
                    } else {
                        params.topMargin = range.top
                        params.height = range.height()
                        params.width = range.left
                        leftEmptyView?.applyLayoutParams(params)
                        leftEmptyView?.let { setVisibilityOf(View.VISIBLE, it) }
                    }
                }
                // right empty
                val layoutParams2: Any? = rightEmptyView?.layoutParams
                if (layoutParams2 is FrameLayout.LayoutParams) {
                    val params2 = layoutParams2
                    // Right width is measured from the range's right edge to the container's edge.
                    val rightWidth = container.width - range.right
                    val view2 = rightEmptyView
                    if (LiveCardOverdrawOptSetting.enableRefreshOptForMultiHost() && view2 != null &&
                        view2.visibility == 0 && params2.topMargin == range.top && params2.height == range.height()
                        && params2.width == rightWidth
                    ) {
                        LiveLogger.debug("live_overdraw_opt", "showEmptyView but rightEmptyView is not changed")
                    } else {
                        params2.topMargin = range.top
                        params2.height = range.height()
                        params2.width = rightWidth
                        rightEmptyView?.applyLayoutParams(params2)
                        rightEmptyView?.let { setVisibilityOf(View.VISIBLE, it) }
                    }
                }
            }
            // top empty
            val layoutParams3 = topEmptyView?.layoutParams
            if (layoutParams3 != null) {
                val view3 = topEmptyView
                if (LiveCardOverdrawOptSetting.enableRefreshOptForMultiHost() && view3 != null
                    && view3.visibility == 0 && layoutParams3.height == range.top
                ) {
                    LiveLogger.debug("live_overdraw_opt", "showEmptyView but topEmptyView is not changed")
                } else {
                    layoutParams3.height = range.top
                    topEmptyView?.applyLayoutParams(layoutParams3)
                    topEmptyView?.let { setVisibilityOf(View.VISIBLE, it) }
                }
            }
            // bottom empty
            val layoutParams4 = bottomEmptyView?.layoutParams
            if (layoutParams4 != null) {
                // For example, a container height of 1920 with range bottom 1500 gives a bottom
                // view 420 high.
                val bottomHeight = container.height - range.bottom
                val view4 = bottomEmptyView
                if (LiveCardOverdrawOptSetting.enableRefreshOptForMultiHost() && view4 != null
                    && view4.visibility == 0 && layoutParams4.height == bottomHeight
                ) {
                    LiveLogger.debug("live_overdraw_opt", "showEmptyView but btmEmptyView is not changed")
                } else {
                    layoutParams4.height = bottomHeight
                    bottomEmptyView?.applyLayoutParams(layoutParams4)
                    bottomEmptyView?.let { setVisibilityOf(View.VISIBLE, it) }
                }
            }
        }
    }

    override fun onLayoutInfoChanged(customLayoutInfo: CustomLayoutInfo?) {
    }

    override fun onLinkMicSei(data: LinkMicSei?) {
    }

    override fun onBusinessInfo(businessInfo: Map<*, *>?) {
    }

    override fun onReset() {
    }

    override fun onFeedReset() {
    }

    override fun layoutVideo(newContainerLayout: FrameLayout?, layoutSize: Pair<Int, Int>?) {
        // A different container, including null, is stored and reported to the listener through
        // onViewChanged.
        if (containerLayout != newContainerLayout) {
            containerLayout = newContainerLayout
            val listener = listener
            listener?.onViewChanged()
        }
        // Moving both views to the end of the child order on each call keeps them drawn above
        // children added after them.
        if (topEmptyView != null && bottomEmptyView != null) {
            topEmptyView?.bringToFront()
            bottomEmptyView?.bringToFront()
        }
        // Creation is attempted only while none of the four margin views exists.
        if (leftEmptyView == null && rightEmptyView == null && topEmptyView == null && bottomEmptyView == null) {
            val content = seiAppData
            if (content == null || !content.needsEmptyViews()) return
            // The panel is attached before the margin views, using the global skylight offset or
            // 0f when that value is absent.
            layoutController?.let { udv ->
                val topLiveChannel =
                    DataChannelGlobal.instance.getValue(TopLiveSkylightTransYChannel::class.java) as Float?
                udv.attachPanel(
                    newContainerLayout,
                    null,
                    layoutSize,
                    "multi_cohost_feed_handler",
                    null,
                    topLiveChannel ?: 0f
                )
            }
            // Context comes from the feed data, or else from the new container; without one, or
            // without a stored container, nothing is created.
            val context = feedData?.context ?: newContainerLayout?.context ?: return
            val container = containerLayout ?: return
            if (leftEmptyView?.parent != container) {
                val version = feedData?.webcastSdkVersion
                // With the overdraw option on for this SDK version, no views are created. Later
                // showEmptyView calls then find null params and draw nothing, and the next
                // layoutVideo reaches this branch and attaches the panel again.
                if (LiveCardOverdrawOptSetting.enableOverdrawOptForMultiHost(version)) {
                    LiveLogger.debug("live_overdraw_opt", "initEmptyView but enableOverdrawOptForMultiCoHost and webcastSdkVersion=${feedData?.webcastSdkVersion}")
                    return
                }
                // Left and right start at 0 by 0, while top and bottom get width -1 and height 0;
                // all four begin hidden until showEmptyView gives them real sizes.
                val layoutParams = FrameLayout.LayoutParams(0, 0)
                layoutParams.gravity = 8388659
                val layoutParams2 = FrameLayout.LayoutParams(-1, 0)
                layoutParams2.gravity = 48
                val layoutParams3 = FrameLayout.LayoutParams(0, 0)
                layoutParams3.gravity = 8388661
                val layoutParams4 = FrameLayout.LayoutParams(-1, 0)
                layoutParams4.gravity = 80
                topEmptyView?.removeFromParent()
                val view = View(context)
                topEmptyView = view
                view.id = R.id.xmf
                topEmptyView?.let { setVisibilityOf(View.GONE, it) }
                topEmptyView?.setBackgroundColor(Color.BLACK)
                container.addView(topEmptyView, layoutParams2)
                leftEmptyView?.removeFromParent()
                val view2 = View(context)
                leftEmptyView = view2
                view2.id = R.id.m1u
                leftEmptyView?.let { setVisibilityOf(View.GONE, it) }
                leftEmptyView?.setBackgroundColor(Color.BLACK)
                container.addView(leftEmptyView, layoutParams)
                bottomEmptyView?.removeFromParent()
                val view3 = View(context)
                bottomEmptyView = view3
                view3.id = R.id.c4d
                bottomEmptyView?.let { setVisibilityOf(View.GONE, it) }
                bottomEmptyView?.setBackgroundColor(Color.BLACK)
                container.addView(bottomEmptyView, layoutParams4)
                rightEmptyView?.removeFromParent()
                val viewRight = View(context)
                rightEmptyView = viewRight
                viewRight.id = R.id.sx1
                rightEmptyView?.let { setVisibilityOf(View.GONE, it) }
                rightEmptyView?.setBackgroundColor(Color.BLACK)
                container.addView(rightEmptyView, layoutParams3)
            }
        }
    }

    /**
     * For example, the cross-room arch with a group id of 55 returns 55; a group id of 0, or any
     * other arch, falls back to sceneChannelId.
     */
    override fun getChannelId(): Long =
        if (linkerArchType == RoomArchType.CROSS_ROOM_ARCH.type && groupChannelId != 0L) groupChannelId
        else sceneChannelId

    override fun onAppData(appData: SeiAppData) {
        val linkerMode = appData.linkerMode
        // Missing or non-numeric channel ids become 0, the same rule used for groupChannelId.
        val newChannelId = appData.channelId?.let { it.toLongOrNull() } ?: 0L
        val newLinkMicId = appData.anchorLinkMicId
        val newArchType = appData.linkerArchType
        groupChannelId = appData.groupChannelId?.let { it.toLongOrNull() } ?: 0L
        battleId = appData.battleId
        // Counts grids by userType: 2 or 0 as host, 1 as guest, and guests at position 2 or 3
        // again in the third count. For example, types [0, 1 at position 1, 1 at position 3] give
        // GridStats(1, 2, 1); other types are not counted.
        feedStats = if (CohostWithGuestTrackingSetting.getValue().isFeedTrackingEnabled) {
            val regions = appData.grids
            var hostCount = 0
            var guestCount = 0
            var fourPersonCount = 0
            regions?.forEachIndexed { _, region ->
                val userType = region.userType
                if (userType == 2 || userType == 0) {
                    hostCount++
                } else if (userType == 1) {
                    guestCount++
                    val position = region.position
                    if (position in 2..3) fourPersonCount++
                }
            }
            GridStats(hostCount, guestCount, fourPersonCount)
        } else {
            null
        }
        // Match fields change only when match_info is present, so otherwise the previous values
        // stay; a type or stage that cannot be parsed becomes 0.
        val info = appData.businessExtraInfo
        if (info != null) {
            val matchInfo = info.get("match_info")
            if (matchInfo != null) {
                matchType = matchInfo.get("match_type")?.let { it.toIntOrNull() } ?: 0
                competitionId = CohostUtils.parseLongSafe(matchInfo.get("competition_id"))
                matchStage = matchInfo.get("match_stage")?.let { it.toIntOrNull() } ?: 0
            }
        }
        // The first frame adopts the scene fields without any comparison.
        if (initial.get()) {
            initial.set(false)
            seiAppData = appData
            this.linkerMode = linkerMode
            sceneChannelId = newChannelId
            sceneLinkMicId = newLinkMicId
            linkerArchType = newArchType
            LiveLogger.debug(
                TAG,
                "onSeiAppData, isInitial=true, newLinkerMode=$linkerMode, newChannelId=$newChannelId, newLinkMicId=$newLinkMicId, newArcType=$newArchType"
            )
        } else {
            val oldInfo = seiAppData
            val isSceneChanged = oldInfo?.isSceneChanged(appData) ?: false
            val oldLinkerMode = this.linkerMode
            val oldChannelId = sceneChannelId
            val oldLinkMicId = sceneLinkMicId
            val oldArcType = linkerArchType
            // Scene fields are replaced together only when something differs, so seiAppData keeps
            // the earlier object across identical frames, and showEmptyView reads that object.
            val ifConfigSame = !isSceneChanged && oldLinkerMode == linkerMode && oldChannelId == newChannelId
                    && oldLinkMicId == newLinkMicId && oldArcType == newArchType
            LiveLogger.debug(
                TAG,
                "onSeiAppData, isInitial=false, ifConfigSame=$ifConfigSame, isSceneChanged=$isSceneChanged, oldLinkerMode=$oldLinkerMode, oldChannelId=$oldChannelId, oldLinkMicId=$oldLinkMicId, oldArcType=$oldArcType, newChannelId=$newChannelId, newLinkMicId=$newLinkMicId, newArcType=$newArchType"
            )
            if (!ifConfigSame) {
                seiAppData = appData
                this.linkerMode = linkerMode
                sceneChannelId = newChannelId
                sceneLinkMicId = newLinkMicId
                linkerArchType = newArchType
            }
        }
        // Refreshed on every frame, even when the scene fields are kept.
        gridCount = appData.grids?.size ?: 0
    }

    override fun onSeiAppDataReset(appData: SeiAppData) {
    }

    override fun onSeiData(data: LinkMicSeiData?) {
        // Other LinkMicSeiData types are ignored.
        if (data is SeiAppData) onAppData(data)
    }

    override fun onStateChanged(layoutName: LayoutView, state: Int) {
    }

    override fun onStateTransition(
        containerView: CohostVideoView,
        oldState: LinkState,
        newState: LinkState,
        customLayoutInfo: LinkExtraInfo
    ) {
    }

    override fun onTicketData(seiFrameInfo: SeiFrameInfo?) {
    }

    override fun onUserChanged(newUser: LinkUser?) {
    }

    override fun onPageSelected(customLayoutInfo: LayoutView?) {
    }

    override fun onDetached() {
    }

    companion object {
        private const val TAG = "MultiCoHostFeedWindowHandler"
    }
}
