/*
 * Handles the return from material selection by storing the new selection from the result Intent
 * through previewService, then switching to the IO dispatcher. If the selection changed, it
 * rebinds the title on the main thread and asks previewService to rebuild the NLE model. If it did
 * not change, it resumes the current player and hides the publish bar. Elapsed times are logged,
 * and the total cost is reported after the IO block returns.
 */
package app.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.CelebrationVideoTemplatePreviewScene
import kotlin.jvm.internal.AwS534S0100000_7

suspend fun CoroutineScope2.onBackFromMaterialSuspend(
    self: CelebrationVideoTemplatePreviewScene,
    data: Intent
) {
    TraceLogger.begin("CelebrationVideoTemplatePreviewScene@bef4.onBackFromSelectMaterial\$1")
    var isDataChanged = false
    ToolsLog.info(LogTags.TAG, "OnThisDayVideoPreviewScene on activity result, hashCode = ${self.hashCode()}, [start] storeNewSelectedList")
    // The three cost figures below (store step, IO block end and total) are all measured from this
    // one start time.
    val startTime = System.currentTimeMillis()
    // With no previewService this stays false, so the unchanged branch runs.
    isDataChanged = self.previewService?.storeNewSelectedList(data) ?: false
    ToolsLog.info(LogTags.TAG, "OnThisDayVideoPreviewScene on activity result, hashCode = ${self.hashCode()}, [end] storeNewSelectedList, isDataChanged = $isDataChanged, cost = ${System.currentTimeMillis() - startTime} ms")

    val editModel = self.editModel
    PublishLogger.reportEnterPage(editModel)

    // Both branches run on the IO dispatcher, inside their own nested trace section; view updates are posted to the main thread.
    withContext(IoDispatcher.dispatcher) {
        TraceLogger.begin("CelebrationVideoTemplatePreviewScene@bef4.onBackFromSelectMaterial\$1\$1")

        if (isDataChanged) {
            ToolsLog.logDebug(LogTags.TAG, "OnThisDayVideoPreviewSceneafter activity result, data changed")

            // This block runs on the IO dispatcher, so view binding is posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                self.titleView?.let {
                    self.textBinder?.bindText(
                        it,
                        false,
                        self.pagerAdapter?.getPage()?.getPlayer(),
                        ViewAllClickAction(self)
                    )
                }
            }

            var isPlay = false

            val FORCE_UPDATE_COVER = false
            val reloadCallback = AwS534S0100000_7(self, 632)
            // The time is taken just before updateNleModel and handed to NleModelCallback along
            // with isPlay and the reload callback.
            val currentTimeMillis = System.currentTimeMillis()
            self.previewService?.updateNleModel(FORCE_UPDATE_COVER, NleModelCallback(self, currentTimeMillis, isPlay, reloadCallback))
        } else {
            Handler(Looper.getMainLooper()).post {
                self.pagerAdapter?.getPage()?.getPlayer()?.let { celePlayer ->
                    ToolsLog.logDebug(LogTags.TAG, "CelePlayer, unblock and play")
                    // hasSetupData takes the paused flag as it stands before play() is called.
                    celePlayer.hasSetupData = celePlayer.isPaused
                    celePlayer.play()
                }
                self.setPublishBarShown(false)
            }
        }


        // Includes the store step, and the posted main-thread work may not have run yet.
        val endTime = System.currentTimeMillis() - startTime
        ToolsLog.info(LogTags.TAG, "OnThisDayVideoPreviewScene on activity result, hashCode = ${self.hashCode()}, [end] setVideoData, cost = $endTime ms")

        TraceLogger.end("CelebrationVideoTemplatePreviewScene@bef4.onBackFromSelectMaterial\$1\$1")
    }

    // The first flag is true when the edit model already holds an NLE model.
    self.previewService?.reportTotalCost(
        self.editModel.getNleModel() != null,
        false,
        System.currentTimeMillis() - startTime,
        "total"
    )

    // Closes the outer section after the inner one ended inside the IO block, so the two stay
    // nested.
    TraceLogger.end("CelebrationVideoTemplatePreviewScene@bef4.onBackFromSelectMaterial\$1")
}
