/*
 * Previews a live Room inside a caller-supplied FrameLayout through a lazily created preview
 * widget, and hands full viewing off to the live room navigator. The expected order is bindViews,
 * then playRoom to choose the room, then attachLayout to start playback, then stop or release.
 * attachLayout applies the shared mute flag and records the layout size. It also reapplies
 * coverLayoutParams, which scaleVideoView saves and which a room change or release clears.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService

/**
 * 游戏底栏页面的直播播放器，负责直播的播放
 */
internal class GameBottombarLivePlayer : FeedVideoPlayer {

    private val logExtras: Map<String, String> = emptyMap()

    private var room: Room? = null

    private val playTrace: VideoAutoPlayTrace = VideoAutoPlayTrace()
    /**
     * Set by attachLayout and cleared by stop; stop resets the play trace only while this is true.
     */
    private var isLaidOut = false
    /**
     * Blocks repeated scaling until stop clears it, unless scaleVideoView is called with force.
     */
    private var scaled = false
    private var layoutWidth = 0
    private var layoutHeight = 0
    private var muted = true
    private val playerListener: GameBottombarPlayerListener = GameBottombarPlayerListener(this)

    private var pendingTimestamp: Long = 0L
    /**
     * The widget is built on the first getPlayer call, and the listener is registered once at that
     * point.
     */
    private val playerLazy = lazy {
        LiveServiceAbility.previewWidget.createView(null).apply { addPlayerListener(playerListener) }
    }
    private var coverIconView: TuxIconView? = null
    private var placeholderView: View? = null

    /**
     * The size chosen by scaleVideoView, kept so the next attachLayout can give it to the layout's
     * first child.
     */
    private var coverLayoutParams: ViewGroup.LayoutParams? = null


    override fun bindViews(
        iconView: TuxIconView, placeholder: View
    ) {
        coverIconView = iconView
        placeholderView = placeholder
    }

    override fun playRoom(room: Room?) {
        // A different room drops the saved size so the previous room's scaling is not reapplied.
        if (this.room != room) {
            this.coverLayoutParams = null
        }
        this.room = room
    }

    override fun playRoomList(
        context: Context?, logParams: Map<String, String>, roomList: List<Any>?, defaultIndex: Int
    ) {
        // Navigation is skipped without error when the live service or its navigator is
        // unavailable.
        Logger.log(
            "GameBottombarPageLivePlayer",
            buildString { append("gotoWatchLive  defaultIndex=").append(defaultIndex) })
        (pluggableSpi(ILiveOuterService::class.java))?.getLiveRoomNavigator()
            ?.enterLiveRoomWithCallback(
                context, logParams, "game_bottombar_page", roomList, defaultIndex, null
            )
    }

    fun getPlayer(): LivePreviewWidgetApi? {
        return playerLazy.value
    }

    override fun setMute(mute: Boolean) {
        muted = mute
        getPlayer()?.setMuted(mute)
    }

    /**
     * Fits a landscape video to the layout height while keeping its aspect ratio. For example, a
     * layoutHeight of 1000 and a 1280x720 video give scaleY of about 1.389, so the params become
     * 1777 wide and 1000 tall.
     */
    fun scaleVideoView(width: Int?, height: Int?, force: Boolean) {
        val videoView = getPlayer()?.videoView ?: return
        val w = (width ?: videoView.width).toFloat()
        val h = (height ?: videoView.height).toFloat()
        // Nothing happens for portrait or square video, for video already within 10 px of the
        // layout height, or when the video is already scaled and force is false.
        if (w <= h || (h + 10 >= layoutHeight.toFloat()) || (!force && scaled)) return
        // 宽高需大于0, 防止除0
        if (!arrayOf(w, h, layoutWidth.toFloat(), layoutHeight.toFloat()).asList()
                .all { it > 0 }) return
        val scaleY = layoutHeight / h
        val layoutParams = videoView.layoutParams
        layoutParams.height = layoutHeight
        layoutParams.width = (scaleY * w).toInt()
        (videoView.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        videoView.setLayoutParams(layoutParams)
        videoView.requestLayout()
        // Saved here because the widget may be placed in a new layout on the next attachLayout.
        this.coverLayoutParams = layoutParams
        Logger.log("GameBottombarPageLivePlayer", "scaleY =" + scaleY)
        scaled = true

    }

    /**
     * 设置占位PlaceholderView 的显示状态
     */
    fun setPlaceholderVisible(isVisible: Boolean) {
        // The cover icon and the placeholder are always toggled in opposite directions.
        if (isVisible) {
            coverIconView?.setGone()
            placeholderView?.setVisible()
        } else {
            coverIconView?.setVisible()
            placeholderView?.setGone()
        }
    }

    override fun isMute() = muted

    override fun isPlaying(): Boolean = getPlayer()?.isPlaying() == true

    override fun release() {
        getPlayer()?.release(null, true)
        coverLayoutParams = null
    }

    /**
     * Clearing scaled lets the next play scale again.
     */
    override fun stop() {
        getPlayer()?.stop()
        coverIconView?.setGone()
        placeholderView?.setGone()
        scaled = false
        if (pendingTimestamp > 0) {
            pendingTimestamp = 0L
        }
        with(playTrace) {
            // The trace is reset only when buffering began after a layout attach and no error code
            // was recorded.
            if (isLaidOut && playBufferingStartTime > 0 && errorCode == 0) {
                playTrace.reset()
            }
        }
        isLaidOut = false
    }

    /**
     * A layout of zero height makes scaleVideoView return early until the next attach.
     */
    override fun attachLayout(layout: FrameLayout) {
        isLaidOut = true
        layoutWidth = layout.width
        layoutHeight = layout.height
        // With no room set, the layout size is still recorded but nothing is played.
        val room = room ?: return
        getPlayer()?.playInLayout(
            muted, room.toStruct(), layout, false, null, "", false, null
        )
        getPlayer()?.setMuted(muted)
        this.setPlaceholderVisible(true)
        val child = layout.getChildAt(0)
        if (coverLayoutParams != null && child != null) {
            child.setLayoutParams(coverLayoutParams)
        }
        (child?.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        // Wall-clock start of buffering, which the trace reads later.
        playTrace.playBufferingStartTime = System.currentTimeMillis()
    }
}
