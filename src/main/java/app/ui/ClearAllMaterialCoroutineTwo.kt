/*
 * Wraps one mob-reporting step of clearing all materials, traced under the "$1$2" label. It pairs
 * position, item and the scene's publish edit model into MixEditingMaterialMobParams. It then
 * switches to the main dispatcher to run PlayTemplateMobJob with code 2, the source and extras.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams

class ClearAllMaterialCoroutineTwo(
    private val position: Int,
    private val item: MixAssetItem,
    private val scene: MaterialSceneDelegate,
    private val source: String,
    private val mobExtras: Map<String, String>?,
    private val params: TemplateMobParams?,
) {
    suspend fun clearAllMaterialInternal() {
        TraceSection.begin("MaterialSelectionDelegate@8b8c.clearAllMaterialInternal\$1\$2")
        val mobParams = MixEditingMaterialMobParams(position, item, scene.publishEditModel)
        CoroutineLauncher4.withContext(Dispatchers2.mainDispatcher, PlayTemplateMobJob(2, params, mobParams, source, mobExtras))
        // Like the begin call, this is skipped if withContext throws or the coroutine is
        // cancelled, since there is no try/finally.
        TraceSection.end("MaterialSelectionDelegate@8b8c.clearAllMaterialInternal\$1\$2")
    }
}
