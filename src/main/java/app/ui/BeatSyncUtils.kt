/*
 * Stores beat timestamps as comma-separated extras on track slots, reads them back and compares
 * them, and retimes a video slot list so slot cuts land on beats. writeBeatExtras and
 * writeBeatsToSlot join BeatInfo lists with joinWithCommas into the "audio_stick_points",
 * "beats_source" and "sound_sync_beats_count" extras, and readBeats, parseBeats, parseIntList and
 * hasStaleBeats parse those same keys. alignBeatsToTrack builds one SlotInfo2 per slot and walks
 * beats and slots together. It spreads each beat interval over a run of slots by durationRatio,
 * which normalizeDurationRatios sets, rewrites each slot's range and chains times with
 * relayoutSlots. It then drops transitions that no longer fit, may run itself again, and resyncs
 * the audio tracks.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLERenderProxySegment
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr
import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo
import kotlin.math.max
import kotlin.math.min

/**
 * Holds no mutable state; all data moves through parameters and slot extras.
 */
object BeatSyncUtils {

    const val DEFAULT_INDEX: Int = 0

    /**
     * Turns the main track's cut points into source-2 beats and stores them on the first slot of
     * the first music or editor-music track. Every slot end except the last is shifted by the
     * audio's LJIJ() offset. For example, main slots ending at 2000000 and 5000000 with an offset
     * of 500000 yield one beat, (2500000).toTimeMs(), because the final end is skipped. Without a
     * music slot the beats are computed but nothing is written.
     */
    fun writeBeatExtras(model: NLEModel) {
        val beatsList = mutableListOf<BeatInfo>()
        val soundTrack = model.tracks?.firstOrNull {
            it.isMusicTrack() || it.isEditorMusicTrack()
        }
        val mainVideoSlot = soundTrack?.LJIIZILJ()?.firstOrNull()
        // This is null when the track has no slot, and audioStartTime then falls back to 0.
        val audioSegment = mainVideoSlot?.let { NLESegmentAudio.LJ(it.LJIJJLI()) }
        val audioStartTime = audioSegment?.LJIJ() ?: 0L
        val mainTrackSlots = model.mainTrack?.LJIIZILJ()
        mainTrackSlots?.forEachIndexed { index, nleSlot ->
            if (index != model.mainTrack?.LJIIZILJ()?.size?.minus(1)) {
                beatsList.add(BeatInfo((nleSlot.endTime + audioStartTime).toTimeMs(), 0, 0.0f, 2))
            }
        }
        // Order matters because beatsDiffer compares the joined string verbatim.
        beatsList.sortBy { it.timestampInMS }
        val stickPointsStr: String? = beatsList.joinWithCommas { it.timestampInMS.toString() }
        val beatsSourceStr: String? = beatsList.joinWithCommas { it.beatSource.toString() }

        mainVideoSlot?.let { videoSlot ->
            videoSlot.setExtra("audio_stick_points", stickPointsStr)
            videoSlot.setExtra("beats_source", beatsSourceStr)
            // The count stored here is the whole list size, whereas writeBeatsToSlot stores only
            // the source-2 count. hasStaleBeats compares this value with the number of stick
            // points.
            videoSlot.setExtra("sound_sync_beats_count", beatsList.size.toString())
        }
    }

    /**
     * 归一化剩余 slot 考虑到 trim 后不能超过 maxDuration 的 slot 们占的 ratio 的权重
     */
    fun normalizeDurationRatios(
        startIndex: Int,
        transitId: Int,
        slotInfoList: List<SlotInfo2>
    ) {
        // 计算未达到最大 duration 的 slot 们的 duration 总和
        val availableSlots =
            slotInfoList.subList(startIndex, transitId + 1).filter { !it.isMaxDuration }
        // Slots already at their maximum keep their old durationRatio, so only the remaining
        // slots' ratios sum to 1. For example, initial durations 2000, 3000 and 5000 give 0.2, 0.3
        // and 0.5. The range includes transitId, so transitId must be below slotInfoList.size.
        val totalDuration = availableSlots.map { it.initialSlotDuration }.sum()

        // 如果 totalDuration 为 0，直接返回，避免除以零
        if (totalDuration == 0L) return

        // 归一化，使得所有比例的和为 1，仅限未达到最大 duration 的 slot
        slotInfoList.subList(startIndex, transitId + 1).filter { !it.isMaxDuration }
            .forEach { slot ->
                slot.durationRatio = slot.initialSlotDuration / totalDuration.toFloat()
            }
    }

