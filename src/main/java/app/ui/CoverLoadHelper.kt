/*
 * Loads or produces a cover image for a video being edited and hands the result to a caller's
 * emitter or callbacks. loadCoverDetailFromDraft is the main entry: it rebuilds an edit model from
 * the current draft, then picks a source by the model's flags. Those sources are a saved cover, an
 * MV cover, multi-video-edit files, duet extraction or a frame from an NLE editor.
 * extractCoverPath runs a synchronous extraction request, extractCoverAsync submits one with
 * callbacks, and loadCoverFallback checks existing files before it falls back to the async route.
 * Both extractors may write a generated path into the model's multi-edit record data, so later
 * reads of coverImagePath see it.
 */
package app.ui

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.RecordScene
import com.ss.android.vesdk.VEEditor
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS157S1100000_15
import kotlin.jvm.internal.AwS294S0300000_15
import kotlin.jvm.internal.AwS374S0200000_15
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS577S0100000_15
import kotlin.jvm.internal.AwS611S0100000_15
import sbh.AccountService

object CoverLoadHelper {
  @JvmField
  var currentCoverPath: String? = null

  @JvmStatic
  fun extractCoverPath(editModel: VideoPublishEditModel, imageView: WeakReference<out View>): String? {
    val veRecordData = editModel.getCurMultiEditVideoRecordData().toVeRecordData()
    val tm = editModel.getCurMultiEditVideoRecordData().getPlayInOutTime()
    // Both play in/out times are scaled by 1000 for the record data's time range. For example, 2
    // and 5 become 2000 and 5000.
    veRecordData.setTimeRange((tm.first as Number).toLong() * 1000, (tm.second as Number).toLong() * 1000)
    // The cover start time is scaled by 1000 and truncated, so 1.5f gives 1500.
    var timestamp = (editModel.getVideoCoverStartTm() * 1000).toInt()
    if (editModel.isUseTimeReverseEffect) {
      // With the reverse effect the timestamp is mirrored inside the unscaled play window. With in
      // 0, out 10000 and timestamp 1500 it becomes 10000 - 0 - 1500 = 8500.
      timestamp = (tm.second as Number).toInt() - (tm.first as Number).toInt() - timestamp
    }
    return imageView.get()?.width?.let { editWidth ->
      val editHeight = (editWidth / (editModel.videoWidth() * 1.0f / editModel.videoHeight())).toInt()
      AccountService.setDeviceInfo(ServerDeviceInfoFactory.createDeviceInfo())
      // A path is generated only when none is stored, so an existing cover path is reused and
      // overwritten by the extraction.
      if (TextUtils.isEmpty(editModel.getMultiEditVideoRecordData()?.coverImagePath)) {
        editModel.getMultiEditVideoRecordData()?.coverImagePath = if (CoverSaveExperiment.isEnabled()) {
          CoverSaver.generateCoverPath(editModel, -2)
        } else {
          CoverPathResolver.resolveCoverPath(editModel.getCreativeInfo())
        }
      }
      // The request has no editor and is marked sync, so execute is expected to finish before the
      // path is read back below.
      val coverRequest = ImageRequestBuilder(editModel).apply {
        request.editor = null
        request.coverPath = editModel.getMultiEditVideoRecordData()?.coverImagePath
        setSize(editWidth, editHeight)
        request.timestamp = timestamp
        request.isSync = true
      }.request
      CoverExtractor.execute(coverRequest)
      // The result is the stored path; the outcome of execute is not checked here.
      editModel.getMultiEditVideoRecordData()?.coverImagePath
    }
  }

