/*
 * Process-wide singleton that applies a live background or effect chosen by resource id and
 * reports its status to the broadcast service. apply looks the id up in a CategoryEffectList.
 * Background effects replace the previously applied one in the repository at once, while other
 * effects become pendingEffect and go to EffectUtils with this object as the action callback. The
 * download callbacks then ignore every effect except pendingEffect, update status and report
 * APPLY_FAILED on failure. Because the state lives in the object, a later apply of a
 * non-background effect replaces pendingEffect and silences callbacks for the earlier one.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel

object LiveBgApplyManager : EffectActionCallback {
    /**
     * The background currently in the repository; it is passed as the one to replace on the next
     * background apply.
     */
    var appliedEffect: LiveEffect? = null
    var pendingResourceId: String? = null
    var pendingEffect: LiveEffect? = null
    var status = ApplyStatus3.DEFAULT

    fun apply(model: BgEffectViewModel?, source: CategoryEffectList, resourceId: String, channel: DataChannel?) {
        // An empty list is reported as a failure, but an id that is absent from a non-empty list
        // returns without any notification.
        if (source.effects.isEmpty()) {
            notifyApplyFailed()
            return
        }
        source.effects.find { it.resourceId == resourceId }?.let { effect ->
            val prepared = this
            // Non-background effects that the model can apply, and composer effects, are marked
            // downloading and unselected before the download starts.
            prepared.prepareEffect(model, effect)
            if (effect.isBackground) {
                repository.getInstance()
                        .replaceEffect("livebackground",
                                prepared.appliedEffect,
                                effect
                        )
                appliedEffect = effect
                notifyApplying(resourceId)
            } else if (!effect.isBackground) {
                pendingEffect = effect
                when {
                    isStickerEffect(effect) -> {
                        // The sticker path and the fallback path run only when the model is a
                        // StickerEffectViewModel, which is passed as both the sticker model and
                        // the background model; otherwise nothing is applied for this effect.
                        if (model is StickerEffectViewModel) {
                            EffectUtils.applyEffect(
                                effect,
                                null,
                                model,
                                channel,
                                prepared,
                                model
                            )
                        }
                    }
                    // Simple effects do not need the sticker model, so they are applied with any
                    // BgEffectViewModel or with none.
                    effect.isSimpleEffect -> {
                        EffectUtils.applyEffectNoSticker(
                            effect,
                            null,
                            channel,
                            prepared,
                            model
                        )
                    }
                    else -> {
                        if (model is StickerEffectViewModel) {
                            EffectUtils.applyEffectForSticker(
                                effect,
                                null,
                                model,
                                channel,
                                actionCallback = prepared,
                                bgEffectModel = model
                            )
                        }
                    }
                }
            }
        }
    }

    fun notifyApplying(resourceId: String) {
        val service = ServiceManager.getService(IBroadcastService::class.java)
        if (service != null) {
            // When no broadcast service is registered, the status is not reported.
            service.notifyApplyStatusAndSaveStatus(AbilityType2.BACKGROUND, ApplyStatus2.APPLYING, resourceId)
        }
    }

    fun notifyApplyFailed() {
        val service = ServiceManager.getService(IBroadcastService::class.java)
        if (service != null) {
            // A failure carries an empty resource id, so the service is not told which effect
            // failed.
            service.notifyApplyStatusAndSaveStatus(AbilityType2.BACKGROUND, ApplyStatus2.APPLY_FAILED, "")
        }
    }

    fun prepareEffect(model: BgEffectViewModel?, effect: LiveEffect) {
        // For example, a non-background composer effect is marked even with a null model, while a
        // background effect is never marked, whatever the model.
        if (!effect.isBackground && (model != null && model.canApply(effect) || effect.isComposerEffect())) {
            effect.isDownloading = true
            effect.isSelected = false
        }
    }

    override fun onEffectSelected(target: LiveEffect?) {
        // Callbacks reach this object for any effect applied with it as action callback; only
        // pendingEffect counts, compared with equals. The failure handlers in EffectApplyCallback2
        // and ApplyCallbackConfigurer call onEffectSelected, so here it is treated as a download
        // failure.
        if (target != pendingEffect) {
            return
        }
        status = ApplyStatus3.DOWNLOAD_FAIL
        notifyApplyFailed()
        log("LiveBgApplyManager", "notifyItemDownloadFail")
    }

    override fun onDownloading(target: LiveEffect?) {
        if (target != pendingEffect) {
            return
        }
        status = ApplyStatus3.DOWNLOADING
        log("LiveBgApplyManager", "notifyItemDownloading")
    }

    override fun onDownloadSuccess(model: BgEffectViewModel?, target: LiveEffect?) {
        if (target != pendingEffect) {
            return
        }
        status = ApplyStatus3.DOWNLOAD_SUCCESS
        // When both target and pendingEffect are null, the check above passes and this block is
        // skipped.
        target?.let { effect ->
            prepareEffect(model, effect)
            // A background effect that reaches this point is swapped into the repository and
            // reported as APPLYING, just as apply does for backgrounds directly.
            if (effect.isBackground) {
                repository.getInstance()
                        .replaceEffect("livebackground",
                                appliedEffect,
                                effect
                        )
                appliedEffect = effect
                notifyApplying(effect.resourceId)
            }
        }
        log("LiveBgApplyManager", "notifyItemDownloadSuccess")
    }

    override fun onDownloadStart(target: LiveEffect?) {
        if (target != pendingEffect) {
            return
        }
        status = ApplyStatus3.DOWNLOAD_START
        log("LiveBgApplyManager", "notifyItemDownloadStart")
    }
}
