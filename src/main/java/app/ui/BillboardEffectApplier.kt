/*
 * Drives a billboard effect on a BillboardEffectService in two flows, keeping a use record in its
 * own store. applyEffect tracks the stored record, deactivates the store and cancels the current
 * effect. setEffect downloads the effect if needed, applies it and saves a fresh record only on
 * success. Store access runs on the default pool, while the service's cancel and set calls run on
 * the fast main dispatcher, and each step is reported through reportEffect.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.BillboardTrackParams
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

class BillboardEffectApplier {
    /**
     * Created once per applier in init, and both flows read or write the use record through it.
     */
    val store: BillboardStateStoreUs

    init {
        this.store = BillboardStateStoreUs()
    }

    suspend fun applyEffect(imageEffectService: BillboardEffectService, effect: LiveEffect, data: EffectRootData?): Boolean {
        val record = withContext(FastMainDispatchers.defaultPool) { store.getUseEffectRecord() }
        // Author tracking needs data, a non-empty room id other than "0", and a stored record;
        // otherwise it is skipped, but cancellation still goes ahead.
        if (data != null && isNotNullOrEmpty(data.roomId) && data.roomId != "0" && record != null) {
            BillboardTracker.trackAuthor(record, data.authorId)
        }
        withContext(FastMainDispatchers.defaultPool) { store.deactiveEffect(data) }
        val applyResult = withContext(FastMainDispatchers.fastMainDispatcher) { imageEffectService.cancelEffect() }
        // State is refreshed with a null container, and the Boolean returned below is the
        // cancelEffect result.
        imageEffectService.updateEffectState(imageEffectService.getCurrentResourceId(), effect, null, null, false, null)
        return applyResult
    }

    suspend fun setEffect(
        imageEffectService: BillboardEffectService,
        effect: LiveEffect,
        resourceKey: String,
        data: EffectRootData,
        currentUserId: String,
        getContainer: String,
        currentUserAvatarUrl: String,
        getAlpha: Boolean,
        activeByAuthor: Boolean,
        activeByContainer: String
    ): Boolean {
        if (!imageEffectService.isEffectDownloaded(effect)) {
            val downloaded = withContext(FastMainDispatchers.defaultPool) {
                // The continuation is passed only to DownloadCallback2, so this coroutine resumes
                // only when that callback resumes it with the download result.
                suspendCoroutine<Boolean> { continuation ->
                    reportEffect("download_effect_resource", "resId: " + (effect.resourceId), data)
                    val start = System.currentTimeMillis()
                    imageEffectService.downloadEffect(effect, DownloadCallback2(this@BillboardEffectApplier, effect, start, data, continuation))
                }
            }
            // 资源下载失败时不应用道具
            if (!downloaded) {
                return false
            }
        }
        reportEffect("apply_effect", "resId: " + (effect.resourceId), data)
        val now = System.currentTimeMillis()
        val applyResult: Boolean = withContext(FastMainDispatchers.fastMainDispatcher) { imageEffectService.setEffect(effect, resourceKey, activeByContainer) }
        // Measures only the setEffect call: a start of 1000 and an end of 1250 give "resId:
        // X,duration:250;".
        val loadDuration = System.currentTimeMillis() - now
        reportEffect(if (applyResult) "apply_effect_success" else "apply_effect_fail", ("resId: " + (effect.resourceId)) + ",duration:" + loadDuration + ";", data)
        imageEffectService.updateEffectState(imageEffectService.getCurrentResourceId(), effect, null, null, false, activeByContainer)
        if (applyResult) {
            // resourceId falls back to an empty string when effectModel or its effectId is null,
            // and currentEffectStatus starts out false.
            val record = UseEffectRecordUs(
                userId = currentUserId,
                useTime = System.currentTimeMillis(),
                currentEffectStatus = false,
                effectId = effect.resourceId,
                resourceId = effect.effectModel?.effectId ?: "",
                roomId = data.roomId,
                params = BillboardTrackParams(resolveTrackSource(activeByAuthor, getAlpha), activeByAuthor)
            )
            withContext(FastMainDispatchers.defaultPool) { store.setUseEffectRecord(record) }
        }
        return applyResult
    }

    companion object {
        @JvmStatic
        fun reportEffect(event: String, msg: String, data: EffectRootData) {
            reportStep(event, msg, data.source, data.scene, extra = "", code = 0)
        }
    }
}
