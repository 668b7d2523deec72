/*
 * Converts multi-edit recording data between the editor's record model (MultiEditVideoRecordData
 * with its segment list) and the recorder, timeline, cut-segment and canvas types. The
 * from-methods build a new record model from recorder data, edit segments or canvas data. The
 * to-methods read the model's segmentDataList without changing it. trimSegmentsToRange,
 * applyVideoSegments and applySegmentState change the segments in place. Trim times pass between
 * the two recorder forms with a factor of 1000: divided on the way in, multiplied on the way out.
 * trimSegmentsToRange stores a MultiEditTrimState on each enabled segment, and toVideoSegments
 * reads that state before the origin times, so calling order changes the output.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditTrimState
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MusicSyncData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.videopublish.IPoiVideoPublishService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.vesdk.ROTATE_DEGREE
import com.ss.android.vesdk.VERecordData
import com.ss.android.vesdk.VETimelineParams

/**
 * MultiEditVideoRecordData <-> VERecordData / VideoSegment / VETimelineParams 转换。
 */
object MultiEditConverter {

    /**
     * Each trim value is divided by 1000, and the total endTime adds mVideoLength / 1000 per
     * non-null segment. For example, lengths 3_000_000 and 2_000_000 give endTime 5000. A null
     * entry in segmentData adds a null element to the list and nothing to endTime.
     */
    fun fromVERecordData(data: VERecordData, curRecordingDir: String?): MultiEditVideoRecordData {
        val result = MultiEditVideoRecordData()
        result.useMusic = data.isUseMusic
        result.concatAudio = data.concatAudio
        result.concatVideo = data.concatVideo
        result.startTime = 0L
        if (data.segmentData != null && !data.segmentData.isEmpty()) {
            // A new list is set only when the recorder has segments; otherwise the result keeps
            // the model's own default list.
            result.setThreadSafeSegmentDataList(ArrayList(data.segmentData.size))
            for (segmentData in data.segmentData) {
                result.segmentDataList.add(
                    segmentData?.let { segData ->
                        MultiEditVideoSegmentRecordData().also { segment ->
                            segment.videoPath = segData.mVideo
                            segment.audioPath = segData.mAudio
                            segment.startTime = segData.mTrimIn / 1000L
                            segment.endTime = segData.mTrimOut / 1000L
                            // The fresh segment normally has no draft paths, so the drafts start
                            // as the same files as the recording. chooseCompleteFilePath later
                            // compares the two.
                            if (TextUtils.isEmpty(segment.draftVideoPath)) {
                                segment.draftVideoPath = segData.mVideo
                            }
                            if (TextUtils.isEmpty(segment.draftAudioPath)) {
                                segment.draftAudioPath = segData.mAudio
                            }
                            segment.videoLength = segData.mVideoLength
                            segment.audioLength = segData.mAudioLength
                            segment.videoSpeed = segData.mVideoSpeed
                            segment.audioSpeed = segData.mSpeed
                            // Any other value, ROTATE_0 included, maps to 0 degrees.
                            segment.rotate = when (segData.mRotate) {
                                ROTATE_DEGREE.ROTATE_90 -> 90
                                ROTATE_DEGREE.ROTATE_180 -> 180
                                ROTATE_DEGREE.ROTATE_270 -> 270
                                else -> 0
                            }
                            // createTime is the conversion moment in seconds, not the time the
                            // clip was recorded.
                            segment.createTime = System.currentTimeMillis() / 1000L
                        }
                    }
                )
                if (segmentData != null) {
                    result.endTime += segmentData.mVideoLength / 1000
                }
            }
        }
        result.curRecordingDir = curRecordingDir
        return result
    }