  @JvmStatic
  fun extractCoverAsync(editModel: VideoPublishEditModel, coverPath: String?, imageView: WeakReference<out View>, success: Function0<*>, error: Function2<*, *, *>) {
    val veRecordData = editModel.getCurMultiEditVideoRecordData().toVeRecordData()
    val tm = editModel.getCurMultiEditVideoRecordData()?.getPlayInOutTime() ?: return
    veRecordData.setTimeRange((tm.first as Number).toLong() * 1000, (tm.second as Number).toLong() * 1000)
    var timestamp = (editModel.getVideoCoverStartTm() * 1000).toInt()
    if (editModel.isUseTimeReverseEffect) {
      timestamp = (tm.second as Number).toInt() - (tm.first as Number).toInt() - timestamp
    }
    val actualView = imageView.get() ?: return
    val editWidth = actualView.width
    val editHeight = (editWidth / (editModel.videoWidth() * 1.0f / editModel.videoHeight())).toInt()
    AccountService.setDeviceInfo(ServerDeviceInfoFactory.createDeviceInfo())
    // Duet takes precedence over multi-video edit; any other model gets an empty label in the
    // callback wrappers.
    val publishType = if (editModel.isDuet) {
      "Duet"
    } else if (editModel.isMultiVideoEdit) {
      "MultiVideoEdit"
    } else {
      ""
    }
    val coverRequest = ImageRequestBuilder(editModel).apply {
      request.editor = null
      // Unlike the sync variant, the caller supplies the target path, so it must already be
      // prepared.
      request.coverPath = coverPath
      setSize(editWidth, editHeight)
      request.timestamp = timestamp
      request.successCallback = CoverSuccessCallback(publishType, success)
      request.errorCallback = CoverErrorCallback(publishType, error)
    }.request
    CoverExtractor.execute(coverRequest)
  }

  @JvmStatic
  fun loadCoverFallback(editModel: VideoPublishEditModel, ob: ResolveEmitter<VideoCoverLoadResult>, valueBox: ValueBox<String>, imageView: WeakReference<SmartImageView>, draft: AwemeDraft) {
    val videoCoverPath = editModel.getVideoCoverPath()
    // A set path whose file is missing falls through to the next source rather than ending here.
    if (!videoCoverPath.isNullOrEmpty()) {
      if (LocalFile(requireNotNull(editModel.getVideoCoverPath())).exists()) {
        val bitmap = CoverLoader.decodeBitmap(null, requireNotNull(editModel.getVideoCoverPath()))
        if (bitmap != null && !bitmap.isRecycled) {
          ob.onSuccess(BitmapWrapper.fromBitmap(bitmap))
          return
        }
        ob.onSuccess(VideoCoverLoadResult(null, null))
        return
      }
    }
    if (FileUtils.isValidPath(editModel.getMultiEditVideoRecordData()?.coverImagePath)) {
      val bitmap = CoverLoader.decodeBitmap(null, editModel.getMultiEditVideoRecordData()?.coverImagePath)
      if (bitmap != null && !bitmap.isRecycled) {
        ob.onSuccess(BitmapWrapper.fromBitmap(bitmap))
        return
      }
      ob.onSuccess(VideoCoverLoadResult(null, null))
      return
    }
    if (!editModel.getImportInfoList().isNullOrEmpty() && (editModel.getImportInfoList()?.let { ListUtils.safeGet(0, it) as ImportVideoInfo? })?.getBitRate() == 0 && (editModel.getImportInfoList()?.let { ListUtils.safeGet(0, it) as ImportVideoInfo? })?.getOriginFps() == 0) {
      // When the gate is on and a positive cover start time is chosen, this shortcut is skipped so
      // the cover comes from extraction at that time.
      if (!CoverFeatureGate.isEnabled() || !(editModel.getVideoCoverStartTm() > 0f)) {
        val bitmap = UriUtils.loadBitmap(editModel.getImportInfoList()?.let {
          (ListUtils.safeGet(0, it) as ImportVideoInfo?)
        }?.realImportPath, null)
        if (bitmap != null && !bitmap.isRecycled) {
          // The loaded bitmap is merged with the cover publish model before emission.
          ob.onSuccess(BitmapWrapper.fromBitmap(BitmapMergeHelper.mergeCover(bitmap, editModel.getCoverPublishModel())))
        } else {
          ob.onSuccess(VideoCoverLoadResult(null, null))
        }
        return
      }
    }
    // valueBox is passed to both callbacks so they read the same path the extraction was given.
    extractCoverAsync(editModel, valueBox.element, imageView, AwS409S0200000_15(ob, valueBox, 4), AwS294S0300000_15(valueBox, draft, ob, 0))
  }

