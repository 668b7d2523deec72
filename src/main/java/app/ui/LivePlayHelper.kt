/*
 * Drives a live-stream preview inside a feed card: it lazily obtains a player controller for the
 * current room, builds or reuses a render view, attaches it to the card's container and starts,
 * pauses or stops playback. Playback enters through prepareStreamData or playWithStreamData. Both
 * resolve the stream data and quality key, using the studio stream for multi-stream rooms, before
 * handing them to the controller; playWithStreamData also passes this helper along. Player events
 * come back through onPlayerMessage, which re-lays out the view on size changes and routes SEI
 * frames to the link-mic card controller, the view callback and the card bridge.
 * currentStreamData, playerTag, prepared and renderHolder are shared state: the stop and pause
 * paths act only while currentStreamData matches the controller's tag, and destroyPreview clears
 * the view and callbacks so the next play builds a fresh view.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.bytedance.android.live.base.model.user.FollowInfo as LiveFollowInfo
import com.bytedance.android.live.base.model.user.User as LiveUserModel
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.livesetting.game.GameLiveRenderCuttingSetting
import com.bytedance.android.livesdk.livesetting.game.GameLiveRenderCuttingSettingData
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicFixLiveFeedNotResueSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestFeedPreviewOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkmicRtcRatioOptimizeFeedLayout
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkmicRtcRatioOptimizeLivePlayerHelper
import com.bytedance.android.livesdk.livesetting.watchlive.EnablePreviewCardUsePreviewSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveGameMultiStreamWatch
import com.bytedance.android.livesdk.livesetting.watchlive.LivePlayerAppBackgroundEventSetting
import com.bytedance.android.livesdk.livesetting.watchlive.TtliveSwapMultiStreamDataSetting
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveOptPreviewCardViewExp
import com.bytedance.android.livesdk.workaround.LiveDisableChangeTabTrasView
import com.bytedance.android.livesdk.workaround.SurfaceViewAndroid10Workaround
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.follow.presenter.RoomStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import org.json.JSONException
import org.json.JSONObject
import webcast.data.FeedCard as WebcastFeedCard
import webcast.data.LinkedUserInfo as WebcastLinkedUserInfo

/**
 * Implements both the player and the preview-widget APIs for one feed card. liveCardBridge, when
 * non-null, receives size, SEI and player events and supplies the layout strategy. scene picks the
 * card type, decides whether SEI layouts get a top padding, and turns off the posted follow-up
 * task when it is CLEAN.
 */
