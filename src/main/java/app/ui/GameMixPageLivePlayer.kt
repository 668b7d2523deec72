/*
 * Previews a live Room in a FrameLayout through a lazily created preview widget and opens the full
 * room through the live navigator. It reports two events on stop: the on-screen window duration
 * and an auto-play trace. The expected order is updateRoom, setViewHeight and bindViews, then
 * attachLayout to start playback and the timers, then stop to report and clear state. The layout
 * params saved by scaleVideoView are reapplied on the next attach until the room changes or
 * release runs.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService

/**
 * 游戏混合页面的直播播放器，负责直播的播放
 */
internal class GameMixPageLivePlayer : LiveCardPlayer {

    /**
     * Merged into the window duration event; setLogExtras replaces the whole map.
     */
    internal var logExtras: Map<String, String> = emptyMap()

    private var room: Room? = null

    /**
     * Reported as "index" in the auto-play trace event.
     */
    private var roomIndex: Int = 0

    private val playTrace: VideoAutoPlayTrace = VideoAutoPlayTrace()
    /**
     * Set by attachLayout and cleared by stop; the trace event is sent only while this is true.
     */
    private var isStarted = false
    /**
     * Uptime in ms when playback was attached; 0 means no window is open to report.
     */
    private var windowStartTime = 0L
    private var scaled = false
    private var layoutWidth = 0
    private var layoutHeight = 0
    private var muted = true
    private val playerListener: GameMixPageLivePlayerListener = GameMixPageLivePlayerListener(this)

    private val playerLazy = lazy {
        LiveServiceAbility.widgetApi.createLivePreviewWidgetView().apply {
            addPlayerListener(playerListener)
        }
    }
    private var coverIconView: TuxIconView? = null
    private var placeholderView: View? = null

    private var coverLayoutParams: ViewGroup.LayoutParams? = null

    override fun setMuted(mute: Boolean) {
        muted = mute
        getPlayer().setMuted(mute)
    }

    override fun updateRoom(index: Int, room: Room?) {
        if (this.room != room) {
            this.coverLayoutParams = null
        }
        this.room = room
        this.roomIndex = index
    }

    /**
     * This is the only place layoutHeight is set, so scaleVideoView does nothing until a positive
     * height arrives here.
     */
    override fun setViewHeight(height: Int) {
        layoutHeight = height
    }

    override fun playRoom(
        context: Context?,
        room: Room?,
        enterRoomConfig: EnterRoomConfig?,
        roomTagList: List<Long>?,
        logParams: MutableMap<String, String>
    ) {
        val struct = room.toStruct()
        // Nothing happens if ServiceManager, the service or its navigator is null.
        ServiceManager.get()?.getService(ILiveOuterService::class.java)?.getLiveRoomNavigator()
            ?.enterLiveRoomWithLog(context, enterRoomConfig, struct, roomTagList, logParams)
    }

    fun getPlayer(): LivePreviewWidgetApi {
        return playerLazy.value
    }

    /**
     * Fits a landscape video to the layout height while keeping its aspect ratio. For example, a
     * layoutHeight of 800 and a 1600x900 video fail the 10 px check, because 910 >= 800, so no
     * scaling happens.
     */
    fun scaleVideoView(width: Int?, height: Int?, force: Boolean) {
        val videoView = getPlayer().videoView ?: return
        val w = (width ?: videoView.width).toFloat()
        val h = (height ?: videoView.height).toFloat()
        // Returns for portrait or square video, for video already within 10 px of the layout
        // height, or when the video is already scaled and force is false.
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
        // Kept so the next attachLayout can apply this size to the layout's first child.
        this.coverLayoutParams = layoutParams
        Logger.log("GameMixPageLivePlayCore", "scaleY =" + scaleY)
        scaled = true
    }

    /**
     * 设置占位PlaceholderView 的显示状态
     */
    fun setPlaceholderVisible(isVisible: Boolean) {
        if (isVisible) {
            coverIconView?.setGone()
            placeholderView?.setVisible()
        } else {
            coverIconView?.setVisible()
            placeholderView?.setGone()
        }
    }

    override fun isMute() = muted

    override fun isPlaying(): Boolean = getPlayer().isPlaying()

    override fun release() {
        getPlayer().release(null, true)
        coverLayoutParams = null
    }

    override fun setLogExtras(logExtras: MutableMap<String, String>) {
        this.logExtras = logExtras
    }

    override fun stop() {
        getPlayer().stop()
        coverIconView?.setGone()
        placeholderView?.setGone()
        scaled = false
        // Duration is measured on the uptime clock. An attach at 5000 and a stop at 12500 report
        // 7500. Zeroing windowStartTime afterwards keeps a second stop from reporting again.
        if (windowStartTime > 0) {
            val duration = SystemClock.uptimeMillis() - windowStartTime
            // With no room or no drops info, the tag is reported as "0".
            val isGamecp = room?.dropsInfo?.showDropsTag ?: false
            val promotingDropsId = room?.partnershipInfo?.promotingDropsId
            val params = ParamsBuilder().apply {
                putSanitized("is_gamecp_drops_tag", if (isGamecp) "1" else "0")
                putLong(duration, "duration")
                putAllMap(logExtras)
                // drops_id is sent only when the partnership info gives a non-empty id.
                if (!promotingDropsId.isNullOrEmpty()) {
                    putString("drops_id", promotingDropsId)
                }
            }.params
            EventTracker.trackEventAll("livesdk_live_window_duration_v2", params)
            windowStartTime = 0L
        }
        with(playTrace) {
            // Reported only for a started play that began buffering. The reset keeps the next play
            // from inheriting these values.
            if (isStarted && playBufferingStartTime > 0) {
                // A null room is reported with an empty room_id.
                val roomIdStr = room?.idStr ?: ""
                val params = ParamsBuilder().apply {
                    putSanitized("room_id", roomIdStr)
                    putInt(playingSuccess, "playing_success")
                    putLong(getPlayBufferingTime(), "play_buffering_time")
                    putSanitized("fail_reason", failReason)
                    putInt(errorCode, "error_code")
                    putInt(roomIndex, "index")
                }.params
                EventTracker.trackEventAll("ttlive_game_partnership_live_auto_play_trace", params)
                playTrace.reset()
            }
        }
        isStarted = false
    }

    override fun bindViews(iconView: TuxIconView, placeholder: View) {
        coverIconView = iconView
        placeholderView = placeholder
    }

    override fun attachLayout(layout: FrameLayout) {
        // isStarted is set even when no room is bound. The trace still needs a positive buffering
        // start, and only a real play sets one.
        isStarted = true
        // Only the width is taken from the layout here, because the height comes from
        // setViewHeight.
        layoutWidth = layout.width
        val room = room ?: return
        getPlayer().playInLayout(
            muted, room.toStruct(), layout, false, null, "", false, null
        )
        getPlayer().setMuted(muted)
        this.setPlaceholderVisible(true)
        val child = layout.getChildAt(0)
        if (coverLayoutParams != null && child != null) {
            child.setLayoutParams(coverLayoutParams)
        }
        (child?.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        playTrace.playBufferingStartTime = System.currentTimeMillis()
        // Uptime, unlike the wall-clock buffering start above, is not affected by changes to the
        // system clock.
        windowStartTime = SystemClock.uptimeMillis()
    }
}
