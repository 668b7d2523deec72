/*
 * Provides a base for room sticker views. It inflates the layout passed in, reads the room id and
 * the anchor flag from the data channel, keeps the view's position inside the given bounds, and
 * wires a layered click listener. For an anchor, syncToRoom sends the sticker's position and
 * screen size to RoomStickerApi.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click3.TrackingClickListener
import com.bytedance.android.livesdk.comp.api.decoration.api.RoomStickerApi
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import wrapper.ClickListenerWrapper

abstract class BaseStickerView2(
    context: Context,
    val sticker: RoomSticker,
    val dataChannel: DataChannel,
    layoutId: Int
) : ConstraintLayout(context) {
    val roomId = LiveUtilsKt.getRoomId(dataChannel)
    val isAnchor = dataChannel.get(UserIsAnchorChannel::class.java) == true
    var active = true
    val screenWidth = ViewVisibility4.getScreenWidth(context)
    val screenHeight = ViewVisibility4.getScreenHeight(context)

    init {
        View.inflate(context, layoutId, this)
    }

    open fun hide() {
        Logger26.debug(
            "StickerView",
            "hide: ${sticker.type} - ${sticker.id}"
        )
    }

    abstract fun getBounds(): Pair<Int, Int>

    /**
     * Clamps the current position and writes back x and y; ensureTracked is called before each
     * write.
     */
    fun applyBounds(bounds: IntArray) {
        val pair = clampToBounds(x.toInt(), y.toInt(), bounds)
        ViewAttachTracker.ensureTracked(this).also { x = pair.first.toFloat() }
        ViewAttachTracker.ensureTracked(this).also { y = pair.second.toFloat() }
    }

    /**
     * Subclasses override this list to change which layers isListeningTo accepts.
     */
    open val stateListenerTypes: List<StickerLayer2> = listOf(
        StickerLayer2.PAUSE_LIVE,
        StickerLayer2.PAUSE_EVENT,
        StickerLayer2.PAID_EVENT,
        StickerLayer2.HOST_LINK,
        StickerLayer2.SUB_ONLY_AUDIENCE
    )
    val layers: MutableList<StickerLayer2> = arrayListOf()
    fun isListeningTo(layer: StickerLayer2): Boolean {
        return stateListenerTypes.contains(layer)
    }

    /**
     * Builds the click chain inside out: a no-op listener, wrapped by ClickListenerWrapper when
     * tracking is enabled, with TrackingClickListener always outermost. An insert log entry
     * follows.
     */
    fun init() {
        var clickListener: View.OnClickListener = NoOpClickListener41.INSTANCE
        if (FeatureFlags134.trackingEnabled) {
            clickListener = ClickListenerWrapper(clickListener)
        }
        clickListener = TrackingClickListener(clickListener)
        if (OfflineChecker.networkState.isOffline()) {
            ViewInjector.injector.injectViewListener(this)
        }
        setOnClickListener(clickListener)
        logInsert()
    }

    open fun getOverlay(): StickerInfo7? {
        return null
    }

    /**
     * Uses else-if, so a view wider than the horizontal range is clamped only on the left: with
     * left 0, right 1080 and width 300, x = 900 becomes 780. The top limit comes from a dimension
     * rather than bounds[0].
     */
    fun clampToBounds(x: Int, y: Int, bounds: IntArray): Pair<Int, Int> {
        var newX: Int = x
        var newY: Int = y
        if (newX < bounds[2]) {
            newX = bounds[2]
        } else if (newX + measuredWidth > bounds[3]) {
            newX = (bounds[3] - measuredWidth).toInt()
        }
        val topBoundary = resources.getDimensionPixelSize(R.dimen.awf)
        if (newY < topBoundary) {
            newY = topBoundary
        } else if (newY + measuredHeight > bounds[1]) {
            newY = (bounds[1] - measuredHeight).toInt()
        }
        return newX to newY
    }

    open fun logRemoveSticker() {
        Logger26.debug(
            "StickerView",
            "remove: ${sticker.type} - ${sticker.id}"
        )
    }

    open fun logInsert() {
        Logger26.debug(
            "StickerView",
            "insert: ${sticker.type} - ${sticker.id}"
        )
    }

    open fun logRestore() {
        Logger26.debug(
            "StickerView",
            "restore: ${sticker.type} - ${sticker.id}"
        )
    }

    open fun logRemove() {
        Logger26.debug(
            "StickerView",
            "remove: ${sticker.type} - ${sticker.id}"
        )
    }

    /**
     * Only the anchor sends; the request is composed with IoMainSchedulerTransformer, and success
     * and error both go to singleton consumers.
     */
    fun syncToRoom() {
        if (!isAnchor) return
        val sticker = sticker
        val extras = sticker.extra
        val params = mapOf<String, Any?>(
            "extra" to extras,
            "room_id" to roomId,
            "id" to sticker.id,
            "type" to sticker.type,
            "x" to sticker.xPosition,
            "y" to sticker.yPosition,
            "w" to screenWidth,
            "h" to screenHeight
        )
        ((LiveServiceHub.getService(RoomStickerApi::class.java) as RoomStickerApi).setRoomStickers(params).compose(IoMainSchedulerTransformer())).subscribe(
            SuccessConsumer.INSTANCE,
            ErrorConsumer3.INSTANCE
        )
    }
}