class LivePlayHelper(
    @JvmField val liveCardBridge: LiveCardBridge?,
    @JvmField val scene: LivePlayScene
) : LivePlayerApi, LivePreviewWidgetApi {

    /**
     * Priority passed to updateTag when playback starts. It is set from highestPriority in
     * playWithStreamData and cleared when a matching stream that is already playing is only
     * unmuted.
     */
    @JvmField
    var previewFlag = false
    /**
     * Key under which the controller tracks this preview. It is either taken over from the
     * cold-boot cache or built as preview_<roomId>_<uptime>. When it is empty, the stop, unbind
     * and detach calls fall back to the container context.
     */
    @JvmField
    var playerTag: String? = null
    /**
     * Stream data this helper last asked to play. stopStreamData, pauseStreamData and
     * pausePrePullStream act only while it equals the controller's currentStreamDataTag, so a
     * controller that has moved to another stream is left alone. stopPlayerController clears it.
     */
    @JvmField
    var currentStreamData: String? = null
    /**
     * Room being previewed. getOrCreatePlayerController needs it to create a controller, and
     * stopPlayerController clears it.
     */
    @JvmField
    var roomStruct: LiveRoomStruct? = null
    @JvmField
    var liveContainer: FrameLayout? = null
    @JvmField
    var enterSource: String? = null
    /**
     * Owner seen by the previous onVideoSizeChanged. If the next call has the same size and the
     * same owner, the card is not notified again.
     */
    @JvmField
    var ownerUserId: Long = 0L
    @JvmField
    var videoWidth = 0
    @JvmField
    var videoHeight = 0
    /**
     * Top margin applied to landscape render views; 0 means none.
     */
    @JvmField
    var topMarginPx = 0
    @JvmField
    var renderHolder: PreviewViewWrapper? = null
    @JvmField
    var renderCuttingHelper: CuttingModeProvider? = null
    @JvmField
    var imListener: ImListenerRegistrar? = null
    @JvmField
    var watchWidget: LiveWidget? = null
    @JvmField
    var prepared = false
    /**
     * Size stored by setVideoSizeOverride with keep=true. For rooms eligible for intelligent
     * rotation, it replaces the size reported in VIDEO_SIZE_CHANGED, and it stops onResume from
     * re-reading the player's size.
     */
    @JvmField
    var sizeOverride: VideoSize? = null
    /**
     * Set on the first displayed frame or on host resume, and reset by each playWithStreamData.
     * Only the false-to-true transition triggers liveCardController.resume. It is volatile so that
     * writes from player events and host lifecycle calls are visible across threads.
     */
    @Volatile
    @JvmField
    var firstFrameRendered = false
    @JvmField
    var playerController: LivePlayer? = null
    @JvmField
    var playerListener: LivePlayParams? = null
    @JvmField
    var streamCallback: StreamCallback? = null
    @JvmField
    var liveCardController: LiveCardController? = null
    @JvmField
    var playerViewCallback: PlayerViewCallback? = null
    @JvmField
    var liveRoomHost: LiveRoomHost? = null
    /**
     * When true, handleInteractSei stops forwarding SEI frames to liveRoomHost.
     */
    @JvmField
    var sessionDisabled = false
    /**
     * Cleared by destroyPreview.
     */
    @JvmField
    var layoutBoundsListener: ((Rect) -> Unit)? = null
    /**
     * Room mode seen by the previous onVideoSizeChanged; it stays -1 until the first call. When
     * both the previous and the current room have liveRoomMode 0, an unchanged size is not re-sent
     * to the card.
     */
    @JvmField
    var lastRoomMode = -1
    /**
     * A single instance that is returned by refreshPlayStatus and mutated in place, so any caller
     * holding it sees later refreshes.
     */
    @JvmField
    val sessionState = LiveSessionState()

    /**
     * Copies the card controller's session info into sessionState. With no card controller, the
     * state is kept as it is unless its updateTime is at least SESSION_EXPIRE_MS old. In that case
     * it is reset to FALLBACK_SOURCE and zeros. That reset does not touch updateTime or
     * retryCount, so it repeats on every later call until a card controller writes again.
     */
    override fun refreshPlayStatus(forceRefresh: Boolean): LiveSessionState {
        val card = liveCardController
        if (card != null) {
            // forceRefresh is passed straight to the card controller.
            val info = card.getSessionInfo(forceRefresh)
            // a session that started moments ago still reports the previous session's values
            val finalInfo =
                if (SystemClock.uptimeMillis() - info.startUptime < SESSION_COOLDOWN_MS) {
                    // Within SESSION_COOLDOWN_MS of the session start, the prev* values replace
                    // the current ones. For example, a session started 3000 ms ago falls inside
                    // the 5000 ms window.
                    LiveSessionInfo(
                        info.prevSourceType,
                        info.prevIdleTime,
                        info.prevSwitchTime,
                        info.prevLoadTime,
                        info.prevStateName
                    )
                } else {
                    info
                }
            val state = sessionState
            state.sourceType = finalInfo.sourceType
            state.idleTime = finalInfo.idleTime
            state.switchTime = finalInfo.switchTime
            state.loadTime = finalInfo.loadTime
            state.stateName = finalInfo.stateName
            // updateTime uses uptime, the same clock the expiry check compares against.
            state.updateTime = SystemClock.uptimeMillis()
            state.sessionId = finalInfo.sessionId
            state.retryCount = finalInfo.retryCount
            state.errorCount = finalInfo.errorCount
            state.errorInfo = finalInfo.errorInfo
        } else {
            val state = sessionState
            if (SystemClock.uptimeMillis() - state.updateTime >= SESSION_EXPIRE_MS) {
                state.sourceType = FALLBACK_SOURCE
                state.idleTime = 0L
                state.switchTime = 0L
                state.loadTime = 0L
                state.stateName = ""
                state.sessionId = FALLBACK_SOURCE
                state.errorCount = 0
                state.errorInfo = null
            }
        }
        return sessionState
    }

    /**
     * Fully tears down the preview of the current stream. The render view's translation is reset,
     * the view is made render-visible and removed from the layout, the callbacks are dropped, the
     * player is reset and stopped, and prepared is cleared so that prepareStreamData runs again.
     * Nothing happens when the controller is playing a different stream.
     */
    override fun stopStreamData() {
        LogDebug.logDebug(LOG_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(hashCode()).append("+++++++++++++++++++++ready to stopStreamData")))
        val player = getOrCreatePlayerController()
        if (player != null && TextUtils.equals(currentStreamData, player.currentStreamDataTag())) {
            renderHolder?.resetTranslation()
            renderHolder?.setRenderVisible(true)
            // With the preview-card view experiment, the view is only hidden and detached, and
            // only if this helper owns it. Otherwise removeSelfView releases it through
            // releaseSurfaceView, which also stores it in LiveCardCache.
            if (LiveOptPreviewCardViewExp.isEnable()) {
                removeRenderViewWithoutRecycle(this, "stopWithStreamData", renderHolder?.view)
            } else {
                removeSelfView(this, "stopWithStreamData", renderHolder?.view)
            }
            playerListener = null
            streamCallback = null
            // The player is reset before stopPlayerController clears currentStreamData, roomStruct
            // and enterSource.
            resetPlayer()
            stopPlayerController()
            prepared = false
        }
    }

    override fun setImListener(listener: FeedImListenerRegistrar) {
        imListener = listener
    }

    override fun pausePlayer() {
        getOrCreatePlayerController()?.pausePlayback()
    }

    /**
     * Falls back to FALLBACK_SOURCE and state 0 when there is no card controller.
     */
    override fun getStreamStatus(): LinkState {
        val sourceType = liveCardController?.getSessionInfo(false)?.sourceType ?: FALLBACK_SOURCE
        return LinkState(sourceType, liveCardController?.getState() ?: 0)
    }

    override fun getPlayerStatsJson(): JSONObject {
        return getOrCreatePlayerController()?.statsJson() ?: JSONObject()
    }

    override fun setStreamCallback(callback: PlayerTimingRecorder) {
        streamCallback = callback
    }

    override fun getPlayerSessionId(): String? {
        return getOrCreatePlayerController()?.sessionId()
    }

    /**
     * The margin is stored for later layouts and also applied at once to the existing render view
     * and to the card controller's preview style.
     */
    override fun setTopMargin(marginPx: Int) {
        topMarginPx = marginPx
        renderHolder?.view?.let { applyTopMargin(marginPx, it) }
        liveCardController?.setPreviewStyle(marginPx)
    }

    override fun getLinkMicLayout(): LiveCardController? {
        return liveCardController
    }

    /**
     * Hides the render view by translating its parent far to the right instead of detaching it.
     * For example, a 2400 px tall screen gives a 12000 px offset. The translation is applied only
     * when it differs from the current one, and resetTranslation and resetSurfaceTranslation move
     * the parent back to 0.
     */
    override fun detachSurfaceView(source: String?) {
        val holder = renderHolder
        if (holder != null && holder.view.parent is ViewGroup) {
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val parent = holder.view.parent as ViewGroup
            // the render view is parked far off-screen instead of being removed
            val targetX = screenHeight * 5.0f
            if (parent.translationX != targetX) {
                ViewUtils.setTranslationX(parent, targetX)
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("ttlive_enter_room_LivePreviewVideoView, In room: detachSurfaceView, detach reason:")
                        .append(source)
                )
            }
        }
    }

    /**
     * Returns an empty string when no controller can be obtained.
     */
    override fun getStreamInfoString(type: Int): String {
        return getOrCreatePlayerController()?.streamInfo(type) ?: ""
    }

    /**
     * Applies the size at once through onVideoSizeChanged. With keep, the size is also stored for
     * later VIDEO_SIZE_CHANGED events on rotation-eligible rooms; without keep, any stored size is
     * cleared. The call is ignored when there is no card bridge.
     */
    override fun setVideoSizeOverride(w: Int, h: Int, keep: Boolean) {
        if (liveCardBridge != null) {
            onVideoSizeChanged(w, h, liveCardBridge)
            sizeOverride = if (keep) VideoSize(w, h) else null
        }
    }

    override fun setLayoutBoundsListener(listener: LayoutBoundsCallback) {
        layoutBoundsListener = listener
    }

    override fun markVideoRotated() {
        getOrCreatePlayerController()?.setHadGamePreviewLiveVideoRotated(true)
    }

    override fun setPlayerAudio(visible: Boolean) {
        getOrCreatePlayerController()?.setAudioEnabled(visible)
    }

    /**
     * Re-tags the controller as preview with the given priority. It uses playerTag when that is
     * set and the container context otherwise; with neither, nothing is updated.
     */
    override fun updatePreviewTag(highPriority: Boolean) {
        val player = getOrCreatePlayerController() ?: return
        if (!TextUtils.isEmpty(playerTag)) {
            player.updateTag(playerTag, "preview", highPriority)
        } else if (getOrCreatePlayerController() != null && getLiveContext() != null) {
            player.updateContextTag(getLiveContext(), "preview", highPriority)
        }
    }

    /**
     * A null or empty list does nothing. Otherwise the controller receives the room id as text,
     * which is null when no room is set, and preloading is enabled before the URLs are handed
     * over.
     */
    override fun preloadStreamData(streamUrls: ArrayList<String>?) {
        LogDebug.log("MPD", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LivePlayHelper#preloadResource#streamData.streamData.size=").append(streamUrls?.size)))
        if (streamUrls != null && !streamUrls.isEmpty()) {
            val player = getOrCreatePlayerController()
            if (player != null) {
                player.setRoomIdString(roomStruct?.id?.toString())
                player.setPreloadEnabled(true)
                player.preloadStreamData(streamUrls)
            }
        }
    }

    override fun applyRenderConfig(config: PlayerRotation, mirror: Boolean) {
        getOrCreatePlayerController()?.setRenderConfig(config, mirror)
    }

    override fun isPreviewPlaying(): Boolean {
        return getOrCreatePlayerController()?.isPlaying == true
    }

    override fun setStreamActive(y: Boolean) {
        getOrCreatePlayerController()?.setPlayingEnabled(y)
    }

    /**
     * Starts preview playback of room inside container. The steps run in order: the stream data is
     * resolved and compared with what the controller already plays, the room and container are
     * stored, the render view is built and attached, and only then is startPlay called, because it
     * needs the render view. A null container aborts before any state changes. Exceptions during
     * setup and start are swallowed, and a PlayWithStreamDataTask is still posted unless the scene
     * is CLEAN.
     */
    override fun playWithStreamData(
        highestPriority: Boolean,
        room: LiveRoomStruct,
        container: FrameLayout?,
        isVisibility: Boolean,
        source: String,
        camp: String?,
        emmitReport: Boolean,
        topicId: String?
    ) {
        var campId = camp
        LogDebug.log(LOG_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(hashCode()).append("+++++++++++++++++++++ready to playWithStreamData")))
        if (container == null) {
            LogDebug.log(LOG_TAG, "liveStreamContainer is null")
            return
        }
        previewFlag = highestPriority
        var multiStreamData: String? = room.multiStreamData
        val swapSetting = TtliveSwapMultiStreamDataSetting
        // followEnabled is true when the swap setting is off; when it is on, it equals
        // isMainStreamHorizontal. Example: setting on with a vertical main stream gives !(true &&
        // (false || true)), which is false.
        val followEnabled = !(swapSetting.value && (!swapSetting.value || !room.isMainStreamHorizontal()))
        // For multi-stream rooms, the extra studio stream data replaces multiStreamData. This
        // value is used only for the comparison and for currentStreamData; startPlay resolves its
        // own stream data further down.
        if (isMultiStreamRoom(room) && followEnabled) {
            val extraData = room.liveStudioExtraStreamData
            if (extraData != null) {
                LogDebug.log(LOG_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("hit multi stream in playWithStreamData, ").append(extraData)))
                multiStreamData = extraData
            } else {
                LogDebug.log(LOG_TAG, "multiStreamUrl invalid for multi stream")
            }
        }
        if (multiStreamData != null) {
            run reuse@{
                // This block is skipped once prepareStreamData has run. If the controller already
                // plays this exact stream and the card is visible, the stream is only unmuted and
                // previewFlag is cleared. Any other playing stream that has a tag is reset. In
                // both cases execution continues to the start below.
                if (!prepared) {
                    val player = getOrCreatePlayerController()
                    if (player != null && player.isPlaying) {
                        // the same stream is already playing: only unmute it
                        if (TextUtils.equals(getOrCreatePlayerController()?.currentStreamDataTag(), multiStreamData) && isVisibility) {
                            getOrCreatePlayerController()?.setMuteFlag(false)
                            previewFlag = false
                            return@reuse
                        }
                    }
                    room.multiStreamData
                    val current = getOrCreatePlayerController()
                    if (current != null && current.isPlaying) {
                        if (getOrCreatePlayerController()?.currentStreamDataTag() != null) {
                            resetPlayer()
                        }
                    }
                }
            }
            currentStreamData = multiStreamData
        }
        roomStruct = room
        liveContainer = container
        enterSource = source
        // An empty camp falls back to the room id as text.
        if (TextUtils.isEmpty(camp)) {
            campId = roomStruct?.id?.toString()
        }
        firstFrameRendered = false
        val owner = room.owner
        // 1 when the owner's accurate-private-account flag is set, otherwise 0.
        val privateAccountFlag: Long = if (isTrue(owner?.isAccuratePrivateAccount)) 1L else 0L
        try {
            initRenderView(liveContainer?.context, enterSource, liveContainer)
            var streamType = 0
            var multiStreamDefaultQualitySdkKey: String? = null
            val currentRoom = roomStruct
            if (currentRoom != null) {
                streamType = RoomStruct.getStreamType(currentRoom).ordinal
                multiStreamDefaultQualitySdkKey =
                    if (EnablePreviewCardUsePreviewSetting.value == 1) {
                        currentRoom.multiStreamDefaultPreviewQualitySdkKey
                    } else {
                        currentRoom.multiStreamDefaultQualitySdkKey
                    }
            }
            var streamData = roomStruct?.multiStreamData
            var streamUrlExtra = roomStruct?.getStreamUrlExtraSafely()
            // Same rule as followEnabled above, with a missing room counted as horizontal.
            val innerFollowEnabled = if (swapSetting.value) {
                if (swapSetting.value) roomStruct?.isMainStreamHorizontal() != false else false
            } else {
                true
            }
            // Multi-stream rooms switch the stream data, the quality key and the stream extras to
            // the studio stream when its pull data exists. Otherwise the main-stream values stay.
            if (isMultiStreamRoom(roomStruct) && innerFollowEnabled) {
                if (roomStruct?.multiStreamUrl?.liveCoreSDKData?.pullData?.streamData != null) {
                    streamData = roomStruct?.multiStreamUrl?.liveCoreSDKData?.pullData?.streamData
                    multiStreamDefaultQualitySdkKey = if (EnablePreviewCardUsePreviewSetting.value == 1) {
                        roomStruct?.liveStudioExtraStreamDefaultPreviewQualitySdkKey
                    } else {
                        roomStruct?.liveStudioExtraStreamDefaultQualitySdkKey
                    }
                    streamUrlExtra = roomStruct?.getLiveStudioStreamUrlExtraSafely()
                    LogDebug.log(LOG_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("hit multi stream in innerPlay, innerPlayWithStreamData=").append(streamUrlExtra)))
                } else {
                    LogDebug.log(LOG_TAG, "multiStreamUrl invalid for innerPlay")
                }
            }
            val player = getOrCreatePlayerController()
            // Playback starts only when both a controller and a render view exist; otherwise the
            // method only stores state.
            if (player != null && renderHolder?.getVideoRenderView() != null) {
                player.setPreloadEnabled(true)
                player.setStreamCallback(streamCallback)
                player.setPlayerListenerInternal(playerListener)
                renderHolder?.setRenderVisible(false)
                player.setPlayingEnabled(true)
                LogDebug.logDebug(LOG_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("startWithTag:").append(playerTag).append(" roomId:").append(roomStruct?.id ?: 0L)))
                val videoRenderView = renderHolder?.getVideoRenderView()
                var srConfig: PlayerSrConfig? = null
                // Super-resolution parameters are passed only when the stream extras carry an sr
                // config. Missing fields default to disabled, no anti-aliasing and strength 0.
                if (streamUrlExtra != null && streamUrlExtra.srConfig != null) {
                    val playerSrParams = PlayerSrParams()
                    playerSrParams.enabled = streamUrlExtra.srConfig?.enabled ?: false
                    playerSrParams.antiAlias = streamUrlExtra.srConfig?.antiAlias ?: false
                    playerSrParams.strength = streamUrlExtra.srConfig?.strength ?: 0
                    srConfig = PlayerSrConfig(playerSrParams)
                }
                player.startPlay(
                    streamData,
                    multiStreamDefaultQualitySdkKey,
                    videoRenderView,
                    streamType,
                    srConfig,
                    this,
                    playerTag,
                    campId,
                    emmitReport,
                    privateAccountFlag,
                    roomStruct?.id,
                    topicId
                )
                player.updateTag(playerTag, "preview start", previewFlag)
                // Registers the started controller with the outer live service under playerTag,
                // and then marks the room host active.
                ServiceManager.get().getService(ILiveOuterService::class.java).getLiveService().startLiveService(
                    player,
                    playerTag
                )
                liveRoomHost?.setActiveState(true)
            }
        } catch (_: Exception) {
        }
        // The posted task receives the room passed in, not roomStruct, which setup may have
        // changed.
        if (scene != LivePlayScene.CLEAN) {
            MainThreadPoster.post(PlayWithStreamDataTask(this, room))
        }
    }

    override fun clearRenderView(s: String?) {
        renderHolder?.resetTranslation()
    }

    override fun clear() {
        getOrCreatePlayerController()?.clearStream()
    }

    override fun setPlayerListener(listener: LivePlayParams) {
        playerListener = listener
    }

    override fun setVideoViewVisible(x: Boolean) {
        getOrCreatePlayerController()?.setVideoVisible(x)
    }

    override fun setMuteAudio(mute: Boolean) {
        getOrCreatePlayerController()?.setMuted(mute)
    }

    override fun setRoomStruct(struct: LiveRoomStruct) {
        roomStruct = struct
    }

    /**
     * Releases everything this helper holds for the preview. The view is removed and released, the
     * controller is stopped and unbound from playerTag or from the context, and renderHolder, the
     * callbacks and prepared are reset so that the next play builds a new render view. isRoomEnd
     * is only logged. With LinkmicFixLiveFeedNotResueSetting, the link-mic layout is dropped with
     * force set and with source as owner.
     */
    override fun destroyPreview(source: String?, isRoomEnd: Boolean) {
        LogDebug.log(LOG_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(hashCode()).append("+++++++++++++++++++++destroy source:").append(source).append(", removeRenderView:").append(isRoomEnd).append("\uff0c renderView:").append(renderHolder?.view)))
        if (LinkmicFixLiveFeedNotResueSetting.value) {
            removeSelfView(this, source ?: "destroy", renderHolder?.view, source, true)
        } else {
            removeSelfView(this, source ?: "destroy", renderHolder?.view, source)
        }
        val player = getOrCreatePlayerController()
        if (player != null) {
            stopPlayerController()
            if (!TextUtils.isEmpty(playerTag)) {
                player.unbindTag(playerTag!!)
            } else {
                player.detachContext(getLiveContext())
            }
        }
        renderHolder?.resetTranslation()
        releaseSurfaceView(renderHolder?.view)
        renderHolder = null
        playerListener = null
        streamCallback = null
        prepared = false
        layoutBoundsListener = null
    }

    override fun disableAutoPlay() {
        getOrCreatePlayerController()?.setMuteFlag(false)
    }

    override fun getPlayerTimestamp(): Long {
        return getOrCreatePlayerController()?.timestamp() ?: 0L
    }

    override fun isPrepared(): Boolean {
        return prepared
    }

    /**
     * Builds the render view only when none exists or it has no video render view, adds it to
     * container, and then points the controller's surface at it.
     */
    override fun attachToLayout(context: Context?, source: String?, container: FrameLayout?) {
        val holder = renderHolder
        if (holder == null || holder.getVideoRenderView() == null) {
            initRenderView(context, source, container)
        }
        addRenderViewToLayout(container)
        val videoRenderView = renderHolder?.getVideoRenderView()
        if (videoRenderView != null) {
            getOrCreatePlayerController()?.setSurfaceView(videoRenderView)
        }
    }

    /**
     * True when the controller is now tagged differently from this helper's playerTag.
     */
    override fun isPlayerTagMismatch(): Boolean {
        return !TextUtils.equals(getOrCreatePlayerController()?.getPlayerTag(), playerTag)
    }

    /**
     * Unlike pauseStreamData, this neither resets the player nor removes the view. The controller
     * is stopped, its mute flag is cleared through disableAutoPlay, and it is paused; prepared is
     * cleared. It acts only while the controller plays currentStreamData.
     */
    override fun pausePrePullStream() {
        LogDebug.log(LOG_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(hashCode()).append("+++++++++++++++++++++ready to pausePrePullStream")))
        val player = getOrCreatePlayerController()
        if (player != null && TextUtils.equals(currentStreamData, player.currentStreamDataTag())) {
            stopPlayerController()
            disableAutoPlay()
            playerListener = null
            streamCallback = null
            renderHolder?.setRenderVisible(true)
            prepared = false
            player.pause()
        }
    }

    override fun setWatchWidget(w: LiveWatchPreviewWidget) {
        watchWidget = w
    }

    override fun setCuttingModeProvider(provider: PreviewCuttingModeProvider) {
        renderCuttingHelper = provider
    }

    /**
     * Same teardown as stopStreamData in a different order: the controller is stopped before the
     * player is reset and the view is removed.
     */
    override fun pauseStreamData() {
        LogDebug.log(LOG_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(hashCode()).append("+++++++++++++++++++++ready to pauseStreamData")))
        val player = getOrCreatePlayerController() ?: return
        if (TextUtils.equals(currentStreamData, player.currentStreamDataTag())) {
            stopPlayerController()
            playerListener = null
            streamCallback = null
            resetPlayer()
            renderHolder?.resetTranslation()
            renderHolder?.setRenderVisible(true)
            if (LiveOptPreviewCardViewExp.isEnable()) {
                removeRenderViewWithoutRecycle(this, "pauseWithStreamData", renderHolder?.view)
            } else {
                removeSelfView(this, "pauseWithStreamData", renderHolder?.view)
            }
            prepared = false
        }
    }

    override fun resetInteractPreviewViewOnPause() {
        dropLinkMicLayout("resetInteractPreviewViewOnPause", null, true)
    }

    /**
     * Switches the controller to the room's default quality key unless the preview key is auto in
     * any letter case. Example: a preview key "AUTO" lowercases to auto and leaves the quality
     * alone, while "sd" switches to the default key. For multi-stream rooms that have a studio
     * default key and followEnabled, only the studio keys are considered.
     */
    override fun applyQualityConfig() {
        val player = getOrCreatePlayerController() ?: return
        val swapSetting = TtliveSwapMultiStreamDataSetting
        val followEnabled = if (swapSetting.value) {
            if (swapSetting.value) roomStruct?.isMainStreamHorizontal() != false else false
        } else {
            true
        }
        if (isMultiStreamRoom(roomStruct)) {
            if (roomStruct?.liveStudioExtraStreamDefaultQualitySdkKey != null && followEnabled) {
                val previewQuality = roomStruct?.liveStudioExtraStreamDefaultPreviewQualitySdkKey
                if (previewQuality != null && !TextUtils.equals("auto", previewQuality.lowercase(Locale.US))) {
                    player.switchQuality(roomStruct?.liveStudioExtraStreamDefaultQualitySdkKey)
                }
                return
            }
        }
        val room = roomStruct ?: return
        val quality = room.multiStreamDefaultPreviewQualitySdkKey
        if (quality != null && !TextUtils.equals("auto", quality.lowercase(Locale.US))) {
            player.switchQuality(roomStruct?.multiStreamDefaultQualitySdkKey)
        }
    }

    /**
     * Undoes detachSurfaceView by moving the render view's parent back to x = 0, but only when it
     * was moved.
     */
    override fun resetTranslation() {
        val holder = renderHolder
        if (holder != null && holder.view.parent is ViewGroup && (holder.view.parent as View).translationX != 0.0f) {
            ViewUtils.setTranslationX(holder.view.parent as ViewGroup, 0.0f)
        }
    }

    /**
     * Pre-starts the stream ahead of playWithStreamData. The first part runs only while prepared
     * is false and then sets it, so repeated calls start the stream once until a stop, a pause or
     * resetPlayFlag clears the flag. The host-binding part below runs on every call.
     */
    override fun prepareStreamData(room: LiveRoomStruct, close: Boolean, mergeData: PreviewLiveContextData?) {
        if (!prepared) {
            LogDebug.log(LOG_TAG, "call LivePlayHelper prepare")
            val sessionId: String
            if (mergeData != null) {
                // mergeData holds the position provider only through a WeakReference.
                val linkInfoCallback = VideoPositionProvider(this)
                mergeData.linkMicInfoCallback = WeakReference(linkInfoCallback)
                mergeData.streamPreCreatePlayerTm = System.currentTimeMillis()
                var playSessionId = mergeData.playSessionId
                // An empty playSessionId falls back to prePrepareSessionId. Without mergeData, the
                // session id is empty.
                if (playSessionId.length == 0) {
                    playSessionId = mergeData.prePrepareSessionId
                }
                sessionId = playSessionId
                val interactService = ServiceLocator.get(IInteractService::class.java)
                if (interactService != null) {
                    val mode = mergeData.liveRoom?.liveRoomMode ?: 0
                    val hitFypExperiment = mergeData.liveRoom?.multiLiveUserSettings?.multiLiveUserApplySettings?.feedCard?.hitFypExperiment
                    val previewCardStyle = mergeData.liveRoom?.multiLiveUserSettings?.multiLiveUserApplySettings?.feedCard?.previewCardStyle
                    // A room host is created at most once per helper: only in the NORMAL scene,
                    // only while no host exists, and only when the interact service reports the
                    // room eligible.
                    if (interactService.checkInviteEligibility(mode, hitFypExperiment, previewCardStyle, false) &&
                        scene == LivePlayScene.NORMAL && liveRoomHost == null
                    ) {
                        val callback = LiveCardDelegate(this, mergeData)
                        val service = pluggableSpi(ILiveOuterService::class.java) as ILiveOuterService?
                        val host = service?.getLiveService()?.createRoomHost(LiveCardListener(mergeData, this, room))
                        liveRoomHost = host
                        mergeData.playerLinkMicCallback = callback
                        host?.setEnterFromMerge(mergeData.enterFrom)
                    }
                }
            } else {
                sessionId = ""
            }

            prepared = true
            roomStruct = room
            var streamData = room.multiStreamData
            val previewSetting = EnablePreviewCardUsePreviewSetting
            var qualityKey = if (previewSetting.value == 1) {
                room.multiStreamDefaultPreviewQualitySdkKey
            } else {
                room.multiStreamDefaultQualitySdkKey
            }
            val swapSetting = TtliveSwapMultiStreamDataSetting
            // Same rule as in playWithStreamData: true when the swap setting is off, otherwise the
            // main stream's horizontal flag.
            val followEnabled = !(swapSetting.value && (!swapSetting.value || !room.isMainStreamHorizontal()))
            if (isMultiStreamRoom(room) && followEnabled) {
                if (room.multiStreamUrl?.liveCoreSDKData?.pullData?.streamData != null) {
                    streamData = room.multiStreamUrl?.liveCoreSDKData?.pullData?.streamData
                    qualityKey = if (previewSetting.value == 1) {
                        roomStruct?.liveStudioExtraStreamDefaultPreviewQualitySdkKey
                    } else {
                        roomStruct?.liveStudioExtraStreamDefaultQualitySdkKey
                    }
                    LogDebug.log(
                        LOG_TAG,
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("multiStreamUrl in prepare, multiStreamData=").append(streamData)
                        )
                    )
                } else {
                    LogDebug.log(LOG_TAG, "multiStreamUrl invalid for innerPlay")
                }
            }

            getOrCreatePlayerController()?.setPlayerListenerInternal(playerListener)
            getOrCreatePlayerController()?.setPreloadEnabled(true)
            // room.id is passed as text together with the session id and the close flag.
            getOrCreatePlayerController()?.startStream(streamData, qualityKey, room.id.toString(), sessionId, close)
            getOrCreatePlayerController()?.updateTag(playerTag, "preview start", false)
        }
        // The host is rebound when its roomId is null or differs from room.id.
        val host = liveRoomHost
        if (host != null) {
            val roomId = host.roomId
            if (roomId == null || roomId != room.id) {
                host.setDuration(room.id)
                host.setStatus(room.liveRoomMode)
                // An owner uid that does not parse becomes 0.
                val ownerId: Long? = runCatching {
                    room.owner?.uid?.let { CastLongProtector.parseLong(it) }
                }.getOrNull()
                host.setTime(ownerId ?: 0L)
                host.setSource(room.title)
                host.setRequestId(mergeData?.aweme?.requestId)
                host.setCardStyle(room.owner?.followStatus ?: 0)
                // The room's feed card is copied into a webcast FeedCard, converting each linked
                // user's profile and follow info. A linked user without user info gets a null
                // user, and a missing feed card binds null.
                val feedCard = room.multiLiveUserSettings?.multiLiveUserApplySettings?.feedCard
                val card: WebcastFeedCard?
                if (feedCard != null) {
                    card = WebcastFeedCard()
                    card.previewCardStyle = feedCard.previewCardStyle
                    card.hitFypExperiment = feedCard.hitFypExperiment
                    for (info in feedCard.linkedUserList) {
                        val linkedUserList = card.linkedUserList
                        val linkedInfo = WebcastLinkedUserInfo()
                        val userInfo = info.userInfo
                        val user: LiveUserModel?
                        if (userInfo != null) {
                            user = LiveUserModel()
                            user.setNickName(userInfo.nickname)
                            user.setDisplayId(userInfo.uniqueId)
                            user.setId(userInfo.id)
                            user.setAvatarThumb(ImageModelMapper.toImageModel(userInfo.avatarThumb))
                            user.setAvatarLarge(ImageModelMapper.toImageModel(userInfo.avatarLarger))
                            val followInfo = userInfo.followInfo
                            val liveFollowInfo: LiveFollowInfo?
                            if (followInfo != null) {
                                liveFollowInfo = LiveFollowInfo()
                                liveFollowInfo.setFollowStatus(followInfo.followStatus)
                                liveFollowInfo.setFollowingCount(followInfo.followerCount)
                                liveFollowInfo.setFollowerCount(followInfo.followerCount)
                                liveFollowInfo.setPushStatus(followInfo.pushStatus)
                            } else {
                                liveFollowInfo = null
                            }
                            user.setFollowInfo(liveFollowInfo)
                        } else {
                            user = null
                        }
                        linkedInfo.userInfo = user
                        linkedInfo.linkmicId = info.linkmicId
                        linkedUserList.add(linkedInfo)
                    }
                    card.aiLiveSummary = feedCard.aiLiveSummary
                    card.currentTime = feedCard.currentTime
                } else {
                    card = null
                }
                host.bindFeedCard(card)
                host.putParams(room.multiLiveUserSettings?.multiLiveUserApplySettings?.extraInfo)
            }
        }
    }

    /**
     * Sets the visibility of a SurfaceView render view's parent to 0 (VISIBLE) or 8 (GONE). It is
     * skipped when LiveDisableChangeTabTrasView is enabled or when the render view is not a
     * SurfaceView.
     */
    override fun setSurfaceParentVisible(visible: Boolean) {
        val holder = renderHolder
        if (holder != null && !LiveDisableChangeTabTrasView.isEnable()) {
            val view = holder.view
            if (view is SurfaceView && view.parent is ViewGroup) {
                ViewUtils.setGroupVisibility(if (visible) 0 else 8, holder.view.parent as ViewGroup)
            }
        }
    }

    override fun disableLowLatency() {
        getOrCreatePlayerController()?.changeLowLatencyMode(false)
    }

    /**
     * Resets the parent translation of a SurfaceView render view, unless
     * SurfaceViewAndroid10Workaround removes that logic.
     */
    override fun resetSurfaceTranslation() {
        val holder = renderHolder
        if (holder != null && !SurfaceViewAndroid10Workaround.removeTransLogic()) {
            val view = holder.view
            if (view is SurfaceView && view.parent is ViewGroup) {
                ViewUtils.setTranslationX(holder.view.parent as ViewGroup, 0f)
            }
        }
    }

    override fun getRenderHolder(): PreviewViewWrapper? {
        return renderHolder
    }

    /**
     * Ensures a link-mic card controller exists for room. An existing controller is kept only when
     * its package data has the same room id and owner; otherwise it is released with
     * setEnterFrom(null, true) and a new one is created, wired to this helper's forwarders and
     * paused. Any SEI cached for this room is then replayed once. A player view callback is kept
     * only for liveRoomMode 6.
     */
    fun addLinkMicLayout(room: LiveRoomStruct, source: String?) {
        ThirdPartyLog.info(
            "shared_bg",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("ttlive_preview_LivePlayHelper_Preview addLinkMicLayout source:")
                    .append(source)
            )
        )
        val sameRoom = liveCardController?.getFeedPackageData()?.roomId == room.id
        run checkSame@{
            if (sameRoom) {
                if (liveCardController?.getFeedPackageData()?.roomOwnerUserId == room.ownerUserId) {
                    ThirdPartyLog.warn(
                        LOG_TAG,
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("addLinkMicLayout, same == true, LivePlayHelper=")
                                .append(this.hashCode()).append(", room.id=").append(room.id)
                                .append(", room.ownerUserId=").append(room.ownerUserId)
                        )
                    )
                    return@checkSame
                }
            }
            ThirdPartyLog.warn(
                LOG_TAG,
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("addLinkMicLayout, same == false, LivePlayHelper=")
                        .append(this.hashCode()).append(", room.id=").append(room.id)
                        .append(", room.ownerUserId=").append(room.ownerUserId)
                        .append(", PkgFeedData()?.roomId=").append(liveCardController?.getFeedPackageData()?.roomId)
                        .append(", PkgFeedData()?.roomOwnerUserId=").append(liveCardController?.getFeedPackageData()?.roomOwnerUserId)
                )
            )
            liveCardController?.setEnterFrom(null, true)
            liveCardController = null
        }

        if (liveCardController == null) {
            liveCardController = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveService().createCardController()
                ?.also {
                    it.setStatsListener(
                        FeedCardPackageData(
                            room.id,
                            room.ownerUserId,
                            getLiveContext(),
                            room.liveRoomMode,
                            when (scene) {
                                LivePlayScene.NORMAL -> CardType.FEED
                                LivePlayScene.SEARCH -> CardType.SEARCH
                                else -> CardType.FEED
                            },
                            watchWidget,
                            room.requestId,
                            FollowStatusHelper.getStatus(room),
                            room.clientVersion,
                            room.webcastSdkVersion,
                            liveContainer
                        )
                    )
                    it.setRenderListener(ForwardingCallback(this))
                    it.setEventListener(ListEventForwarder(this))
                    it.setPlayerCallback(PlayerEventForwarder(this))
                    // New controllers start paused; they are resumed on the first displayed frame
                    // or on host resume.
                    it.pause()
                    if (LinkmicRtcRatioOptimizeFeedLayout.isEnable()) {
                        it.setRoomListener(VideoSizeProvider(this))
                    }
                    val host = liveRoomHost
                    // The link mode is set only when the host exists and is shown. It is 0 when
                    // the host is not enabled; otherwise it is 1 for liveRoomMode 7 and 2 for any
                    // other mode.
                    if (host != null && host.isShown()) {
                        val linkMode = if (liveRoomHost?.isEnabled() == true) {
                            if (room.liveRoomMode != 7) 2 else 1
                        } else 0
                        it.setLinkMode(linkMode)
                    }
                }
        }
        liveCardController?.getStats()
        ThirdPartyLog.info("shared_bg", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ttlive_preview_LivePlayHelper_Preview ").append(room.id).append(" playWithCachedSei")))
        try {
            // The cached SEI pair is consumed once. It is replayed only when its first element
            // equals room.id and its SEI string is non-empty, and the finally block clears it in
            // every case, including a mismatch or a failed cast.
            val seiData = LinkInRoomDataHolder.getInstance().lastRoomPair
            if (seiData != null) {
                val first = seiData.first as Long?
                if (first != null && room.id == first) {
                    val seiString = (LinkInRoomDataHolder.getInstance().lastRoomPair?.second as SeiFrameInfo?)?.seiString
                    if (!TextUtils.isEmpty(seiString)) {
                        val cachedSei = LinkInRoomDataHolder.getInstance().lastRoomPair?.second as SeiFrameInfo?
                        if (cachedSei != null) {
                            handleInteractSei(cachedSei, "playWithCachedSei")
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            ThirdPartyLog.error(LOG_TAG, "parse sei failed,", t)
        } finally {
            LinkInRoomDataHolder.getInstance().lastRoomPair = null
        }
        // Only rooms with liveRoomMode 6 get a view callback. For other rooms, any previous
        // callback is reset and dropped.
        if (room.liveRoomMode == 6) {
            playerViewCallback = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveService().createViewCallback()
                ?.also {
                    it.setRoomArg(
                        LiveViewHolder(
                            room.id, room.ownerUserId, getLiveContext(), when (scene) {
                                LivePlayScene.NORMAL -> CardSourceType.FEED
                                LivePlayScene.SEARCH -> CardSourceType.SEARCH
                                else -> CardSourceType.FEED
                            }
                        )
                    )
                }
            return
        }
        playerViewCallback?.reset()
        playerViewCallback = null
    }

    /**
     * Inserts the render view at index 0 of container, below the other children. It does nothing
     * when there is no holder, no view or no container, or when the view is already a child. Each
     * branch drops the link-mic layout first.
     */
    fun addRenderViewToLayout(container: FrameLayout?) {
        val holder = renderHolder ?: return
        val renderView = holder.view ?: return
        if (container == null || container.indexOfChild(renderView) >= 0) return
        // With the preview-card view experiment, any RoomWidgetBinder children are removed before
        // the add, and such a removal is logged as a warning.
        if (LiveOptPreviewCardViewExp.isEnable()) {
            dropLinkMicLayout("addRenderView", null, true)
            if (container.childCount != 0) {
                var removedDuplicate = false
                for (child in container.children) {
                    if (child is RoomWidgetBinder) {
                        ViewUtils.removeFromLayout(child, container)
                        removedDuplicate = true
                    }
                }
                if (removedDuplicate) {
                    ThirdPartyLog.warn(LOG_TAG, "there is an error for multi-adding live surfaceview, call alex.chen ")
                }
            }
            container.addView(renderView, 0)
            return
        }
        // When ViewFeatureGate is enabled for the view and the container already holds a live
        // view, that view is made visible and adopted as the holder's view instead of adding a
        // second one. Otherwise the render view is detached from any previous parent and added.
        if (ViewFeatureGate.isEnabledForView(renderView)) {
            dropLinkMicLayout("addRenderView", null, true)
            val liveView = LiveViewFactory.findLiveView(container)
            if (liveView == null) {
                val renderParent = renderView.parent
                if (renderParent is ViewGroup) {
                    ViewUtils.detachFromParent(renderView, renderParent)
                }
                ViewUtils.setVisibility(0, renderView)
                container.addView(renderView, 0)
            } else {
                val existing = liveView as View
                if (existing.visibility != 0) {
                    ViewUtils.setVisibility(0, existing)
                }
                // reuse the live view that is already in the container
                renderHolder?.view = existing
            }
        } else {
            // In the remaining case, the current view is first released through releaseSurfaceView
            // and only then is the container searched. An existing live view is only made visible.
            dropLinkMicLayout("addRenderView", null, true)
            releaseSurfaceView(renderHolder?.view)
            val liveView = LiveViewFactory.findLiveView(container)
            if (liveView == null) {
                ViewUtils.setVisibility(0, renderView)
                container.addView(renderView, 0)
                return
            }
            if (liveView is View && liveView.visibility != 0) {
                ViewUtils.setVisibility(0, liveView)
            }
        }
    }

    /**
     * Records a new video size and re-lays out the render view. For an unchanged size, the card is
     * left alone when the owner matches the previous call or when both rooms have liveRoomMode 0;
     * otherwise onViewReady is sent again with the old size. The display mode is then chosen: a
     * landscape size with crop support gets mode 4 when a positive target ratio results and mode 0
     * otherwise, and every other case gets mode 2.
     */
    fun onVideoSizeChanged(w: Int, h: Int, card: LiveCardBridge) {
        LogDebug.log(LOG_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("width = ").append(w).append("; height = ").append(h)))
        val oldWidth = videoWidth
        run sizeCheck@{
            if (w == oldWidth) {
                val oldHeight = videoHeight
                if (h == oldHeight) {
                    val room = roomStruct
                    if ((room != null && ownerUserId == room.ownerUserId) ||
                        (lastRoomMode == 0 && room != null && room.liveRoomMode == 0)
                    ) {
                        return@sizeCheck
                    }
                    renderHolder?.view?.let { card.onViewReady(oldWidth, oldHeight, it) }
                    return@sizeCheck
                }
            }
            videoWidth = w
            videoHeight = h
            if (LinkmicRtcRatioOptimizeFeedLayout.isEnable()) {
                liveCardController?.setSize(w, h)
            }
            renderHolder?.view?.let { card.onViewReady(videoWidth, videoHeight, it) }
        }
        // These values are recorded for the next call's unchanged-size check.
        val room = roomStruct
        lastRoomMode = room?.liveRoomMode ?: -1
        ownerUserId = room?.ownerUserId ?: 0L
        val holder = renderHolder ?: return
        run displayMode@{
            // Example: 1280x720 with landscape crop support takes this branch, while 720x1280 goes
            // straight to mode 2.
            if (videoWidth > videoHeight && card.supportsLandscapeCrop()) {
                renderHolder?.view?.let { view ->
                    val layoutParams = view.layoutParams as? FrameLayout.LayoutParams
                    if (layoutParams != null) {
                        // Landscape views default to top, horizontally centered gravity. The top
                        // margin is filled in only when none is set yet.
                        layoutParams.gravity = card.getLandscapeGravity() ?: (Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                        if (layoutParams.topMargin == 0 && topMarginPx != 0) {
                            layoutParams.topMargin = topMarginPx
                        }
                    }
                    ViewUtils.setLayoutParams(view, layoutParams)
                }
                // A cutting setting that matches the size, the room mode and the game tag supplies
                // the ratio. Otherwise the provider and LiveTargetRatioHelper are consulted, and
                // mode 0 is used whenever no ratio results.
                val cuttingData: GameLiveRenderCuttingSettingData? = GameLiveRenderCuttingSetting.getTargetCuttingData(
                    videoWidth,
                    videoHeight,
                    lastRoomMode,
                    roomStruct?.gameTagDetail?.gameTagId?.toLong()
                )
                var targetRatio = cuttingData?.targetRatio
                if (targetRatio == null) {
                    // If a provider is set, it refreshes its mode and the let yields false, so the
                    // disabled check below runs. Without a provider, null is handed to isFalse.
                    val modeChecked: Boolean? = renderCuttingHelper?.let {
                        it.refreshCuttingMode()
                        false
                    }
                    if (!isFalse(modeChecked)) {
                        PreviewViewWrapper.setDisplayMode(holder, 0)
                        return@displayMode
                    }
                    if (!isFalse(renderCuttingHelper?.isCuttingDisabled())) {
                        PreviewViewWrapper.setDisplayMode(holder, 0)
                        return@displayMode
                    }
                    targetRatio = LiveTargetRatioHelper.computeTargetRatio(roomStruct, null)
                    if (targetRatio == null) {
                        PreviewViewWrapper.setDisplayMode(holder, 0)
                        return@displayMode
                    }
                }
                // A ratio that is not positive also falls back to mode 0.
                if (targetRatio > 0.0f) {
                    holder.setTargetScale(targetRatio)
                    PreviewViewWrapper.setDisplayMode(holder, 4)
                } else {
                    PreviewViewWrapper.setDisplayMode(holder, 0)
                }
            } else {
                PreviewViewWrapper.setDisplayMode(holder, 2)
            }
        }
        val renderView = holder.view
        if (renderView is VideoRenderView) {
            renderView.setVideoSize(videoWidth, videoHeight)
        }
        // Landscape sizes mark the layout strategy for refitting.
        if (videoWidth > videoHeight) {
            val strategy = card.getLayoutStrategy()
            if (strategy is LiveLayoutStrategy) {
                strategy.needsRefit = true
            }
        }
    }

    /**
     * Releases the link-mic card controller when emmitReport is true or the multi-guest flicker
     * optimisation is off. With the optimisation on and emmitReport false, the controller is kept.
     * The view callback is reset in both cases but not dropped.
     */
    fun dropLinkMicLayout(source: String?, camp: String?, emmitReport: Boolean) {
        LogDebug.log(LOG_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("dropUpLayoutContainerLinkMic, source=").append(source)))
        if (emmitReport || !MultiGuestSharebgFlickChecker.isMultiGuestSharebgFlickOpt()) {
            // LinkmicFixLiveFeedNotResueSetting forces the second argument to true.
            liveCardController?.setEnterFrom(camp, if (LinkmicFixLiveFeedNotResueSetting.value) true else emmitReport)
            liveCardController = null
        }
        playerViewCallback?.reset()
    }

    fun getLiveContext(): Context? {
        return liveContainer?.context
    }

    /**
     * Returns the existing controller, or creates one for roomStruct; it returns null while there
     * is neither a controller nor a room. A controller pre-created in PreviewCacheHolder for the
     * same room id is taken over once, along with its player tag, and the cache slot is emptied on
     * take-over. A controller cached for another room is discarded.
     */
    fun getOrCreatePlayerController(): LivePlayer? {
        if (playerController == null) {
            val room = roomStruct
            if (room != null) {
                val cacheEnabled = PreviewCacheHolder.cacheEnabled
                if (cacheEnabled.get()) {
                    val cachedRoom = PreviewCacheHolder.cachedRoom
                    if (cachedRoom != null && room.id == cachedRoom.id) {
                        val cached = PreviewCacheHolder.cachedController
                        PreviewCacheHolder.cachedController = null
                        if (cached != null) {
                            // the controller was created ahead of time during cold boot
                            var tag: String? = null
                            if (cacheEnabled.get()) {
                                val sameRoom = PreviewCacheHolder.cachedRoom
                                if (sameRoom != null && room.id == sameRoom.id) {
                                    tag = PreviewCacheHolder.cachedPlayerTag
                                    PreviewCacheHolder.cachedPlayerTag = null
                                } else {
                                    PreviewCacheHolder.cachedRoom = null
                                    PreviewCacheHolder.cachedPlayerTag = null
                                }
                            }
                            playerTag = tag
                            playerController = cached
                            cached.setRoomId(roomStruct?.id ?: 0L)
                            LogDebug.logDebug(LOG_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("playControllerForColdBoot create controller hashTag:").append(playerController?.hashCode() ?: 0).append("mPlayerTag:").append(playerTag)))
                            return playerController
                        }
                    } else {
                        PreviewCacheHolder.cachedController = null
                    }
                }
            }
            // Without a room, no controller is created and playerTag is left as it is.
            if (roomStruct == null) {
                LogDebug.logDebug(LOG_TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("create controller hashTag:").append(playerController?.hashCode() ?: 0).append("mPlayerTag: null")))
                return null
            }
            // A fresh tag for each controller, for example preview_42_90500 for room 42 at an
            // uptime of 90500 ms.
            playerTag = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("preview_").append(roomStruct?.id).append('_').append(SystemClock.uptimeMillis()))
            val service = ServiceManager.get().getService(ILiveOuterService::class.java)
            val controller = service?.getLiveService()?.createPlayer(playerTag, true) as? LivePlayer
            playerController = controller
            controller?.setRoomId(roomStruct?.id ?: 0L)
        }
        return playerController
    }

    /**
     * Routes one SEI frame to the room host, then to the view callback or the link-mic card, and
     * finally to the card bridge. Before handing the frame over, both the view callback and the
     * card are sized to the container and the current video size.
     */
    fun handleInteractSei(message: SeiFrameInfo?, source: String?) {
        if (source == "playWithCachedSei") {
            ThirdPartyLog.info("shared_bg", "ttlive_preview_LivePlayHelper_Preview handleSei")
        }
        // Null messages and empty SEI strings stop here.
        if (TextUtils.isEmpty(message?.seiString)) return
        val host = liveRoomHost
        if (host != null && !sessionDisabled) {
            host.setFeedData(message, liveContainer)
        }
        run seiLayout@{
            if (message == null) return@seiLayout
            if (message.seiString != null) {
                val viewCallback = playerViewCallback
                if (viewCallback != null) {
                    var topOffset = 0
                    // topOffset is the height of the parent that the container does not cover, for
                    // example 2000 - 1800 = 200 px. The R.dimen.ah4 size is added, and the total
                    // is applied only in the NORMAL scene.
                    if (liveContainer?.parent is ViewGroup) {
                        topOffset = (liveContainer?.parent as View).height - (liveContainer?.height ?: 0)
                    }
                    val extra = liveContainer?.context?.resources?.getDimensionPixelSize(R.dimen.ah4) ?: 0
                    viewCallback.layout(
                        liveContainer,
                        videoWidth,
                        videoHeight,
                        if (scene == LivePlayScene.NORMAL) topOffset + extra else 0
                    )
                    renderHolder?.view?.let { viewCallback.applyVideoLayout(videoWidth, videoHeight, it) }
                    // A callback that consumes the message keeps it from the link-mic card; the
                    // card bridge below still receives it.
                    if (viewCallback.consume(message)) return@seiLayout
                }
            }
            if (message.seiString != null) {
                val linkMicCard = liveCardController
                val extra = liveContainer?.context?.resources?.getDimensionPixelSize(R.dimen.ah4) ?: 0
                if (linkMicCard != null) {
                    linkMicCard.setSizeAndPadding(
                        liveContainer,
                        videoWidth,
                        videoHeight,
                        if (scene != LivePlayScene.NORMAL) 0 else extra
                    )
                    linkMicCard.applyVideoLayout(videoWidth, videoHeight, renderHolder?.view)
                    linkMicCard.setSei(message)
                }
            }
        }
        try {
            // An active card bridge receives the whole frame. Otherwise only the raw SEI string is
            // passed to onMessage. JSON errors from either call are ignored.
            if (liveCardBridge != null && liveCardBridge.isCardActive()) {
                liveCardBridge.bindData(message)
                return
            }
            val seiString = message?.seiString
            if (seiString != null) {
                liveCardBridge?.onMessage(seiString)
            }
        } catch (_: JSONException) {
        }
    }

    /**
     * Stops the controller's stream by playerTag, or unbinds the container context when there is
     * no tag. It then disables playing and forgets currentStreamData, roomStruct and enterSource.
     * The controller instance itself stays in playerController, so later calls reuse it. The room
     * host is marked inactive in every case.
     */
    fun stopPlayerController() {
        val player = getOrCreatePlayerController()
        if (player != null) {
            if (getOrCreatePlayerController() != null) {
                if (!TextUtils.isEmpty(playerTag)) {
                    player.stop(playerTag!!)
                } else {
                    player.unbindContext(getLiveContext())
                }
            }
            player.setPlayingEnabled(false)
            currentStreamData = null
            // With enterSource cleared, a later setCacheView stores nothing until a new play sets
            // it again.
            roomStruct = null
            enterSource = null
        }
        liveRoomHost?.setActiveState(false)
    }

    /**
     * Makes sure renderHolder exists and is laid out, then adds it to container. The first caller
     * after the preview cache is ready may take a pre-built view from PreviewCacheHolder, keyed by
     * streamType. A reused holder returns early, before layout params, display mode and attach.
     * Otherwise a new view is built through LiveViewFactory when a context is available, and it is
     * tagged with this helper's hash.
     */
    fun initRenderView(context: Context?, streamType: String?, container: FrameLayout?) {
        if (renderHolder == null) {
            val room = roomStruct
            var cached: PreviewViewWrapper?
            if (PreviewCacheHolder.consumeFlag.compareAndSet(false, true) && PreviewCacheHolder.readyFlag.get()) {
                val cache = if (room != null && room.liveTypeAudio) PreviewCacheHolder.audioCache else PreviewCacheHolder.videoCache
                if (cache == null) {
                    cached = null
                } else {
                    cached = cache.get(streamType)
                    if (cached != null) {
                        PreviewCacheHolder.audioCache?.clear()
                        PreviewCacheHolder.audioCache = null
                        PreviewCacheHolder.videoCache?.clear()
                        PreviewCacheHolder.videoCache = null
                    }
                }
                if (!PreviewCacheHolder.validFlag.get()) {
                    cached = null
                }
            } else {
                cached = null
            }
            renderHolder = cached
            // A reused view whose stream size differs from the cached size is resized to the
            // cached size and laid out through the card's strategy.
            if (cached != null && cached.isReused) {
                val view = cached.view
                if (view != null) {
                    val cachedWidth = PreviewCacheHolder.cachedWidth
                    val cachedHeight = PreviewCacheHolder.cachedHeight
                    if (view is VideoRenderView) {
                        if (view.streamWidth != cachedWidth && view.streamHeight != cachedHeight) {
                            val card = liveCardBridge
                            if (card != null) {
                                onVideoSizeChanged(cachedWidth, cachedHeight, card)
                                val strategy = card.getLayoutStrategy()
                                if (strategy is LiveLayoutStrategy) {
                                    strategy.applyLayout(renderHolder?.view?.parent as? ViewGroup, cachedWidth, cachedHeight)
                                }
                            }
                        }
                    }
                }
            }
            if (renderHolder?.isReused == true) {
                return
            }
        }
        if (renderHolder == null && context != null) {
            val layoutStrategy = liveCardBridge?.getLayoutStrategy()
            val holder = PreviewViewWrapper(
                LiveViewFactory.create(
                    context,
                    roomStruct,
                    streamType,
                    layoutStrategy as? LiveLayoutStrategy,
                    liveCardBridge?.isCompactPreview() ?: false,
                    scene
                ),
                false
            )
            renderHolder = holder
            holder.view?.setTag(R.id.mp7, hashCode())
        }
        val streamWidth = renderHolder?.getVideoRenderView()?.streamWidth ?: 0
        val streamHeight = renderHolder?.getVideoRenderView()?.streamHeight ?: 0
        val layoutStrategy = liveCardBridge?.getLayoutStrategy()
        // The view is fullscreen only when the strategy is a LiveLayoutStrategy, it is not in
        // audience layout, and its fullscreen flag is true.
        val isFullscreen = if (layoutStrategy is LiveLayoutStrategy) {
            (if (layoutStrategy.isAudienceLayout()) null else layoutStrategy.fullscreen) == true
        } else {
            false
        }
        val layoutParams: FrameLayout.LayoutParams
        // In fullscreen, existing FrameLayout params are adjusted in place for a landscape stream.
        // New params fill the parent (-1 is MATCH_PARENT).
        if (isFullscreen) {
            val existing = renderHolder?.view?.layoutParams
            layoutParams = if (existing is FrameLayout.LayoutParams) {
                existing.gravity = if (streamWidth <= streamHeight) existing.gravity else Gravity.CENTER_HORIZONTAL
                existing.topMargin = if (streamWidth > streamHeight) topMarginPx else existing.topMargin
                existing
            } else {
                FrameLayout.LayoutParams(-1, -1).apply {
                    gravity = if (videoWidth <= videoHeight) Gravity.CENTER else Gravity.CENTER_HORIZONTAL
                    topMargin = if (videoWidth > videoHeight) topMarginPx else 0
                }
            }
        } else {
            // Example: a 1280x720 stream gets CENTER_HORIZONTAL and topMarginPx, and a 720x1280
            // stream gets CENTER with no margin. An unknown 0x0 size counts as portrait.
            layoutParams = FrameLayout.LayoutParams(-1, -1).apply {
                gravity = if (streamWidth <= streamHeight) Gravity.CENTER else Gravity.CENTER_HORIZONTAL
                topMargin = if (streamWidth > streamHeight) topMarginPx else 0
            }
        }
        renderHolder?.setLayoutParams(layoutParams)
        val visibleHolder = renderHolder
        if (visibleHolder != null && visibleHolder.view.context != null) {
            ViewVisibilityHelper.setVisibility(0, visibleHolder.view)
        }
        // Landscape streams start in display mode 0 and all others in mode 2; onVideoSizeChanged
        // may change this later.
        if (streamWidth > streamHeight) {
            renderHolder?.let { PreviewViewWrapper.setDisplayMode(it, 0) }
        } else {
            renderHolder?.let { PreviewViewWrapper.setDisplayMode(it, 2) }
        }
        addRenderViewToLayout(container)
        if (container != null) {
            LiveBorderInitializer.applyBorderIfNeeded(2f, -16776961, container)
        }
        // applyBorderIfNeeded decides by itself whether these borders are drawn.
        renderHolder?.view?.let {
            LiveBorderInitializer.applyBorderIfNeeded(5f, -65536, it)
        }
    }

    /**
     * Stores the view in the shared LiveCardCache under enterSource, in the audio map or the video
     * map by room type, creating the map on first use. A null view or a null enterSource stores
     * nothing, and a second view under the same key replaces the first.
     */
    fun setCacheView(renderView: View?) {
        val isAudio = roomStruct?.liveTypeAudio ?: false
        if (renderView == null) return
        val cache = LiveCardCache.getInstance()
        val key = enterSource ?: return
        val target: ConcurrentMap<String, View>
        if (isAudio) {
            if (cache.audioViews == null) {
                cache.audioViews = ConcurrentHashMap()
            }
            target = cache.audioViews!!
        } else {
            if (cache.videoViews == null) {
                cache.videoViews = ConcurrentHashMap()
            }
            target = cache.videoViews!!
        }
        target[key] = renderView
    }

    /**
     * Hides the view and detaches it from its parent only when its R.id.mp7 tag equals this
     * helper's hash code. Errors while reading the tag are ignored. In both flag branches below,
     * the view is then handed to setCacheView.
     */
    fun releaseSurfaceView(soul: View?) {
        LogDebug.log(
            LOG_TAG,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("releaseSurfaceView hasCode: ")
                    .append(hashCode())
                    .append(", videoView: ")
                    .append(soul?.hashCode())
            )
        )
        var owned = false
        if (soul != null) {
            try {
                // only a view created by this helper carries its hash code as tag
                val ownerTag = soul.getTag(R.id.mp7) as? Int
                val currentTag = hashCode()
                if (ownerTag != null && ownerTag == currentTag) {
                    ViewUtils.setVisibility(8, soul)
                    if (soul.parent is ViewGroup) {
                        ViewUtils.detachFromParent(soul, soul.parent as ViewGroup)
                    }
                    owned = true
                }
            } catch (_: Throwable) {
            }
        }
        if (LiveOptPreviewCardViewExp.isEnable() && owned) {
            setCacheView(soul)
            return
        }
        setCacheView(soul)
    }

    /**
     * With ViewFeatureGate on for the render view and the batch-size setting off, only the
     * player's surface is reset. It is reset to the view's surface, or to null when the view is
     * not a PreviewContainer. Otherwise the player is reset and its surface view is cleared.
     * Exceptions go to ErrorReporter.
     */
    fun resetPlayer() {
        LogDebug.logDebug(LOG_TAG, "+++++++++++++++++++++ resetPlayer ")
        try {
            val player = getOrCreatePlayerController()
            if (player != null) {
                if (ViewFeatureGate.isEnabledForView(renderHolder?.view) && !BatchSizeConfig.setting.value) {
                    val view = renderHolder?.view
                    val surface: Surface? = if (view is PreviewContainer) view.surface else null
                    player.resetPlayerSurface(playerTag, surface)
                    return
                }
                LogDebug.logDebug(LOG_TAG, "+++++++++++++++++++++ resetPlayer start -1")
                player.resetPlayerInternal()
                player.setSurfaceView(null)
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    override fun isCardActive(): Boolean {
        return liveCardBridge?.isCardActive() == true
    }

    override fun isLinkMicActive(): Boolean {
        // The link-mic card counts as active while it reports loading.
        return isTrue(liveCardController?.isLoading())
    }

    /**
     * Marks the first frame as seen. With the multi-guest preview optimisation, the first such
     * mark posts liveCardController.resume to the main thread; DISPLAYED_PLAY handles the resume
     * when the optimisation is off.
     */
    override fun onHostResume() {
        liveCardBridge?.onAttached()
        val wasRendered = firstFrameRendered
        firstFrameRendered = true
        if (LiveSdkMultiGuestFeedPreviewOptSetting.isEnable() && !wasRendered) {
            MainThreadPoster.post(Runnable { liveCardController?.resume() })
        }
    }

    override fun onPlayerMessage(message: PlayerEvent, obj: Any?) {
        LogDebug.log(
            LOG_TAG,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(hashCode()).append(" + onPlayerMessage ...")
                    .append(message.name).append("...")
            )
        )
        when (message) {
            PlayerEvent.VIDEO_SIZE_CHANGED -> {
                // A missing or unparsable payload becomes 0, which gives a 0x0 size.
                val packed = runCatching {
                    (obj as? String)?.let { CastIntegerProtector.parseInt(it) }
                }.getOrNull() ?: 0
                // the low 16 bits carry the width, the high bits the height
                var width = packed and 0xFFFF
                // Example: 83886800 is 1280 << 16 | 720, which gives width 720 and height 1280.
                var height = packed shr 16
                val card = liveCardBridge
                if (card != null) {
                    val savedSize = sizeOverride
                    // For rotation-eligible rooms, a size stored by setVideoSizeOverride wins over
                    // the reported one.
                    if (IntelligentRotationUtil.isIntelligentRotationEligible(roomStruct) && savedSize != null) {
                        width = savedSize.width
                        height = savedSize.height
                    }
                    onVideoSizeChanged(width, height, card)
                    val strategy = liveCardBridge.getLayoutStrategy()
                    if (strategy is LiveLayoutStrategy) {
                        strategy.applyLayout(renderHolder?.view?.parent as? ViewGroup, width, height)
                    }
                }
                // The room host receives the container after each size change, even without a card
                // bridge.
                liveRoomHost?.setLiveContainer(liveContainer)
            }

            PlayerEvent.DISPLAYED_PLAY -> {
                val wasRendered = firstFrameRendered
                firstFrameRendered = true
                liveCardBridge?.onPlayStarted()
                liveCardBridge?.onFirstFrameShown()
                // resume is called directly only when the multi-guest optimisation is off;
                // onHostResume covers the other case.
                if (!LiveSdkMultiGuestFeedPreviewOptSetting.isEnable() && !wasRendered) {
                    liveCardController?.resume()
                }
            }

            PlayerEvent.INTERACT_SEI -> {
                when (obj) {
                    is String -> handleInteractSei(SeiFrameInfo(null, obj), "")
                    is SeiFrameInfo -> {
                        if (LinkMicSeiBuilder.getAppDataVersion(obj) == 16) {
                            val strategy = liveCardBridge?.getLayoutStrategy()
                            if (strategy is LiveLayoutStrategy) {
                                strategy.forceFit = true
                            }
                        }
                        handleInteractSei(obj, "")
                    }
                }
            }

            PlayerEvent.PLAYER_PREPARED -> if (obj != null) liveCardBridge?.onAction(obj.toString())

            PlayerEvent.COMPLETE_PLAY -> if (obj != null) liveCardBridge?.onReport(obj.toString())

            PlayerEvent.MEDIA_ERROR -> if (obj != null) liveCardBridge?.onError(obj.toString())

            PlayerEvent.TEXTURE_RENDER_DRAW_FRAME -> liveCardBridge?.onDetached()

            else -> Unit
        }
        // Every event, whether handled above or not, is also forwarded to the bridge.
        liveCardBridge?.onPlayerEvent(message, obj)
    }

    override fun onHostPause() {
        liveCardBridge?.onHostPause()
    }

    override fun bind() {
    }

    override fun changeSRSupportScene(open: Boolean) {
        getOrCreatePlayerController()?.changeSRSupportScene(open)
    }

    override fun dynamicOpenTextureRender() {
        getOrCreatePlayerController()?.dynamicOpenTextureRender()
    }

    override fun resetPlayFlag() {
        prepared = false
    }

    override fun getCurrentFrame(): Bitmap? = getOrCreatePlayerController()?.getSnapshotFrame(true)

    override fun getCurrentResolution(): String? {
        return getOrCreatePlayerController()?.currentResolution
    }

    override fun getIfPreviewUsingPlayer(): Boolean {
        return getOrCreatePlayerController()?.ifPreviewUsingPlayer == true
    }

    override fun getPlayerTag(): String? = playerTag

    override fun getPlayerThreadBlockStatus(): PlayerThreadBlockStatus? {
        return getOrCreatePlayerController()?.getPlayerThreadBlockStatus()
    }

    override fun getVideoView(): View? {
        return getOrCreatePlayerController()?.videoView
    }

    override fun onAppBackground(background: Boolean) {
        if (LivePlayerAppBackgroundEventSetting.enable()) {
            getOrCreatePlayerController()?.setAppBackgroundState(background)
        }
    }

    override fun onPause() {
    }

    /**
     * When LinkmicRtcRatioOptimizeLivePlayerHelper is on and no rotation override applies, the
     * controller's packed size is decoded the same way as in VIDEO_SIZE_CHANGED. It is applied
     * only when both sides are positive and differ from the stored size; for example, a stored
     * 720x1280 with a packed 1280x720 triggers a new layout.
     */
    override fun onResume() {
        getOrCreatePlayerController()?.setForeground(true)
        if (LinkmicRtcRatioOptimizeLivePlayerHelper.isEnable()) {
            if (!IntelligentRotationUtil.isIntelligentRotationEligible(roomStruct) || sizeOverride == null) {
                val player = getOrCreatePlayerController()
                if (player != null) {
                    val packed = player.videoSizePacked()
                    val w = packed and 0xFFFF
                    val h = packed shr 16
                    if (w > 0 && h > 0 && (w != videoWidth || h != videoHeight)) {
                        liveCardBridge?.let { onVideoSizeChanged(w, h, it) }
                    }
                }
            }
        }
    }

    override fun stopUseTextureRender() {
        getOrCreatePlayerController()?.stopUseTextureRender()
    }

    /**
     * The callback variant is used only when a callback is given.
     */
    override fun switchResolution(quality: String, callback: ResolutionSwitchCallback?) {
        val player = getOrCreatePlayerController() ?: return
        if (callback != null) {
            player.switchResolution(quality, callback)
            return
        }
        player.switchResolution(quality)
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val LOG_TAG = "ttlive_preview_LivePlayHelper_Preview"
        private const val FALLBACK_SOURCE = "normal"
        /**
         * Five minutes after the last update, a state without a card controller is reset.
         */
        private const val SESSION_EXPIRE_MS = 5 * 60 * 1000L
        private const val SESSION_COOLDOWN_MS = 5000L

        @JvmStatic
        fun isMultiStreamRoom(room: LiveRoomStruct?): Boolean {
            return room != null && room.multiStreamScene == 1L && LiveGameMultiStreamWatch.isExperimentGroup()
        }

        @JvmStatic
        fun removeRenderViewWithoutRecycle(l: LivePlayHelper, reason: String, view: View?) {
            LogDebug.log(
                LOG_TAG,
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("removeRendViewAndNotRecycle, source=")
                        .append(reason).append(", forceRemoveLinkMicView=").append(false)
                )
            )
            l.dropLinkMicLayout(reason, null, true)
            if (ViewFeatureGate.isEnabledForView(view)) {
                LogDebug.log(LOG_TAG, "removeSelf not call remove videoView")
            } else if (view != null) {
                try {
                    val ownerTag = view.getTag(R.id.mp7) as? Int
                    val currentTag = l.hashCode()
                    if (ownerTag != null && ownerTag == currentTag) {
                        ViewUtils.setVisibility(8, view)
                        if (view.parent is ViewGroup) {
                            ViewUtils.detachFromParent(view, view.parent as ViewGroup)
                        }
                    }
                } catch (_: Throwable) {
                }
            }
        }

        @JvmStatic
        fun removeSelfView(
            l: LivePlayHelper,
            reason: String,
            soul: View?,
            owner: String? = null,
            force: Boolean = false
        ) {
            LogDebug.log(
                LOG_TAG,
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("removeSelf, source=").append(reason)
                        .append(", forceRemoveLinkMicView=").append(false)
                )
            )
            l.dropLinkMicLayout(reason, owner, force)
            if (ViewFeatureGate.isEnabledForView(soul)) {
                LogDebug.log(LOG_TAG, "removeSelf not call remove videoView")
                return
            }
            l.releaseSurfaceView(soul)
        }
    }
}
