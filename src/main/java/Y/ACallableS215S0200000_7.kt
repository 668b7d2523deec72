/*
 * Runs one of ten unrelated background task bodies behind a single Callable, picked by a fixed
 * index and fed two untyped payloads. call() dispatches on index; each private method casts
 * primary and secondary to the types it expects and wraps its work in a TraceLogger begin/end
 * section with a matching label. The return value depends on the branch: video info, a status
 * code, Unit, or null. Payloads must match the index, or the casts throw ClassCastException.
 */
package Y

import X.AILiveBackupDraftCoroutine
import X.AiLiveEntryChecks
import X.AiLiveLogTag
import X.AiLiveSlotHelper
import X.AiLiveStatusUpdater
import X.AppContextHolder
import X.AsyncTaskManagerProvider
import X.AutoCutComponent
import X.AutoCutEditHelper
import X.BackgroundVideoDeleter
import X.ContentResolverHelper
import X.ContentStreamOpener
import X.CoroutineLauncher
import X.DraftExtraInfo
import X.DraftFileSaver
import X.DraftUpdateDbParams
import X.EditAutoSaveDraftComponent
import X.EditLogTag
import X.EditStickerFontStyleManager
import X.EditorFactory
import X.EffectManagerProvider
import X.FileOutput
import X.FileUtils
import X.IntHolder
import X.ListUtils
import X.NleEditorFixer
import X.ParamsBuilder
import X.PreviewRootScene
import X.PublishEditHelper
import X.ReadyFlag
import X.RecordSegmentList
import X.ReportEventHelper
import X.ServiceLocator
import X.StudioPreloadFontPerfFeature
import X.ToolsLog
import X.TraceLogger
import X.ValueBox
import X.VideoFileInfoCache
import X.VideoInfoCacheSwitch
import X.VideoTransformUtils
import X.ViewUtils

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.sticker.model.BackgroundVideo
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener
import com.ss.android.vesdk.VEUtils

import java.io.File
import java.util.concurrent.Callable

import org.json.JSONObject

/**
 * The meaning of primary and secondary changes with index, so a caller must pair each index with
 * the payload types its method casts to.
 */