    /**
     * BeatInfo 数组转 str
     */
    fun List<BeatInfo>.joinWithCommas(
        getValue: (BeatInfo) -> Any
    ): String {
        // An empty list yields "" rather than null, so the String? variables that receive this
        // result never hold null.
        if (isEmpty()) {
            return ""
        }
        // For example, timestamps 100, 250 and 400 produce "100,250,400" with no trailing comma,
        // which parseIntList turns back into the same list.
        return buildString {
            this@joinWithCommas.forEachIndexed { index, beat ->
                append(getValue(beat).toString())
                // 仅在元素之间添加逗号，最后一个元素后不添加逗号
                if (index < this@joinWithCommas.size - 1) {
                    append(',')
                }
            }
        }
    }

    /**
     * Returns the stick points stored on the slot, paired by position with their sources and
     * sorted by timestamp. A null slot, or a null from getSafeStringExtra, becomes an empty
     * result.
     */
    fun readBeats(slot: NLETrackSlot?): List<BeatInfo> {
        if (slot == null) {
            return listOf()
        }

        val beats = mutableListOf<BeatInfo>()

        val stickPointsStr = slot.getSafeStringExtra("audio_stick_points") ?: ""
        val beatsSourceStr = slot.getSafeStringExtra("beats_source") ?: ""

        parseBeats(stickPointsStr, beatsSourceStr)

        beats.addAll(parseBeats(stickPointsStr, beatsSourceStr))
        if (beats.size > 1) {
            beats.sortBy { it.timestampInMS }
        }
        return beats
    }

    /**
     * The timestamps set the result's length. A source missing at the same index defaults to 2, so
     * "100,200" with "1" gives sources 1 and 2. Surplus source entries are ignored.
     */
    fun parseBeats(stickPointsStr: String, beatsSourceStr: String): List<BeatInfo> {
        val stickPoints = parseIntList(stickPointsStr)
        val beatsSource = parseIntList(beatsSourceStr)

        return stickPoints.mapIndexed { index, mappedValue ->
            BeatInfo(
                mappedValue,
                0,
                0.0f,
                beatsSource.getOrNull(index) ?: 2,
            )
        }
    }

    /**
     * Keeps beats whose timestamp lies in [start, end], where start and end come from the audio
     * segment's LJIJ() and LJIIZILJ() through toTimeMs(). The result is sorted by timestamp.
     */
    fun filterBeatsInSegment(slot: NLETrackSlot?, beats: List<BeatInfo>): List<BeatInfo> {
        if (slot == null) {
            return listOf()
        }

        val audio = NLESegmentAudio.LJ(slot.LJIJJLI())

        val start = if (audio != null) audio.LJIJ().toTimeMs() else 0
        // The +1 widens only the audio case. A non-audio segment gives the range 0..0, so only
        // beats at 0 survive.
        val end = if (audio != null) audio.LJIIZILJ().toTimeMs() + 1 else 0

        return beats
            .filter { it.timestampInMS in start..end }
            .sortedBy { it.timestampInMS }
    }

