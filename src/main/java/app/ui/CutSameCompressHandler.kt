/*
 * Handles the result that comes back after cut-same media processing. On success it turns the
 * returned media and text data into an edit-page intent and launches it; on failure it shows an
 * error toast and reports the error. handleResult first finds a ShortVideoContext in
 * CutSameSessionHolder or the result intent, may copy source media into the cut-same directory,
 * and measures the processing time. It then branches on resultCode. The success path stores the
 * creative model in a new Intent, then reads it back with CreativeModelUtils.getCreativeModel to
 * set preview, album, upload, cut-same and complexity data on it. Both outcomes report through
 * CutSameReporter, CutSameHandleReporter and the companion's reportTemplateMob.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.CutSameMediaItem
import com.ss.android.ugc.aweme.creative.model.CutSameMediaItemCrop
import com.ss.android.ugc.aweme.creative.model.CutSameModel
import com.ss.android.ugc.aweme.creative.model.TemplateComplexity
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.draft.model.CutSameEditData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateMobService
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.service.TemplateComplexityImpl
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.AVUploadMiscInfoStruct
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.shortvideo.model.MvModel
import com.ss.android.ugc.cut_ui.CutResultData
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.effectmanager.common.utils.FileUtils
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections

/**
 * Holds one activity result (request code, result code, data intent) together with the chosen
 * template, music and music path. All are read-only properties, read by handleResult.
 */