    /**
     * A null list gives null. An empty list gives a model with no segments and endTime 0. Music is
     * always on, and the concat paths and directory are empty strings.
     */
    fun fromEditVideoSegments(list: List<EditVideoSegment>?): MultiEditVideoRecordData? {
        if (list == null) {
            return null
        }
        val data = MultiEditVideoRecordData()
        data.useMusic = true
        data.concatAudio = ""
        data.concatVideo = ""
        data.curRecordingDir = ""
        data.startTime = 0L
        data.setThreadSafeSegmentDataList(ArrayList(list.size))
        for (editVideoSegment in list) {
            val videoSegment = MultiEditVideoSegmentRecordData()
            videoSegment.videoPath = editVideoSegment.videoPath
            // An audio path is kept only when it is non-empty and differs from the video path;
            // otherwise the segment's default stays.
            if (editVideoSegment.videoPath != editVideoSegment.audioPath) {
                val audioPath = editVideoSegment.audioPath
                if (audioPath != null && audioPath.isNotEmpty()) {
                    videoSegment.audioPath = editVideoSegment.audioPath
                }
            }
            // Without cut info, the segment spans the whole file, from 0 to the file duration.
            videoSegment.startTime = editVideoSegment.videoCutInfo?.start ?: 0L
            videoSegment.endTime = editVideoSegment.videoCutInfo?.end
                ?: editVideoSegment.videoFileInfo.duration
            videoSegment.createTime =
                (editVideoSegment.extra["create_time"] as? Long) ?: 0L
            if (TextUtils.isEmpty(videoSegment.draftVideoPath)) {
                videoSegment.draftVideoPath = editVideoSegment.videoPath
            }
            if (TextUtils.isEmpty(videoSegment.fastImportOriginVideoPath)) {
                videoSegment.fastImportOriginVideoPath = editVideoSegment.videoPath
            }
            // videoLength is stored at 1000 times the duration, matching toVideoSegments, which
            // divides it by 1000.
            videoSegment.videoLength = editVideoSegment.videoFileInfo.duration * 1000
            videoSegment.videoSpeed = editVideoSegment.videoCutInfo?.speed ?: 1.0f
            videoSegment.rotate = editVideoSegment.videoCutInfo?.rotate ?: 0
            videoSegment.width = editVideoSegment.videoFileInfo.width
            videoSegment.height = editVideoSegment.videoFileInfo.height
            videoSegment.aigcInfo = editVideoSegment.aigcInfo
            data.segmentDataList.add(videoSegment)
            // endTime grows by the cut length: a cut from 500 to 2500 adds 2000. Without a cut it
            // adds the full duration.
            data.endTime += editVideoSegment.videoCutInfo?.let { it.end - it.start }
                ?: editVideoSegment.videoFileInfo.duration
        }
        // videoKey becomes the list position 0..n-1; toVideoSegments copies it into videoIndex.
        data.segmentDataList?.let { list ->
            var index = 0
            for (segment in list) {
                segment.videoKey = index++
            }
        }
        return data
    }

    /**
     * Only enabled segments are sent, so every segment gets an enable argument of true. Trim times
     * are multiplied by 1000, which reverses fromVERecordData: startTime 1500 becomes 1_500_000.
     */
    fun toVERecordData(data: MultiEditVideoRecordData): VERecordData {
        val segments = ArrayList<VERecordData.VERecordSegmentData>()
        val enabledSegments = ArrayList<MultiEditVideoSegmentRecordData>()
        for (segment in data.segmentDataList) {
            if (segment.enable) {
                enabledSegments.add(segment)
            }
        }
        for (segment in enabledSegments) {
            // For each of video and audio, the larger of the recorded file and the draft file is
            // used.
            val videoPath =
                chooseCompleteFilePath(segment.videoPath, segment.draftVideoPath)
            val audioPath =
                chooseCompleteFilePath(segment.audioPath, segment.draftAudioPath)
            val veSegment = VERecordData.VERecordSegmentData(
                videoPath,
                segment.videoLength,
                audioPath,
                segment.audioLength,
                segment.audioSpeed,
                segment.startTime * 1000,
                segment.endTime * 1000,
                segment.enable
            )
            veSegment.mRotate = RotateMapper.fromDegree(segment.rotate)
            veSegment.mVideoSpeed = segment.videoSpeed
            segments.add(veSegment)
        }
        val veRecordData = VERecordData(segments, data.useMusic)
        veRecordData.concatVideo = data.concatVideo
        veRecordData.concatAudio = data.concatAudio
        return veRecordData
    }

