/*
 * Exchanges JSON messages between the live board UI and the effect composer. The send methods
 * build a keyed JSONObject and pass its string to the composer from IEffectService, using the same
 * integer arguments each time. handleBoardMessage parses incoming text with Gson and routes it by
 * its "key" field to the move, move-finish and save-location handlers, which forward results as
 * events on the DataChannel in dataChannelRef. attach sets that reference and detach clears it;
 * with no channel, incoming events are dropped. The singleton keeps state between calls: the last
 * move time and toast flags that throttle move events, and three saved board positions.
 */
package app.ui

import android.view.View

import com.bytedance.android.live.BoardMoveEvent
import com.bytedance.android.live.BoardMoveFinishEvent
import com.bytedance.android.live.ClickBoardEffectEvent
import com.bytedance.android.live.GetEffectSaveInfoEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBoardUiConfigSetting
import com.bytedance.android.livesdk.model.BoardItemContent
import com.bytedance.android.livesdk.model.BoardItemPosition
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.JsonObject
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference

import org.json.JSONObject

object BoardMessageHandler : BoardEffectMessageHelper {

    /**
     * Held weakly so this long-lived object does not keep the channel alive; each use reads it
     * through get() and skips the event when it is null.
     */
    @JvmField var dataChannelRef: WeakReference<DataChannel>? = null
    @JvmField var boardViewRef: WeakReference<BoardViewHolder>? = null
    @JvmField var isInitialized: Boolean = false
    @JvmField var isRegistered: Boolean = false
    /**
     * Volatile so the write in onSaveLocation is visible to readers on other threads; detach
     * clears it.
     */
    @JvmField @Volatile var hasSavedLocation: Boolean = false
    @JvmField var isActive: Boolean = false
    /**
     * Toast flags of the previous LiveBoard_move message, compared by onBoardMove to detect a
     * change.
     */
    @JvmField var lastOverlapToast: Boolean = false
    @JvmField var lastDeleteToast: Boolean = false
    /**
     * Filled by onSaveLocation from location_1 to location_3 and zeroed in detach; the same
     * objects are reused and never replaced.
     */
    @JvmField val position1 = BoardItemPosition()
    @JvmField val position2 = BoardItemPosition()
    @JvmField val position3 = BoardItemPosition()
    /**
     * Time of the last move message. The value -1 means no move since the last finish or detach,
     * and it forces the next move to emit an event.
     */
    @JvmField var lastMoveTime: Long = -1L

    /**
     * Tells the effect that editing was cancelled; the message carries only its key.
     */
    @JvmStatic
    fun sendEditBack() {
        Logger26.logTagged("Boards", "send: LiveBoard_edit_back")
        val manager = ServiceLocator26.getService(IEffectService::class.java).composerManagerB()
        val json = JSONObject()
        json.put("key", "LiveBoard_edit_back")
        manager.sendEffectMsg(70, 4, 0, ViewUtils5.jsonToString(json))
    }

