/*
 * Runs the "2" template mob report for a mix-editing material on the main dispatcher. The suspend
 * method builds MixEditingMaterialMobParams from the position, item and scene's publish model. It
 * hands these to PlayTemplateMobJob with the source and extras, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams

class ClearAllMaterialCoroutineThree(
    private val position: Int,
    private val item: MixAssetItem,
    private val scene: MaterialSceneDelegate,
    private val source: String,
    private val mobExtras: Map<String, String>?,
    private val params: TemplateMobParams?,
) {
    suspend fun clearAllMaterialInternal() {
        TraceSection.begin("MaterialSelectionDelegate@8b8c.clearAllMaterialInternal\$1\$3")
        val mobParams = MixEditingMaterialMobParams(position, item, scene.publishEditModel)
        CoroutineLauncher4.withContext(Dispatchers2.mainDispatcher, PlayTemplateMobJob(2, params, mobParams, source, mobExtras))
        // The trace end is reached only when withContext returns normally; a thrown exception or
        // cancellation leaves it uncalled.
        TraceSection.end("MaterialSelectionDelegate@8b8c.clearAllMaterialInternal\$1\$3")
    }
}