    /**
     * 计算音乐的节奏点数组与当前 slot 的标记的节奏点数组是否不同
     */
    fun beatsDiffer(
        slot: NLETrackSlot?,
        beats: List<BeatInfo>
    ): Boolean {
        // Rebuilds the strings in the same format writeBeatExtras stores, so a plain string
        // compare works; [200,100] differs from a stored "100,200".
        val mappedValue = beats.joinWithCommas { it.timestampInMS.toString() }
        val mappedValueList = beats.joinWithCommas { it.beatSource.toString() }
        val stickPointsStr = slot?.getSafeStringExtra("audio_stick_points", "")
        // A missing beats_source extra defaults to the new value itself, so only the stick points
        // can differ in that case. A null slot makes both reads null, and the result is then true.
        val satisfiedBeatsStr =
            slot?.getSafeStringExtra("beats_source", mappedValueList)
        return mappedValue != stickPointsStr || mappedValueList != satisfiedBeatsStr
    }

    /**
     * This is true only when LJIIZILJ() is non-null, has an overlap and has no time change.
     * alignBeatsToTrack uses it to decide whether a transition length counts.
     */
    fun isOverlapWithoutTimeChange(slot: NLETrackSlot): Boolean = slot.LJIIZILJ()?.let {
        it.hasOverlap() && !it.hasTimeChange()
    } ?: false


    /**
     * 判断传入的 beats 是否在 segment 的有效区间内
     */
    fun hasBeatInSegment(slot: NLETrackSlot?, beats: List<BeatInfo>): Boolean {
        if (slot == null) {
            return false
        }

        val audio = NLESegmentAudio.LJ(slot.LJIJJLI())

        val start = if (audio != null) audio.LJIJ().toTimeMs() else 0
        val end = if (audio != null) audio.LJIIZILJ().toTimeMs() else 0

        // 过滤出在 [start, end + 1] 之间的时间戳
        val filteredBeats =
            beats.filter {
                it.timestampInMS in (start..end + 1)
            }

        // 如果过滤后的结果非空，表示有节奏点在指定的时间区间内
        return filteredBeats.isNotEmpty()
    }

    /**
     * 判断 editor 中是否有对应的节奏点变更
     */
    fun hasSoundSyncTrack(model: NLEModel): Boolean {
        // This is true if any slot of any music or editor-music track has stale beats. Tracks
        // whose LJIILLIIL() list is empty contribute nothing.
        return model.tracks
            .filter { it.isMusicTrack() || it.isEditorMusicTrack() }
            .flatMap { track ->
                track.LJIILLIIL().map { slot ->
                    slot.hasStaleBeats()
                }
            }
            .any { it }
    }

    /**
     * 节奏点中存在 beats_source 为 0 或 1 的点，或节奏点的实际数量与 sound_sync_beats_count 不一致时返回 true
     */
    fun NLETrackSlot.hasStaleBeats(): Boolean {
        // Slots lacking either key are never stale. A slot is stale when a source of 0 or 1 is
        // present or when the stored count differs from the parsed stick points. For example,
        // "100,200,300" with a count of "2" is stale, and so are sources "2,1". A missing count
        // reads as 0.
        if (hasExtra("audio_stick_points") && hasExtra("beats_source")) {
            val beatCount = this.getSafeIntExtra("sound_sync_beats_count") ?: 0
            val audioPoints = parseIntList(getExtra("audio_stick_points"))
            val beatSources = parseIntList(getExtra("beats_source"))
            return beatSources.any { it == 0 || it == 1 } || audioPoints.size != beatCount
        }
        return false
    }

    fun parseIntList(input: String): List<Int> {
        return if (input.isEmpty()) {
            listOf()
        } else {
            // Unparsable pieces are dropped, so " 5, x,7" gives [5, 7], and parseBeats then pairs
            // 7 with the second source.
            input.split(",").mapNotNull { it.trim().toIntOrNull() }
        }
    }

