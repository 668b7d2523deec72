/*
 * Hosts a pooled live preview player inside an inflated frame layout. bindPlayConfig takes a
 * helper from the pool when the room changes and starts playback, while the stop, reset, pause and
 * release calls act on that helper. A jump event records a pending room id. While that id equals
 * the room being played, those calls leave playback running. The pending id is cleared when the
 * window becomes visible again, and the view listens on the default event bus only while attached.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

open class LivePlayerView : FrameLayout {

    var playHelper: LivePreviewWidgetApi? = null
    var liveCardBridge: LiveCardBridge? = null
    /**
     * Volatile so that writes from the event handler and from binding are seen by readers on other
     * threads.
     */
    @Volatile
    var currentRoomId: Long? = null
    @Volatile
    var pendingRoomId: Long? = null
    @JvmField
    var attachCallback: AttachCallback? = null
    var playerEntranceParam: LivePlayParams? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {
        // The layout is inflated with attach-to-root true, so its views become direct children of
        // this frame.
        val inflater = ViewUtils.layoutInflaterFrom(context)
        ViewUtils.inflate(inflater, R.layout.bwq, this, true)
    }

    fun isCurrentPlayer(): Boolean {
        // A view without a bridge is never the current player; otherwise its bridge is compared
        // with the one the pool marks as current.
        val bridge = liveCardBridge ?: return false
        return LivePlayerPool.currentBridge == bridge
    }

    fun isRoomMatched(): Boolean {
        // Example: currentRoomId 42 and a jump event for room 42 give true, so the stop, reset and
        // pause calls below return without touching playback; a null current room always gives
        // false.
        if (currentRoomId == null) return false
        return currentRoomId == pendingRoomId
    }

    fun stopPlayback() {
        if (isRoomMatched()) return
        val helper = playHelper ?: return
        // Stopping is followed by release, unlike resetPlayback, which only stops.
        helper.stop()
        helper.release(null, true)
    }

    fun resetPlayback() {
        if (isRoomMatched()) return
        playHelper?.stop()
    }

    open fun getCurrentResolution(): String? = playHelper?.currentResolution

    fun getLivePlayHelper(): LivePreviewWidgetApi? = playHelper

    open fun getTextureView(): LiveTextureView? =
        playHelper?.renderHolder()?.textureView()

    final override fun onAttachedToWindow() {
        // The view registers before the parent attach logic runs, and unregisters only after the
        // parent detach logic, so events are received for the whole attached span.
        EventBus.getDefault().register(this)
        super.onAttachedToWindow()
        attachCallback?.onAttachedToWindow()
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        attachCallback?.onDetachedFromWindow()
    }

    fun pause() {
        if (isRoomMatched()) return
        playHelper?.pause()
        // Pause is followed by release, so resuming needs a fresh bind.
        playHelper?.release(null, true)
    }

    fun bindPlayConfig(config: LivePlayConfig) {
        val currentId = currentRoomId
        // A helper is taken from the pool only when the room id changes: binding room 5 twice
        // reuses the helper, while switching to room 7 obtains a new one.
        if (currentId == null || currentId != config.room.id) {
            currentRoomId = config.room.id
            playHelper = LivePlayerPool.obtainHelper()
        }
        // Stored entrance parameters are reapplied on every bind until replaced through
        // setLivePlayerEntranceParam.
        playerEntranceParam?.let { playHelper?.setEntranceParam(it) }
        playHelper?.play(config.enter, config.room, config.container, false, null, "", false, null)
    }

    fun releaseBridge(bridge: LiveCardBridge) {
        // The player is stopped unless a jump to the current room is pending. The pool's shared
        // bridge and helper are then cleared only if they still point at this view's own.
        if (!isRoomMatched()) {
            playHelper?.stop()
        }
        if (LivePlayerPool.currentBridge == bridge) {
            LivePlayerPool.currentBridge = null
        }
        if (LivePlayerPool.currentHelper == playHelper) {
            LivePlayerPool.currentHelper = null
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun liveCardJump(event: LiveCardJumpEvent) {
        // Runs on the main thread; the recorded id is compared against currentRoomId by
        // isRoomMatched.
        pendingRoomId = event.roomId
    }

    final override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            pendingRoomId = null
        }
    }

    fun setAttachCallback(callback: AttachCallback?) {
        attachCallback = callback
    }

    fun setLivePlayerEntranceParam(params: LivePlayParams?) {
        playerEntranceParam = params
    }

    open fun setMute(mute: Boolean) {
        playHelper?.setMute(mute)
    }

    fun changeResolution(resolution: String?, callback: ResolutionSwitchCallback?) {
        // A null or blank resolution returns early, so the helper is not asked to switch and the
        // callback is never handed over.
        if (resolution == null || resolution.isBlank()) return
        playHelper?.switchResolution(resolution, callback)
    }
}
