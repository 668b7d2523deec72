/*
 * Fetches recommended music for an effect using publish parameters built from the edit model, then
 * runs the insert action on the main thread, all inside one trace section.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object OnInsertForceContinuation {
    @JvmStatic
    @Suppress("DEPRECATION")
    suspend fun invokeSuspend(
        music: EffectMusicSource,
        component: VideoMixEditingMaterialComponent,
        item: MixAssetItem
    ) {
        TraceSection.begin("VideoMixEditingMaterialComponent@1cfb.onInsertForce\$1")
        val effect = music.effect
        val editModel = component.getEditModel()
        // When the preview LiveData has no value yet, the duration falls back to 0.
        val duration = component.getEditPreviewApi6().previewInfoLiveData().value?.duration ?: 0L
        // The linked map keeps effect_id ahead of resource_id in the extra info.
        val extra = linkedMapOf(
            "effect_id" to music.effect.getEffectId(),
            "resource_id" to music.effect.getResourceId()
        )
        val publishParams = PublishParamUtils.buildPublishParams(
            editModel = editModel,
            duration = duration,
            extraInfo = extra
        )
        val param = RecommendMusicManager.fetchMusic(effect, publishParams)
        // A null fetch result skips the insert action, so the trace section must be closed here
        // before returning.
        if (param == null) {
            TraceSection.end("VideoMixEditingMaterialComponent@1cfb.onInsertForce\$1")
            return
        }
        // 在主线程执行后续逻辑
        withContext(Dispatchers.Main) {
            OnInsertForceAction.invokeSuspend(
                item, music, param, component
            )
        }
        // Runs only after the main-thread block finishes, because withContext suspends until it
        // returns.
        TraceSection.end("VideoMixEditingMaterialComponent@1cfb.onInsertForce\$1")
    }
}
