/*
 * Restores the magic combine effects that a draft refers to. restoreEffects finds the models whose
 * effect is not on disk and fetches them by resource id from effectPlatform. It then suspends
 * until MagicEffectFetchCallback resumes it with a single result, and that callback also fills
 * effectsByKey and the models.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MagicEffectRestoreAdapter(
    override val params: DraftRestoreParams2,
) : ChromaKeyEffectProvider(params) {

    override val fileType = 16
    /**
     * Written by MagicEffectFetchCallback, with each key being the panel followed by the resource
     * id.
     */
    val effectsByKey = mutableMapOf<String, Effect>()

    /**
     * An empty model list counts as ready.
     */
    override suspend fun isAllResourcesReady(): Boolean {
        // When the switch is off, readiness is decided by the parent's check.
        if (!MagicEffectSwitch.enabled.value) {
            return super.isAllResourcesReady()
        }

        // Ready only when every model has a resource id and an existing unpacked directory
        return params.tempDraft.baseModel.magicCombineEffectModel
            .magicCombineEffectModelList
            .let { list ->
                list.isEmpty() || list.all { model ->
                    val resDir = model.resDir
                    !TextChecks.isEmpty(model.resourceId) &&
                        !resDir.isNullOrEmpty() && resDir.isExistingPath()
                }

            }
    }

    override suspend fun isNothingToRestore(): Boolean {
        return params.tempDraft.baseModel.magicCombineEffectModel.magicCombineEffectModelList.isEmpty()
    }

    override suspend fun restoreEffects(): List<DraftFileRestoreResult> = suspendCancellableCoroutine { cont ->
        // Models whose effect is not yet available locally
        val models = params.tempDraft.baseModel.magicCombineEffectModel.magicCombineEffectModelList
            .filterNot {
                val resDir = it.resDir
                // A model is already available only when its key is non-empty and not "0" and its
                // resDir exists. This checks the key, whereas isAllResourcesReady checks
                // resourceId instead.
                !it.key.isNullOrEmpty() && it.key != "0" && !resDir.isNullOrEmpty() && resDir.isExistingPath()
            }
        if (models.isNotEmpty()) {
            // A repeated resource id is requested only once.
            val resourceIds = models.map { it.resourceId }.distinct()
            val host = params.contextRef.get()
            // Only a HostActivity binds the platform's lifecycle, and any other value skips
            // binding.
            if (host is HostActivity) {
                effectPlatform.bindLifecycle(host)
            }
            // The panel is taken from the last model that needs a fetch. The fallback is used only
            // when that model's panel is null, since models is not empty here.
            val panel = models.lastOrNull()?.panel ?: "editor_pro_gameplay"
            effectPlatform.fetchEffectList(
                resourceIds, true, hashMapOf("panel" to panel),
                MagicEffectFetchCallback(this, cont, panel),
            )
        } else {
            // With nothing to fetch, it resumes at once with the same result that a successful
            // fetch gives.
            cont.resume(
                arrayListOf(buildResult(null, false, DraftFileRestoreException(0, null, "Unknown")))
            )
        }
    }

    override fun getPriority() = 0x578

}