    /**
     * Tells the effect that editing finished, passing value through unchanged in the value field.
     */
    @JvmStatic
    fun sendEditDone(value: Int) {
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("send LiveBoard_edit_done, value: ").append(value)
        )?.let { Logger26.logTagged("Boards", it) }
        val manager = ServiceLocator26.getService(IEffectService::class.java).composerManagerB()
        val json = JSONObject()
        json.put("key", "LiveBoard_edit_done")
        json.put("value", value)
        manager.sendEffectMsg(70, 4, 0, ViewUtils5.jsonToString(json))
    }

    /**
     * Builds the edit-text message from exactly three strings; any other size returns null, which
     * sendBoardText treats as nothing to send. RTL is 1 for a right-to-left layout and 0
     * otherwise.
     */
    @JvmStatic
    fun buildTextJson(texts: List<String?>): JSONObject? {
        if (texts.size != 3) return null
        val json = JSONObject()
        json.put("key", "LiveBoard_edit_text")
        json.put("RTL", if (DisplayUtils3.isRtl()) 1 else 0)
        json.put("text_0", ListProtector.get(texts, 0))
        json.put("text_1", ListProtector.get(texts, 1))
        json.put("text_2", ListProtector.get(texts, 2))
        return json
    }

    /**
     * Flattens board contents into the three text slots. With one item, its three texts are used
     * as they are. With several items, each item but the last has its three texts joined and ended
     * with a newline, and that prefix goes before the last item's first text. Example: items
     * (a,b,c) and (d,e,f) give ["abc\nd", "e", "f"]. An empty list, or an exception part way
     * through, leaves fewer than three entries, which buildTextJson rejects.
     */
    @JvmStatic
    fun splitContentTexts(contents: List<BoardItemContent>): List<String?> {
        val size = contents.size
        val result = ArrayList<String?>()
        try {
            if (size == 1) {
                result.add(contents[0].contentText0)
                result.add(contents[0].contentText1)
                result.add(contents[0].contentText2)
            } else if (size > 1) {
                var accumulated = ""
                val lastIndex = size - 1
                for (i in 0 until lastIndex) {
                    accumulated = StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append(accumulated)
                            .append(contents[i].contentText0)
                            .append(contents[i].contentText1)
                            .append(contents[i].contentText2)
                            .append('\n')
                    )
                }
                result.add(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(accumulated).append(contents[lastIndex].contentText0)))
                result.add(contents[lastIndex].contentText1)
                result.add(contents[lastIndex].contentText2)
            }
        } catch (_: Throwable) {
        }
        return result
    }

    /**
     * Sends the board texts to the effect. A null or empty list sends a message whose three text
     * fields are empty strings. Otherwise the texts come from splitContentTexts and are sent only
     * when buildTextJson accepts them.
     */
    @JvmStatic
    fun sendBoardText(contents: List<BoardItemContent>?) {
        if (contents == null || contents.isEmpty()) {
            val json = JSONObject()
            json.put("key", "LiveBoard_edit_text")
            json.put("RTL", if (DisplayUtils3.isRtl()) 1 else 0)
            json.put("text_0", "")
            json.put("text_1", "")
            json.put("text_2", "")
            val text = ViewUtils5.jsonToString(json)
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("passEmptyText: ").append(text)
            )?.let { Logger26.logTagged("Boards", it) }
            ServiceLocator26.getService(IEffectService::class.java).composerManagerB().sendEffectMsg(70, 4, 0, text)
            return
        }

        // runCatching discards any failure in splitting, building or sending, so a bad content
        // list sends nothing instead of throwing.
        Result.runCatching {
            val texts = splitContentTexts(contents)
            buildTextJson(texts)?.let { json ->
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("boardContent: ").append(json)
                )?.let { Logger26.logTagged("Boards", it) }
                ServiceLocator26.getService(IEffectService::class.java).composerManagerB()
                    .sendEffectMsg(70, 4, 0, ViewUtils5.jsonToString(json))
            }
        }
    }

    /**
     * Ends a drag. board_type is forwarded only when is_delete is 1; otherwise 0 is sent. The move
     * state is reset even when no channel is attached, so the next move message emits an event
     * again.
     */
    @JvmStatic
    fun onBoardMoveFinish(data: JsonObject) {
        var boardType = data.get("board_type").asInt
        dataChannelRef?.get()?.let { channel ->
            if (data.get("is_delete").asInt != 1) {
                boardType = 0
            }
            channel.Py0(BoardMoveFinishEvent::class.java, boardType)
        }
        lastMoveTime = -1L
        lastOverlapToast = false
        lastDeleteToast = false
    }

    /**
     * Throttles drag updates. An event is emitted for the first move after a reset, or when either
     * toast flag differs from the previous message; moves that repeat both flags only refresh the
     * stored state. Example: flags (0,0), (0,0), (1,0) emit on the first and third messages. mask
     * is read only when an event is sent.
     */
    @JvmStatic
    fun onBoardMove(data: JsonObject) {
        val overlapToast = data.get("overlap_toast").asInt == 1
        val deleteToast = data.get("delete_toast").asInt == 1
        if (lastMoveTime < 0L || lastOverlapToast != overlapToast || deleteToast != lastDeleteToast) {
            val mask = data.get("mask").asInt == 1
            dataChannelRef?.get()?.let { channel ->
                channel.Py0(BoardMoveEvent::class.java, BoardMoveEventData(mask, deleteToast, overlapToast))
            }
        }
        lastOverlapToast = overlapToast
        lastDeleteToast = deleteToast
        // A non-negative time marks a drag in progress, so later moves are compared against the
        // stored flags.
        lastMoveTime = System.currentTimeMillis()
    }

    /**
     * Parses effect messages and routes them by key. The whole body runs inside runCatching, so
     * unknown keys, messages without a key, and parse or field errors are ignored.
     */
    @JvmStatic
    fun handleBoardMessage(message: String?) {
        if (message == null) return
        Result.runCatching {
            val json = OutreachGsonHolder.gson.fromJson(message, JsonObject::class.java)
            if (json.has("key")) {
                when (json.get("key").asString) {
                    "LiveBoard_create" -> {
                        if (json.has("board_type")) {
                            val boardType = json.get("board_type").asInt
                            // board_type is the pair's first value and the second is fixed at 0.
                            dataChannelRef?.get()?.Py0(ClickBoardEffectEvent::class.java, Pair(boardType, 0))
                        }
                    }
                    "LiveBoard_edit_limited" -> {
                        // Long toast from a string resource; the channel is handed over even when
                        // it is null.
                        val params = ToastParams().apply {
                            textResId = R.string.umd
                            isLong = true
                            dataChannel = dataChannelRef?.get()
                        }
                        ToastUtils.show(params)
                    }
                    "LiveBoard_move" -> onBoardMove(json)
                    "LiveBoard_save_location" -> onSaveLocation(json)
                    "LiveBoard_move_finish" -> onBoardMoveFinish(json)
                }
            }
        }
    }

    /**
     * For each location_N present, copies x and y into the matching position field and records N,
     * so locations lists the updated slots in order. Slots missing from the message keep their
     * earlier values. Example: a list with only location_2 gives [2] and changes position2 alone.
     * The flag is set and the event sent even when the list holds no locations.
     */
    @JvmStatic
    fun onSaveLocation(data: JsonObject) {
        if (data.has("board_location_list")) {
            val locations = ArrayList<Int>()
            val locationList = data.getAsJsonObject("board_location_list")
            if (locationList.has("location_1")) {
                locations.add(1)
                val location = locationList.getAsJsonObject("location_1")
                position1.x = location.get("x").asLong
                position1.y = location.get("y").asLong
            }
            if (locationList.has("location_2")) {
                locations.add(2)
                val location = locationList.getAsJsonObject("location_2")
                position2.x = location.get("x").asLong
                position2.y = location.get("y").asLong
            }
            if (locationList.has("location_3")) {
                locations.add(3)
                val location = locationList.getAsJsonObject("location_3")
                position3.x = location.get("x").asLong
                position3.y = location.get("y").asLong
            }
            hasSavedLocation = true
            dataChannelRef?.get()?.Py0(GetEffectSaveInfoEvent::class.java, Pair(locations, 0))
        }
    }

    /**
     * Tells the effect whether touch is active, passing active through unchanged.
     */
    @JvmStatic
    fun sendTouchActive(active: Int) {
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("send: LiveBoard_touch_active, value: ").append(active)
        )?.let { Logger26.logTagged("Boards", it) }
        val manager = ServiceLocator26.getService(IEffectService::class.java).composerManagerB()
        val json = JSONObject()
        json.put("key", "LiveBoard_touch_active")
        json.put("value", active)
        manager.sendEffectMsg(70, 4, 0, ViewUtils5.jsonToString(json))
    }

    /**
     * Sends data without wrapping it in a keyed object; unlike the other senders, the third
     * argument is 1.
     */
    @JvmStatic
    fun sendRawMessage(data: String?) {
        ServiceLocator26.getService(IEffectService::class.java).composerManagerB().sendEffectMsg(70, 4, 1, data)
    }

    /**
     * Binds the handler to a channel and a view. With forceReset, detach clears earlier state
     * first; without it, the saved positions and move state carry over while the references are
     * replaced. This object and an empty lambda are passed to ZF2 for two channel event types, and
     * then the safe-area message is sent.
     */
    fun attach(dataChannel: DataChannel, view: View, config: BoardConfig2, forceReset: Boolean) {
        if (forceReset) detach()
        isActive = true

        dataChannelRef = WeakReference(dataChannel)
        boardViewRef = WeakReference(BoardViewHolder(view, config))

        dataChannelRef?.get()?.apply {
            ZF2(MultiLiveRTCLayoutChannel::class.java, this@BoardMessageHandler, { })
            ZF2(LinkCrossRoomStateChangeEvent::class.java, this@BoardMessageHandler, { })
        }

        // Calculate safe area
        val peopleBallHeight = LiveBoardUiConfigSetting.getBottomBallHeight()
        // Bottom offset in dp, shifted by half the gap between 57 and the configured ball height.
        // Example: a height of 45 gives 233 - 6 = 227.
        var bottomOffset = 233.0f - (57.0f - peopleBallHeight) / 2
        boardViewRef?.get()?.let {
            val left = DisplayUtils3.dpToPx(12.0f)
            val right = DisplayUtils3.dpToPx(12.0f)

            val statusBarHeight = LiveScreenLayoutUtil.statusBarHeight
            val startMargin = LiveScreenLayoutUtil.previewStartMargin
            // Pixel value with the status bar height subtracted.
            val topOffset = if (LiveUtilsKt.isBroadcastPage()) DisplayUtils3.dpToPx(160.0f).toInt() - statusBarHeight
                            else DisplayUtils3.dpToPx(160.0f).toInt() - statusBarHeight

            // Side insets of 12 dp, each reduced by the preview start margin.
            val adjLeft = left - startMargin
            val adjRight = right - startMargin
            // Converts the dp offset computed above, then subtracts the status bar height as the
            // top value does.
            val adjBottom = DisplayUtils3.dpToPx(bottomOffset).toInt() - statusBarHeight

            val root = JSONObject()
            val safeArea = JSONObject().apply {
                put("top", topOffset)
                put("left", adjLeft)
                put("right", adjRight)
                put("bottom", adjBottom)
            }
            root.put("safe_area", safeArea)
            val canvas = JSONObject().apply {
                put("width", LiveScreenLayoutUtil.surfaceWidth)
                put("height", LiveScreenLayoutUtil.surfaceHeight)
            }
            root.put("canvas", canvas)
            // The message holds safe_area with four pixel values and canvas with the surface size.
            sendRawMessage(ViewUtils5.jsonToString(root))
        }
    }

    /**
     * Returns the handler to its starting state: positions are zeroed, this object is passed to
     * VF2 when the channel is a BaseDataChannel, references are dropped, and every flag and the
     * move time are reset. The channel is read before its reference is cleared.
     */
    fun detach() {
        position1.x = 0L
        position1.y = 0L
        position2.x = 0L
        position2.y = 0L
        position3.x = 0L
        position3.y = 0L

        (dataChannelRef?.get() as? BaseDataChannel)?.VF2(this)

        dataChannelRef = null
        boardViewRef = null
        isInitialized = false
        isRegistered = false
        hasSavedLocation = false
        isActive = false
        lastMoveTime = -1L
        lastOverlapToast = false
        lastDeleteToast = false
    }
}
