/*
 * Takes an edit model from an intent, sets it up for auto-pick, passes it to the draft service,
 * and opens the loading screen only when that draft call reports success. Along the way it builds
 * a cover path from the first media item when that item has a non-blank path, and it tags the
 * draft scene. It then wraps the model in DraftSaveParams for the draft call. Any exception is
 * logged and turned into false, so callers only ever receive true or false.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.AutoPickServiceApiImpl

/**
 * 自动选片生成引导页委托实现
 * 
 * 负责在用户开始生成自动选片视频时:
 * 1. 保存草稿
 * 2. 设置封面
 * 3. 跳转到加载页面
 */
class AutoPickLoadingDelegate(
    private val impl: AutoPickServiceApiImpl,
    private val activity: Activity
) {
    
    /**
     * 跳转到加载页面并开始生成视频
     * 
     * @param createdIntent 包含基础 EditModel 的 Intent
     * @param isFromCoverChange 是否来自封面更换流程 (此处未使用)
     * @return 是否成功触发跳转
     */
    suspend operator fun invoke(
        createdIntent: Intent,
        isFromCoverChange: Boolean
    ): Boolean {
        // The whole sequence is wrapped so that a failure in the model lookup, in the cover
        // building or in the draft call gives false instead of propagating to the caller.
        try {
            // 从 Intent 中提取 EditModel
            val videoPublishEditModel = getService().publishService.getEditModel(createdIntent)
            
            // 获取第一个素材的文件路径
            val firstMatchItem = videoPublishEditModel.creativeModel.autoPickModel.mediaList.firstOrNull()
            // An empty media list gives a null item and therefore a null path. That skips the
            // cover step below, and the model's existing videoCoverPath is left unchanged.
            val firstMatchItemPath = firstMatchItem?.filePath
            
            // 素材路径有效时,据此设置封面路径
            if (!firstMatchItemPath.isNullOrBlank()) {
                val creativeInfo = videoPublishEditModel.creativeInfo
                // 构建封面路径
                val coverPath = impl.buildCoverPath(creativeInfo, firstMatchItemPath)
                // The cover path is written into the model before the draft call, so the model
                // passed to the draft service already carries it.
                videoPublishEditModel.videoCoverPath = coverPath
                ToolsLog.log(
                    LogModule.DEFAULT, "AutoPick-ServiceImpl",
                    "Set video cover path: $coverPath (from: $firstMatchItemPath)"
                )
            }
            
            // 标记草稿保存场景
            videoPublishEditModel.creativeModel.draftInfoModel.saveDraftScene = "otherBusinessLineShare"
            
            // 保存草稿
            var draftOperationInfo = getService().draftServiceProvider
                .draftService.loadDraftForEdit(
                    DraftSaveParams(
                        editModel = videoPublishEditModel,
                        extraInfo = DraftExtraInfo(9, null, null, false, 13),
                        shouldSaveDraftWithNewCreationId = false
                    ),
                    null
                )
            
            // 检查草稿保存是否成功
            if (draftOperationInfo.status.isSuc) {
                ToolsLog.log(LogModule.DEFAULT, "AutoPick-ServiceImpl", "Draft saved successfully")
                
                // 跳转到加载页面
                val creationId = videoPublishEditModel.creativeInfo.creationId
                // creationId and themeName come from the same model that was just passed to the
                // draft call.
                val themeName = videoPublishEditModel.creativeModel.autoPickModel.themeName
                
                AutoPickSceneLauncher.openAutoPickLoading(
                    activity = activity,
                    creationId = creationId,
                    themeName = themeName,
                    from = "template_consume_loading_source"
                )
                
                // true is returned as soon as openAutoPickLoading returns.
                return true
            } else {
                ToolsErrorLog.error(
                    LogModule.DEFAULT, "AutoPick-ServiceImpl",
                    "Draft save failed: ${draftOperationInfo.status.errorCode}", null
                )
                // A failed draft status stops the flow before navigation, so no loading screen is
                // opened.
                return false
            }
            
        } catch (e: Exception) {
            ToolsErrorLog.error(LogModule.DEFAULT, "AutoPick-ServiceImpl", "AutoPick delegate failed", e)
            return false
        }
    }
}