  @JvmStatic
  fun loadCoverForScene(imageView: WeakReference<SmartImageView>, lastFrameImagePath: Float, type: RecordScene, lifecycleOwner: LifecycleOwner) {
    CoverSingle.fromCallable(CoverSceneSource(type, imageView, lifecycleOwner)).subscribeOn(IoScheduler.get()).map(CoverMapper).observeOn(MainScheduler.get()).subscribe(CoverLoadConsumer(imageView, lastFrameImagePath), CoverLoadErrorConsumer)
  }

  @JvmStatic
  fun loadCoverDetailFromDraft(ob: DownloadEmitter<VideoCoverLoadResult>, imageView: WeakReference<SmartImageView>) {
    val currentDraft = AccountService.accountHolder.provider().currentDraft()
    if (currentDraft == null) {
      // No current draft is reported as a NullPointerException through the emitter instead of
      // being thrown.
      ob.tryOnError(NullPointerException())
      return
    }
    val editModel = EditModelFactory("CheckPointServiceImpl").fromDraft(currentDraft, false)
    val coverSaver = CoverSaver
    // The same -1 argument is used for lookup and the existence check, so the returned path
    // matches the saved cover that is emitted.
    val savedCoverPath = coverSaver.findCoverPath(editModel, -1)
    if (coverSaver.hasSavedCover(editModel, -1)) {
      ob.onSuccess(BitmapWrapper.fromPath(savedCoverPath))
      return
    }
    // The else branch below handles auto-cut and celebration preview models.
    if (!editModel.isCurrentAutoCutMode() && !PublishEditHelper.isCelebrationPreviewType(editModel)) {
      if (!editModel.isDuet) {
        if (editModel.isMvThemeVideoType()) {
          // An MV cover path that is set and valid is emitted as is.
          if (!TextUtils.isEmpty(editModel.getMvCreateVideoData()?.videoCoverImgPath) && FileUtils.isValidPath(editModel.getMvCreateVideoData()?.videoCoverImgPath)) {
            ob.onSuccess(BitmapWrapper.fromPath(editModel.getMvCreateVideoData()?.videoCoverImgPath))
            return
          }
          // A fresh path is assigned before writing, so the emission below points at it. If the
          // media bitmap cannot be loaded, that path is still emitted although nothing was written
          // to it here.
          editModel.getMvCreateVideoData()?.videoCoverImgPath = EditServiceProvider.editService().pathService().createMvCoverPath(editModel.getCreativeInfo())
          val firstMediaPath = editModel.getMvCreateVideoData()?.selectMediaList?.let { ListProtector.get(it, 0) }
          val mediaBitmap = UriUtils.loadBitmap(firstMediaPath, null)
          if (mediaBitmap != null && !mediaBitmap.isRecycled) {
            val coverBitmap = BitmapMergeHelper.mergeCover(mediaBitmap, editModel.getCoverPublishModel())
            if (CoverExtractExperiment.isEnabled()) {
              val mvCoverPath = editModel.getMvCreateVideoData()?.videoCoverImgPath
              // In the experiment, saveCover writes JPEG at quality 70 and its callback owns
              // emission, hence the return.
              coverSaver.saveCover(editModel, coverBitmap, CoverSaver.coverParams(editModel), 2, mvCoverPath, 70, Bitmap.CompressFormat.JPEG, AwS374S0200000_15(ob, editModel, 4))
              return
            }
            // A null MV path is replaced by an empty string for the target file.
            BitmapUtils.compressToFile(70, Bitmap.CompressFormat.JPEG, coverBitmap, LocalFile(editModel.getMvCreateVideoData()?.videoCoverImgPath ?: ""))
          }
          ob.onSuccess(BitmapWrapper.fromPath(editModel.getMvCreateVideoData()?.videoCoverImgPath))
          return
        }
        if (editModel.isMultiVideoEdit) {
          // A positive setting selects the async route, and a missing value defaults to 0, which
          // selects the sync route.
          if (SettingsManager.getPrimaryProvider().getLong(31744, 0L, "studio_cover_async_method_call", true) > 0L) {
            CoverLogger.info("CoverAsyncExtractMethodCallExp", "LoadCoverHelper -> loadCoverDetailFromDraft -> model.isMultiVideoEdit -> get cover start")
            if (TextUtils.isEmpty(editModel.getMultiEditVideoRecordData()?.coverImagePath)) {
              editModel.getMultiEditVideoRecordData()?.coverImagePath = if (CoverSaveExperiment.isEnabled()) {
                CoverSaver.generateCoverPath(editModel, -2)
              } else {
                CoverPathResolver.resolveCoverPath(editModel.getCreativeInfo())
              }
            }
            val coverPathBox = ValueBox<String>()
            // The box holds the path, or "" when it is null, so the callbacks can read it after
            // extraction finishes.
            coverPathBox.element = editModel.getMultiEditVideoRecordData()?.coverImagePath ?: ""
            // With the separate switch model present and not disabled, extraction runs directly.
            // Otherwise loadCoverFallback checks files first and may still end in the same
            // extraction.
            if (editModel.creativeModel.videoImageSeparateSwitchModel != null && !PublishEditHelper.isSeparateCoverDisabled(editModel)) {
              extractCoverAsync(editModel, coverPathBox.element, imageView, AwS409S0200000_15(ob, coverPathBox, 5), DuetCoverCallback(editModel, ob, coverPathBox, imageView, currentDraft))
              return
            }
            loadCoverFallback(editModel, ob, coverPathBox, imageView, currentDraft)
            return
          }
          // The sync route follows the loadCoverFallback order. It differs in that a failed import
          // load is an error and extra fallbacks follow: sync extraction, the canvas cover and
          // finally an error.
          if (editModel.creativeModel.videoImageSeparateSwitchModel != null && !PublishEditHelper.isSeparateCoverDisabled(editModel)) {
            val separateCoverPath = extractCoverPath(editModel, imageView)
            if (separateCoverPath != null) {
              ob.onSuccess(BitmapWrapper.fromPath(separateCoverPath))
              return
            }
          }
          val videoCoverPath = editModel.getVideoCoverPath()
          if (!videoCoverPath.isNullOrEmpty()) {
            if (LocalFile(requireNotNull(editModel.getVideoCoverPath())).exists()) {
              val coverBitmap = CoverLoader.decodeBitmap(null, requireNotNull(editModel.getVideoCoverPath()))
              if (coverBitmap != null && !coverBitmap.isRecycled) {
                ob.onSuccess(BitmapWrapper.fromBitmap(coverBitmap))
                return
              }
              ob.onSuccess(VideoCoverLoadResult(null, null))
              return
            }
          }
          if (FileUtils.isValidPath(editModel.getMultiEditVideoRecordData()?.coverImagePath)) {
            val coverLoadResult = CoverLoader.decodeBitmap(null, editModel.getMultiEditVideoRecordData()?.coverImagePath)
            if (coverLoadResult != null && !coverLoadResult.isRecycled) {
              ob.onSuccess(BitmapWrapper.fromBitmap(coverLoadResult))
              return
            }
            ob.onSuccess(VideoCoverLoadResult(null, null))
            return
          }
          if (!editModel.getImportInfoList().isNullOrEmpty() && (editModel.getImportInfoList()?.let { ListUtils.safeGet(0, it) as ImportVideoInfo? })?.getBitRate() == 0 && (editModel.getImportInfoList()?.let { ListUtils.safeGet(0, it) as ImportVideoInfo? })?.getOriginFps() == 0) {
            if (!CoverFeatureGate.isEnabled() || !(editModel.getVideoCoverStartTm() > 0f)) {
              val importVideoInfo = editModel.getImportInfoList()?.let {
                (ListUtils.safeGet(0, it) as ImportVideoInfo?)
              }
              val coverBitmapMerge = UriUtils.loadBitmap(importVideoInfo?.realImportPath, null)
              // Returns with an error if the import cannot be loaded.
              if (coverBitmapMerge == null || coverBitmapMerge.isRecycled) {
                ob.tryOnError(NullPointerException())
                return
              }
              val bitmapForCover = BitmapMergeHelper.mergeCover(coverBitmapMerge, editModel.getCoverPublishModel())
              ob.onSuccess(BitmapWrapper.fromBitmap(bitmapForCover))
              return
            }
          }
          val coverExtractSync = extractCoverPath(editModel, imageView)
          if (coverExtractSync != null) {
            ob.onSuccess(BitmapWrapper.fromPath(coverExtractSync))
            return
          }
          // The canvas cover is the last source; only a null bitmap is rejected here.
          val originalCoverUri = currentDraft.draftModel.editorProDraftModel.canvasCoverPath
          if (!originalCoverUri.isNullOrEmpty() && FileUtils.isValidPath(originalCoverUri)) {
            val coverBitmap = UriUtils.loadBitmap(originalCoverUri, null)
            if (coverBitmap != null) {
              ob.onSuccess(BitmapWrapper.fromBitmap(coverBitmap))
              return
            }
          }
          ob.tryOnError(NullPointerException())
          return
        }
        // Models that are neither MV nor multi-video edit use the draft cover loader, which emits
        // through DraftCoverCallback.
        CoverLoader.loadDraftCover(currentDraft, null, DraftCoverCallback(ob))
        return
      }
      // For duets, a non-positive setting takes the sync route, and a null path is reported as an
      // error.
      if (SettingsManager.getPrimaryProvider().getLong(31744, 0L, "studio_cover_async_method_call", true) <= 0L) {
        val coverSync = extractCoverPath(editModel, imageView)
        if (coverSync != null) {
          ob.onSuccess(BitmapWrapper.fromPath(coverSync))
          return
        }
        ob.tryOnError(NullPointerException())
        return
      }
      CoverLogger.info("CoverAsyncExtractMethodCallExp", "LoadCoverHelper -> loadCoverDetailFromDraft -> model.isDuet -> get cover start")
      // The path is prepared as in extractCoverPath because the async variant writes to whatever
      // path it is given.
      if (TextUtils.isEmpty(editModel.getMultiEditVideoRecordData()?.coverImagePath)) {
        editModel.getMultiEditVideoRecordData()?.coverImagePath = if (CoverSaveExperiment.isEnabled()) {
          CoverSaver.generateCoverPath(editModel, -2)
        } else {
          CoverPathResolver.resolveCoverPath(editModel.getCreativeInfo())
        }
      }
      val coverPath = editModel.getMultiEditVideoRecordData()?.coverImagePath ?: ""
      extractCoverAsync(editModel, coverPath, imageView, AwS157S1100000_15(ob, coverPath, 0), AwS611S0100000_15(ob, 0))
    } else {
      // Auto-cut and celebration preview models use an existing video cover file first, then a
      // frame from an NLE editor.
      val videoCoverPath = editModel.getVideoCoverPath()
      if (!videoCoverPath.isNullOrEmpty()) {
        if (LocalFile(requireNotNull(editModel.getVideoCoverPath())).exists()) {
          val coverBitmap = CoverLoader.decodeBitmap(null, requireNotNull(editModel.getVideoCoverPath()))
          if (coverBitmap != null && !coverBitmap.isRecycled) {
            ob.onSuccess(BitmapWrapper.fromBitmap(coverBitmap))
            return
          }
          ob.onSuccess(VideoCoverLoadResult(null, null))
          return
        }
      }
      if (editModel.getNleData() != null) {
        val frameCallback = AwS577S0100000_15(ob, 20)
        // The environment is set up before the editor is constructed.
        EditorEnvironment.setup(2)
        val draftDir = editModel.draftDir()
        val sceneType = EditorSceneType.fromValue(EditorTypeValue.SCENE.value)
        val businessType = EditorBusinessType.fromValue(EditorTypeValue.BUSINESS.value)
        val nleEditor = CoverNleEditor(draftDir, sceneType, businessType, false, null, null, 1016)
        // The model must be set, streams built, the timeline refreshed and the editor prepared
        // before any frame is requested.
        nleEditor.setNleModel(editModel.getNleData())
        nleEditor.buildStreams()
        nleEditor.refreshTimeline()
        nleEditor.prepare()
        if (CoverExtractExperiment.isEnabled()) {
          val coverRequest = ImageRequestBuilder(editModel).apply {
            request.editor = nleEditor
            // The frame callback is wrapped again for the extractor request; the direct path below
            // uses it through CoverFrameListener.
            request.frameCallback = AwS577S0100000_15(frameCallback, 18)
          }.request
          CoverExtractor.execute(coverRequest)
          return
        }
        // A single frame is requested at the cover start time scaled by 1000, with no
        // reverse-effect mirroring applied here.
        nleEditor.getImages(intArrayOf((editModel.getVideoCoverStartTm() * 1000).toInt()), -1, -1, VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL, CoverFrameListener(frameCallback))
      }
    }
  }
}
