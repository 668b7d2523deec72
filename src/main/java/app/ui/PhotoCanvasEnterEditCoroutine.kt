/*
 * Picks the canvas data's AIGC info, else the media model's, else a new one. It merges the media
 * model's info and the camera's green-screen source infos into it, then stores it on
 * canvasVideoData with a shared model holding the AI chat post node's uuid.
 */
package app.ui

import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ImageVideoSharedModel
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo

private fun fillCanvasAigcInfo(
    param: PhotoCanvasEnterEditParam,
    canvasVideoData: CanvasVideoData, creativeModel: CreativeModel) {
    val aigcInfo = param.canvasVideoData.aigcInfo
        ?: param.mediaModel?.aigcInfo
        ?: AIGCInfo()
    param.mediaModel?.aigcInfo?.let {
        // Equal infos are not merged, which covers the case where aigcInfo was taken from
        // mediaModel because the canvas had none.
        if (it != aigcInfo) {
            AigcInfoUtils.mergeInfo(aigcInfo, it)
        }
    }

    // Merges the green-screen source infos of the camera component.
    AigcInfoUtils.mergeInfo(aigcInfo, *(param.coreParam.recordingModel.cameraComponentModel?.greenScreenSourceInfos?.toTypedArray() ?: arrayOf()))
    canvasVideoData.aigcInfo = aigcInfo
    // Shares the UUID of the AI chat post node.
    val postAIChatGenNode = creativeModel.aiChatGenModel?.postAIChatGenNode
    canvasVideoData.imageVideoSharedModel = ImageVideoSharedModel(postAIChatGenNode?.uuid)
}