    /**
     * Unlike toVERecordData, disabled segments are kept and marked through the enable array. Trim
     * values pass through unscaled and are narrowed to Int.
     */
    fun toTimelineParams(data: MultiEditVideoRecordData): VETimelineParams {
        val count = data.segmentDataList.size
        val videoPaths = Array(count) { "" }
        val speeds = DoubleArray(count)
        val rotates = Array(count) { ROTATE_DEGREE.ROTATE_0 }
        val enables = BooleanArray(count) { true }
        val trimIns = IntArray(count)
        val trimOuts = IntArray(count)

        // index keeps the six parallel arrays aligned with the iteration order of segmentDataList.
        var index = 0
        for (segment in data.segmentDataList) {
            videoPaths[index] = segment.videoPath
            speeds[index] = segment.videoSpeed.toDouble()
            rotates[index] = RotateMapper.fromDegree(segment.rotate)
            enables[index] = segment.enable
            trimIns[index] = segment.startTime.toInt()
            trimOuts[index] = segment.endTime.toInt()
            index++
        }

        return VETimelineParams(videoPaths).apply {
            speed = speeds
            rotate = rotates
            enable = enables
            vTrimIn = trimIns
            vTrimOut = trimOuts
        }
    }

    /**
     * A null or empty segment list gives an empty list.
     */
    fun toVideoSegments(data: MultiEditVideoRecordData): List<VideoSegment> {
        if (data.segmentDataList.isNullOrEmpty()) {
            return emptyList()
        }

        // The location-metadata switch is looked up again for each segment. When it is on, the
        // origin path is fastImportOriginVideoPath, falling back to videoPath; when it is off,
        // both paths are videoPath.
        val videoSegments = data.segmentDataList.map { segment ->
            val isEnableReadMeta =
                (ServiceManager.get().getService(IPoiService::class.java) as IPoiVideoPublishService)
                    .enableReadLocationMetaData()
            val videoSegment = if (isEnableReadMeta) {
                VideoSegment(
                    segment.videoPath,
                    segment.fastImportOriginVideoPath ?: segment.videoPath,
                    segment.width,
                    segment.height,
                    (segment.videoLength / 1000).toInt()
                )
            } else {
                VideoSegment(
                    segment.videoPath,
                    segment.videoPath,
                    segment.width,
                    segment.height,
                    (segment.videoLength / 1000).toInt()
                )
            }
            videoSegment.setSpeed(segment.videoSpeed)
            videoSegment.rotate = segment.rotate
            val trim = segment.multiEditTrimState
            // Stored trim state takes precedence over the origin times. trimSegmentsToRange stores
            // the values from before its trim, so the output carries the untrimmed enable flag and
            // origin bounds.
            val start = trim?.startTime ?: segment.originStartTime
            if (videoSegment.isStickPointSegment) {
                videoSegment.stickPointVideoSegment.videoStart = start
            } else {
                videoSegment.start = start
            }
            videoSegment.setEnd(trim?.endTime ?: segment.originEndTime)
            videoSegment.date = segment.createTime
            // A segment is marked deleted when it is disabled.
            videoSegment.isDeleted = !(trim?.enable ?: segment.enable)
            videoSegment.videoIndex = segment.videoKey

            val videoIndex = videoSegment.videoIndex
            val volume = segment.musicSyncData
            // Stick-point mode is on only when musicSyncData is present. The second argument is
            // the clip length: videoStart 1000 and videoEnd 4000 give 3000.
            videoSegment.isStickPointMode = volume != null
            if (volume != null) {
                videoSegment.stickPointVideoSegment = StickPointVideoSegment(
                    videoIndex,
                    volume.videoStart,
                    volume.videoEnd - volume.videoStart,
                    segment.videoLength / 1000
                )
            }
            videoSegment.aigcInfo = segment.aigcInfo
            // When the gate is on, the media-type cache is updated for each video path as a side
            // effect of conversion.
            if (TabFeatureGate.isEnabled()) {
                ServiceLocator13.getInstance().mediaService.updateMediaTypeCache(segment.videoPath)
            }
            videoSegment
        }
        // videoIndex is replaced by the list position. Any StickPointVideoSegment built above
        // keeps the videoKey value it read earlier.
        videoSegments.forEachIndexed { index, segment ->
            segment.videoIndex = index
        }
        return videoSegments
    }

    /**
     * At most one segment is built, from the first source path; a null or empty sourceInfo gives
     * an empty list. Missing extra data gives zero size and duration, speed 1, and start and end
     * 0.
     */
    fun fromCanvasData(data: CanvasVideoData): List<VideoSegment> {
        val segments = mutableListOf<VideoSegment>()
        data.sourceInfo?.firstOrNull()?.let { path ->
            val segment = VideoSegment(
                path,
                path,
                data.extra?.width ?: 0,
                data.extra?.height ?: 0,
                data.extra?.duration ?: 0
            )
            segment.setSpeed(data.extra?.speed ?: 1f)
            val start = data.extra?.startTime ?: 0L
            when {
                segment.isStickPointSegment -> segment.stickPointVideoSegment.videoStart = start
                else -> segment.start = start
            }
            segment.setEnd(data.extra?.endTime ?: 0L)
            segment.videoIndex = 0
            segment.aigcInfo = data.aigcInfo
            segments += segment
        }
        return segments
    }

