/*
 * Holds the state of the clip-adjust editing screen and keeps the current multi-edit record, the
 * VideoSegment list, the timeline and the music track in step. Dependencies are resolved through
 * delegates bound to the DI container. restoreRecordState takes restore points (records and
 * segment lists) from the publish model, and cancelWork writes them back to undo edits. switchMode
 * toggles music sync mode, which changes how segments are applied, which track animations are
 * passed on and where the player seeks. updateEditState, applyCutRange and applyMusicRange push
 * the chosen boundary into the record and into the music track through updateMusicTrim or
 * updateMusicClip, which return early while draftSession is null.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.multiedit.EditAdjustClipsState
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoSpeedViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewModel
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.vesdk.VEEditor
import kotlin.Pair
import speed.InteractionMode

class MultiEditController(override val diContainer: DiContainer) : DiContainerOwner {

    private val editPreviewApi: EditPreviewApi by DiProvider.provideComponent(diContainer, EditPreviewApi::class.java, null)
    private val editVolumeV2Api: EditVolumeV2Api by ProviderDelegate(
        diContainer.getProvider(null, EditVolumeV2Api::class.java),
        EditVolumeV2Api::class.java
    )
    private val editModel: VideoPublishEditModel by DiProvider.provideComponent(diContainer, VideoPublishEditModel::class.java, null)
    val editAdjustModel: TransferParams by DiProvider.provideComponent(diContainer, TransferParams::class.java, null)
    private val cutMultiVideoViewModel: CutMultiVideoViewModel by DiProvider.provideComponent(diContainer, CutMultiVideoViewModel::class.java, null)
    val musicSyncController: EditCutController by DiProvider.provideComponentProvider(diContainer, EditCutController::class.java, null)
    val videoImageMixedPresenter: ImageZoomController by DiProvider.provideComponent(diContainer, ImageZoomController::class.java, null)
    private val bottomViewModel: EditAdjustClipsBottomViewModel by DiProvider.provideComponent(diContainer, EditAdjustClipsBottomViewModel::class.java, null)
    private val cutVideoSpeedViewModel: CutVideoSpeedViewModel by DiProvider.provideComponent(diContainer, CutVideoSpeedViewModel::class.java, null)
    val playerController: PlayerSeekControl by DiProvider.provideComponent(diContainer, PlayerSeekControl::class.java, null)
    val editSubtitleApi: CaptionRecord by DiProvider.provideComponentProvider(diContainer, CaptionRecord::class.java, null)
    /**
     * Editor access comes from this session; refreshTrackAnimations, deleteTimeEffect,
     * updateMusicTrim and updateMusicClip return at once while it is null.
     */
    var draftSession: DraftSession? = null
    /**
     * Every timeline refresh in this class is skipped while this is null.
     */
    var timelineManager: MultiEditTimelineManager? = null
    var intPairRange: Pair<Int, Int>? = null
    /**
     * Restore point that cancelWork copies back for a full cancel; updateEditState overwrites it
     * with the current record unless isMultiEditRetake is set.
     */
    var restoreRecord: MultiEditVideoRecordData? = null
    /**
     * Copy of the current record taken at the end of restoreRecordState, after both restore
     * records are set.
     */
    var snapshotRecord: MultiEditVideoRecordData? = null
    /**
     * Restore point that cancelWork prefers when cancelling a single edit, falling back to
     * restoreRecord when null.
     */
    var singleRestoreRecord: MultiEditVideoRecordData? = null
    var restoreSegments: ArrayList<TimeSpeedModelExtension>? = null
    var singleRestoreSegments: ArrayList<TimeSpeedModelExtension>? = null
    var editSegments: ArrayList<TimeSpeedModelExtension>? = null
    /**
     * Start and end of the last chosen edit range; applyCutRange uses it when no range is passed,
     * and updateEditState passes it to the timeline and the music track.
     */
    var lastEditBoundary: Pair<Long, Long>? = null
    /**
     * Visible range whose start and width become the startPos and duration of RestoreUiConfig in
     * updateEditState.
     */
    var viewBoundary: Pair<Long, Long>? = null
    var isMultiEditRetake = false
    /**
     * Last start value that updateMusicClip accepted, reused by applyMusicRange so a new boundary
     * keeps the same music offset.
     */
    var musicClipStart = 0
    var isMusicSyncMode = false
    var hasPendingRefresh = false

    /**
     * Live photo mode reads the record from the publish model, otherwise from the status record of
     * editAdjustModel. When neither exists, a new empty record is built on each call, so writes to
     * that fallback are lost on the next call.
     */
    fun currentRecordData(): MultiEditVideoRecordData {
        val data = if (getPublishEditModel().getAILivePhotoModel().isLive) {
            getPublishEditModel().curMultiEditVideoRecordData
        } else editAdjustModel.statusRecordData?.curMultiEditVideoRecordData
        return data ?: MultiEditVideoRecordData().apply {
            segmentDataList = listOf()
        }
    }

    fun getPublishEditModel(): VideoPublishEditModel {
        return editModel
    }

    var defaultScale = 1.0f

    /**
     * Built once on first access and never rebuilt; reloadSegments and cancelWork refill it in
     * place, which works only when the returned list is a MutableList.
     */
    val segmentList: List<VideoSegment> by lazy { currentRecordData().getSegmentList() }
    var pendingScale = -1.0f
    var isSeeking = false
    var playbackScale = 1.0f
    var draftHandled = false

    /**
     * With isForceRefresh, each slot's animations from LJJIIJ, minus those for which
     * hasImageVideoAnimation holds, are passed one by one to LJJIJIL. Otherwise the whole list is
     * passed, and slots whose LJJIIJ returns null are skipped.
     */
    fun refreshTrackAnimations(isForceRefresh: Boolean) {
        val session = draftSession ?: return
        val nleModel = EditorResolver.modelOf(session) ?: return
        nleModel.mainTrack?.apply {
            for (slot in LJIILLIIL()) {
                if (slot == null) continue
                // In music sync mode only the image video animations are kept
                val animations = if (isForceRefresh) {
                    slot.LJJIIJ().filterNot {
                        MultiEditExtensionsKt.hasImageVideoAnimation(it)
                    }
                } else {
                    slot.LJJIIJ() ?: continue
                }
                animations.forEach {
                    slot.LJJIJIL(it)
                }
            }
        }

        // Only the first track matched by isBgmTrack is handled; empty effect tracks are removed
        // before ensureEmptyEffectTrack runs on the model.
        nleModel.tracks.find {
            MultiEditExtensionsKt.isBgmTrack(it)
        }?.apply {
            LJFF()
            TimelineUtils.removeEmptyTracks(nleModel, TrackType.EFFECT, "")
            TimelineUtils.ensureEmptyEffectTrack(nleModel)
        }
    }

    /**
     * 删除已有的变速线
     */
    fun deleteTimeEffect() {
        // Returns before any editor lookup when the model has no time effect; requireNotNull
        // throws when the session has no editor.
        if (!EditModelExtensionsKt.hasTimeEffect(getPublishEditModel())) return
        ClipEditHolder.logEditAdjust("real deleteTimeEffect")
        val session = draftSession ?: return
        val editor = requireNotNull(EditorResolver.editorOf(session))
        val uuid = getPublishEditModel().timeEffect?.uuid
        // The player's time effect is cleared only when the stored effect has a non-empty uuid.
        if (uuid != null && uuid.isNotEmpty()) {
            editor.player.clearTimeEffect()
        }
    }

    /**
     * Enabled duration capped by the maximum; for example, 70000 enabled against a limit of 60000
     * gives 60000.
     */
    val availableDuration: Long get() {
        val enabledDuration = computeEnabledDuration()
        val limit = MaxDurationProvider.maxDuration().toLong()
        return enabledDuration.coerceAtMost(limit)
    }
    /**
     * 从恢复记录中恢复UI状态
     */
    fun restoreRecordState() {
        // Does nothing unless the stored record exists and its current record has a non-empty
        // segment list.
        if (getPublishEditModel().getMultiEditVideoRecordData() != null
            && getPublishEditModel().getMultiEditVideoRecordData()!!
                .curMultiEditVideoRecordData != null
            && !ListUtils12.isListEmpty(
                getPublishEditModel().getMultiEditVideoRecordData()!!
                    .curMultiEditVideoRecordData.segmentDataList
            )
        ) {
            isMultiEditRetake = getPublishEditModel().getMultiEditVideoRecordData()!!.isMultiEditRetake
            if (getPublishEditModel().getMultiEditVideoRecordData() != null
                && getPublishEditModel().getMultiEditVideoRecordData()!!
                    .originalSegments != null
            ) {
                // Each segment list falls back to a copy of the one before it: editSegments from
                // originalSegments, restoreSegments from editSegments, singleRestoreSegments from
                // restoreSegments. All three stay untouched when originalSegments is null.
                editSegments = getPublishEditModel().getMultiEditVideoRecordData()!!
                    .editSegments?: ArrayList(getPublishEditModel().getMultiEditVideoRecordData()!!
                    .originalSegments)
                restoreSegments = getPublishEditModel().getMultiEditVideoRecordData()!!
                    .restoreSegments ?:ArrayList(
                        editSegments ?: mutableListOf()
                    )
                singleRestoreSegments = getPublishEditModel().getMultiEditVideoRecordData()!!
                    .singleRestoreSegments ?: ArrayList(
                    restoreSegments ?: mutableListOf()
                )
                if (getPublishEditModel().getMultiEditVideoRecordData()!!.segmentSizeChange) {
                    // When the segment count changed, this is the same list object as
                    // editSegments, not a copy, so in-place changes to one show in the other.
                    singleRestoreSegments = editSegments
                }
            }
            // Stored restore records win; otherwise CoverPathResolver.copyRecord of the current
            // record is used.
            restoreRecord = getPublishEditModel().getMultiEditVideoRecordData()!!
                .restoreMultiEditVideoRecordData ?: CoverPathResolver.copyRecord(
                getPublishEditModel().getMultiEditVideoRecordData()!!.curMultiEditVideoRecordData,
                null
            )
            singleRestoreRecord = getPublishEditModel().getMultiEditVideoRecordData()!!
                .singleRestoreMultiEditRecordData ?: CoverPathResolver.copyRecord(
                getPublishEditModel().getMultiEditVideoRecordData()!!.curMultiEditVideoRecordData,
                null
            )
            snapshotRecord = CoverPathResolver.copyRecord(currentRecordData(), null)
            // Boundaries are read back only for drafts, and only when both ends of a pair are
            // non-null; a half-filled pair keeps the existing value.
            if (getPublishEditModel().mIsFromDraft) {
                val adjustClipsState: EditAdjustClipsState? =
                    getPublishEditModel().getMultiEditVideoRecordData()?.adjustClipsState
                if (adjustClipsState != null) {
                    val lastEditBoundary: Pair<Long?, Long?>? = adjustClipsState.lastEditBoundary
                    if (lastEditBoundary != null) {
                        if (lastEditBoundary.first != null && lastEditBoundary.second != null) {
                            this.lastEditBoundary = Pair(
                                lastEditBoundary.first!!,
                                lastEditBoundary.second!!
                            )
                        }
                    }
                    val viewBoundary: Pair<Long?, Long?>? = adjustClipsState.viewBoundary
                    if (viewBoundary != null) {
                        if (viewBoundary.first != null && viewBoundary.second != null) {
                            this.viewBoundary = Pair(viewBoundary.first!!, viewBoundary.second!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新编辑状态
     */
    fun updateEditState(
        getLastEditBoundary: (() -> Pair<Long, Long>)? = null,
        force: Boolean = false
    ) {
        // Without force, the call changes nothing.
        if (!force) return

        // The getter is asked only when no boundary is stored yet; a null getter leaves it null.
        if (lastEditBoundary == null) {
            lastEditBoundary = getLastEditBoundary?.invoke()
        }
        val lastEditBoundaryLocal = lastEditBoundary
        val viewBoundaryLocal = viewBoundary

        if (!isMusicSyncMode) {
            if (editAdjustModel.isSingle) {
                MultiEditConverter.applyVideoSegments(currentRecordData(), segmentList)
            }else{
                // Multi mode resets the first segment's range to start at 0 and end at
                // videoLength/1000; a videoLength of 15500 gives an endTime of 15.
                safeGet(0, currentRecordData().segmentDataList)?.apply {
                    startTime = 0L
                    endTime = (videoLength/1000).toLong()
                }
            }
            timelineManager?.refreshTimeline(lastEditBoundaryLocal, true, true)
        }

        // A retake keeps the old restore point. Otherwise the restore point moves to the current
        // state, and the segment lists are copied so later edits to editSegments do not alter
        // them.
        if (!isMultiEditRetake) {
            CoverPathResolver.copyRecord(currentRecordData(), restoreRecord)
            restoreSegments = editSegments?.let { ArrayList(it) }
            if (getPublishEditModel().getMultiEditVideoRecordData() != null) {
                getPublishEditModel().getMultiEditVideoRecordData()!!.editSegments = editSegments?.let { ArrayList(it) }
            }
        }

        // In music sync mode, or without a view boundary, both values are 0; a boundary of (2000,
        // 9000) gives startPos 2000 and duration 7000.
        val startPos = if (isMusicSyncMode || viewBoundaryLocal == null) 0L else viewBoundaryLocal.first
        val duration = if (isMusicSyncMode || viewBoundaryLocal == null) 0L else viewBoundaryLocal.second - viewBoundaryLocal.first

        val restoreUiConfig = RestoreUiConfig(
            hasMultipleSegments = segmentList.size > 1,
            startPos = startPos,
            duration = duration
        )
        bottomViewModel.setStateImmediate { restoreUiConfig }

        lastEditBoundaryLocal?.let {
            applyMusicRange(it)
        }
    }

    /**
     * Ignored in music sync mode. With editState 2, the music clip is moved to the boundary start,
     * keeping musicClipStart, unless isIndexZero holds. Any other state trims the music to the
     * boundary divided by the speed of the first segment (1.0 in single mode); a boundary of
     * (3000, 9000) at speed 2.0 gives updateMusicTrim(1500, 4500).
     */
    fun applyMusicRange(lastEditBoundary: Pair<Long, Long>) {
        if (isMusicSyncMode) return
        val state = bottomViewModel.getCurrentState().editState
        if (state != null && state == 2) {
            if (!EditTransferUtils.isIndexZero(editAdjustModel)) {
                updateMusicClip(
                    musicClipStart,
                    lastEditBoundary.first.toInt(),
                    (lastEditBoundary.second - lastEditBoundary.first).toInt()
                )
            }
        } else {
            val scale =
                if (editAdjustModel.isSingle) 1.0f else currentRecordData().segmentDataList[0]
                    .videoSpeed
            updateMusicTrim(
                (lastEditBoundary.first / scale).toInt(),
                (lastEditBoundary.second / scale).toInt()
            )
        }
    }

    /**
     * 重新加载片段
     */
    fun reloadSegments(isBackFromPlayer: Boolean) {
        // Refill order: canvas segments, when returning from the player outside live mode and the
        // canvas data converts to a non-empty list. Otherwise the live record, then the current
        // record when non-empty or when no emptyRecord exists, and finally
        // RetakeManager.emptyRecord.
        val segmentListLocal = segmentList
        // A read-only list is left unchanged, but restoreRecordState still runs.
        if (segmentListLocal is MutableList<VideoSegment>) {
            segmentListLocal.clear()
            when {
                isBackFromPlayer && !getPublishEditModel().getAILivePhotoModel().isLive
                        && getPublishEditModel().canvasVideoData != null
                        && getPublishEditModel().canvasVideoData?.let {
                    !MultiEditConverter.fromCanvasData(it).isEmpty()
                } ?: false -> {
                    segmentListLocal.addAll(getPublishEditModel().canvasVideoData?.let { cv ->
                        MultiEditConverter.fromCanvasData(cv)
                    }.orEmpty())
                }
                else -> {
                    val emptyRecord = RetakeManager.emptyRecord
                    val record = if (getPublishEditModel().getAILivePhotoModel()
                            .isLive && getPublishEditModel()
                            .curMultiEditVideoRecordData != null
                    ) {
                        getPublishEditModel().curMultiEditVideoRecordData
                    } else if (!currentRecordData().segmentDataList.isNullOrEmpty() || emptyRecord == null) {
                        currentRecordData()
                    } else emptyRecord
                    segmentListLocal.addAll(MultiEditConverter.toVideoSegments(record))
                }
            }
        }
        restoreRecordState()
    }

    /**
     * 更新音乐裁剪
     */
    fun updateMusicTrim(startTime: Int, duration: Int) {
        // Acts only when the editor has music track params and the record has a positive music
        // duration.
        val session = draftSession ?: return
        val editor = requireNotNull(EditorResolver.editorOf(session))
        if (editor.clipManager.musicTrackParams != null && currentRecordData().musicDuration > 0) {
            // A duration of 0 or less means availableDuration. The session cap is checked against
            // the passed duration, so that fallback is not capped by the session.
            var finalDuration = if (duration <= 0) availableDuration.toInt() else duration
            if (draftSession != null && duration > draftSession?.duration!!) {
                finalDuration = draftSession?.duration ?: duration
            }
            // Trace: duration 20000, session duration 15000 and start 3000 give 12000. A music
            // duration of 30000 keeps it, and a musicTrimIn of 1000 then gives trimOut 13000.
            finalDuration -= startTime
            if (finalDuration > currentRecordData().musicDuration) {
                finalDuration = currentRecordData().musicDuration
            }
            draftSession?.let { requireNotNull(EditorResolver.editorOf(it)) }?.let { trackEditor ->
                trackEditor.clipManager.musicTrackParams?.apply {
                    trimIn = currentRecordData().musicTrimIn
                    trimOut = currentRecordData().musicTrimIn + finalDuration
                    this.startPos = startTime.toLong()
                    isAutoFade = false
                    seekPos = -2L
                    // The changed params object is assigned back through the setter, not only
                    // changed in place.
                    trackEditor.clipManager.musicTrackParams = this
                }
            }
        }
    }

    /**
     * 计算已启用视频时长
     */
    fun computeEnabledDuration(): Long {
        // Each enabled segment adds (end - start) / speed, cut to a whole number. Segments 0–9000
        // at 2.0 and 1000–4000 at 1.0 give 4500 + 3000 = 7500; disabled segments add nothing.
        return currentRecordData().segmentDataList
            .filter { it.enable }
            .sumOf { ((it.endTime - it.startTime) / it.videoSpeed).toInt().toLong() }
    }


    /**
     * 更新音乐裁剪
     */
    fun updateMusicClip(
        startTime: Int,
        startPosition: Int,
        duration: Int
    ) {
        // musicClipStart is updated only when the music track exists and the music duration is
        // positive.
        val session = draftSession ?: return
        val editor = requireNotNull(EditorResolver.editorOf(session))
        if (editor.clipManager.musicTrackParams != null && currentRecordData().musicDuration > 0) {
            musicClipStart = startTime
            var trimIn = startTime + currentRecordData().musicTrimIn
            // A trim start past the music length wraps around. A start of 25000 plus musicTrimIn
            // 10000 with a music duration of 30000 becomes 5000; a value equal to the duration is
            // not wrapped, and trimOut is never capped.
            if (trimIn > currentRecordData().musicDuration) {
                trimIn = trimIn % currentRecordData().musicDuration
            }
            draftSession?.let { requireNotNull(EditorResolver.editorOf(it)) }?.let { trackEditor ->
                trackEditor.clipManager.musicTrackParams?.apply {
                    this.trimIn = trimIn
                    trimOut = trimIn + duration
                    this.startPos = startPosition.toLong()
                    isAutoFade = false
                    trackEditor.clipManager.musicTrackParams = this
                }
            }
        }
    }

    /**

     * 应用裁剪范围
     */
    fun applyCutRange(fallbackRange: Pair<Long, Long>?) {

            (fallbackRange ?: lastEditBoundary)?.let { range ->
                if (!isMusicSyncMode) {
                    val totalDuration: Long = computeEnabledDuration()
                    // A range covering the whole enabled duration trims nothing and saves all edit
                    // segments as editCutSegments.
                    if(range.first == 0L && range.second == totalDuration){
                        getPublishEditModel().getMultiEditVideoRecordData()?.apply {
                            if(editSegments!=null) editCutSegments=  ArrayList(editSegments) }
                    }else{
                        // The record is trimmed first; editCutSegments then keeps the edit
                        // segments that overlap the range.
                        MultiEditConverter.trimSegmentsToRange(currentRecordData(), range.first, range.second)
                        getPublishEditModel().getMultiEditVideoRecordData()?.apply {
                            val extractRangeSegments = { start: Long, end: Long ->
                                val segments = editSegments
                                if (!segments.isNullOrEmpty()) {
                                    val segmentStartTimes = mutableListOf<Int>()
                                    val segmentEndTimes = mutableListOf<Int>()
                                    var time = 0
                                    // Running start and end times per segment. Durations 4000,
                                    // 5000 and 3000 give starts 0, 4000, 9000 and ends 4000, 9000,
                                    // 12000; the range (5000, 8000) picks index 1 to 1, so only
                                    // the middle segment.
                                    segments.forEach { segment ->
                                        segmentStartTimes.add(time)
                                        time += segment.duration
                                        segmentEndTimes.add(time)
                                    }
                                    // Falls back to the first segment when none ends after the start
                                    val firstIndex = segmentEndTimes.indexOfFirst { it >= start }.coerceAtLeast(0)
                                    // Falls back to the segment count when none starts before the end
                                    val lastIndex = segmentStartTimes.indexOfLast { it <= end }
                                        .let { if (it < 0) segmentEndTimes.size else it }
                                    // lastIndex becomes exclusive here. The count fallback is
                                    // already one past the end, so it stays, keeping subList in
                                    // bounds.
                                    val endIndex = if (lastIndex <= segments.size - 1) lastIndex+1 else lastIndex
                                    editCutSegments = ArrayList(segments.subList(firstIndex, endIndex))
                                }
                            }
                            extractRangeSegments(range.first, range.second)
                        }
                    }
                    timelineManager?.refreshTimeline(null, false, true)
                } else {
                    // Music sync mode leaves the ranges alone and only copies each segment's
                    // enable flag into its trim state.
                    currentRecordData().segmentDataList.forEach { data ->
                        data.multiEditTrimState = data.multiEditTrimState?.let { trimState ->
                            trimState.copy(
                                enable = data.enable,
                                startTime = trimState.startTime,
                                endTime = trimState.endTime
                            )
                        }
                    }
                }
            }

        //startTime和endTime代表的是视频的相对位置，所以startTime是0，重新计算endTime
        currentRecordData().startTime = 0
        // Unlike computeEnabledDuration, speed is not applied, so this is the sum of the raw
        // enabled ranges.
        currentRecordData().endTime = currentRecordData().segmentDataList
            .filter { it.enable }
            .sumOf { (it.endTime - it.startTime) }
    }

    /**
     * 切换模式
     */
    fun switchMode(
        isMusicSyncMode: Boolean,
        editBoundary: Pair<Long, Long>? = null,
        modifySelect: Boolean = true,
        needSeek: Boolean = true
    ) {
        ClipEditHolder.logEditAdjust("switchMode,current:${this.isMusicSyncMode},target:$isMusicSyncMode")
        this.isMusicSyncMode = isMusicSyncMode
        // Every segment gets the new mode before the list is applied to the record. Leaving sync
        // mode then resets every speed in the record to 1.0.
        segmentList.forEach { it.isStickPointMode = this.isMusicSyncMode }
        MultiEditConverter.applyVideoSegments(currentRecordData(), segmentList)
        if (!isMusicSyncMode) {
            currentRecordData().segmentDataList.forEach { it.videoSpeed = 1.0f }
        }
        videoImageMixedPresenter.musicSyncEnabled = isMusicSyncMode
        videoImageMixedPresenter.updateSegments(segmentList)
        if (isMusicSyncMode) {
            timelineManager?.refreshTimeline(null, false, modifySelect)
            // The first switch into sync mode for a draft only marks the draft as handled; each
            // later switch prunes track animations.
            if (getPublishEditModel().mIsFromDraft && !draftHandled) {
                draftHandled = true
            } else {
                refreshTrackAnimations(true)
            }
            if (needSeek) {
                playerController.seek(0L, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, true)
            }
        } else {
            var totalLength = 0L
            val segmentDataList = currentRecordData().segmentDataList
            if (segmentDataList != null) {
                // Null entries and null lengths count as 0 in the total that caps the boundary.
                totalLength = DurationUtils.normalizeDuration(
                    segmentDataList.sumOf { it?.videoLength?.toLong() ?: 0L }
                )
            }
            // The boundary end is capped at the total length. For example, (0, 15000)
            // with a total of 12000 becomes (0, 12000).
            val boundary = editBoundary?.let { Pair(it.first, minOf(it.second, totalLength)) }
            timelineManager?.refreshTimeline(boundary, false, true)
            // Outside sync mode, animations are refreshed without filtering.
            refreshTrackAnimations(false)
            if (needSeek) {
                playerController.seek(-1L, VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, true)
            }
        }
    }

    /**
     * 取消操作
     */
    fun cancelWork(cancelSingle: Boolean, forceRestore: Boolean) {
        ClipEditHolder.logEditAdjust("cancelWork,isSingleCancel:$cancelSingle,reInit:$forceRestore,isMusicSyncMode:$isMusicSyncMode")
        isMultiEditRetake = false
        // A single cancel uses the single restore point when it exists. Segments come from
        // singleRestoreSegments only for a single cancel with a non-empty list.
        val recordToCheck = if (cancelSingle && singleRestoreRecord != null) singleRestoreRecord else restoreRecord
        val segmentsToRestore = if (!cancelSingle || singleRestoreSegments.isNullOrEmpty()) restoreSegments else singleRestoreSegments
        // hasRetake is read before the record is replaced and written back afterwards, so
        // cancelling keeps it.
        val hasRetake = currentRecordData().hasRetake
        getPublishEditModel().getMultiEditVideoRecordData()?.apply {
            curMultiEditVideoRecordData = CoverPathResolver.copyRecord(recordToCheck,
                currentRecordData()
            )
        }
        getPublishEditModel().getMultiEditVideoRecordData()?.apply {
            // Inside apply, this name resolves to the stored record's flag, clearing it as well as
            // this controller's.
            isMultiEditRetake = false
        }
        currentRecordData().hasRetake = hasRetake
        // A copy, so later edits to editSegments leave the restore list intact.
        editSegments = segmentsToRestore?.let { ArrayList(it) }
        val segmentListLocal = segmentList
        if (segmentListLocal is MutableList<VideoSegment>) {
            segmentListLocal.clear()
            segmentListLocal.addAll(MultiEditConverter.toVideoSegments(
                currentRecordData()
            ))
        }
        // Multi mode syncs the speed control with the first segment's speed, or 1.0 when there is
        // no segment.
        if (!editAdjustModel.isSingle) {
            val segment = safeGet(0, currentRecordData().segmentDataList)
            cutVideoSpeedViewModel.setVideoSpeed(InteractionMode.fromValue(segment?.videoSpeed ?: 1.0f))
        }

        // Only a forced restore rebuilds the timeline; in sync mode it also removes all video
        // sound from the session.
        if (forceRestore) {
            timelineManager?.refreshTimeline(null, true, true)
            if (isMusicSyncMode) {
                draftSession?.removeAllVideoSound()
            }
        }
    }

    fun setSegmentScale(scale: Float, index: Int) {
        // The scale is set only when safeGet returns a segment for the index.
        safeGet(index, currentRecordData().segmentDataList)?.apply { this.scale = scale }
    }
}
