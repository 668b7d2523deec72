/*
 * Listens on the data channel for guest setting change events and reports the camera or effect
 * state to the server through updateGuestSetting. An event equal to the last one handled skips the
 * request. In that case, and after every request succeeds or fails, the first queued callback is
 * popped and run. The requestSent flag is raised on each event and lowered whenever callbacks run.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.event.GuestSettingChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.livesdk.chatroom.api.LinkApi
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 嘉宾摄像头状态或特效变化时，调用updateGuestSetting同步到服务端
 */
internal class GuestSettingHelper(private val dataChannel: DataChannel) {
    private val dataHolder: MultiGuestDataHolder? by lazy { MultiGuestDataHolderStore.get() }
    /**
     * Compared with equals, so an identical repeated event makes no request.
     */
    private var lastChange: GuestSettingChangeData? = null
    private val disposable = DisposableBag()
    private val
    /**
     * runPendingCallbacks removes and runs at most one entry per call.
     */
    pendingCallbacks: ArrayList<() -> Unit> = arrayListOf()
    private val requestSent = AtomicBoolean(false)

    init {
        // Subscribing in init means events arrive as soon as the helper exists, with this instance
        // as the subscriber.
        this.dataChannel.subscribeEvent(
            GuestSettingChangeEvent::class.java,
            this
        ) { onGuestSettingChanged(it) }
    }

    private fun onGuestSettingChanged(data: GuestSettingChangeData) {
        requestSent.compareAndSet(false, true)

        val description =
            StringBuilderUtils.newBuilder().append("recieve GuestSettingChangeEvent, changeType: ")
                .append(data.changeType)
                .append(", ").append(data.enabled).append(
                    ", "
                ).append(data.effect?.resourceId).toString()
        LiveLogger.debug("GuestSettingHelper", description)

        // For a duplicate event there is no network call, but the queue still advances.
        if (lastChange == data) {
            runPendingCallbacks()
            return
        }
        lastChange = data
        // A LIVE_EFFECT change uses the effect carried by the event; every other type uses the
        // currently selected effect. A missing id becomes "".
        val effectId = when (data.changeType) {
            CameraType.LIVE_EFFECT -> data.effect?.effect?.resourceId
                ?: ""

            else -> EffectSelectionHolder.getInstance().selectedEffect?.resourceId ?: ""
        }
        // For a CAMERA change, an explicit enabled value wins. If it is neither true nor false,
        // and for all other types, the holder's isVideoMemoryOn is used.
        val cameraStatus = when (data.changeType) {
            CameraType.CAMERA -> if (CommandExecutor.isTrue(data.enabled)) {
                true
            } else if (CommandExecutor.isFalse(data.enabled)) {
                false
            } else {
                CommandExecutor.isTrue(dataHolder?.isVideoMemoryOn)
            }
            else -> CommandExecutor.isTrue(dataHolder?.isVideoMemoryOn)
        }

        val descriptionV2 =
            StringBuilderUtils.newBuilder().append("syncGuestSettingChange,type:").append(data.changeType).append(", effect:").append(
                effectId
            ).append(", camera: ")
                .append(if (cameraStatus) 1 else 2).toString()
        LiveLogger.debug("GuestSettingHelper", descriptionV2)

        // A missing room or owner id is sent as "0". Camera status is encoded as "1" for on and
        // "2" for off.
        val map = linkedMapOf(
            "room_id" to (MultiGuestUtil.getRoomId() ?: 0).toString(),
            "anchor_id" to (MultiGuestUtil.getRoomOwnerId()
                ?: 0).toString(),
            "live_id" to ServiceManager.getService(IHostAppContext::class.java).liveId().toString(),
            "update_guest_setting_scene" to "1",
            "guest_preview_used_effect_id" to effectId,
            "guest_preview_camera_status" to if (cameraStatus) "1" else "2"
        )

        // Holds only the change type, used to tag the result log lines.
        val sessionId = data.changeType.toString()
        // The request and its handlers run on the background scheduler and are tracked in
        // disposable. Success and failure both run the next pending callback.
        ApiServiceLocator.instance().getService(LinkApi::class.java).updateGuestSetting(map)
            .subscribeOn(RxSchedulers.background()).observeOn(RxSchedulers.background()).subscribeRequest(disposable, { _ ->
                LiveLogger.debug("GuestSettingHelper", "syncGuestSettingChange success, type: $sessionId")
                runPendingCallbacks()
            }, { _ ->
                LiveLogger.debug("GuestSettingHelper", "syncGuestSettingChange failed, type: $sessionId")
                runPendingCallbacks()
            })
    }

    private fun runPendingCallbacks() {
        // Lowers the flag only if it is currently raised.
        requestSent.compareAndSet(true, false)
        ListUtils.popFirst(pendingCallbacks)?.invoke()
    }

    companion object {
        const val defalutStatus = 0
    }
}
