/*
 * Handles a saved AIGC photo by moving the temporary bitmap file to a new random .jpg output path.
 * It then builds a finish task around that path and hands the task to the controller on the UI
 * thread.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

import app.frame.FrameCaptureController

class AigcPhotoBitmapSavedCallback(
    private val context: ShortVideoContext,
    private val controller: FrameCaptureController
) : (String) -> Unit {
    override fun invoke(bitmapName: String) {
        // Only the path of the new output file is kept, and it is passed on as the bitmap
        // argument.
        val s = CreativeServiceProvider.getInstance().infraService().pathService.createOutputFile(context.creativeInfo, PathScene.EDITOR_PRO_AIGC, AppPaths.randomName(".jpg"), true).path
        FileUtils.moveFile(bitmapName, s)
        // Both branches carry the same argument; the ai-playground flag only picks
        // ActivityOptionsTask over ActivityCallbackTask.
        val afterPhotoTaken = if (context.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.fromAiPlayground) ActivityOptionsTask(
            controller.activity,
            EditorProAigcPhotoFinishArgument(context, isBackPressed = false, bitmap = s)
        ) else ActivityCallbackTask(
            controller.activity,
            EditorProAigcPhotoFinishArgument(context, isBackPressed = false, bitmap = s)
        )
        ThreadDispatchHelper.runOnUIThread(0L) { controller.completeAction(afterPhotoTaken) }
    }
}