class CutSameCompressHandler(
    val activity: Activity?,
    val requestCode: Int,
    val resultCode: Int,
    val intent: Intent?,
    val templateItem: CutsameDataItem?,
    val music: AVMusic?,
    val musicPath: String?
) {

    /**
     * Processes the result once per call. The null checks run before the request-code check, so a
     * missing intent, template item or context shows the error toast whatever the request code is.
     */
    fun handleResult() {
        // The session holder's context takes priority, and the parcelable extra is only a
        // fallback. The key-only getParcelableExtra is deprecated on newer Android versions, hence
        // the suppression.
        @Suppress("DEPRECATION")
        val context = CutSameSessionHolder.context
            ?: intent?.getParcelableExtra<ShortVideoContext>("key_short_video_context")
        val safeIntent = intent
        // Every later step needs all three, so the error toast is shown only if an activity
        // exists, and then the method stops.
        if (safeIntent == null || templateItem == null || context == null) {
            activity?.let { showErrorToast(it) }
            return
        }

        // Any request code other than 10110 ends the call silently, without a toast or reports.
        if (requestCode != 10110) {
            return
        }

        // The media copy below runs only when this setting is false; when it is true the sources
        // in the intent are left as they are.
        val compressEnabled = SettingsManager2.getPrimaryProvider().getBoolean(
            31744,
            "template_tab_opt_compress_media",
            true,
            false,
        )
        if (!compressEnabled) {
            // If the extras cannot be parsed (null), nothing is copied and the flow goes on with
            // the intent unchanged.
            val extras = CutSameExtrasParser.parse(safeIntent)
            extras?.let { data ->
                // 将素材拷贝到剪同款工作目录，并替换 mediaItems 中对应的路径
                data.mediaItems
                    .map { it.source }
                    .forEachIndexed { index, path ->
                        if (path.isNotEmpty()) {
                            // Items with an empty source are skipped. The destination is the
                            // cut-same directory that pathService gives for the context's
                            // creativeInfo, followed by the source's file name, so only the
                            // directory changes.
                            val dstPath = build(
                                newBuilder()
                                    .append(
                                        ServiceLocator.getInstance().appServices.pathService
                                            .getPathFor(context.creativeInfo, PathType.CUTSAME, "", true),
                                    )
                                    .append(FileNameUtils.getFileName(path)),
                            )
                            // An existing destination file is reused as it is; the copy happens
                            // only when nothing is at dstPath yet.
                            if (!FileUtils5.exists(dstPath)) {
                                UriUtils6.copyFile(path, dstPath)
                            }
                            // Puts a copy of the item with source set to dstPath back at the same
                            // index, so each position in mediaItems keeps matching its original
                            // item.
                            ListProtector.set(
                                data.mediaItems,
                                index,
                                (ListProtector.get(data.mediaItems, index) as MediaItem).copy(source = dstPath),
                            )
                            // Writes the updated extras back into safeIntent after each replaced
                            // item; the success path parses safeIntent again, so it is meant to
                            // see the copied paths.
                            data.saveTo(safeIntent)
                        }
                    }
            }
        }

        // The elapsed time is measured from the start timestamp when one was passed, e.g. a start
        // 1500 ms ago gives 1500. With no timestamp (0) it falls back to "cut_compress_time", and
        // to -1 when that is missing too.
        val compressStartMs = safeIntent.getLongExtra("cut_compress_start_time", 0L)
        val durationMs = if (compressStartMs > 0L) {
            System.currentTimeMillis() - compressStartMs
        } else {
            safeIntent.getLongExtra("cut_compress_time", -1L)
        }

        // Runs before resultCode is checked, so it reports code 0 and an empty message on both
        // outcomes. The failure branch later sends a second report with the real error code.
        reportTemplateMob(templateItem, durationMs, 0, "")

        // Built with success values (zeros and an empty message); the failure branch overwrites
        // status, errorCode and errorMsg before reporting. Missing session values become "".
        val performanceParams = MvPerformanceMobParams(
            durationMs,
            0,
            0,
            "",
            CutSameSessionHolder.context?.creationId ?: "",
            CutSameSessionHolder.context?.shootWay ?: "",
            CutSameSessionHolder.templateItem?.templateId ?: "",
        )

        // Only this branch builds and launches the edit page, and only when an activity exists.
        // The success log and reports after the inner block run even when activity is null.
        if (resultCode == Activity.RESULT_OK) {
            if (activity != null) {
                // Taken before the intent is built and passed as "extra_start_enter_edit_page".
                val startEnterEditPageTime = System.currentTimeMillis()

                // Any exception while reading the extra gives null, and the ratio parsing below
                // then uses the default ratio.
                val aspectRatio = runCatching {
                    safeIntent.getStringExtra("cut_template_aspect_ratio")
                }.getOrDefault(null)
                // Both default to 0; they are used only for the "original" ratio and only when
                // both are positive.
                val width = safeIntent.getIntExtra("cut_template_width", 0)
                val height = safeIntent.getIntExtra("cut_template_height", 0)

                // A null parse result skips the whole edit-page setup and shows the error toast
                // instead.
                val extras = CutSameExtrasParser.parse(safeIntent)

                if (extras != null) {
                    val mediaItemList = extras.mediaItems
                    val textList = extras.textItems
                    // The original and last text lists start with the same text values but are
                    // separate ArrayLists; both are null when textItems is null.
                    val originTextItems = textList?.map { it.text }?.let { ArrayList(it) }
                    val lastTextItems = textList?.map { it.text }?.let { ArrayList(it) }
                    // The copy is what resultData holds; the later segment mapping and counting
                    // read it through resultData.editMediaItemList.
                    val editMediaItemList = ArrayList(mediaItemList)

                    val resultData = CutResultData(
                        "",
                        "0",
                        originTextItems,
                        lastTextItems,
                        editMediaItemList
                    )

                    // The same three conditions (music, non-empty path, existing file) are checked
                    // again before the music extras are added, so either both happen or neither
                    // does.
                    if (music != null && isNotEmpty(musicPath)) {
                        if (FileUtils.checkFileExists(musicPath)) {
                            context.cameraComponentModel.mMusicPath = musicPath
                            // The duration is set only when it is positive; a null or non-positive
                            // duration leaves the context's value unchanged.
                            music.duration?.let { duration ->
                                if (duration > 0) {
                                    context.setMusicDuration(duration)
                                }
                            }
                            // Playback of the template music starts at the beginning of the file.
                            context.cameraComponentModel.mMusicStart = 0
                            MusicApplier.apply(
                                music,
                                false,
                                context.creativeModel.musicBuzModel,
                            )
                        }
                    }

                    val videoEditIntent = Intent()
                    // The creative model goes into the intent before any further edits; later
                    // steps read it back with getCreativeModel and set fields on what that
                    // returns.
                    CreativeModelUtils.putCreativeModelIntoIntent(videoEditIntent, context.creativeModel)

                    // Unlike the music block above, the workspace gets the music path whenever it
                    // is non-empty, without checking that the file exists.
                    var workSpace = WorkspaceFactory.create(context.creativeInfo)
                    if (isNotEmpty(musicPath)) {
                        workSpace.setMusicPath(musicPath)
                    }
                    videoEditIntent.putExtra("workspace", workSpace)

                    // Preview info is attached only when at least one edit media item exists.
                    resultData.editMediaItemList?.let { sublist ->
                        if (sublist.isNotEmpty()) {
                            // The default is a width/height ratio of 0.5625. It stays in force
                            // when the ratio string is null or empty, or when parsing throws.
                            var widthHeightRatio = 0.5625f
                            try {
                                // "original" uses the template's own pixel size, e.g. 1080 by 1920
                                // gives 1080/1920 = 0.5625.
                                if (TextUtils.equals(aspectRatio, "original") && height > 0 && width > 0) {
                                    widthHeightRatio = width.toFloat() / height.toFloat()
                                } else {
                                    if (aspectRatio == null || aspectRatio.isEmpty()) {
                                        widthHeightRatio = 0.5625f
                                    } else {
                                        // A "W:H" string gives W divided by H, e.g. "3:4" gives
                                        // 0.75. A string without ":" makes split[1] throw, the
                                        // empty catch swallows it, and 0.5625 is kept.
                                        val split = aspectRatio.split(":".toRegex()).toTypedArray()
                                        widthHeightRatio = CastFloatProtector.parseFloat(split[0]) / CastFloatProtector.parseFloat(
                                            split[1]
                                        )
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }

                            // 按宽高比计算预览分辨率，短边固定为 720
                            var targetHeight: Int
                            var targetWidth: Int
                            // The short edge is fixed at 720 and the long edge is truncated. A
                            // ratio of 2 gives 1440 by 720, a ratio of 0.5 gives 720 by 1440, and
                            // exactly 1 falls into the else branch and gives 720 by 720.
                            if (widthHeightRatio > 1f) {
                                targetHeight = 720
                                targetWidth = (720 * widthHeightRatio).toInt()
                            } else {
                                targetWidth = 720
                                targetHeight = (720 / widthHeightRatio).toInt()
                            }
                            // scale is height over width, and the branches rebuild the target size
                            // from it. For 1440 by 720, scale is 0.5, giving (720 / 0.5, 720) =
                            // (1440, 720). For 720 by 1440, scale is 2.0, giving (720, 1440). A
                            // square size takes the first branch.
                            val scale = targetHeight * 1.0 / targetWidth
                            val compressedResolution = if (targetHeight >= targetWidth) {
                                CutSameVideoResolution(
                                    720,
                                    (720 * scale).toInt()
                                )
                            } else {
                                CutSameVideoResolution(
                                    (720 / scale).toInt(),
                                    720
                                )
                            }
                            // Only mutable items become preview segments. Each segment uses the
                            // computed compressedResolution, not the item's own width and height.
                            val editPreviewInfo = EditPreviewInfoBuilder(0, 0, 31).build(
                                sublist.filter { it.isMutable }.map { mediaItem ->
                                    EditVideoSegment(
                                        mediaItem.source,
                                        null,
                                        VideoFileInfo(
                                            compressedResolution.width,
                                            compressedResolution.height,
                                            mediaItem.duration.toLong(),
                                            0,
                                            0,
                                            -1,
                                            -1,
                                            -1,
                                            0
                                        )
                                    ).apply {
                                        // The cut covers the source from sourceStartTime to
                                        // sourceStartTime plus duration, e.g. start 2000 and
                                        // duration 3000 give 2000 to 5000.
                                        videoCutInfo = VideoCutInfo(
                                            mediaItem.sourceStartTime,
                                            mediaItem.sourceStartTime + mediaItem.duration,
                                            1f,
                                            0
                                        )
                                    }
                                }
                            )
                            // Preview info is attached to the creative model read back from
                            // videoEditIntent.
                            CreativeModelUtils.getCreativeModel(videoEditIntent).editModel.editPreviewInfo = editPreviewInfo
                        }
                    }

                    // The first version has no segments (null). The music id is the first entry of
                    // musicIds, or "" when that list is null or empty.
                    var cutSameEditData = CutSameEditData(
                        resultData.conactFilePath,
                        resultData.conactWorksapceId,
                        resultData.originTextList,
                        resultData.lastTextList,
                        templateItem.templateId,
                        if (!templateItem.musicIds.isNullOrEmpty()) {
                            templateItem.musicIds?.let { ListProtector.get(it, 0) }
                        } else {
                            ""
                        },
                        templateItem.musicUrl,
                        templateItem.musicPostUnavailable,
                        null,
                        false,
                        null,
                        null
                    )

                    // The counts are filled only while mapping the segments below, so they stay 0
                    // when the list is empty. Types other than "photo" and "video" add to neither
                    // count.
                    var photoCount = 0
                    var videoCount = 0
                    resultData.editMediaItemList?.let { sublist ->
                        if (sublist.isNotEmpty()) {
                            // Rebuilds the edit data with every previous field plus the mutable
                            // items as segments. Unlike the preview segments, these use each
                            // item's own width and height.
                            cutSameEditData = CutSameEditData(
                                cutSameEditData.conactFilePath,
                                cutSameEditData.conactWorksapceId,
                                cutSameEditData.originTextList,
                                cutSameEditData.lastTextList,
                                cutSameEditData.cutSameMvId,
                                cutSameEditData.musicId,
                                cutSameEditData.musicUrl,
                                cutSameEditData.musicPostUnavailable,
                                sublist.filter { it.isMutable }.mapTo(ArrayList()) { mediaItem ->
                                    if (TextUtils.equals(mediaItem.type, "photo")) {
                                        photoCount++
                                    } else if (TextUtils.equals(mediaItem.type, "video")) {
                                        videoCount++
                                    }
                                    EditVideoSegment(
                                        mediaItem.source,
                                        null,
                                        VideoFileInfo(
                                            mediaItem.width,
                                            mediaItem.height,
                                            mediaItem.duration.toLong(),
                                            0,
                                            0,
                                            -1,
                                            -1,
                                            -1,
                                            0
                                        )
                                    ).apply {
                                        videoCutInfo = VideoCutInfo(
                                            mediaItem.sourceStartTime,
                                            mediaItem.sourceStartTime + mediaItem.duration,
                                            1f,
                                            0
                                        )
                                    }
                                },
                                cutSameEditData.isH5From,
                                cutSameEditData.openSdkShareId,
                                cutSameEditData.openClientKey
                            )
                        }
                    }

                    // The request code extra for the edit page is 10112.
                    videoEditIntent.putExtra("extra_request_code", 10112)
                    videoEditIntent.putExtra("cutsame_data", cutSameEditData)

                    // The upload info records the template id as both the theme id and the mv id,
                    // and sets the type to cut-same.
                    val miscInfoStruct = AVUploadMiscInfoStruct()
                    miscInfoStruct.mvThemeId = templateItem.templateId
                    miscInfoStruct.mvType = TemplateType.CUT_SAME.value
                    val mvModel = MvModel()
                    mvModel.mvId = templateItem.templateId
                    // The anchor name is used when it is non-empty, otherwise the template title.
                    mvModel.name = if (isNotEmpty(templateItem.anchorName)) {
                        templateItem.anchorName
                    } else {
                        templateItem.title
                    }
                    mvModel.setMvAnchor(templateItem.isMvAnchor)
                    miscInfoStruct.mvInfo = mvModel
                    val iconUrl = UrlModel()
                    // The icon URL always becomes a one-element list, even when iconUrl is null.
                    iconUrl.urlList = Collections.singletonList(templateItem.iconUrl)
                    mvModel.iconUrl = iconUrl
                    // When the template has no source, 2 is used.
                    miscInfoStruct.sourceId = templateItem.source ?: 2
                    CreativeModelUtils.getCreativeModel(videoEditIntent)
                        .albumModel.videoCount = videoCount
                    CreativeModelUtils.getCreativeModel(videoEditIntent)
                        .albumModel.photoCount = photoCount
                    CreativeModelUtils.getCreativeModel(videoEditIntent)
                        .uploadMiscInfoStruct = miscInfoStruct

                    // Shoot extra data is copied onto the intent's model only when the context has
                    // it.
                    val shootExtraData = context.creativeFlowData.shootExtraData
                    if (shootExtraData != null) {
                        CreativeModelUtils.getCreativeModel(videoEditIntent)
                            .creativeFlowData.shootExtraData = shootExtraData
                    }

                    // Without an etParameter, none of the shoot, origin and content extras are
                    // added and the record and draft fields are left unchanged. The reuse-sound
                    // extras are added only when isReuseOriginalSound is true.
                    val avetParameter = context.etParameter
                    if (avetParameter != null) {
                        val creativeModel2 = context.creativeModel
                        videoEditIntent.putExtra("shoot_way", avetParameter.shootWay)
                        videoEditIntent.putExtra("enter_from", context.enterFrom)
                        videoEditIntent.putExtra("creation_id", avetParameter.creationId)
                        creativeModel2.recordData.shootMode = avetParameter.shootMode
                        creativeModel2.draftInfoModel.draftId = avetParameter.draftId
                        if (context.isReuseOriginalSound) {
                            videoEditIntent.putExtra(
                                "reuse_original_sound_id",
                                context.reuseOriginalSoundId,
                            )
                            videoEditIntent.putExtra(
                                "reuse_original_sound_url",
                                context.reuseOriginalSoundUrl,
                            )
                            videoEditIntent.putExtra(
                                "reuse_original_sound_length",
                                context.reuseOriginalSoundLength,
                            )
                        }
                        videoEditIntent.putExtra("origin", 0)
                        videoEditIntent.putExtra("content_type", "mv")
                        videoEditIntent.putExtra("content_source", "upload")
                        creativeModel2.editStickerModel.commentVideoModel = context.commentVideoModel
                    }
                    videoEditIntent.putExtra(
                        "extra_start_enter_edit_page",
                        startEnterEditPageTime
                    )

                    // The model starts with an empty list, and its selected template and media
                    // list are set right after.
                    val mediaItemList1 = ArrayList<CutSameMediaItem>()

                    val cutSameModel = CutSameModel(
                        null,
                        mediaItemList1,
                        0L
                    )
                    cutSameModel.selectedTemplate = parseTemplate(templateItem)
                    // Copies every media item field by field, including immutable ones, unlike the
                    // preview and edit segments, which keep only mutable items. The crop is copied
                    // corner by corner.
                    cutSameModel.selectedTemplateMediaItemList = mediaItemList.mapTo(ArrayList()) { mediaItem ->
                        CutSameMediaItem(
                            mediaItem.materialId,
                            mediaItem.targetStartTime,
                            mediaItem.isMutable,
                            mediaItem.alignMode,
                            mediaItem.isSubVideo,
                            mediaItem.isReverse,
                            mediaItem.cartoonType,
                            mediaItem.width,
                            mediaItem.height,
                            mediaItem.duration,
                            mediaItem.source,
                            mediaItem.sourceStartTime,
                            mediaItem.cropScale,
                            CutSameMediaItemCrop(
                                mediaItem.crop.upperLeftX,
                                mediaItem.crop.upperLeftY,
                                mediaItem.crop.lowerRightX,
                                mediaItem.crop.lowerRightY
                            ),
                            mediaItem.type,
                            mediaItem.mediaSrcPath,
                            mediaItem.gamePlayAlgorithm,
                            mediaItem.targetEndTime,
                            mediaItem.volume
                        )
                    }
                    // The cached model id is 0 when the extra is missing.
                    cutSameModel.nleModelCachedId =
                        safeIntent.getLongExtra(
                            "arg_template_nle_model_cached_id",
                            0L,
                        )

                    // The cut-same model is set on the creative model and also put into the intent
                    // below as "cutsame_model".
                    CreativeModelUtils.getCreativeModel(videoEditIntent).cutSameModel = cutSameModel
                    CreativeModelUtils.getCreativeModel(videoEditIntent)
                        .pugcTemplateData.isFromCreateTemplate = false

                    // The template model is looked up by template id; a null result skips the
                    // complexity step entirely.
                    val nleTemplateModel =
                        ServiceManager.get().getService(ITemplateMobService::class.java)
                            .getTemplateModel(templateItem.templateId)
                    // aliasVideoList collects the UUIDs of mutable asset slots for which
                    // NLESegmentVideo.LJJIIZ returns a segment; it is passed to analyzeComplexity.
                    nleTemplateModel?.let {
                        val aliasVideoList = ArrayList<String>()
                        val assetItems = nleTemplateModel.getMutableAssetItems()
                        if (assetItems != null) {
                            for (trackSlot in assetItems) {
                                val videoSegment = NLESegmentVideo.LJJIIZ(trackSlot.LJIJJLI())
                                if (videoSegment != null) {
                                    aliasVideoList.add(trackSlot.getUUID())
                                }
                            }
                        }
                        // Complexity stays null when getInstance or analyzeComplexity returns
                        // null. Otherwise it is tagged with the template id, dispatch type, URL
                        // and cut-same type.
                        var ugcComplexity: TemplateComplexity? = null
                        val templateComplexityService =
                            TemplateComplexityImpl.getInstance()
                        if (templateComplexityService != null) {
                            ugcComplexity =
                                templateComplexityService.analyzeComplexity(it, aliasVideoList)
                            ugcComplexity?.let { complexity ->
                                complexity.templateID = templateItem.templateId
                                complexity.dispatchType = resolve(templateItem).value
                                complexity.templateUrl = templateItem.templateUrl
                                complexity.templateType = TemplateType.CUT_SAME.value
                            }
                        }

                        // The zip size is recorded only when it is known and positive.
                        val size =
                            ServiceManager.get().getService(ITemplateMobService::class.java)
                                .getTemplateZipSize(templateItem.templateUrl)
                        if (size != null && size > 0) {
                            ugcComplexity?.templateZipSize = size
                        }
                        // return@let leaves only this lambda, so the launch still goes on. The
                        // complexity is attached only when it exists and its trackCnt is positive.
                        if (ugcComplexity == null) {
                            return@let
                        }

                        val trackCnt = ugcComplexity.trackCnt
                        if (trackCnt == null || trackCnt <= 0) {
                            return@let
                        }

                        CreativeModelUtils.getCreativeModel(videoEditIntent)
                            .ugcTemplateData.templateComplexity = ugcComplexity
                    }

                    // Template type, name, anchor name and tags are passed as plain extras next to
                    // the model data.
                    videoEditIntent.putExtra(
                        "template_type",
                        TemplateType.CUT_SAME.value
                    )
                    videoEditIntent.putExtra("template_name", templateItem.title)
                    videoEditIntent.putExtra("anchor_name", templateItem.anchorName)
                    videoEditIntent.putExtra("template_tags", templateItem.templateTag)
                    videoEditIntent.putExtra("cutsame_model", cutSameModel)

                    // This repeats the condition used when the music was applied, so these extras
                    // describe exactly the music set on the context.
                    if (music != null && isNotEmpty(musicPath) && FileUtils.checkFileExists(musicPath)) {
                        videoEditIntent.putExtra(
                            "path",
                            context.cameraComponentModel.mMusicPath
                        )
                        videoEditIntent.putExtra(
                            "music_model",
                            AVServiceProxy.musicService.transformAVMusic(
                                extractAVMusic(
                                    context.creativeModel.musicBuzModel
                                )
                            )
                        )
                        // "original" is used only when musicPostUnavailable is exactly true; false
                        // or null gives "lv_sync".
                        videoEditIntent.putExtra(
                            "music_origin",
                            if (templateItem.musicPostUnavailable ==
                                true
                            ) {
                                "original"
                            } else {
                                "lv_sync"
                            }
                        )
                        videoEditIntent.putExtra("extra_need_add_recent", true)
                        // The music id comes from the music stored in musicBuzModel and is null
                        // when none can be extracted.
                        videoEditIntent.putExtra(
                            "id",
                            extractAVMusic(
                                context.creativeModel.musicBuzModel
                            )?.musicId
                        )
                        // The voice volume extra is set to 0 whenever template music is attached.
                        videoEditIntent.putExtra("voice_volume", 0)
                    }

                    // Layouts are preloaded with the same extras bundle before the launch. If
                    // reading the extras throws, null is passed instead.
                    ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java)
                        .preloadLayoutFiles(activity, runCatching { videoEditIntent.extras }.getOrNull())

                    // Opens the edit page with the intent's extras as the bundle; the intent
                    // itself is not started.
                    SceneLauncher.launchEditPage(activity, runCatching { videoEditIntent.extras }.getOrNull())
                } else {
                    showErrorToast(activity)
                }
            }

            // The success message is written at error level.
            ToolsLog.error("cutsame compress success")
            // The success result is reported with the session template's URL and md5, each "" when
            // absent.
            CutSameReporter.reportResult(
                performanceParams,
                CutSameSessionHolder.templateItem?.templateUrl ?: "",
                CutSameSessionHolder.templateItem?.md5 ?: "",
                ChannelConstants.CHANNEL,
                "cc_template",
            )
            // The duration is truncated to Int, with code 0 and the success flag true.
            CutSameHandleReporter.report(
                0,
                durationMs.toInt(),
                "cutsame_handle_media",
                "",
                true,
            )
        } else {
            // The error code is -1 when absent. The message and source are null when missing or
            // when reading them throws.
            val errorCode = safeIntent.getIntExtra("cut_compress_code", -1)
            val errorMessage = runCatching {
                safeIntent.getStringExtra("cut_compress_error")
            }.getOrNull()
            val errorSource = runCatching {
                safeIntent.getStringExtra("cut_compress_source")
            }.getOrNull()
            // Code -10002 skips the toast; every other code shows it when an activity exists.
            if (errorCode != -10002) {
                activity?.let { showErrorToast(it) }
            }
            ToolsLog.error(
                "cutsame compress error:" + errorCode +
                    ", cast time:" + durationMs +
                    ", source:" + errorSource,
            )
            // Marks the shared parameters as failed (status 1) before the same reports used on
            // success.
            performanceParams.status = 1
            performanceParams.errorCode = errorCode
            performanceParams.errorMsg = errorMessage ?: ""
            CutSameReporter.reportResult(
                performanceParams,
                CutSameSessionHolder.templateItem?.templateUrl ?: "",
                CutSameSessionHolder.templateItem?.md5 ?: "",
                ChannelConstants.CHANNEL,
                "cc_template",
            )
            // Sends the real error code and message with the success flag false.
            CutSameHandleReporter.report(
                errorCode,
                durationMs.toInt(),
                "cutsame_handle_media",
                errorMessage,
                false,
            )
            // The second template report for this result, now with the error code and message.
            reportTemplateMob(templateItem, durationMs, errorCode, errorMessage)
        }
    }

    companion object {
        @JvmStatic
        fun reportTemplateMob(
            item: CutsameDataItem,
            cost: Long,
            errorCode: Int,
            message: String?
        ) {
            // When the service lookup returns null, nothing is reported. The dispatch type comes
            // from resolve(item).
            val service = ServiceManager.get().getService(ITemplateMobService::class.java)
            service?.reportCutSame(
                item.templateId,
                item.templateType,
                item.templateUrl,
                resolve(item).value,
                cost,
                errorCode,
                message,
                null
            )
        }

        /**
         * Shows the error message R.string.ipg through ToastHelper using the given activity.
         */
        @JvmStatic
        fun showErrorToast(activity: Activity) {
            CreativeToastBuilder().apply {
                messageRes(R.string.ipg)
            }.let { builder ->
                ToastHelper.show(activity, 1025, builder)
            }
        }
    }
}