    /**
     * Resets every slot with index in [startIndex, transitId] to its whole resource: the range
     * becomes 0 to the resource length, the slot is enabled, and its duration is the range divided
     * by absSpeed. For example, a resource of 6000000 at speed 2 gives a duration of 3000000.
     */
    fun trimSlotRange(
        startIndex: Int,
        transitId: Int,
        video: VecNLETrackSlotSPtr
    ) {
        if (video.isEmpty()) return

        video
            .filterIndexed { index, _ ->
                index >= startIndex && index <= transitId
            }
            .forEach { slot ->
                val vs = slot.LJIJJLI()
                var resourceAv = slot.getResourceAV()
                // The code falls back to the segment's LIZIZ() when the slot has no resource path
                // or no resource AV.
                if (!slot.hasResourcePath() || resourceAv == null) {
                    resourceAv = vs?.LIZIZ()
                }
                var resourceLen = resourceAv?.duration ?: vs?.LIZIZ()?.duration ?: 0L

                if (slot.isImageMediaSlot()) {
                    // Image slots ignore the resource length and always use 3000000L.
                    resourceLen = 3000000L
                }

                // Slots whose segment is not a NLESegmentVideo are left untouched.
                NLESegmentVideo.LJJIIZ(vs)?.apply {
                    LJJIIJ(0)
                    LJJIII(resourceLen)
                    slot.enable = true
                    slot.duration = ((LJIIZILJ() - LJIJ()) / absSpeed).toLong()
                }
            }
    }

    /**
     * Stores the given beats on the slot, records autoBeatEnable as "true" or "false", and logs a
     * MUSIC_BEAT action. The count written covers only source-2 beats: [100 with source 2, 200
     * with source 1] writes "100,200", "2,1" and count "1".
     */
    fun writeBeatsToSlot(
        realBeats: MutableList<BeatInfo>,
        targetSoundSyncBeatTrackSlot: NLETrackSlot?,
        editorContext: EditorContext2?,
        autoBeatEnable: Boolean
    ) {
        val stickPointsStr: String? = realBeats.joinWithCommas { it.timestampInMS.toString() }
        val beatsSourceStr: String? = realBeats.joinWithCommas { it.beatSource.toString() }
        val mBeatType2Beats: MutableList<BeatInfo> = realBeats.filter { it.beatSource == 2 }.toMutableList()

        val beatCount = mBeatType2Beats.size

        targetSoundSyncBeatTrackSlot?.let { slot ->
            stickPointsStr?.let {
                slot.setExtra("audio_stick_points", stickPointsStr)
            }
            beatsSourceStr?.let {
                slot.setExtra("beats_source", beatsSourceStr)
            }
            slot.setExtra("sound_sync_beats_count", beatCount.toString())
            slot.setExtra("beats_auto_generate_enable", autoBeatEnable.toString())
        }

        // The action is logged even when the slot is null.
        editorContext?.let {
            DoActRetUtils.logAndNotifyEvent(
                it,
                GsonHelper4.toJson(
                    ActionMsg(OperationType2.MUSIC_BEAT.nameId)
                )
            )
        }
    }

    /**
     * Chains slot times in index order. Each slot after the first starts at the previous entry's
     * endTime, pulled back by its endTransDuration when that entry overlaps, and ends at startTime
     * + slot.duration. For example, a previous end of 5000000 with a 400000 overlap gives a start
     * of 4600000. slotInfoList[index - 1] is read from the unsorted list, so this chaining follows
     * index order only when the list is already ordered, as alignBeatsToTrack builds it.
     */
    fun relayoutSlots(slotInfoList: MutableList<SlotInfo2>, video: VecNLETrackSlotSPtr) {
        slotInfoList
            .sortedBy { it.index }
            .forEachIndexed { index, slotInfo ->
                val slot = video[slotInfo.index]
                val videoSegment = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                // Non-video segments are skipped, and the next slot still chains from whatever
                // endTime their SlotInfo2 holds.
                if (videoSegment != null) {
                    if (index > 0) {
                        val last = slotInfoList[index - 1]
                        if (last.hasOverlap) {
                            slotInfo.startTime = last.endTime - last.endTransDuration
                        } else {
                            slotInfo.startTime = last.endTime
                        }
                    }
                    slotInfo.endTime = slotInfo.startTime + slot.duration
                    video[slotInfo.index].startTime = slotInfo.startTime
                    video[slotInfo.index].endTime = slotInfo.endTime
                }
            }
    }

