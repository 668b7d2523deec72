/*
 * Returns false when EditFlowHelper rejects the model, or when an async AI-prop creator preview
 * shot by scan meets an enabled enable_i2v_support_multi_input setting. It returns true in every
 * other case.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * AIGC 线稿预览模式检测器。
 */
object AigcPreviewChecker {

    /**
     * 判断当前发布编辑模型在 AIGC 场景下的可用性。
     *
     * 基础判断不通过时返回 false；异步 AI 道具的创作者预览且为扫描拍摄方式时，
     * 若开关 `enable_i2v_support_multi_input` 开启则返回 false；其余情况返回 true。
     *
     * @param model 当前发布编辑模型
     */
    fun canUseMultiInputI2v(model: VideoPublishEditModel): Boolean {
        if (!EditFlowHelper.isEligible(model)) return false
        val aigcOffline = model.creativeModel.aigcOfflineModel
        val isCreatorPreview = aigcOffline.isCreatorPreview
        val isAsync = aigcOffline.isAsync
        val isAiProp = aigcOffline.isAiProp
        // isAsync and isAiProp must equal the exact string "true", so any other text, such as
        // "True", does not match.
        if (isAsync == "true" && isAiProp == "true" && isCreatorPreview && "scan" == model.mShootWay) {
            if (SettingsManager.LIZ("enable_i2v_support_multi_input", true)) {
                return false
            }
        }
        return true
    }
}
