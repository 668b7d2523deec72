/*
 * Adapts the shared skylight container to the bottom live tab. It binds the tab's skeleton, avatar
 * and live icon views in initView, keeps the current Room, and shows or hides the loading skeleton
 * and live icon when the panel opens or closes or the room changes. Panel open and close requests
 * reach the base animation only in portrait and only when no skylightAnimator is running. In every
 * other state, a close only hides the tab indicators. currentRoom is set by initView and
 * onRoomUpdated and cleared by release, and both updateLoadingState and updateLiveIconState read
 * it. reportEnter and notifyExit share lastShowTime and lastEnterTime to log how long the cover
 * stayed open.
 */
package app.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.feed.api.TopLiveClearModelChannel
import com.bytedance.android.livesdk.livesetting.feed.BottomLiveTabOptConfigSetting
import com.bytedance.android.livesdk.livesetting.feed.BottomTabLoadingStyleSetting
import com.bytedance.android.livesdk.livesetting.feed.LiveBottomTabHighlightConfigSetting
import com.bytedance.android.livesdk.livesetting.feed.LiveBottomTabStyleSetting
import com.bytedance.android.livesdk.livesetting.skylight.LiveSkylightStyleSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.tux.skeleton.TuxSkeletonLayout
import com.ss.android.ugc.aweme.live.skylight.SkylightContainerManager
import com.ss.android.ugc.tiktok.lite.R

/**
 * 底Tab 相关天窗管理器
 * @see [SkylightContainerManager] 天窗管理容器
 */