    // 录制文件比草稿文件小时改用草稿路径
    fun chooseCompleteFilePath(recordPath: String?, draftPath: String?): String? {
        // Equal paths, both null included, return at once without touching either file.
        lg("getCompleteFilePath -> record path:$recordPath, draft path:$draftPath")
        if (recordPath == draftPath) {
            return recordPath
        }
        // With no draft path, the record path is returned unchanged.
        if (!EmptyStringChecker.isNotEmpty(draftPath)) {
            lgE("getCompleteFilePath -> draft video path:$draftPath")
            return recordPath
        }
        // A tie favours the record path. For example, record 800 bytes and draft 1000 bytes
        // returns the draft path.
        val draftSize = LocalFile(draftPath).length()
        val recordSize = LocalFile(recordPath).length()
        lg("record length:$recordSize, draft length$draftSize")
        return if (recordSize >= draftSize) recordPath else draftPath
    }

    /**
     * Returns a new list holding the same segment objects, in their original order.
     */
    fun getEnabledSegments(data: MultiEditVideoRecordData): List<MultiEditVideoSegmentRecordData> {
        val copy = data.segmentDataList
        val result = ArrayList<MultiEditVideoSegmentRecordData>()
        for (segment in copy) {
            if (segment.enable) {
                result += segment
            }
        }
        return result
    }

    // 将启用片段裁剪到拼接时间轴上的 [start, end] 范围内，完全落在范围外的片段被禁用
    fun trimSegmentsToRange(data: MultiEditVideoRecordData, start: Long, end: Long) {
        // An empty or inverted range leaves every segment unchanged.
        if (end <= start) {
            return
        }
        // offset is the segment's start on the joined timeline, counting only enabled segments and
        // their untrimmed lengths.
        var offset = 0L
        for (segment in data.segmentDataList) {
            if (segment.enable) {
                // The snapshot is taken for every enabled segment, including those the range
                // leaves untouched.
                segment.multiEditTrimState = MultiEditTrimState(
                    segment.enable,
                    segment.originStartTime,
                    segment.originEndTime
                )
                val duration = segment.endTime - segment.startTime
                // A segment that lies fully inside the range is not changed.
                if (offset < start || offset + duration > end) {
                    // Example with range 1000..5000: a segment 0..3000 at offset 0 gets newStart
                    // 1000 and newEnd 5000, clamped to 3000. A segment at offset 5000 fails offset
                    // < end and is disabled.
                    if (offset + duration > start && offset < end) {
                        val newStart = (start - offset + segment.startTime).let {
                            if (it <= segment.startTime) segment.startTime else it
                        }
                        val newEnd = (end - offset + segment.startTime).let {
                            if (it > segment.endTime) segment.endTime else it
                        }
                        segment.startTime = newStart
                        segment.endTime = newEnd
                    } else {
                        segment.enable = false
                    }
                }
                // offset advances by the length measured before the clamp, so later segments keep
                // their joined-timeline positions.
                offset += duration
            }
        }
    }

    /**
     * Segments are matched to the list by position. Extra list items are ignored, and model
     * segments beyond the list's end keep their state.
     */
    fun applyVideoSegments(data: MultiEditVideoRecordData, list: List<VideoSegment>) {
        val segmentDataList = data.segmentDataList ?: return
        var index = 0
        for (segment in segmentDataList) {
            if (index < list.size) {
                list.getOrNull(index)?.let { applySegmentState(segment, it) }
            }
            index++
        }
    }

    /**
     * musicSyncData is set only for a stick-point source and is cleared to null otherwise. enable
     * and the trim bounds are copied directly from the source.
     */
    fun applySegmentState(
        target: MultiEditVideoSegmentRecordData,
        source: VideoSegment
    ) {
        target.musicSyncData = source.stickPointVideoSegment?.takeIf { source.isStickPointSegment }?.let {
            MusicSyncData(it.videoStart, it.videoEnd, it.videoDuration)
        }
        target.enable = !source.isDeleted
        target.startTime = source.getStartTime()
        target.endTime = source.getEndTime()
    }
}
