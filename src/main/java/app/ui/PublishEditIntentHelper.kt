/*
 * Prepares a VideoPublishEditModel and its creative model for the editor and carries them into an
 * Intent. fillCelebrationData derives counts from the celebration media store and writes them to
 * CelebrationData and to the on-this-day data. syncEditModel rebuilds preview info, serialized NLE
 * data and segment paths from a celebration store. putEditExtras then ensures a workspace, applies
 * the optional music cut, and stores the creative model in the intent before editing it through
 * CreativeModelUtils.fromIntent. It also adds multi-edit records, fast-import file info and
 * privacy extras.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.creative.model.CelebrationData
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.story.celebration.CelebrationRenderedVideo
import com.ss.android.vesdk.VEUtils
import kotlinx.coroutines.CoroutineExceptionHandler

object PublishEditIntentHelper {

    /**
     * Ignores both the context and the throwable, so uncaught exceptions sent to it are dropped
     * without logging.
     */
    @JvmField
    val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    // ── Fill CelebrationData ──────────────────────────────────

    fun fillCelebrationData(
        model: VideoPublishEditModel,
        celebrationType: Int,
        uniqueId: String,
        previewType: Int = 1,
        isOutPush: Boolean = false,
        entranceType: String? = null,
        searchExtra: String? = null,
        renderedVideo: CelebrationRenderedVideo? = null,
    ) {
        // Type 0 leaves the model untouched.
        if (celebrationType == 0) return

        val creativeModel = model.creativeModel
        val celebrationData = CelebrationData().also { data ->
            data.celebrationType = celebrationType
            data.uniqueId = uniqueId

            // storyCnt/postCnt/hasPoster/contentCnt
            val mediaStore = CelebrationMediaStore.repository(celebrationType)
            val allMedia = mediaStore.mediaList()
            data.storyCnt = allMedia.count { it.isStory }
            // Posts are every non-story item: 5 media with 2 stories give storyCnt 2 and postCnt
            // 3.
            data.postCnt = allMedia.size - data.storyCnt
            // Without a config handler, hasPoster is false.
            data.hasPoster = CelebrationHelper.configHandler?.hasPoster(
                celebrationType, allMedia.size
            ) ?: false
            // A poster counts as one piece of content; otherwise every media item counts, so 5
            // items give 1 or 5.
            data.contentCnt = if (data.hasPoster) 1 else allMedia.size

            data.previewType = previewType
            data.isOutPush = isOutPush
            data.entranceType = entranceType
            data.searchExtra = searchExtra
            data.celebrationShootWay = model.mShootWay
            // Null when no rendered video or item id list is given.
            data.renderCardMaterialSize = renderedVideo?.originalItemIds?.size

            // Only "create_tab" sets this to true; every other entrance leaves it null rather than
            // false.
            data.mobPreReplayStatus = if (entranceType == "create_tab") true else null
        }

        // OnThisDayData
        model.creativeModel.onThisDayData.celebrationType = celebrationType

        // postCnt/storyCnt
        model.creativeModel.onThisDayData.postCnt = celebrationData.postCnt
        model.creativeModel.onThisDayData.storyCnt = celebrationData.storyCnt

        // searchExtra
        model.creativeModel.commonMobModel.searchExtra = searchExtra

        // Attached last, after its counts have been copied into the on-this-day data.
        creativeModel.celebrationData = celebrationData
    }

    // ── Build edit Intent ──────────────────────────────────────

    @JvmStatic
    fun putEditExtras(
        intent: Intent,
        shortVideoContext: ShortVideoContext?,
        model: VideoPublishEditModel,
        celebrationStore: ApiComponentHolder?,
    ) {
        // Creates a workspace lazily so the music file and the "workspace" extra have a target.
        if (model.workspace == null) {
            model.workspace = WorkspaceFactory3.create(model.creativeInfo)
        }
        var musicStartSec = 0
        var musicEndSec = 0
        // Music cut range on intent when the feature is enabled
        if (FeatureGateDelta.isEnabled() && celebrationStore != null) {
            val musicTriple = celebrationStore.musicRange()
            val musicObject = model.creativeModel.musicBuzModel.music
            val avMusic = musicObject?.extractAVMusic()
            // The range is divided by 1000 and truncated, so 12,345 becomes 12; a null range gives
            // 0 for both ends.
            musicStartSec = ((musicTriple?.first ?: 0L) / 1000).toInt()
            musicEndSec = ((musicTriple?.second ?: 0L) / 1000).toInt()
            avMusic?.let {
                it.musicStartFromCut = musicStartSec
                it.musicEndFromCut = musicEndSec
            }
            // Both branches attach the music path to the workspace; only the enabled branch also
            // writes the cut range and the "music_start"/"music_end" extras.
            model.mMusicPath?.let { model.workspace?.setMusicFile(it) }
            intent.putExtra("music_start", musicStartSec)
            intent.putExtra("music_end", musicEndSec)
            model.creativeModel.celebrationData?.music = avMusic
        } else {
            model.mMusicPath?.let { model.workspace?.setMusicFile(it) }
        }

        if (model.creativeInfo != null) {
            // The workspace extra is added only when creative info exists, even though a workspace
            // always exists by now.
            intent.putExtra("workspace", model.workspace)
        }

        // Put creative model into intent
        CreativeModelUtils.putCreativeModelIntoIntent(
            intent, model.creativeModel ?: CreativeModelUtils.createDefaultCreativeModel()
        )

        // Sync preview info + multi-edit + import info list
        CreativeModelUtils.fromIntent(intent).editModel.editPreviewInfo = model.previewInfo

        // Multi-edit record data
        val multiEditRecordData = run {
            // No preview info, or a failed conversion, yields null multi-edit data.
            val previewInfo = model.previewInfo ?: return@run null
            val videoList = previewInfo.videoList
            val recordData = MultiEditConverter.convert(previewInfo.videoList) ?: return@run null
            val statusData = MultiEditVideoStatusRecordData()
            var totalDuration = 0L
            for (seg in videoList) totalDuration += seg.videoFileInfo.duration
            // The summed segment durations are capped at the maximum duration: segments of 40,000
            // and 30,000 against a limit of 60,000 give 60,000.
            recordData.endTime = totalDuration.coerceAtMost(MaxDurationProvider.maxDuration())
            if (statusData.curMultiEditVideoRecordData == null) {
                // isSingleVideo is true only with exactly one segment, and the origin record is
                // taken from cloneData before the current record is assigned.
                recordData.isSingleVideo = recordData.segmentDataList.size == 1
                statusData.originMultiEditRecordData = recordData.cloneData()
            }
            statusData.curMultiEditVideoRecordData = recordData
            statusData
        }

        // Import info list
        val importInfoList = run {
            // previewInfo must be non-null here; the !! throws otherwise.
            val pathStrList = model.previewInfo!!.videoList.map { it.videoPath }
            val dataList = ArrayList<ImportVideoInfo>()
            // One buffer is reused for every path; getVideoFileInfo refills it on each call.
            val fileInfo = IntArray(10)
            var useDataList = true
            for (path in pathStrList) {
                // All or nothing: if any path returns a non-zero code, the whole list is replaced
                // by an empty one, so three paths with the second failing give an empty list.
                if (VEUtils.getVideoFileInfo(path, fileInfo) != 0) {
                    useDataList = false; break
                }
                // The same value is passed twice as the duration arguments.
                val duration = fileInfo[3].toLong()
                dataList.add(
                    ImportVideoInfo(
                        fileInfo[0], fileInfo[1], fileInfo[6], fileInfo[8],
                        path, duration, duration, null, null,
                        fileInfo[7], 1.0f, path, path,
                        false, null, null, 0L
                    )
                )
            }
            if (useDataList) dataList else ArrayList()
        }

        CreativeModelUtils.fromIntent(intent).editModel.multiEditVideoStatusRecordData = multiEditRecordData
        // Fast import is marked even when the import list ended up empty.
        CreativeModelUtils.fromIntent(intent).importModel.isFastImport = true
        CreativeModelUtils.fromIntent(intent).albumModel.importInfoList = importInfoList

        // Null when no ShortVideoContext is given.
        intent.putExtra("shoot_way", shortVideoContext?.shootWay)
        intent.putExtra("content_type", "video")
        intent.putExtra("is_private", model.isPrivate)
        intent.putExtra("comment_setting", model.commentSetting)
        intent.putExtra("duet_setting", model.reactDuetSetting)
        intent.putExtra("stitch_setting", model.stitchSetting)
        intent.putExtra("allow_sticker", model.creativeModel.privacySettingModel.allowCreateSticker)
        intent.putExtra("share_to_story", model.creativeModel.privacySettingModel.allowShareToStory)
        intent.putExtra("content_reuse_permission", model.creativeModel.privacySettingModel.contentReusePermission)
    }

    // ── Syncing edit/task model ───────────────────────────────

    @JvmStatic
    fun syncEditModel(
        model: VideoPublishEditModel,
        celebrationStore: ApiComponentHolder?,
    ) {
        // Rebuild preview info from segments
        val segments = celebrationStore?.editSegments()

        // Without segments, the existing preview info and celebration video paths are left as they
        // were.
        if (segments != null) {
            model.previewInfo = EditPreviewInfoBuilder(model.videoCanvasWidth, model.videoCanvasHeight)
                .build(segments)
        }

        // nleData from nleModel
        val nleModel = model.nleModel
        if (nleModel != null) {
            val nleData = CropMath.serialize(nleModel)
            // A null serialization leaves the previous NLE data on both the model and the
            // celebration data.
            if (nleData != null) {
                model.nleData = nleData
                model.creativeModel.celebrationData?.nleData = nleData
            }
        }

        // videoPath from segments
        if (segments != null) {
            val paths = segments.map { it.videoPath }
            // Paths keep the segment order; nothing is stored when the model has no celebration
            // data.
            model.creativeModel.celebrationData?.videoPath = paths
        }

        // videoEditorType
        model.videoEditorType = 14
    }
}
