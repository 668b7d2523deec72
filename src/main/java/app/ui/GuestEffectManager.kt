/*
 * Holds the process-wide state for effects sent to a guest and carries out the replace, cancel,
 * resume, download and apply steps that the presenter and handleCachedMessage call. A replacement
 * records the guest's own effect once in originEffect, then downloads the new resource through the
 * shared effectDownloadCallback, which applies it through a callback. A later resume either
 * re-applies resumeEffect, downloads resumeEffectId or cancels. clearAllCache resets only the
 * resume bookkeeping and cachedMessage; callers reset guestEffectResourceId and the room and mode
 * flags themselves.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.GuestManagePanelStickerRemoveEvent
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.livesdk.dataChannel.BroadcastSceneGlobalChannel
import com.bytedance.android.livesdk.dataChannel.MultiGuestSelectedStickerEvent
import com.bytedance.android.livesdk.model.message.EffectControlMessage
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object GuestEffectManager: EffectControlMessageHelper {

    private val TAG = "EffectControlMessage"

    var originEffect: LiveEffect? = null
    var resumeEffect: LiveEffect? = null
    var resumeEffectId: String? = null
    var isEffectUsed = false
    var cachedMessage: EffectControlMessage? = null
    var currentRoomId: Long = 0
    var guestEffectResourceId: String? = null
    var dataChannel: DataChannel? = null
    var isGuest: Boolean? = null
    var isCameraOpen = false
    var isGuestMode = false

    var effectHost: ComposerManager2? = null

    /**
     * One callback object serves every download, so each downloadEffect call overwrites the
     * source, callback and roomId that an unfinished earlier download would use.
     */
    val effectDownloadCallback by lazy {
        EffectDownloadCallback5()
    }

    fun replaceEffectForGuest(
        resourceId: String,
        replaceResumeEffect: Boolean,
        source: String,
        host: ComposerManager2,
        callback: (LiveEffect?) -> Unit,
    ) {
        if (resourceId.isEmpty()) {
            return
        }
        // The current effect comes from the host's guest panel slot, falling back to the
        // repository's selected effect when the slot is empty.
        var effect = ListUtils17.unwrap(host.getEffect(PanelConstants.guestPanelKey))
        if (effect == null) {
            effect = EffectRepository.getInstance().selectedEffect
        }
        // Only the first replacement since the last clearAllCache sets originEffect, so later
        // replacements keep the guest's own effect, possibly null, for a resume to check.
        if (!isEffectUsed) {
            Logger26.log(
                TAG,
                StringBuilder().append("guest is using effect, current resourceId is ").append(resourceId).append(", effect name is ").append(effect?.name).toString()
            )
            originEffect = effect
            isEffectUsed = true
        }
        // If the guest already shows the requested resource, nothing is downloaded; the effect is
        // only kept as resumeEffect when asked.
        if (effect?.resourceId == resourceId) {
            if (replaceResumeEffect) {
                Logger26.log(
                    TAG,
                    StringBuilder().append("replaceResumeEffect is true, need resume resourceId is ").append(resourceId).toString()
                )
                resumeEffect = effect
            }
        } else {
            downloadEffect(source, resourceId, EffectApplyAction(replaceResumeEffect, effect, host, source, callback))
        }
    }

    fun cancelEffectForGuest() {
        // The current effect is read before removal so EffectApplier receives the effect that was
        // shown.
        val currentEffect = ListUtils17.unwrap(
            ComposerManagerProvider.get().getEffect(PanelConstants.guestPanelKey)
        )
        ComposerManagerProvider.get().removeEffect(PanelConstants.guestPanelKey)
        EffectRepository.getInstance().selectedEffect = null
        EffectApplier.removeEffect(currentEffect, dataChannel)
        dataChannel?.put(
            MultiGuestSelectedStickerEvent::class.java,
            StickerEvent2(null, "liveinteract", "", false)
        )
    }

    fun clearAllCache(source: String) {
        Logger26.log(
            TAG,
            StringBuilder().append("clearAllCache, source: ").append(source).toString()
        )
        originEffect = null
        resumeEffect = null
        resumeEffectId = null
        isEffectUsed = false
        cachedMessage = null
    }

    /**
     * Handles a control message while isGuestMode is set, acting on the given host rather than
     * ComposerManagerProvider.
     */
    fun handleCachedMessage(
        message: EffectControlMessage,
        host: ComposerManager2,
    ) {
        when (message.controlType) {
            1 -> {
                Logger26.log(
                    TAG,
                    StringBuilder().append("use cached IM, replaceEffectForGuest, resourceId is ").append(message.resourceId).toString()
                )
                // Set before replacing so the download callback's resource check matches this
                // request.
                guestEffectResourceId = message.resourceId
                message.resourceId?.let {
                    replaceEffectForGuest(
                        it,
                        message.replaceResumeEffect,
                        if (message.scene == 1) "multi_guest_countdownforall" else "",
                        host
                    ) {}
                }
                cachedMessage = null
            }

            // Unlike the presenter's type 2, this keeps the resume and origin state and only
            // empties the host slot and posts a sticker-removed event.
            2 -> {
                Logger26.log(TAG, "use cached IM, cancelEffectForGuest")
                guestEffectResourceId = null
                host.removeEffect(PanelConstants.guestPanelKey)
                dataChannel?.post(
                    GuestManagePanelStickerRemoveEvent::class.java
                )
            }

            3 -> {
                // Same restore order as the presenter's type 3, but with no camera check: stored
                // effect, then download by id, then removal only if a replacement happened with no
                // original effect.
                if (resumeEffect != null) {
                    val needResumeMultiGuestEffect = resumeEffect
                    Logger26.log(
                        TAG,
                        StringBuilder().append("use cached IM, needResumeMultiGuestEffect id is ").append(needResumeMultiGuestEffect?.resourceId).append(", name is ").append(needResumeMultiGuestEffect?.name).toString()
                    )
                    needResumeMultiGuestEffect?.let {
                        applyEffect(it, host) {}
                    }
                } else if (resumeEffectId != null) {
                    Logger26.log(
                        TAG,
                        StringBuilder().append("use cached IM, needResumeMultiGuestEffectId is ").append(resumeEffectId).toString()
                    )
                    val source = if (message.scene == 1) "multi_guest_countdownforall" else ""
                    val needResumeMultiGuestEffectId = resumeEffectId ?: ""
                    if (needResumeMultiGuestEffectId.isNotEmpty()) {
                        downloadEffect(source, needResumeMultiGuestEffectId) {
                            applyEffect(it, host) {}
                        }
                    }
                } else {
                    if (isEffectUsed && originEffect == null) {
                        Logger26.log(
                            TAG,
                            "use cached IM, originMultiGuestEffect is null, the guest did not use effect at the beginning, cancel all effects."
                        )
                        host.removeEffect(PanelConstants.guestPanelKey)
                        dataChannel?.post(
                            GuestManagePanelStickerRemoveEvent::class.java
                        )
                    }
                }
                guestEffectResourceId = null
                clearAllCache("guest manage panel, RESUME IM")
            }
        }
    }

    fun downloadEffect(
        source: String,
        resourceId: String,
        callback: (LiveEffect) -> Unit,
    ) {
        // currentRoomId and the callback's roomId are read from the same channel at request time;
        // they differ later only if currentRoomId changes before the download ends, which blocks
        // the apply.
        currentRoomId = ChannelUtils.getChannelId(dataChannel)
        effectDownloadCallback.source = source
        effectDownloadCallback.callback = callback
        effectDownloadCallback.roomId = ChannelUtils.getChannelId(dataChannel)
        EffectDataFetcher.fetch(
            PanelConstants.panelType,
            resourceId,
            effectDownloadCallback
        )
    }

    fun applyEffect(
        effect: LiveEffect,
        host: ComposerManager2,
        callback: (LiveEffect?) -> Unit,
    ) {
        // Disabled, excluded or unsupported effects are dropped without calling callback.
        if (effect.isDisabled() == true
            || EffectTypeChecker.isExcludedType(effect)
            || EffectTypeChecker.isExcludedSource(effect)
            || EffectUtils2.isUnsupported(effect)
        ) {
            return
        }
        // Link-restricted effects are skipped while the broadcast scene is a link or the RTC
        // layout state is true.
        if (effect.isLinkRestricted()) {
            val isLink = (DataChannelGlobal.INSTANCE.get(
                BroadcastSceneGlobalChannel::class.java
            ) as BroadcastScene?)?.isLink() == true
            val layoutState = (dataChannel?.get(
                MultiLiveRTCLayoutChannel::class.java
            ) as LayoutEvent2?)?.getState() == true
            if (isLink || layoutState) {
                return
            }
        }
        val key = PanelConstants.guestPanelKey
        val current = ListUtils17.unwrap(host.getEffect(key))
        // An empty slot gets the effect added, a different effect is replaced and an equal one is
        // left alone; callback then receives the previous effect, or null if the slot was empty.
        if (current == null) {
            host.addEffect(effect, key)
        } else if (effect != current) {
            host.replaceEffect(key, current, effect)
        }
        callback(current)
    }
}
