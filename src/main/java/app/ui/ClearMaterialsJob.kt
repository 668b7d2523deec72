/*
 * Builds material mob params from the scene's edit model and passes them, with an auto-cut type
 * derived from the primary flag, to the helper's background play-template report.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams

/**
 * 清空全部素材后的模板播放埋点上报。
 */
internal suspend fun clearMaterialsJob(
    position: Int,
    delegate: MixEditingMaterialItem,
    scene: VideoMixEditingMaterialScene,
    pageFrom: String,
    extras: Map<String, String>,
    params: TemplateMobParams?,
    isPrimary: Boolean
) {
    val mobParams = MixEditingMaterialMobParams(
        position = position,
        item = delegate,
        editModel = scene.publishEditModel
    )
    // Primary calls report type 1; every other call reports type 2.
    val autoCutType = if (isPrimary) 1 else 2
    MixEditingMobHelper.mobPlayTemplateOpt(
        mobParams = mobParams,
        fromPage = pageFrom,
        templateMobParams = params,
        extras = extras,
        autoCutType = autoCutType
    )
}