class BottomTabSkylightManager(
    owner: LifecycleOwner,
    context: HostActivity
) :
    SkylightContainerManager(context, owner, BottomTabInfo.BOTTOM_TAB) {
    companion object {
        /**
         * Passed to BottomTabLoadingStyleSetting.enableSkylightSkeleton in onRoomUpdated. It is
         * the same tab info the constructor hands to the superclass.
         */
        val tabType: BottomTabInfo = BottomTabInfo.BOTTOM_TAB
    }

    /**
     * These view fields are looked up from the host in initView and stay null until then, so every
     * use goes through a safe call.
     */
    var skeletonView: View? = null
    var skeletonText: TextView? = null
    var bottomAvatar: AvatarImageView6? = null
    var liveIconView: View? = null
    var liveIconText: TextView? = null
    var liveIconWidget: LiveStickerEffectView? = null

    /**
     * 记录当前的数据
     */
    var currentRoom: Room? = null
    /**
     * Built on the first getDataSource call, using whatever followDataManager holds at that
     * moment. Later changes to followDataManager do not rebuild it.
     */
    val dataSourceLazy = lazy {
        LiveTabDataRefreshListener(followDataManager)
    }

    // 动画loading渲染间隔
    val renderInterval: Int by lazy { BottomTabLoadingStyleSetting.renderInterval() }

    var stateHolder: RoomEntry<Boolean?> = RoomEntry(-1, null, false)

    /**
     * Always returns the one lazily created listener, so the removal in onRoomUpdated targets this
     * same instance.
     */
    override fun getDataSource(): RefreshListener2 {
        return dataSourceLazy.value as LiveTabDataRefreshListener
    }

    /**
     * Null until initView finds the view.
     */
    override fun getSkeletonView(): View? {
        return skeletonView
    }

    override fun isTabSkylight(): Boolean {
        return true
    }

    /**
     * The same string is sent as enter_from_merge in the show and close events below.
     */
    override fun getEnterFrom(): String {
        return "homepage_bottom_live"
    }

    /**
     * With autoExpandSkylight on and style V2 off, the feed is WITHOUT_DECOR. Every other
     * combination of the two settings gives DEFAULT.
     */
    override fun getFeedProvider(): DecorMode {
        return if (LiveBottomTabStyleSetting.autoExpandSkylight()) {
            if (LiveSkylightStyleSetting.enableStyleV2()) DecorMode.DEFAULT else DecorMode.WITHOUT_DECOR
        } else {
            DecorMode.DEFAULT
        }
    }

    override fun animatePanel(
        isShow: Boolean,
        isAutoScroll: Boolean,
        refreshMode: SkylightRefreshMode,
        source: SkylightEventSource,
        forceRefresh: Boolean
    ) {
        // The panel may change only in portrait with no running skylightAnimator. Otherwise
        // control falls to the end of the method, where a close request still hides the tab
        // indicators.
        if (context.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && skylightAnimator?.isRunning != true) {
            // Without a panel layout the method exits at once, and even the final hide is skipped.
            val panel = mPanelLayout ?: return
            // The requested state already matches the current one, so the request is normally a
            // no-op.
            if (skylightOpen == isShow) {
                // The one exception is a close while the panel is still partly pushed down
                // (translationY > 0) with fixSkylightSlideState on. That case hides the indicators
                // and still runs the base close animation.
                if (isShow || !(panel.translationY > 0f) || !BottomLiveTabOptConfigSetting.fixSkylightSlideState()) {
                    // Re-opening a panel that is already open, with pull-to-refresh enabled, is
                    // broadcast on TopLiveClearModelChannel instead of animating.
                    if (BottomLiveTabOptConfigSetting.enablePull2Refresh() && isShow) {
                        // 通知直播间天窗已展开
                        val roomId = if (forceRefresh) {
                            -3L
                        } else {
                            entranceCallback?.getRoomId() ?: 0L
                        }
                        DataChannelGlobal.LLILLJJLI.dG2(
                            TopLiveClearModelChannel::class.java,
                            ClearModelPayload(isShow, isAutoScroll, roomId)
                        )
                    }
                    return
                }
                updateVisibility(false, false)
            } else if (!isShow) {
                updateVisibility(false, false)
            }
            // Reached for real state changes and for the partly dragged close case above.
            super.animatePanel(isShow, isAutoScroll, refreshMode, source, forceRefresh)
            return
        }
        // Not portrait, or an animation is already running: the panel is left alone, but a close
        // still hides the indicators.
        if (!isShow) {
            updateVisibility(false, false)
        }
    }
    override fun setVisible(
        visible: Boolean,
        percent: Float,
        refreshMode: SkylightRefreshMode,
        source: SkylightEventSource,
        forceRefresh: Boolean,
        visibleWithAnim: Boolean
    ) {
        // The base class always receives false for forceRefresh, whatever the caller passed.
        super.setVisible(visible, percent, refreshMode, source, false, visibleWithAnim)
        // Without autoExpandSkylight, the tab indicators and tab tracking are not touched here.
        if (!LiveBottomTabStyleSetting.autoExpandSkylight()) return
        
        updateVisibility(visible, visibleWithAnim)

        // 上报tab展示状态
        if (visible) {
            refreshTabLoadingStatus()
        }
    }

    override fun reportStay(
        dataIndex: Long,
        dataCount: Long,
        enterType: String,
        isOpenOrStay: Boolean
    ) {
        // Open panel, auto-expand on and dataCount of -3: the panel goes through
        // postDelayedDismiss instead of closing at once. Any other open panel closes immediately
        // with source ENTER_ROOM. A closed panel only hides the indicators.
        if (skylightOpen && LiveBottomTabStyleSetting.autoExpandSkylight() && dataCount == -3L) {
            postDelayedDismiss()
        } else if (skylightOpen) {
            LiveLoggerEx.i(
                "LiveTabSkylightManager",
                "onRoomChangeEvent: closeSkylight from $enterType, roomId: $dataIndex"
            )
            // This goes through this class's animatePanel, so the portrait and running-animator
            // checks still apply.
            animatePanel(
                false,
                true,
                SkylightRefreshMode.NULL,
                SkylightEventSource.ENTER_ROOM,
                false
            )
        } else {
            updateVisibility(false, false)
        }
    }

    override fun initView(
        enterRoomConfig: EnterRoomConfig,
        isStay: Boolean,
        host: ClearScreenHost,
        panelView: ViewGroup,
        touchInterceptor: ViewStub,
        entranceCallback: SkylightRoomController,
        providerCallback: Room
    ) {
        // The room is kept so that updateLoadingState and updateLiveIconState can read its owner
        // and title later.
        currentRoom = providerCallback
        liveIconView = host.findViewById(R.id.h5l)
        liveIconText = host.findViewById(R.id.yso)

        skeletonView = host.findViewById(R.id.h5g)
        skeletonText = host.findViewById(R.id.yh_)

        bottomAvatar = host.findViewById(R.id.ksi)
        // The icon type is set as soon as the widget is found. apply is skipped when the view is
        // absent.
        liveIconWidget = host.findViewById<LiveStickerEffectView>(R.id.mpa)?.apply {
            setIconType(AvatarSourceType.LIVE_TOPLIVE_SKY_LIVING_ICON_NEW)
        }

        // A renderInterval of zero or less from settings leaves the widget's own interval
        // unchanged.
        if (renderInterval > 0) {
            liveIconWidget?.setRenderInterval(renderInterval)
        }
        skeletonView?.apply {
            // The skeleton starts moved down by getPanelMaxHeight() pixels.
            translationY = getPanelMaxHeight().toFloat()
        }

        if (!BottomTabLoadingStyleSetting.enableSkeletonAnim()) {
            // 关闭骨架屏动画：使用起止颜色相同、时长为0的动画
            (skeletonView as? TuxSkeletonLayout)?.apply {
                // Runs only when skeletonView is a TuxSkeletonLayout. The safe cast skips any
                // other view type.
                val animator = ValueAnimator()
                animator.duration = 0L
                animator.repeatCount = 0
                animator.repeatMode = ValueAnimator.REVERSE
                animator.setIntValues(placeholderColor, placeholderColor)
                animator.setEvaluator(ArgbEvaluator())
                setAnimator(animator)
            }
        }
        super.initView(
            enterRoomConfig,
            isStay,
            host,
            panelView,
            touchInterceptor,
            entranceCallback,
            providerCallback
        )
        // mTextContainer and slideHelper are adjusted only after super.initView returns.
        if (LiveBottomTabStyleSetting.autoExpandSkylight() && !LiveSkylightStyleSetting.enableStyleV2()) {
            // The 18dp top padding applies in the same setting combination that selects
            // WITHOUT_DECOR in getFeedProvider.
            mTextContainer?.apply { setPadding(0, dpToPx(18), 0, 0) }
        }
        slideHelper?.apply {
            // Pull-down sliding follows the same enablePull2Refresh setting that animatePanel
            // checks when re-opening.
            canSlideDown = BottomLiveTabOptConfigSetting.enablePull2Refresh()
        }
    }

    override fun notifyExit(source: SkylightEventSource) {
        // Stay duration is the close time minus the lastShowTime set in reportEnter. For example,
        // shown at 10000 ms and closed at 13500 ms logs 3500.
        lastEnterTime = SystemClock.elapsedRealtime()
        LiveEventFactory.createEvent("livesdk_following_cover_close").apply {
            putValue(source.reason, "close_type")
            putValue("homepage_bottom_live", "enter_from_merge")
            putValue("live_cover", "enter_method")
            putValue(lastEnterTime - lastShowTime, "following_cover_stay_duration")
        }.send()
        // Both timestamps are reset to -1 after sending, so the next show starts a fresh
        // measurement.
        lastShowTime = -1
        lastEnterTime = -1
    }

    override fun reportEnter(refreshMode: SkylightRefreshMode) {
        super.reportEnter(refreshMode)
        // Recorded after super.reportEnter. notifyExit subtracts this value to get the stay
        // duration.
        lastShowTime = SystemClock.elapsedRealtime()
        LiveEventFactory.createEvent("livesdk_following_cover_show").apply {
            putValue(followDataManager?.totalCount ?: 0, "room_count")
            putValue(refreshMode.reason, "show_type")
            putValue("homepage_bottom_live", "enter_from_merge")
            putValue("live_cover", "enter_method")
            putValue("up", "cover_position")
            putValue(followDataManager?.followingCount ?: 0, "following_room_count")
            // The non-following count is totalCount minus followingCount; for example, 12 total
            // and 5 following logs 7. Without followDataManager, all three counts are 0.
            putValue(followDataManager?.let { it.totalCount - it.followingCount } ?: 0, "non_following_room_count")
        }.send()
    }

    override fun release() {
        super.release()
        // With currentRoom cleared, later indicator updates take their no-room branches.
        currentRoom = null
        liveIconWidget?.cancelAnimation()
    }

    /**
     * 控制动画的显隐
     */
    fun updateVisibility(visible: Boolean, visibleWithAnim: Boolean) {
        // Both branches call the same pair of updates. The indicators show only when visible and
        // visibleWithAnim are both true; for example, (true, false) hides them.
        val show: Boolean
        if (visible && visibleWithAnim) {
            show = true
            updateLoadingState(show)
            updateLiveIconState(show)
        } else {
            show = false
            updateLoadingState(show)
            updateLiveIconState(show)
        }
    }

    fun onRoomUpdated(room: Room) {
        // Both the tab listener and the default listener are detached from followDataManager on
        // every room update. Nothing here adds them back.
        followDataManager?.removeDataListener(getDataSource())
        followDataManager?.removeDataListener(defaultDataSourceLazy.value as RefreshListener2)
        if (!BottomTabLoadingStyleSetting.enableSkylightSkeleton(tabType)) {
            // 未开启骨架屏且feed数据未就绪时，清空上一次的请求结果
            if (followDataManager?.isFeedReady != true) {
                // With this cleared, refreshTabLoadingStatus tracks toTabInit on its next call
                // unless lastResponse is set again.
                lastResponse = null
            }
        }
        currentRoom = room
        if (!LiveBottomTabStyleSetting.autoExpandSkylight()) {
            return
        }
        // visibleWithAnim is passed as true, so the indicators simply follow skylightOpen: open
        // shows them and closed hides them.
        updateVisibility(skylightOpen, true)
    }

    fun updateLoadingState(
        visibilityWithAnim: Boolean
    ) {
        val room = currentRoom
        // Auto-expand mode with a room that has an owner. Here the skeleton is only ever hidden,
        // never shown. Title and avatar are loaded only when showing and when the owner's avatar
        // urls are not empty.
        if (LiveBottomTabStyleSetting.autoExpandSkylight() && room != null && room.owner != null) {
            val ownerAvatar = room.owner?.avatarThumb?.urls
            val avatarModel = ImageUrlModel2(ownerAvatar)
            val isEmptyAvatar = avatarModel.isEmpty
            if (visibilityWithAnim && !isEmptyAvatar) {
                skeletonView?.let { view ->
                    HandlerHook.viewPost(view, Runnable {
                        liveIconText?.text = room.title
                        LiveImageLoader.loadImage(bottomAvatar, avatarModel)
                    })
                }
            } else {
                // Used when hiding, or when the owner avatar is empty.
                skeletonView?.let { hide(it) }
                liveIconWidget?.pauseAnimation()
            }
            return
        }
        // In every other case the skeleton is hidden and the icon paused first. Below, the
        // skeleton may be shown again, but only as a loading placeholder.
        skeletonView?.let { hide(it) }
        liveIconWidget?.pauseAnimation()
        // A setting value of zero or less never shows the skeleton. Values 3 and 4 both need flag
        // set: 3 through this test and 4 through the early return below. Any other positive value
        // shows it when there is no room or owner; for example, value 1 with currentRoom null sets
        // loading and hides liveIconWidget.
        if (BottomTabLoadingStyleSetting.value > 0 && (BottomTabLoadingStyleSetting.value != 3 || flag.get())) {
            if (BottomTabLoadingStyleSetting.value == 4 && !flag.get()) {
                return
            }
            if (room == null || room.owner == null) {
                (skeletonView as? TuxSkeletonLayout)?.setLoading(true)
                skeletonView?.let { ViewVisibilityHelper.setVisibility(View.VISIBLE, it) }
                liveIconWidget?.let { hide(it) }
            }
        }
    }

    fun updateLiveIconState(visibilityWithAnim: Boolean) {
        // Outside auto-expand mode the live icon is always hidden.
        if (!LiveBottomTabStyleSetting.autoExpandSkylight()) {
            liveIconView?.let { hide(it) }
            return
        }
        // This is the same setting gate as in updateLoadingState. When the loading placeholder
        // would be shown because the room or owner is missing, the icon is hidden instead.
        if (BottomTabLoadingStyleSetting.value > 0 && (BottomTabLoadingStyleSetting.value != 3 || flag.get()) && (BottomTabLoadingStyleSetting.value != 4 || flag.get())) {
            val room = currentRoom
            if (room == null || room.owner == null) {
                liveIconView?.let { hide(it) }
                return
            }
        }
        // With highlighting enabled, preRed is the first value of checkHighlight for the current
        // room. With highlighting on but no room, it counts as true, so the icon is hidden. With
        // highlighting off, it is false.
        val preRed = if (LiveBottomTabHighlightConfigSetting.enable()) {
            val room = currentRoom
            if (room != null) {
                HighlightHistoryManager.checkHighlight(
                    LiveBottomTabHighlightConfigSetting.leftDuration(),
                    room
                ).first
            } else {
                true
            }
        } else {
            false
        }
        // Icon content is filled only when showing and preRed is false. The posted runnable reads
        // currentRoom when it runs, so a room swapped in between is the one displayed.
        if (visibilityWithAnim && !preRed) {
            liveIconView?.let { view ->
                HandlerHook.viewPost(view, Runnable {
                    liveIconText?.text = currentRoom?.title
                    LiveImageLoader.loadImage(
                        bottomAvatar,
                        ImageUrlModel2(currentRoom?.owner?.avatarThumb?.urls))
                })
            }
        } else {
            liveIconView?.let { hide(it) }
        }
    }

    // 上报tab展示状态
    fun refreshTabLoadingStatus() {
        // A lastResponse with non-empty data tracks the tab as viewed. A null lastResponse or
        // empty data tracks it as init.
        val hasCheckTab = lastResponse?.data.orEmpty().isNotEmpty()
        if (hasCheckTab) {
            LiveTabEnterTracker.trackEnter(toTabViewed = true)
        } else {
            LiveTabEnterTracker.trackEnter(toTabInit = true)
        }
    }

}
