/*
 * Listens on a room's message manager for perception and effect-control messages and turns them
 * into actions on the viewer's camera effect. attachView registers the listener. onMessage either
 * forwards a punish event to the public screen service or drives the GuestEffectManager object.
 * detachView unregisters the listener and resets that object's state. GuestEffectManager is a
 * single process-wide object, so this presenter, the download callback and any other holder all
 * share its flags, such as isGuest, isCameraOpen, isGuestMode and cachedMessage.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.liveinteract.api.GuestManagePanelCameraOpenEvent
import com.bytedance.android.live.liveinteract.api.LinkMicStateChannel
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveGuestMuteVideoEvent
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.livesetting.effect.EnableAudienceEffectControlSetting
import com.bytedance.android.livesdk.model.message.EffectControlMessage
import com.bytedance.android.livesdk.model.message.PerceptionMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

class AudienceEffectPresenter(
    val room: Room?,
    val channel: DataChannel,
    val owner: LifecycleOwner?,
) : BasePresenter<EffectCallback3>(), OnMessageListener {

    var messageManager: IMessageManager? = null
    /**
     * Stays null until the first effect-control message arrives; detachView treats a non-null
     * value as the sign that GuestEffectManager state was touched.
     */
    var effectHelper: EffectControlMessageHelper? = null

    override fun attachView(callback: EffectCallback3) {
        super.attachView(callback)

        // The manager is read from the data channel at attach time; if the channel holds none, no
        // listener is added and this presenter gets no messages from it.
        messageManager = channel.get(
            MessageManagerKey::class.java
        ) as IMessageManager?

        messageManager?.let {
            it.addMessageListener(
                MessageType2.PERCEPTION_MESSAGE.getIntType(),
                this
            )
            // Effect-control messages are subscribed only while the setting is on; onMessage
            // checks the setting again, so such a message is ignored if the setting is off when it
            // arrives.
            if (EnableAudienceEffectControlSetting.enable()) {
                it.addMessageListener(
                    MessageType2.EFFECT_CONTROL_MESSAGE.getIntType(),
                    this
                )
            }
        }
    }

    override fun detachView() {
        super.detachView()
        messageManager?.removeMessageListener(this)

        // GuestEffectManager outlives this presenter, so its room, guest, camera and resume state
        // is reset here to keep the next room from acting on it; this runs only if an
        // effect-control message was handled, since only that sets effectHelper.
        if (effectHelper != null) {
            GuestEffectManager.dataChannel = null
            GuestEffectManager.clearAllCache("onLeaveRoom")
            GuestEffectManager.currentRoomId = 0
            GuestEffectManager.isGuest = null
            GuestEffectManager.isCameraOpen = false
            GuestEffectManager.isGuestMode = false
            GuestEffectManager.effectHost = null
            GuestEffectManager.guestEffectResourceId = null
            EffectModificationLogger.reset()
        }
    }

    override fun onMessage(message: IMessage?) {
        if (message == null) {
            return
        }
        if (message is PerceptionMessage) {
            val perceptionMessage = message as PerceptionMessage
            // A punish event is forwarded only when the dialog scene is 6 and both a room and a
            // punish id are present; otherwise the message is dropped.
            if (perceptionMessage.messageType == MessageType2.PERCEPTION_MESSAGE
                && perceptionMessage.dialog?.scene == 6
                && room != null && perceptionMessage.publicEventInfo?.punishId != null
            ) {
                ServiceLocator26.get(IPublicScreenService::class.java)
                    .onPunishEvent(
                        room.id,
                        perceptionMessage.publicEventInfo.punishId
                    )
            }
        } else if (message is EffectControlMessage && EnableAudienceEffectControlSetting.enable()) {
            // listen for effect control message to apply effect for guest
            if (effectHelper == null) {
                // On the first effect-control message the helper is fetched and GuestEffectManager
                // gets this channel, which downloadEffect reads for the room id and EffectReporter
                // uses when reporting.
                effectHelper = ServiceLocator26.get(IEffectService::class.java)
                    .effectControlMessageHelper
                GuestEffectManager.dataChannel = channel
                channel.observe(owner, LinkMicStateChannel::class.java) { }
                channel.observe(owner, MultiLiveGuestMuteVideoEvent::class.java) { }
                channel.observe(owner, GuestManagePanelCameraOpenEvent::class.java) { }
            }
            val controlMessage = message as EffectControlMessage
            Logger26.log(
                "EffectControlMessage",
                StringBuilder().append("handleEffectControlMessage, resourceId is ").append(controlMessage.resourceId).toString()
            )
            // isGuest is nullable: null and true both continue, and only an explicit false drops
            // the message.
            if (GuestEffectManager.isGuest != false) {
                // In guest mode the message goes to handleCachedMessage with the current effect
                // host; with no host set, it is dropped.
                if (GuestEffectManager.isGuestMode) {
                    GuestEffectManager.effectHost?.let {
                        GuestEffectManager.handleCachedMessage(controlMessage, it)
                    }
                } else {
                    // Type 1 replaces, type 2 cancels and type 3 resumes the guest effect; any
                    // other type does nothing.
                    when (controlMessage.controlType) {
                        1 -> {
                            if (GuestEffectManager.isCameraOpen) {
                                GuestEffectManager.cachedMessage = null
                                // Set before the download starts because EffectDownloadCallback5
                                // applies a finished download only when its resourceId equals this
                                // value; e.g. a message for "a" then one for "b" makes a late
                                // download of "a" be skipped.
                                GuestEffectManager.guestEffectResourceId = controlMessage.resourceId
                                // scene 1 is the countdown-for-all scene
                                MultiGuestCountdownState.isCountdownForAll = controlMessage.scene == 1
                                Logger26.log(
                                    "EffectControlMessage",
                                    StringBuilder().append("cameraOpen, replaceEffectForGuest, resourceId is ").append(controlMessage.resourceId).toString()
                                )
                                val resourceId = controlMessage.resourceId
                                val source = if (controlMessage.scene == 1) "multi_guest_countdownforall" else ""
                                if (resourceId != null) {
                                    GuestEffectManager.replaceEffectForGuest(
                                        resourceId,
                                        controlMessage.replaceResumeEffect,
                                        source,
                                        ComposerManagerProvider.get()
                                    ) {}
                                }
                            } else {
                                // camera is closed: keep the message until it opens
                                GuestEffectManager.cachedMessage = controlMessage
                                Logger26.log(
                                    "EffectControlMessage",
                                    StringBuilder().append("cameraClose, cache effectControlMessage is ").append(controlMessage.messageId).append(", type is ").append(controlMessage.controlType).append(", resourceId is ").append(controlMessage.resourceId).toString()
                                )
                                // While the camera is closed, a resume request is kept only by id
                                // and any stored resumeEffect object is cleared, so a later type 3
                                // resolves it through a download.
                                if (controlMessage.replaceResumeEffect) {
                                    GuestEffectManager.resumeEffect = null
                                    GuestEffectManager.resumeEffectId = controlMessage.resourceId
                                }
                            }
                        }

                        2 -> {
                            GuestEffectManager.guestEffectResourceId = null
                            MultiGuestCountdownState.isCountdownForAll = false
                            // Resume and origin state is dropped before the effect is removed, so
                            // a later type 3 finds nothing to restore.
                            GuestEffectManager.clearAllCache("cancelEffectForGuest")
                            GuestEffectManager.cancelEffectForGuest()
                        }

                        3 -> {
                            if (GuestEffectManager.isCameraOpen) {
                                // Restore order: a stored resumeEffect is applied directly;
                                // failing that, resumeEffectId is downloaded and then applied;
                                // failing both, the effect is cancelled only if a replacement
                                // happened and the guest had no effect of their own before it.
                                if (GuestEffectManager.resumeEffect != null) {
                                    val needResumeMultiGuestEffect = GuestEffectManager.resumeEffect
                                    Logger26.log(
                                        "EffectControlMessage",
                                        StringBuilder().append("needResumeMultiGuestEffect id is ").append(needResumeMultiGuestEffect?.resourceId).append(", name is ").append(needResumeMultiGuestEffect?.name).toString()
                                    )
                                    needResumeMultiGuestEffect?.let {
                                        GuestEffectManager.applyEffect(it, ComposerManagerProvider.get()) {}
                                    }
                                } else if (GuestEffectManager.resumeEffectId != null) {
                                    Logger26.log(
                                        "EffectControlMessage",
                                        StringBuilder().append("needResumeMultiGuestEffectId is ").append(GuestEffectManager.resumeEffectId).toString()
                                    )
                                    val needResumeMultiGuestEffectId = GuestEffectManager.resumeEffectId
                                    val source = if (controlMessage.scene == 1) "multi_guest_countdownforall" else ""
                                    if (!needResumeMultiGuestEffectId.isNullOrEmpty()) {
                                        GuestEffectManager.downloadEffect(source, needResumeMultiGuestEffectId) {
                                            GuestEffectManager.applyEffect(it, ComposerManagerProvider.get()) {}
                                        }
                                    }
                                } else if (GuestEffectManager.isEffectUsed && GuestEffectManager.originEffect == null) {
                                    Logger26.log(
                                        "EffectControlMessage",
                                        "originMultiGuestEffect is null, the guest did not use effect at the beginning, cancel all effects."
                                    )
                                    GuestEffectManager.cancelEffectForGuest()
                                }
                                // Resume state is cleared after whichever restore branch ran, even
                                // when nothing was applied.
                                GuestEffectManager.guestEffectResourceId = null
                                MultiGuestCountdownState.isCountdownForAll = false
                                GuestEffectManager.clearAllCache("camera open, RESUME IM")
                            } else {
                                // While the camera is closed, type 3 is only stored in
                                // cachedMessage and no resume state is cleared.
                                GuestEffectManager.cachedMessage = controlMessage
                            }
                        }
                    }
                }
            }
        }
    }
}