    /**
     * 按节奏点调整主轨各 slot 的裁剪区间，使 slot 的切换点对齐节奏点
     */
    fun alignBeatsToTrack(beats: List<BeatInfo>, editorContext: EditorContext2?, soundSyncTrackSlot: NLETrackSlot?) {
        // The function returns with no change when there is no context, no model or no track whose
        // LJIIJJI() is true.
        val video = editorContext?.getModel()?.tracks?.firstOrNull {
            it.LJIIJJI()
        }?.LJIIZILJ() ?: return

        // These are the durations before alignment, which adjustAnimsForDuration receives at the
        // end.
        val video2 = mutableListOf<Long>()
        video.forEach {
            video2.add(it.duration)
        }

        // maxSlotDuration is the resource length minus half of each adjacent overlap transition,
        // divided by speed. For example, a resource of 4000000 with 400000 in, 200000 out and
        // speed 2 gives 1850000. Image slots instead get the last beat time plus 3000000L.
        val slotInfoList = video.mapIndexed { index, it ->
            val segment = it.LJIJJLI()
            var resourceAv = it.getResourceAV()
            if (!it.hasResourcePath() || resourceAv == null) {
                resourceAv = segment?.LIZIZ()
            }
            val resourceDurationMs: Long =
                resourceAv?.duration
                ?: segment?.LIZIZ()?.duration
                ?: 0

            // The incoming transition is the previous slot's overlap length, or 0 for the first
            // slot or when there is no overlap.
            val loadTrans = when (index > 0) {
                true -> {
                    val prevSlot = video[index - 1].let {
                        if (isOverlapWithoutTimeChange(it)) {
                            it.LJIIZILJ()
                        } else {
                            null
                        }
                    }
                    prevSlot?.duration ?: 0L
                }

                false -> 0L
            }

            val trailTrans =
                if (isOverlapWithoutTimeChange(video[index])) {
                    video[index].LJIIZILJ()
                } else {
                    null
                }?.duration ?: 0L

            val initialSlotDuration = when {
                it.isImageMediaSlot() -> {
                    val beat = beats.lastOrNull()
                    val lastBeatTime = beat?.timestampInMS?.toLong()?.toAlignedTimeUs() ?: 0L
                    lastBeatTime + 3000000L
                }

                else -> {
                    val video1 = NLESegmentVideo.LJJIIZ(segment)
                    video1?.let { v1 ->
                        val speed = v1.absSpeed
                        val startT = resourceDurationMs - loadTrans / 2 - trailTrans / 2
                        (startT / speed).toLong()
                    }
                }
            }
            // initialSlotDuration is the current slot.duration, not the computed maximum. A null
            // maximum, which occurs for a non-video segment, becomes 0.
            SlotInfo2(
                index = index,
                startTime = it.startTime,
                endTime = it.endTime,
                resourceDuration = resourceDurationMs,
                initialSlotDuration = it.duration,
                hasOverlap = isOverlapWithoutTimeChange(it),
                startTransDuration = loadTrans,
                endTransDuration = trailTrans,
                maxSlotDuration = initialSlotDuration ?: 0
            )
        } as MutableList<SlotInfo2>

        val origin = 0L
        // 尚未对齐到 slot 的节拍间隔累积值，单位为微秒（us）
        var lastBeatTime = 0L

        val audio = soundSyncTrackSlot?.let { NLESegmentAudio.LJ(it.LJIJJLI()) }

        // Despite its name, this is a time: the audio LJIJ() or 0, used as the base for the first
        // beat's interval.
        val startIndex = audio?.LJIJ() ?: origin
        var beatIndex = 0
        var slotIndex = 0
        // Each pass gathers beats until the accumulated interval reaches 100ms, then stretches or
        // trims slots from slotIndex to m to cover it. The loop stops when beats or slots run out.
        while (beatIndex < beats.size && slotIndex < video.size) {
            // 转换当前节拍时间为微秒（us）级别
            val currentBeatTimeMicroseconds = beats[beatIndex].timestampInMS.toLong().toAlignedTimeUs()
            val beatInterval = if (beatIndex > 0) {
                // 获取当前节拍和前一个节拍在微秒（us）级别的差值
                currentBeatTimeMicroseconds - (beats[beatIndex - 1].timestampInMS.toLong().toAlignedTimeUs())
            } else {
                // 获取当前节拍和音频裁剪起始点在微秒（us）级别的差值
                currentBeatTimeMicroseconds - startIndex
            }

            // 累计两个节拍之间的时间范围，单位为微秒（us）
            val totalInterval = lastBeatTime + beatInterval

            // 如果时间范围小于 100ms，继续累积
            val minSlotInterval = 100 * 1000L // 无图音乐卡点最小 100ms
            // For example, with a start of 0 and beats at 50 and 120ms, the first gives 50000,
            // which is below 100000, so it is accumulated and skipped. The second adds 70000 for a
            // total of 120000, which is processed.
            if (totalInterval < minSlotInterval) {
                lastBeatTime += totalInterval
                beatIndex++
                continue
            }

            // 如果累积时间范围小于每个slot的间隔时间之和，就计算从n到m之间的slot间隔时间之和
            // 确定 n 的值为 slotIndex, 从slotIndex开始往后遍历 slots 的 maxSlotDuration，直到找到一个值>=interval，此时的 index 赋值给变量 m。
            val (nlen, transitId) = run {
                // This finds the first m from slotIndex whose summed maxSlotDuration reaches the
                // interval. Maxima of 40000 and 80000 against 120000 give m = slotIndex + 1. When
                // nothing is found, m stays at the last index and found is false.
                var m = slotInfoList.size - 1
                var sum = 0L
                var found = false
                for (i in slotIndex until video.size) {
                    val maxResSlotDuration =
                        slotInfoList[i].let {
                            it.maxSlotDuration
                        }
                    sum += maxResSlotDuration
                    if (sum >= totalInterval) {
                        m = i
                        normalizeDurationRatios(slotIndex, m, slotInfoList)
                        found = true
                        break
                    }
                }
                // 未找到：视频看完了剪辑与音乐卡点区间还是不够，这时候不满足的 beats 都不计算
                m to found
            }

            // Even all remaining slots at their maximum cannot cover the interval here, so they
            // are reset to their full resource and the remaining beats go unused.
            if (!transitId) {
                // 剩余 slot 恢复为资源原始时长后结束对齐
                trimSlotRange(slotIndex, nlen, video)
                break
            }

            // When a slot hits its maximum, that maximum leaves distributableTime, the slot is
            // skipped from then on, and ratios are renormalized, so the rest is spread over the
            // other slots.
            var timeRemaining = totalInterval
            // 按比例分配时使用的时长，仅在 slot 达到最大 duration 时扣减
            var distributableTime = totalInterval

            // 内层循环确保每次都尝试裁剪
            while (timeRemaining > 0L) {
                if (slotIndex <= nlen) {
                    for (i in slotIndex..nlen) {
                        val slotInfo = slotInfoList[i]
                        val slotX = video[i]
                        if (slotInfo.isMaxDuration) continue // 跳过已经达到最大 duration 的 slot
                        normalizeDurationRatios(slotIndex, nlen, slotInfoList)
                        val maxSlotDuration = slotInfo.maxSlotDuration
                        // 按比例计算当前 slot 分配到的时长
                        val addDuration = (distributableTime * slotInfo.durationRatio).toLong()
                        // For example, a distributableTime of 120000 at ratio 0.4 gives 48000. If
                        // the maximum is 40000, the slot is set to its full resource and 40000 is
                        // deducted.
                        if (addDuration >= maxSlotDuration) {
                            // 达到最大值，调到最大(maxDuration)
                            val vs0 = NLESegmentVideo.LJJIIZ(slotX.LJIJJLI())
                            vs0?.apply {
                                LJJIIJ(0)
                                LJJIII(slotInfo.resourceDuration)
                                slotX.enable = true
                                slotX.startTime = slotInfo.startTime
                                slotX.endTime =
                                    slotInfo.startTime + (LJIIZILJ() - LJIJ())
                                slotX.duration =
                                    ((LJIIZILJ() - LJIJ()) / absSpeed).toLong()
                                slotInfo.endTime = slotX.endTime
                            }
                            // 剩余时间减去该 slot 的最大时长
                            timeRemaining -= maxSlotDuration
                            distributableTime -= maxSlotDuration
                            slotInfo.isMaxDuration = true
                        } else {
                            val vs0 = NLESegmentVideo.LJJIIZ(slotX.LJIJJLI())
                            vs0?.apply {
                                // For an image slot, the length becomes addDuration plus half of
                                // each transition. It is written to the render-proxy node when a
                                // resource path exists, to the LIZIZ() node, and through LJJIII
                                // measured from LJIJ().
                                if (slotX.isImageMediaSlot()) {
                                    // 图片 slot 直接按分配到的时长设置资源与裁剪区间
                                    val imageSegment = NLESegmentVideo.LJJIIZ(slotX.LJIJJLI())
                                    if (imageSegment != null) {
                                        if (slotX.hasResourcePath()) {
                                            slotX.LJJIFFI()?.LJIJJLI()
                                                ?.let { NLERenderProxySegment.LIZLLL(it) }
                                                ?.LJ()
                                                ?.let { node ->
                                                    node.duration = imageSegment.LJIJ() + addDuration +
                                                            slotInfo.startTransDuration / 2 + slotInfo.endTransDuration / 2
                                                }
                                        }
                                        slotX.duration =
                                            slotInfo.startTransDuration / 2 + addDuration + slotInfo.endTransDuration / 2
                                        slotX.LJIJJLI().LIZIZ()?.let { node ->
                                            node.duration = imageSegment.LJIJ() + addDuration +
                                                    slotInfo.startTransDuration / 2 + slotInfo.endTransDuration / 2
                                        }
                                        imageSegment.LJJIII(
                                            imageSegment.LJIJ() + addDuration +
                                                    slotInfo.startTransDuration / 2 + slotInfo.endTransDuration / 2
                                        )
                                        slotInfo.endTime = slotX.endTime
                                    }
                                } else {
                                    // outDuration is the length in source time: the target plus
                                    // half transitions, times absSpeed. When the current length
                                    // without transitions is shorter than addDuration, LJIIZILJ()
                                    // moves up to at most resourceDuration and LJIJ() moves down
                                    // by any shortfall. For example, 1000 to 3000 with outDuration
                                    // 5000 and a resource of 5000 becomes 0 to 5000. Otherwise the
                                    // range keeps LJIJ() and spans outDuration from there.
                                    val outDuration =
                                        ((slotInfo.startTransDuration / 2 + addDuration + slotInfo.endTransDuration / 2) * absSpeed).toLong()
                                    // 判断 更新后的值是否超过所选原时间
                                    val (outStart, outEnd) =
                                        if (slotX.duration - slotInfo.startTransDuration / 2 - slotInfo.endTransDuration / 2 < addDuration) {
                                            val ri = LJIIZILJ() +
                                                    min(slotInfo.resourceDuration - LJIIZILJ(), LJIJ() + outDuration - LJIIZILJ())
                                            val start = LJIJ() - max(outDuration - (ri - LJIJ()), 0L)
                                            start to ri
                                        } else {
                                            LJIJ() to LJIJ() + outDuration
                                        }

                                    LJJIIJ(outStart)
                                    LJJIII(outEnd)
                                    slotX.enable = true
                                    slotX.startTime = slotInfo.startTime
                                    slotX.endTime = slotInfo.startTime + ((LJIIZILJ() - LJIJ()) / absSpeed).toLong()
                                    slotX.duration = ((LJIIZILJ() - LJIJ()) / absSpeed).toLong()
                                    slotInfo.endTime = slotX.endTime
                                }
                            }
                            // 剩余时间减去本次分配的时长
                            timeRemaining -= addDuration
                        }

                        // Relaying out after each slot makes the next slot's startTime follow the
                        // slot just edited.
                        relayoutSlots(slotInfoList, video)

                        if (i == nlen) {
                            break // 如果已经处理到最后一个 slot，跳出循环
                        }
                    }
                }
            }

            // The next beat starts at the slot after m, with the accumulation cleared.
            beatIndex++
            slotIndex = nlen + 1
            lastBeatTime = 0L
        }

        // With no beats, every slot is reset to its full resource.
        if (beats.isEmpty() && slotInfoList.isNotEmpty()) {
            // 如果 beats 为空，保证音频时间跟视频一致
            trimSlotRange(0, video.size - 1, video)
        }
        var animsAdjusted = false
        // A slot with any transition loses its outgoing one when the slot is under 200ms, or when
        // that transition exceeds half of this slot's or the next slot's duration. The next
        // entry's incoming length is zeroed to match, and LJJIL(null) is applied to the slot.
        slotInfoList.forEachIndexed { index, slotInfo ->
            // 当前 slot 时长 < 200ms，或转场时长超过当前或下一个 slot 时长的一半时，去掉转场
            val slotX = video[index]
            val currentSlotDuration = video[index].duration
            // For the last slot this is 0, so any nonzero outgoing transition there exceeds half
            // of it.
            val nextSlotDurationShotByInitSlotTimeTrans = if (index < video.size - 1) video[index + 1].duration else 0L
            if ((slotInfo.startTransDuration != 0L || slotInfo.endTransDuration != 0L)
                && (currentSlotDuration < 200_000 ||
                        slotInfo.endTransDuration > currentSlotDuration / 2 || slotInfo.endTransDuration > nextSlotDurationShotByInitSlotTimeTrans / 2
                        )
            ) {
                animsAdjusted = true
                // 如果当前 slot 或者后续 slot 不足该转场时长，去掉转场
                slotInfo.endTransDuration = 0
                // 下一个 slot 的起始转场时长也需要清零，因为它是从前一个 slot 延伸过来的
                if (index < video.size - 1) {
                    slotInfoList[index + 1].startTransDuration = 0
                }
                slotX.LJJIL(null)
                // A slot under 200ms also loses its incoming transition, along with the previous
                // entry's outgoing length, and LJJIL(null) is applied to the previous slot.
                if (index > 0 && slotInfo.startTransDuration != 0L && currentSlotDuration < 200_000) {
                    // 当前 slot 过短时，前一个 slot 延伸过来的转场也一并去掉
                    slotInfoList[index - 1].endTransDuration = 0
                    slotInfo.startTransDuration = 0
                    video[index - 1].LJJIL(null)
                }
            }
        }
        if (animsAdjusted) {
            // The rerun rebuilds slotInfoList from the slots instead of reusing the values pruned
            // in this pass.
            alignBeatsToTrack(beats, editorContext, soundSyncTrackSlot)
        }

        // After the final chaining, audio is realigned if needed, and every slot is realigned when
        // the origin and edit-audio tracks have different slot counts.
        relayoutSlots(slotInfoList, video)
        editorContext?.let {
            val model = it.getModel()
            AudioTrackSync.realignIfNeeded(model)
            val originTrack = model.findOriginTrack()
            if (originTrack != null) {
                val editAudioSource = model.findEditAudioTrack()?.LJIIZILJ() ?: listOf()
                if (originTrack.LJIIZILJ().size != editAudioSource.size) {
                    AudioTrackSync.realignAllSlots(model)
                }
            }
        }

        if (isAutoAdjustAnimDurationEnabled(null)) {
            // Each slot's animations are adjusted from the duration it had before alignment, and
            // the size check skips slots past the captured list.
            video.forEachIndexed { index, it ->
                if (video2.size > index) {
                    VideoAnimAdjustUtil.adjustAnimsForDuration(video2[index], it, editorContext)
                }
            }
        }
    }
}