class ACallableS215S0200000_7(
    var secondary: Any?,
    var primary: Any?,
    val index: Int
) : Callable<Any?> {
  // Runs the task body selected by index.
  override fun call(): Any? {
    // Any index outside 0 to 9 returns null without opening a trace section.
    return when (index) {
      0 -> mobUploadEvent()
      1 -> downloadFileCopyImageToGallery()
      2 -> resolveAutoCutSource()
      3 -> checkCurrentItemState()
      4 -> processFrame()
      5 -> recoverDraft()
      6 -> getVideoFileInfo()
      7 -> fetchFontStyles()
      8 -> imageSaveCopyImageToGallery()
      9 -> removeAllExceptCur()
      else -> null
    }
  }

  /**
   * Updates the sizes of the primary list in place, then returns video info for the first entry of
   * the secondary list whose type is 4. Returns null if there is no such entry or the lookup
   * fails.
   */
  private fun mobUploadEvent(): Any? {
    TraceLogger.beginSection("VideoChosenResultLogger@55cc.mobUploadEvent\$1")
    // The primary list is only touched while the flag is enabled and ready. The secondary lookup
    // below always runs.
    if (ReadyFlag.isEnabledAndReady()) {
      for (media in primary as List<MediaModel>) {
        // Only entries whose type is 4 are probed, and one whose info comes back null keeps its
        // old width and height.
        if (media.type == 4) {
          val videoFileInfo: VEUtils.VEVideoFileInfo?
          if (VideoInfoCacheSwitch.isEnabled()) {
            videoFileInfo = VideoFileInfoCache.getCachedVideoInfo(media.filePath)
          } else {
            videoFileInfo = VEUtils.getVideoFileInfo(media.filePath)
          }
          if (videoFileInfo != null) {
            // Rotated videos swap their width and height.
            if (videoFileInfo.rotation == 90 || videoFileInfo.rotation == 270) {
              media.width = videoFileInfo.height
              media.height = videoFileInfo.width
            } else {
              media.width = videoFileInfo.width
              media.height = videoFileInfo.height
            }
          }
        }
      }
    }
    // Stays null when the secondary list has no entry of type 4.
    var firstVideoInfo: VEUtils.VEVideoFileInfo? = null
    for (mediaModel in secondary as List<MediaModel>) {
      if (mediaModel.type == 4) {
        if (VideoInfoCacheSwitch.isEnabled()) {
          firstVideoInfo = VideoFileInfoCache.getCachedVideoInfo(mediaModel.filePath)
        } else {
          firstVideoInfo = VEUtils.getVideoFileInfo(mediaModel.filePath)
        }
        // Stops after the first matching entry even if its info is null, so later entries are
        // never probed.
        break
      }
    }
    TraceLogger.endSection("VideoChosenResultLogger@55cc.mobUploadEvent\$1")
    return firstVideoInfo
  }

  private fun downloadFileCopyImageToGallery(): Any? {
    TraceLogger.beginSection("DownloadFileMethod@acf9.copyImageToGallery\$1")
    val result: Unit? = try {
      // The Uri comes from the ValueBox's element and is opened in write mode, so the source
      // file's bytes go to the target behind that Uri.
      val fd = ContentResolverHelper.openFileDescriptor(AppContextHolder.getContext().contentResolver, (primary as ValueBox).element as Uri, "w")
      // A null descriptor makes the method return null. A successful copy and a caught exception
      // both return Unit, so callers cannot use the result to tell success from failure.
      if (fd != null) {
        val fileFullPath = secondary as File
        val fdObj = fd.fileDescriptor
        ContentStreamOpener.copyToFile(fileFullPath, FileOutput(fdObj))
        Unit
      } else {
        null
      }
    } catch (e: Exception) {
      // The exception is reported and swallowed, and the trace section below is still closed.
      ViewUtils.reportException(e)
      Unit
    }
    TraceLogger.endSection("DownloadFileMethod@acf9.copyImageToGallery\$1")
    return result
  }

  private fun resolveAutoCutSource(): Any? {
    TraceLogger.beginSection("EditAutoCutComponent@9215.initObserver\$3\$2")
    // The component is cast three times to supply its activity, edit model and edit state. The
    // trailing true is passed through unchanged.
    val source = AutoCutEditHelper.resolveAutoCutSource((primary as AutoCutComponent).activity, (primary as AutoCutComponent).publishEditModel, (primary as AutoCutComponent).editState, true)
    TraceLogger.endSection("EditAutoCutComponent@9215.initObserver\$3\$2")
    return source
  }

  private fun checkCurrentItemState(): Any? {
    TraceLogger.beginSection("PreviewRootScene@2e13.checkCurrentItemState\$1\$2")
    (primary as PreviewRootScene<Any?>).currentScene?.applyItemState(secondary as Pair<Int, Any>)
    // Returns Unit when a current scene exists and null otherwise. currentScene is read again
    // here, separately from the apply call above.
    val result: Unit? = (primary as PreviewRootScene<Any?>).currentScene?.let {
      it.refreshItemState()
      Unit
    }
    TraceLogger.endSection("PreviewRootScene@2e13.checkCurrentItemState\$1\$2")
    return result
  }

  /**
   * Hands the secondary bitmap to the primary callback on this thread and discards the callback's
   * result.
   */
  private fun processFrame(): Any? {
    TraceLogger.beginSection("StoryPublishServiceImpl@e66c.extractBitmap\$3\$processFrame\$1")
    (primary as Function1<Bitmap, *>).invoke(secondary as Bitmap)
    TraceLogger.endSection("StoryPublishServiceImpl@e66c.extractBitmap\$3\$processFrame\$1")
    return Unit
  }

  private fun recoverDraft(): Any? {
    TraceLogger.beginSection("EditAutoSaveDraftComponent@a3.recoverDraft\$1\$1")
    val draft = primary as AwemeDraft
    // The draft's AI live task state is synced from this model first. saveDraft below runs whether
    // or not that sync happens.
    val model = (secondary as EditAutoSaveDraftComponent).publishEditModel
    // Brings the AI live photo task state of the draft's main slot up to date before saving.
    run updateAiLive@{
      if (AiLiveEntryChecks.isAiLivePhoto(model)) {
        val aiLivePhotoModel = model.getAILivePhotoModel()
        val isLoading: Boolean
        // A draft saved while loading is always processed. Otherwise the sync is skipped unless
        // the model reports it still needs one.
        if (aiLivePhotoModel.statusFromDraft == UsageStatus.LOADING) {
          isLoading = true
        } else {
          isLoading = false
          if (!aiLivePhotoModel.needsDraftSync()) {
            return@updateAiLive
          }
        }
        // The path in the draft extras wins. The backup info path is used only when the extras
        // path is empty.
        val nleDataPath: String?
        if (!TextUtils.isEmpty(draft.draftExtras.nleInfoModel.nleDataPath)) {
          nleDataPath = draft.draftExtras.nleInfoModel.nleDataPath
        } else {
          nleDataPath = draft.backupNleInfo.nleDataPath
        }
        // Inline NLE data is loaded from the file only when it is missing and a path exists, so
        // the editor below parses the file's contents.
        if (TextUtils.isEmpty(draft.nleData) && !TextUtils.isEmpty(nleDataPath)) {
          draft.updateNleData(FileUtils.readFileText(nleDataPath))
        }
        val editor = EditorFactory.createEditor()
        editor.LJIIL(draft.nleData)
        val mainTrack = editor.LJIIIIZZ().mainTrack
        if (mainTrack != null) {
          // Only the first slot of the main track is changed. An absent track or slot skips
          // straight to saving.
          val slot = ListUtils.firstOrNull(mainTrack.LJIIZILJ())
          if (slot != null) {
            // The task id extra is always cleared first and is added back only in the running
            // branch.
            slot.removeExtraWithKey("creation_async_task_id")
            ToolsLog.info(EditLogTag.EDIT, "AILiveDraftHelper slot.removeAsyncTaskId")
            if (model.getAILivePhotoModel().isTaskRunning()) {
              // A null task id leaves the labelled block here, so the edited slot is never written
              // back to the draft.
              val taskId = aiLivePhotoModel.taskId ?: return@updateAiLive
              AiLiveSlotHelper.prepareSlot(slot)
              slot.setExtra("creation_async_task_id", taskId)
              draft.draftExtras.aiLivePhotoModel.progressModel = aiLivePhotoModel.buildProgressModel()
              draft.draftExtras.aiLivePhotoModel.lastStatus = aiLivePhotoModel.lastStatus
              val manager = AsyncTaskManagerProvider.get()
              if (manager != null && manager.currentTask != null) {
                AiLiveStatusUpdater.markDraft(draft.creationId, false)
              }
            } else if (isLoading && model.getAILivePhotoModel().isTaskFinished()) {
              val taskId = aiLivePhotoModel.taskId ?: return@updateAiLive
              try {
                CoroutineLauncher.runBlocking(AILiveBackupDraftCoroutine(taskId, slot, editor, draft, aiLivePhotoModel, null))
              } catch (e: InterruptedException) {
                ToolsLog.error(AiLiveLogTag.AI_LIVE, "AILiveDraftHelper", "updateBackUpDraftForAILive, e=$e")
              }
            } else {
              // Other cases copy the progress and last status into the draft. The draft is marked
              // with true only when the task has finished and a current task exists.
              draft.draftExtras.aiLivePhotoModel.progressModel = aiLivePhotoModel.buildProgressModel()
              draft.draftExtras.aiLivePhotoModel.lastStatus = aiLivePhotoModel.lastStatus
              if (aiLivePhotoModel.isTaskFinished()) {
                val manager = AsyncTaskManagerProvider.get()
                if (manager != null && manager.currentTask != null) {
                  AiLiveStatusUpdater.markDraft(draft.creationId, true)
                }
              }
            }
            // Fixes the editor and serializes it into the draft before the file on disk is
            // rewritten with the same data.
            NleEditorFixer.fix(editor, true, true)
            draft.updateNleData(editor.LJIILL())
            if (nleDataPath != null) {
              val nleData = draft.nleData
              // A null serialized result is written as an empty string, so the file is still
              // overwritten.
              DraftFileSaver.saveNleData(nleDataPath, nleData ?: "")
            }
          }
        }
      }
    }
    // The first DraftExtraInfo argument is 23 when the model has NLE draft data and 20 otherwise.
    // The other arguments are fixed.
    val result = ServiceLocator.getInstance().draftService.draftManager.saveDraft(DraftUpdateDbParams(primary as AwemeDraft, DraftExtraInfo((if (PublishEditHelper.hasNleDraftData((secondary as EditAutoSaveDraftComponent).publishEditModel)) 23 else 20), "EditAutoSaveDraftComponent", null, false, 12)))
    ToolsLog.info(EditLogTag.EDIT, "EditAutoSaveDraftComponent recoverDraft $result")
    TraceLogger.endSection("EditAutoSaveDraftComponent@a3.recoverDraft\$1\$1")
    return Unit
  }

  private fun getVideoFileInfo(): Any? {
    TraceLogger.beginSection("LocalVideoLegalChecker@3c01.getVideoFileInfo\$1")
    // The probe writes its results into this array. Indexes 0, 1 and 8 are read back only on
    // success.
    val info = IntArray(10)
    val start = System.currentTimeMillis()
    val ret = VideoTransformUtils.probeVideoSize((primary as MediaModel).filePath, info)
    val end = System.currentTimeMillis()
    val param = JSONObject()
    // Elapsed milliseconds are reported even when the probe fails. For example, a start of 1000
    // and an end of 1045 send a duration of 45.
    param.put("duration", (end - start).toInt())
    ReportEventHelper.onEvent("ve_get_video_info_consume_monitor", param, ParamsBuilder().build())
    // A non-zero return leaves the media size and the holder unchanged. The raw code is returned
    // either way.
    if (ret == 0) {
      val media = primary as MediaModel
      media.width = info[0]
      media.height = info[1]
      (secondary as IntHolder).element = info[8]
    }
    TraceLogger.endSection("LocalVideoLegalChecker@3c01.getVideoFileInfo\$1")
    return ret
  }

  private fun fetchFontStyles(): Any? {
    val fontStyleManager = primary as EditStickerFontStyleManager
    val listener = secondary as IFetchEffectChannelListener
    TraceLogger.beginSection("EditStickerFontStyleManager@4190.fetch\$1L")
    // The second argument is true only when the feature value is 0.
    EffectManagerProvider.get().fetchPanel(fontStyleManager.panel, StudioPreloadFontPerfFeature.getValue() == 0, listener)
    TraceLogger.endSection("EditStickerFontStyleManager@4190.fetch\$1L")
    return null
  }

  private fun imageSaveCopyImageToGallery(): Any? {
    TraceLogger.beginSection("ImageSaveAction@86a6.copyImageToGallery\$1")
    val result: Unit? = try {
      // Same flow as the download copy above: a null descriptor returns null, and both success and
      // a reported exception return Unit.
      val fd = ContentResolverHelper.openFileDescriptor(AppContextHolder.getContext().contentResolver, (primary as ValueBox).element as Uri, "w")
      if (fd != null) {
        val fileFullPath = secondary as File
        val fdObj = fd.fileDescriptor
        ContentStreamOpener.copyToFile(fileFullPath, FileOutput(fdObj))
        Unit
      } else {
        null
      }
    } catch (e: Exception) {
      ViewUtils.reportException(e)
      Unit
    }
    TraceLogger.endSection("ImageSaveAction@86a6.copyImageToGallery\$1")
    return result
  }

  private fun removeAllExceptCur(): Any? {
    TraceLogger.beginSection("BackgroundVideoSpace@ef47.removeAllExceptCur\$1")
    val segments: ArrayList<*> = primary as RecordSegmentList
    val currentVideo = secondary as BackgroundVideo
    // Null entries in the segment list are skipped.
    for (item in segments) {
      val timeSpeedModelExtension = item as TimeSpeedModelExtension?
      if (timeSpeedModelExtension != null) {
        val backgroundVideo: BackgroundVideo? = timeSpeedModelExtension.backgroundVideo
        // Uses equals, so segments whose background video equals the current one keep their files,
        // and every other background video's video and audio paths are deleted. If several
        // segments hold the same other video, it is deleted once per segment.
        if (backgroundVideo != null && backgroundVideo != currentVideo) {
          BackgroundVideoDeleter.delete(backgroundVideo.videoPath, backgroundVideo.audioPath)
        }
      }
    }
    TraceLogger.endSection("BackgroundVideoSpace@ef47.removeAllExceptCur\$1")
    return Unit
  }
}
