/*
 * Turns a list of chosen media into video segments and hands them to the edit page, with a
 * CutOptimizedVideoChosenHandler doing each step. After the media passes checkMedia, the code sets
 * several mode flags: anchor when chooseStage is 18, template, celebration, multi-media, single
 * live photo and multi-video cut. It then builds the segments and starts resource preparation,
 * template processing, optional music download, image resizing and video compression as concurrent
 * async children of the receiver scope. Ref holders share flags between the caller and these
 * steps. The finally block hides loading, clears handler.videoSegments, destroys the process
 * dialog and invokes onFinish, even after an early return.
 */
package app.ui

import android.content.Intent
import android.os.Parcelable
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoTransitionEffectParam
import com.ss.android.ugc.aweme.edit.Cut2EditTransferModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.external.ui.MediaChooseResultListener
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.model.TemplateSlot
import com.ss.android.ugc.tiktok.tools.performance.api.settings.LazyLoadStickPointResources
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.resolveMediaCoroutine(
    handler: CutOptimizedVideoChosenHandler,
    mediaList: List<MediaModel>,
    intent: Intent,
    intentExtras: Intent,
    chooseStage: Int,
    cancelFlag: Ref.BooleanRef,
    templateSlots: Ref.ObjectRef<ArrayList<TemplateSlot>>,
    creativeModel: CreativeModel,
    isPreview: Ref.BooleanRef,
    isCompressed: Ref.BooleanRef,
    hasAudio: Ref.BooleanRef,
    isLoading: Ref.BooleanRef,
    originalFlag: Boolean,
    onFinish: (() -> Unit)?,
    onMessage: (String) -> Unit,
    mediaChooseResultListener: MediaChooseResultListener,
    deviceLevel: Long
) {
    try {
        // A failed media check returns at once, but the finally block still runs, so loading is
        // hidden and onFinish is still called.
        if (!handler.checkMedia(mediaList, intent)) {
            return
        }
        val templateInfoRef = Ref.ObjectRef<Any?>()
        val templateUrl = safeGetStringExtra(intentExtras, "key_ugc_template_url") ?: ""
        // The callback only stores the template info in a Ref; templateInfoRef is read later by
        // processTemplate, not by this function.
        handler.loadTemplateInfo(intentExtras) { templateInfoRef.element = it }
        val shootWay = safeGetStringExtra(intent, "shoot_way")
        val hasEditEffect = StringHelper.isNotEmpty(safeGetStringExtra(intentExtras, "extra_edit_effect_uid"))
        val isAnchor = chooseStage == 18
        val templateFlags = handler.getTemplateFlags(chooseStage)
        val isTemplate = templateFlags.first
        val isTemplateEditor = templateFlags.second

        // Celebration mode needs the setting on, chooseStage 0, a shoot way other than "story", at
        // least two media items and a celebrationType of 2 in the intent's creative model.
        handler.isCelebrationMode = CelebrationTemplateSetting.isEnabled() && chooseStage == 0 &&
            shootWay != "story" && mediaList.size > 1 &&
            CreativeModelExtractor.fromIntent(intent).celebrationData?.celebrationType == 2
        // Multi-media mode uses the same stage, shoot-way and count rules, but it is blocked by
        // the caller's cancelFlag instead of a celebration type.
        handler.isMultiMediaMode = MultiMediaTemplateSetting.isEnabled() && chooseStage == 0 &&
            shootWay != "story" && mediaList.size > 1 && !cancelFlag.element

        // For anchor and template flows, captured or recorded media take endTime as their duration
        // before segments are built, so later duration checks see the trimmed length.
        if (isAnchor || isTemplate) {
            withContext(Dispatchers.Main) { handler.showLoading() }
            for (media in mediaList) {
                if (media.isCaptured() || "from_record" == media.extra) {
                    media.duration = media.endTime
                }
            }
        }

        val mattingRef = Ref.BooleanRef()
        val magicRef = Ref.BooleanRef()
        val freezeRef = Ref.BooleanRef()
        val reverseRef = Ref.BooleanRef()
        // The template flags are set before the async tasks start, because compressVideos and
        // processTemplate read mattingRef, magicRef, freezeRef and reverseRef.
        if (isTemplate) {
            val featureList = CreativeModelExtractor.fromIntent(intent).pugcTemplateData.featureList
            // Async features replace the matting step
            val hasAsyncFeature = featureList?.any { it == "UGC_MAGIC_V2" || it == "UGC_ASYNC_I2V" } == true
            magicRef.element = CreativeModelExtractor.fromIntent(intent).pugcTemplateData.hasMagic
            // Example: a template with hasMatting true and featureList ["UGC_ASYNC_I2V"] leaves
            // mattingRef false, so the matting processor is never prepared.
            mattingRef.element = CreativeModelExtractor.fromIntent(intent).pugcTemplateData.hasMatting && !hasAsyncFeature
            freezeRef.element = templateSlots.element?.any { it.freezeGroup != null } == true
            reverseRef.element = templateSlots.element?.any { it.isReverseVideo == true } == true
            // templateFeatures is cleared first, so entries from an earlier run do not carry over
            // into this template.
            handler.templateFeatures.clear()
            if (mattingRef.element) {
                handler.mattingProcessor?.prepare()
                creativeModel.pugcTemplateData.markMattingUsed()
                handler.templateFeatures.add("TEMPLATE_MATTING")
            }
            if (magicRef.element) {
                if (CreativeModelExtractor.fromIntent(intent).pugcTemplateData.featureList.contains("UGC_MAGIC_V2")) {
                    handler.templateFeatures.add("TEMPLATE_COMBINE_EFFECT")
                }
                handler.magicProcessor?.prepare()
                creativeModel.pugcTemplateData.markMagicUsed()
            }
            if (mattingRef.element || magicRef.element) {
                withContext(Dispatchers.Main) { handler.showTemplateLoading() }
            }
            handler.isUgcTemplateMode = false
            handler.ugcTemplateId = safeGetStringExtra(intentExtras, "key_ugc_template_id") ?: ""
        }

        val autoCutRef = Ref.BooleanRef()
        val backwardAutoCut = creativeModel.autoCutModel.backwardAutoCutProcess
        // A single live photo turns off multi-video cut and makes every segment exempt from the
        // short-video count.
        val isSingleLivePhoto = LivePhotoSetting.isEnabled() && mediaList.size == 1 && mediaList[0].isLivePhoto()
        // Multi-video cut needs at least two items with at least one video, and none of the
        // template, preview, compressed, backward auto-cut, audio or live-photo cases. When the
        // music sync setting is on, isLoading must also be true. A single item is never a
        // multi-video cut.
        val isMultiVideoCut = if (mediaList.size > 1) {
            mediaList.any { it.isVideo() } && !isTemplate && !isPreview.element &&
                !isCompressed.element && !backwardAutoCut && !hasAudio.element && !isSingleLivePhoto &&
                (!MusicSyncSetting.isEnabled() || isLoading.element)
        } else {
            false
        }

        val isLivePhotoMode: Boolean
        val mediaForCut: ArrayList<MediaModel>
        // mediaForCut is the list that is actually turned into segments; it is a copy, so adding
        // to it does not change mediaList.
        if (!isSingleLivePhoto) {
            isLivePhotoMode = false
            mediaForCut = ArrayList(mediaList)
        } else {
            isLivePhotoMode = true
            val livePhotoModel = creativeModel.livePhotoModel
            if (livePhotoModel == null || !livePhotoModel.enableLiveMode) {
                mediaForCut = ArrayList(mediaList)
            } else {
                // A failed effect load keeps the earlier transition parameters; the embedded
                // videos are still added below.
                val effectResult = LivePhotoTransitionEffectLoader.load()
                if (effectResult.isSuccess) {
                    val effect = effectResult.getOrNull()
                    livePhotoModel.livePhotoTransitionEffectParam =
                        LivePhotoTransitionEffectParam(effect?.effect_id, effect?.unzipPath)
                }
                // Each live photo is followed by its embedded video
                mediaForCut = ArrayList()
                // Only live photos are kept in this branch. A live photo with no entry in
                // embeddedVideoMap adds just the photo itself.
                for (media in mediaList) {
                    if (media.isLivePhoto()) {
                        mediaForCut.add(media)
                        livePhotoModel.embeddedVideoMap[media.id]?.let { mediaForCut.add(it) }
                    }
                }
            }
        }

        val creativeInfo = CreativeInfoHelper.fromIntent(intentExtras)
        CreativeInfoHelper.putIntoIntent(intent, creativeInfo)
        intent.putExtra("open_platform_share_id", safeGetStringExtra(intentExtras, "open_platform_share_id"))
        // handler.videoSegments keeps its own copy of the segments and is cleared to null in the
        // finally block.
        val segments = handler.toVideoSegments(mediaForCut, intentExtras, this, originalFlag)
        handler.videoSegments = ArrayList(segments)
        handler.setCreationId(creativeInfo.creationId)
        handler.reportChooseEvent(0, safeGetStringExtra(intentExtras, "shoot_way"), false, scene = 0)
        val isScene31 = intentExtras.getIntExtra("key_choose_scene", -1) == 31
        // Counts video segments shorter than handler.minDuration. In live-photo mode this is
        // always 0, so no hint is shown.
        val shortVideoCount = segments.count {
            !it.isImageType && it.duration < handler.minDuration && !isLivePhotoMode
        }
        if (shortVideoCount > 0) {
            // The short-video hint is shown only outside anchor and template flows, and only when
            // the music sync setting is off. The duration validity check below runs whenever any
            // short segment exists.
            if (!isAnchor && !isTemplate && !MusicSyncSetting.isEnabled()) {
                withContext(Dispatchers.Main) { handler.showShortVideoHint(isMultiVideoCut) }
            }
            System.currentTimeMillis()
            if (!VideoDurationChecker.isDurationValid(creativeInfo, segments, minDuration = handler.minDuration)) {
                withContext(Dispatchers.Main) { handler.showDurationInvalidHint() }
            }
        }

        // Each async block starts at once in the receiver scope, so the five tasks below run
        // concurrently while this coroutine goes on setting up the later ones.
        val resourceTask = async {
            handler.prepareResources(
                intentExtras, isAnchor, isScene31, hasEditEffect, autoCutRef, isTemplate, isPreview,
                isCompressed, backwardAutoCut, hasAudio, isLivePhotoMode, isLoading, creativeModel, intent,
                mediaForCut
            )
        }
        val templateStateRef = Ref.ObjectRef<TemplateProcessState>()
        // The template state starts as TemplateProcessState(true). processTemplate may replace it,
        // and finishChoose and startEditPage read the result through the same Ref.
        templateStateRef.element = TemplateProcessState(true)
        val templateTask = async {
            handler.processTemplate(
                shootWay, isTemplate, isTemplateEditor, intentExtras, intent, segments, freezeRef, reverseRef,
                creativeInfo, magicRef, templateStateRef, templateUrl, templateInfoRef, mattingRef, creativeModel
            )
        }
        val musicId = safeGetStringExtra(intentExtras, "key_pugc_music_id")
        val fusionMusicIds = intentExtras.getStringArrayListExtra("key_pugc_fusion_music_ids") ?: emptyList()
        val shortVideoContext = intentExtras.getParcelableExtra<Parcelable>("key_short_video_context") as? ShortVideoContext
        val resolvedMusicId = PugcMusicResolver.resolveMusicId(shortVideoContext, musicId)
        val resolvedFusionIds = PugcMusicResolver.resolveFusionMusicIds(shortVideoContext, fusionMusicIds)
        // A single resolved music id takes priority over fusion ids. If neither is present,
        // musicTask is null and music counts as successful later.
        val musicTask = if (StringHelper.isNotEmpty(resolvedMusicId)) {
            async { handler.downloadPugcMusic(resolvedMusicId, shortVideoContext, intentExtras, intent) }
        } else if (!resolvedFusionIds.isNullOrEmpty()) {
            async { handler.downloadFusionMusic(intentExtras, resolvedFusionIds, creativeModel) }
        } else {
            null
        }
        val resizeTask = async {
            handler.resizeImages(creativeInfo, segments, isAnchor, isTemplate, isMultiVideoCut, isCompressed)
        }
        val clipRangesRef = Ref.ObjectRef<List<Pair<Int, Int>>>()
        // With two or more template slots, a single clip range from 0 to the sum of the slot
        // lengths in milliseconds is handed to compression. Example: slots 0–2.5 and 1–3 give 2.5
        // + 2.0 = 4.5 s, which becomes Pair(0, 4500). A total of 0 or less leaves the Ref empty.
        if ((templateSlots.element?.size ?: 0) >= 2) {
            val totalSeconds = templateSlots.element?.map { it.clipEnd - it.clipStart }?.sum() ?: -1.0
            val totalMs = (totalSeconds * 1000).toInt()
            if (totalMs > 0) {
                clipRangesRef.element = listOf(Pair(0, totalMs))
            }
        }
        val compressTask = async {
            handler.compressVideos(
                mattingRef, magicRef, clipRangesRef, freezeRef, reverseRef, intent, creativeInfo, segments,
                isAnchor, isTemplate, onMessage, isMultiVideoCut
            )
        }

        // The resize result is awaited first, so its time can be logged even if later awaits take
        // longer.
        val (resizeResult, resizeTime) = resizeTask.await()
        // In celebration mode, or when stick-point download is skipped, the prepared result is
        // built here and the resourceTask result is not used. Celebration mode takes its one music
        // item from the short video context's music model.
        val resourceResult = if (handler.isCelebrationMode) {
            val context = intentExtras.getParcelableExtra<Parcelable>("key_short_video_context") as? ShortVideoContext
            val music = if (context != null) extractAVMusic(context.creativeModel.musicBuzModel) else null
            ResourcePrepareResult(musicList = music?.let { listOf(it) })
        } else if (SkipStickPointDownloadSetting.isEnabled()) {
            ResourcePrepareResult()
        } else {
            resourceTask.await()
        }
        val (downloadResult, musicList, downloadTime) =
            Triple(resourceResult.success, resourceResult.musicList, resourceResult.costTime)
        val (needCompress, compressResult, compressTime) = compressTask.await()
        val (templateResult, templateModel, templateTime) = templateTask.await()
        // With no music task, the pair defaults to success with an empty list, so the success
        // check below depends only on compression and template.
        val musicPair = musicTask?.await() ?: Pair(true, emptyList())

        val segmentInfos = handler.buildClipInfos(segments)
        if (!musicList.isNullOrEmpty()) {
            handler.onMusicReady()
        }
        if (isTemplate) {
            if (compressResult) {
                handler.reportTemplateResult(0, resizeTime, compressTime, shootWay, "")
            } else {
                handler.reportTemplateResult(-2, resizeTime, compressTime, shootWay, "compressVideo failed")
                handler.reportError(intentExtras, shootWay, -10003, "compressVideo failed")
            }
        }
        handler.logInfo(
            "async task finish.resizeResult:$resizeResult, resizeImageTime: ${resizeTime}ms, " +
                "downloadTaskResult:$downloadResult, stickerPointRes download time: ${downloadTime}ms, " +
                "musicSize:${musicList?.size ?: -1},needCompress:$needCompress,compressResult:$compressResult, " +
                "compress time: ${compressTime}ms "
        )
        CutStepTracker.log(
            CutStep.HANDLE_TEMPLATE,
            "CutOptimizedVideoChosenHandler handle template result: compressResult=$compressResult, " +
                "templateResult=$templateResult, downloadMusicResult=${musicPair.first}"
        )
        handler.logInfo(
            "CutOptimizedVideoChosenHandler handle template result: compressResult=$compressResult, " +
                "templateResult=$templateResult, downloadMusicResult=${musicPair.first}"
        )
        // The same finish lambda is used for the early exit and is also passed to startEditPage.
        val finishAction = {
            handler.finishChoose(
                mediaChooseResultListener, isTemplateEditor, compressResult, templateResult, musicPair,
                intentExtras, isAnchor, autoCutRef, chooseStage, templateStateRef
            )
        }
        // The edit page is opened only when the coroutine is still active and compression,
        // template processing and music download all succeeded; otherwise the choose flow is
        // finished here.
        if (!(isActive && compressResult && templateResult && musicPair.first)) {
            finishAction()
            handler.logInfo("finish without jumping to edit page,isActive:$isActive,compressSuccess:$compressResult")
            return
        }

        // Stick-point editing needs more than one segment. With a first music item of type 1 or
        // local music it is chosen at once; otherwise it follows the music sync setting.
        var toEditActivity = if (StickPointSetting.isEnabled() && segments.size > 1) {
            if (!musicList.isNullOrEmpty() && (musicList[0].musicType == 1 || musicList[0].isLocalMusic())) {
                true
            } else {
                MusicSyncSetting.isEnabled()
            }
        } else {
            false
        }
        // Lazy stick-point loading applies only when stick-point editing was not already chosen
        // and no music is available. It then forces stick-point editing itself; if music exists,
        // neither changes.
        val lazyLoadStickerPoint =
            if (LazyLoadStickPointResources.isEnabled() && resourceResult.lazyLoadStickPoint && !toEditActivity) {
                if (musicList.isNullOrEmpty()) {
                    toEditActivity = true
                    true
                } else {
                    false
                }
            } else {
                false
            }
        // In celebration mode, stick-point editing is forced when there is no music, and
        // skip_stick_point_res is always set.
        if (handler.isCelebrationMode) {
            if (!toEditActivity && musicList.isNullOrEmpty()) {
                toEditActivity = true
            }
            intent.putExtra("skip_stick_point_res", true)
        }
        // The checks from here on can only turn stick-point editing off, so their order does not
        // matter for the final value.
        if (ShootWayStore.isMatched(safeGetStringExtra(intent, "shoot_way"))) {
            toEditActivity = false
        }
        if (backwardAutoCut) {
            toEditActivity = false
        }
        // With no music, stick-point editing is dropped for compressed, audio, loading or preview
        // input.
        if (toEditActivity && musicList.isNullOrEmpty() &&
            (isCompressed.element || hasAudio.element || isLoading.element || isPreview.element)
        ) {
            toEditActivity = false
        }
        if (isAnchor) {
            intent.putExtra("sound_sync_from_anchor", true)
            CreativeModelExtractor.fromIntent(intent).editModel.editMusicSyncMode = true
            withContext(Dispatchers.Main) { handler.onAnchorSoundSync() }
        }

        // Matting is applied to the template model only after processTemplate has finished.
        // Applying the template always ends with stick-point editing off and music sync mode
        // cleared, even for anchors, which set it to true above.
        if (isTemplate) {
            if (mattingRef.element) {
                handler.mattingProcessor?.prepare()
                handler.applyMatting(templateModel, creativeModel.pugcTemplateData)
            }
            val activity = handler.activityRef.get()
            CutOptimizedVideoChosenHandler.applyTemplate(
                activity, intent, templateModel, creativeModel, musicPair.second,
                intentExtras.getParcelableExtra<Parcelable>("key_short_video_context") as? ShortVideoContext
            )
            CreativeModelExtractor.fromIntent(intent).editModel.editMusicSyncMode = false
            withContext(Dispatchers.Main) { handler.onTemplateApplied() }
            toEditActivity = false
            // The anchor and challenge extras are copied only when present, so existing values in
            // the outgoing intent are not overwritten with null.
            val selectedAnchors = intentExtras.getSerializableExtra("auto_selected_anchors")
            if (selectedAnchors != null) {
                intent.putExtra("auto_selected_anchors", selectedAnchors)
            }
            val challengeList = intentExtras.getSerializableExtra("av_challenge_list")
            if (challengeList != null) {
                intent.putExtra("av_challenge_list", challengeList)
            }
        }

        CreationLog.i(
            CreationLogTag.CUT,
            "LazyLoadStickerPointResources toEditActivity: $toEditActivity lazyLoadStickerPoint: " +
                "$lazyLoadStickerPoint. musicList: $musicList"
        )
        // Only the first music item is passed through the transfer model; an absent list becomes
        // an empty one.
        val firstMusic = musicList?.take(1)?.toMutableList() ?: ArrayList()
        val transferModel = Cut2EditTransferModel(
            needCompress, toEditActivity, firstMusic, resizeTime, downloadTime, compressTime,
            handler.startTime, lazyLoadStickerPoint && toEditActivity
        )
        val editParams = handler.buildEditParams(isTemplateEditor, intent, templateModel)
        withContext(Dispatchers.Main) {
            handler.startEditPage(
                intent, segments, musicList, segmentInfos, transferModel, isPreview, mediaList, isCompressed,
                hasAudio, deviceLevel, editParams, finishAction, isTemplate, intentExtras, shootWay,
                mediaChooseResultListener, isAnchor, autoCutRef, chooseStage, templateTime, resizeTime, compressTime
            )
        }
    } finally {
        // NonCancellable lets this switch to the main thread still run, and hide loading, when the
        // scope has been cancelled.
        withContext(NonCancellable + Dispatchers.Main) { handler.hideLoading() }
        handler.videoSegments = null
        handler.processDialog?.destroy()
        onFinish?.invoke()
    }
}

/**
 * Any exception thrown while reading the extra is turned into null, so callers treat an unreadable
 * extra the same as a missing one.
 */
private fun safeGetStringExtra(intent: Intent, key: String): String? {
    return try {
        intent.getStringExtra(key)
    } catch (e: Exception) {
        null
    }
}
