/*
 * Keeps original-audio tracks and a derived track in step with the video slots they belong to,
 * after clips are trimmed, inserted, deleted, sped up or detached. Most edit entry points patch
 * the matching audio slot directly, set the string flag stored under
 * extra_key_realign_origin_slots, or do both. flushRealign later reads that flag under the shared
 * lock and, when it is true, runs realignAllSlots and resets the flag to false. Origin slots are
 * matched to video slots by position among main-track slots with origin audio (getSlotIndex) or by
 * the original_audio_uuid extra. Origin tracks pair with video tracks by layer: layer 0 goes with
 * the main track, and layer n+1 with a visible video track on layer n.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object AudioTrackSync {

    /**
     * 检查是否具备重对齐目标（原声轨或者派生轨有一个即可）。
     */
    @JvmStatic
    fun hasRealignTarget(model: NLEModel): Boolean {
        // A pure query that sets no flag; it is true when either kind of audio track exists.
        return findOriginTrack(model) != null || hasDerivedTrack(model)
    }

    /**
     * 获取与主轨 slot 对齐的原声轨 slot。
     */
    @JvmStatic
    fun getRealignedSlot(model: NLEModel, slot: NLETrackSlot): NLETrackSlot? {
        // The flag is set before the origin lookup, so any derived track is realigned on the next
        // flush even when a slot is returned below.
        if (hasDerivedTrack(model)) {
            // 标记需要重对齐
            model.setExtra(extra_key_realign_origin_slots, true.toString())
        }
        if (findOriginTrack(model) != null) {
            // videoIndex counts only main-track slots that have origin audio, e.g. main slots [A
            // with audio, B without, C with audio] give C the index 1.
            val videoIndex: Int = getSlotIndex(model, slot)
            if (videoIndex == -1) {
                // 没找到视频切片那么就标记需要重对齐
                model.setExtra(extra_key_realign_origin_slots, true.toString())
                return null
            }
            val originAudioTrack = findOriginTrack(model)
            if (originAudioTrack != null) {
                // The slot LJIILJJIL returns at that position is handed back as is; its timing is
                // not compared with the video slot.
                return originAudioTrack.LJIILJJIL(videoIndex)
            }
        }
        return null
    }

    /**
     * Marks the flag whenever either kind of audio track exists, then flushes at once, so the
     * realignment runs during this call rather than later.
     */
    @JvmStatic
    fun realignIfNeeded(model: NLEModel) {
        if (findOriginTrack(model) != null) {
            // 标记需要重对齐
            model.setExtra(extra_key_realign_origin_slots, true.toString())
        }
        if (hasDerivedTrack(model)) {
            // 标记需要重对齐
            model.setExtra(extra_key_realign_origin_slots, true.toString())
        }
        flushRealign(model)
    }

    /**
     * Serialises flushRealign so two threads cannot run its realignment on a model at the same
     * time; no other method here takes this lock.
     */
    @JvmField
    val lock = ReentrantLock()

    /**
     * A single helper, shared by all models, that finds the derived-track slot corresponding to a
     * main-track slot.
     */
    @JvmField
    val derivedSlotHelper = DerivedSlotHelper()

    @JvmStatic
    fun flushRealign(nleModel: NLEModel) {
        // A missing extra means the flag was never set, so nothing runs; the value is read before
        // the lock is taken.
        val realignSlotsStringValue = nleModel.getExtra(extra_key_realign_origin_slots)
        if (realignSlotsStringValue != null) {
            lock.withLock {
                // toBoolean is true only for "true", ignoring case; any other text counts as false
                // and leaves the stored value alone.
                val needRealignSlots = realignSlotsStringValue.toBoolean()
                if (needRealignSlots) {
                    // 开始对齐原声轨切片和主轨视频切片
                    realignAllSlots(nleModel)
                    // The flag is cleared only after realignAllSlots returns; if it throws, the
                    // flag stays true and the next flush tries again.
                    nleModel.setExtra(extra_key_realign_origin_slots, false.toString())
                }
            }
        }
    }

    @JvmStatic
    fun hasDerivedTrack(nleModel: NLEModel): Boolean {
        return findDerivedTrack(nleModel) != null
    }

    @JvmStatic
    fun findOriginalAudioPair(model: NLEModel, slot: NLETrackSlot): Pair<NLETrackSlot?, NLETrack?> {
        // Returns a pair of nulls when the slot has no origin audio or the model has no origin
        // tracks.
        if (!slot.hasOriginAudioSlot() || findOriginTrackList(model).isEmpty()) {
            return Pair(null, null)
        }
        val slotHolder = model.getTrackBySlot(slot) ?: return Pair(null, null)
        var audioTrack: NLETrack? = null
        val originAudioUUID = slot.getSafeStringExtra("original_audio_uuid", "")

        // When LJIIJJI is true for the slot's track, the layer-0 origin track is used; otherwise a
        // visible video track on layer n looks for origin layer n+1, e.g. layer 2 finds origin
        // layer 3.
        if (slotHolder.LJIIJJI()) {
            audioTrack = findOriginTrackList(model)
                .firstOrNull { it.layer == 0 }
        } else if (isVisibleVideoTrack(slotHolder)) {
            audioTrack = findOriginTrackList(model).firstOrNull {
                it.layer == slotHolder.layer + 1
            }
        }
        // The slot is chosen by uuid, so the pair can hold a track with a null slot when no uuid
        // matches.
        val tempSlot = audioTrack?.LJIILLIIL()?.firstOrNull {
            it.uuid == originAudioUUID
        }
        return Pair(tempSlot, audioTrack)
    }

    @JvmStatic
    fun syncOriginalAudio(model: NLEModel, slot: NLETrackSlot) {
        // Returns silently when the slot belongs to no track of the model.
        val slotHolder = model.getTrackBySlot(slot) ?: return
        val audioUUID = slot.getSafeStringExtra("original_audio_uuid", "") ?: ""
        // Only slots on visible video tracks are handled, so a slot on any other track is left
        // unsynced even when it has an audio uuid.
        if (isVisibleVideoTrack(slotHolder) && audioUUID.isNotEmpty()) {
            // 找到层级为视频轨层级加一的原声轨
            val track = findOriginTrackList(model).firstOrNull {
                it.layer == slotHolder.layer + 1
            }
            if (track != null) {
                // 找对应的音轨切片
                val originSlot = track.LJIILLIIL().firstOrNull {
                    it.uuid == audioUUID
                }
                if (originSlot != null) {
                    copySlotTiming(slot, originSlot)
                }
            }
        }
    }

    /**
     * 按主轨切片同步派生轨和原声轨切片(包括切片时间变化和速度变化)
     */
    @JvmStatic
    fun realignAllSlots(model: NLEModel) {
        with(model) {
            // LJJIII is called on the main track before its slots are read; the safe call skips it
            // when mainTrack is null.
            mainTrack?.LJJIII()
            // 先对齐派生轨
            val derivedTrack = findDerivedTrack(model)
            if (derivedTrack != null) {
                val slots = mainTrack.LJIILLIIL()
                slots.forEach {
                    val sourceSlot = it
                    // Main slots that have no counterpart in the derived track are skipped.
                    val destSlot = derivedSlotHelper.findCorrespondSlot(derivedTrack, it)
                    if (destSlot != null) {
                        with(destSlot) {
                            // The derived slot takes the main slot's timeline position unchanged;
                            // no speed rate is applied to these three values.
                            startTime = sourceSlot.startTime
                            endTime = sourceSlot.endTime
                            duration = sourceSlot.duration

                            val videoSpeed =
                                NLESegmentVideo::class.java.getMethod("LJJIIZ", NLENode::class.java)
                                    .invoke(null, sourceSlot.LJIJJLI()) as NLESegmentAudio?
                            if (videoSpeed != null) {
                                val audioSpeed =
                                    NLESegmentAudio::class.java.getMethod("LJ", NLENode::class.java)
                                        .invoke(null, LJIJJLI()) as NLESegmentAudio?
                                if (audioSpeed != null) {
                                    // The extra is read from the derived slot, and an unparseable
                                    // value falls back to 1.0. The value passed to LJJIII is LJIJ
                                    // plus the LJIJ-to-LJIIZILJ span times the factor, e.g. 1000
                                    // and 3000 with a factor of 0.5 give 1000 + 1000 = 2000.
                                    if (hasExtra("extra_svc_speed")) {
                                        val originalSpeed =
                                            getExtra("extra_svc_speed")?.parseFloatOrNull()
                                                ?: 1.0f
                                        val speed = videoSpeed.absSpeed
                                        // A zero video speed skips the update and leaves the audio
                                        // speed and range as they were.
                                        if (speed != 0.0f) {
                                            audioSpeed.absSpeed = speed * originalSpeed
                                            audioSpeed.LJJIII(videoSpeed.LJIJ() + ((videoSpeed.LJIIZILJ() - videoSpeed.LJIJ()) * originalSpeed).toLong())
                                        }
                                    } else {
                                        // Without the extra, the speed and the LJIIZILJ value are
                                        // copied unscaled.
                                        audioSpeed.absSpeed = videoSpeed.absSpeed
                                        audioSpeed.LJJIII(videoSpeed.LJIIZILJ())
                                    }
                                    // Both branches set LJJIIJ from the video segment's LJIJ.
                                    audioSpeed.LJJIIJ(videoSpeed.LJIJ())
                                }
                            }
                        }
                    }
                }
            }
            // 同步原声轨
            if (findOriginTrackList(model).isNotEmpty()) {
                for (originTrack in findOriginTrackList(model)) {
                    // The layer-0 origin track is paired with the main track; every other layer is
                    // paired below with a visible video track one layer lower.
                    if (originTrack.layer == 0) {
                        mainTrack?.let { mainTrack1 ->
                            mainTrack1.LJIILLIIL().forEach { mainSlot ->
                                if (mainSlot.hasExtra("original_audio_uuid")) {
                                    val uuid = mainSlot.getExtra("original_audio_uuid")
                                    val destAudioSlot = originTrack.LJIILLIIL().firstOrNull {
                                        it.uuid == uuid
                                    }
                                    if (destAudioSlot != null) {
                                        copySlotTiming(mainSlot, destAudioSlot)
                                    }
                                }
                            }
                        }
                    } else {
                        // Only visible video tracks can own origin tracks above layer 0.
                        val trackList1 = tracks.filter { isVisibleVideoTrack(it) }
                        // 找到层级比该原声轨小一的可见视频轨
                        val track = trackList1.firstOrNull {
                            // When no visible video track sits one layer below, track is null and
                            // this origin track is left untouched.
                            it.layer + 1 == originTrack.layer
                        }
                        val slots = track?.LJIILLIIL()
                        slots?.forEach { videoSlot ->
                            if (videoSlot.hasExtra("original_audio_uuid")) {
                                val uuid = videoSlot.getExtra("original_audio_uuid")
                                val destAudioSlot =
                                    originTrack.LJIILLIIL().firstOrNull {
                                        it.uuid == uuid
                                    }
                                if (destAudioSlot != null) {
                                    copySlotTiming(videoSlot, destAudioSlot)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 把源切片的起止时间和持续时长信息同步到原声轨切片
     */
    @JvmStatic
    fun copySlotTiming(srcSlot: NLETrackSlot, destSlot: NLETrackSlot) {
        with(destSlot) {
            // The timeline position is copied unchanged; only the segment speed and range values
            // are scaled.
            startTime = srcSlot.startTime
            endTime = srcSlot.endTime
            duration = srcSlot.duration

            // 更新速度和时长
            val speedValue =
                destSlot.getExtra("original_audio_speed_rate").parseFloatOrNull()
                    ?: 1.0f
            val nleSegmentVideo =
                NLESegmentVideo::class.java.getMethod("LJJIIZ", NLENode::class.java)
                    .invoke(null, srcSlot.LJIJJLI()) as NLESegmentAudio?
            if (nleSegmentVideo != null) {
                val nleSegmentAudio = NLESegmentAudio::class.java.getMethod("LJ", NLENode::class.java)
                    .invoke(null, destSlot.LJIJJLI()) as NLESegmentAudio?
                if (nleSegmentAudio != null) {
                    // e.g. a video speed of 2.0 and a rate of 1.5 give an audio speed of 3.0.
                    nleSegmentAudio.absSpeed = nleSegmentVideo.absSpeed * speedValue
                    // LIZLLL runs only when the source has no audio content but the destination
                    // does, and it runs before the range is written.
                    if (!srcSlot.hasAudioContent() && destSlot.hasAudioContent()) {
                        nleSegmentAudio.LIZLLL()
                    }
                    // Both range values are scaled by the rate and truncated to Long, e.g. 1000 ×
                    // 1.5 = 1500.
                    nleSegmentAudio.LJJIIJ((nleSegmentVideo.LJIJ() * speedValue).toLong())
                    nleSegmentAudio.LJJIII((nleSegmentVideo.LJIIZILJ() * speedValue).toLong())
                }
            }
        }
    }

    /**
     * The flag is stored as the string "true" or "false".
     */
    private const val extra_key_realign_origin_slots = "extra_key_realign_origin_slots"

    /**
     * 主轨切片裁剪后同步对应的原声轨切片
     */
    @JvmStatic
    fun syncClip(startTime: Long, scope: NLEModel, duration: Long, callerSegment: NLETrackSlot) {
        if (hasDerivedTrack(scope)) {
            // 标记需要重对齐
            scope.setExtra(extra_key_realign_origin_slots, true.toString())
        }
        if (findOriginTrack(scope) != null) {
            EditorAnalytics.log("syncClip::slot.startTime=${callerSegment.startTime}, slot.endTime=${callerSegment.endTime}, startTime=${startTime}, duration=${duration}")
            // Finds the origin slot by position among main slots that have origin audio; a null
            // result falls through to the else branch.
            val callerIndex = getSlotIndex(scope, callerSegment)
            val originTrack = findOriginTrack(scope)
            val destSlot = originTrack?.LJIILJJIL(callerIndex)
            if (destSlot != null) {
                // The trim start and duration are scaled by the audio slot's rate, e.g. 2000 and
                // 4000 with a rate of 0.5 become 1000 and 2000.
                val originalSpeed = destSlot.getExtra("original_audio_speed_rate").parseFloatOrNull() ?: 1.0f
                val nleSegmentAudio = NLESegmentAudio.LJ(destSlot.LJIJJLI())
                nleSegmentAudio.LJJIIJ((startTime * originalSpeed).toLong())
                nleSegmentAudio.LJJIII((duration * originalSpeed).toLong())
                // The timeline values are copied unscaled from the caller slot.
                destSlot.startTime = callerSegment.startTime
                destSlot.endTime = callerSegment.endTime
                destSlot.duration = callerSegment.duration
                val track = findOriginTrack(scope)
                // LJJIII is called on the origin track after the edit, as realignAllSlots does on
                // the main track.
                track?.LJJIII()
                // The flag is set even after this direct sync, so the next flush reconciles
                // everything else.
                scope.setExtra(extra_key_realign_origin_slots, true.toString())
            } else {
                // 没找到找到对齐的slot则标记需要重对齐
                scope.setExtra(extra_key_realign_origin_slots, true.toString())
            }
        }
    }

    /**
     * 在主轨切片之后插入对应的派生轨切片和原声轨切片
     */
    @JvmStatic
    fun insertClipAfter(scope: NLEModel, callerSegment: NLETrackSlot, newSlot: NLETrackSlot) {
        // 派生轨执行插入新切片
        findDerivedTrack(scope)?.also { derivedTrack ->
            val vcSlot = derivedSlotHelper.findCorrespondSlot(derivedTrack, callerSegment)
            // The clone of the derived slot goes through LJIIL and starts where the original ends,
            // keeping its length, e.g. end 5000 and duration 2000 give 5000–7000.
            vcSlot?.also { slot1 ->
                val slot = vcSlot.deepClone(true)
                val templateSlot = NLETrackSlot.LJIIL(slot)
                if (templateSlot != null) {
                    templateSlot!!.setStartTime(slot1.getEndTime())
                    templateSlot!!.setEndTime(templateSlot!!.getStartTime() + slot1.getDuration())
                    // The new main slot records the inserted derived slot's uuid under
                    // extra_associated_vc_slot_id.
                    newSlot.setExtra("extra_associated_vc_slot_id",
                        templateSlot!!.getUUID())
                    derivedTrack.LIZIZ(templateSlot)
                }
            }
        }

        // The derived insertion above happens even when there is no origin track; only this second
        // part returns early.
        val originTrack = findOriginTrack(scope) ?: return
        val callerIndex = getSlotIndex(scope, callerSegment)
        // A caller slot without origin audio yields -1, so nothing is inserted in the origin
        // track.
        if (callerIndex < 0) {
            return
        }
        val derivedVCLSlot = originTrack.LJIILJJIL(callerIndex) ?: return
        // 插入下一个切片
        val insertIndex = TrackLayerUtils.getNextLayerIndex(scope, originTrack.LJIJ())
        // This local newSlot shadows the parameter; from here on the name refers to the clone.
        val newSlot = derivedVCLSlot.deepClone(true)
        val templateSlot = NLETrackSlot.LJIIL(newSlot)
        if (templateSlot != null) {
            templateSlot!!.setStartTime(derivedVCLSlot!!.getEndTime())
            templateSlot!!.setEndTime(templateSlot!!.getStartTime() + derivedVCLSlot!!.getDuration())
            // The segment returned by LJIILJJIL gets the same start and end as the template slot.
            val mSegment =  templateSlot!!.LJIILJJIL()
            if (mSegment!= null) {
                mSegment!!.setStartTime(templateSlot!!.getStartTime())
                mSegment!!.setEndTime(templateSlot!!.getEndTime())
            }
            templateSlot!!.setLayer(insertIndex)
            // LIZJ receives the template together with the slot it was cloned from.
            originTrack.LIZJ(templateSlot, derivedVCLSlot)
        }
    }

    /**
     * 删除主轨切片时移除关联的原声轨切片
     */
    @JvmStatic
    fun removeOriginalAudio(model: NLEModel, deleteSlot: NLETrackSlot) {
        if (hasDerivedTrack(model)) {
            // With a derived track present, SlotLinker.linkSlot is called on the deleted slot
            // before the origin lookup.
            SlotLinker.linkSlot(model, deleteSlot, true)
            // 标记需要重对齐
            model.setExtra(extra_key_realign_origin_slots, true.toString())
        }
        // 删除关联切片
        val result = findOriginalAudioPair(model, deleteSlot)
        val targetSlot = result.first
        val originTrack = result.second
        // With no matching origin slot, only the flag is set and nothing is removed.
        if (targetSlot == null) {
            // 没找到对应的原声切片则标记需要重对齐
            model.setExtra(extra_key_realign_origin_slots, true.toString())
            return
        }
        if (originTrack != null) {
            originTrack.LJIL(targetSlot)
            // The origin track is removed from the model once its last slot is gone.
            if (originTrack.LJIILLIIL().isEmpty()) {
                model.removeTrack(originTrack)
            }
        }
        // 标记需要重对齐
        model.setExtra(extra_key_realign_origin_slots, true.toString())
    }

    @JvmStatic
    fun detachOriginalAudio(model: NLEModel, videoSlot: NLETrackSlot) {
        // Written by the lambda below and read afterwards for the derived-slot case.
        var tempSlot : NLETrackSlot? = null

        // Looks up the origin slot by uuid and links it to the video slot; tempSlot is assigned
        // even when the lookup gives null.
        val changeMain2AudioBlock = {
            if (videoSlot.hasExtra("original_audio_uuid")) {
                val uuid = videoSlot.getExtra("original_audio_uuid")
                val trackContain = model.getTrackBySlot(videoSlot)
                if (trackContain != null) {
                    // Here the origin track is looked up at one layer above the container's layer.
                    val originTrack = findOriginTrackList(model).firstOrNull {
                        it.layer == trackContain.layer + 1
                    }
                    val targetSlot = originTrack?.LJIILLIIL()?.firstOrNull {
                        it.uuid == uuid
                    }
                    tempSlot = targetSlot
                    SlotLinker.linkSlotPair(targetSlot, videoSlot)
                }
            }
        }
        // Runs at once, so tempSlot is filled before the derived lookup below.
        changeMain2AudioBlock()


        // Only when a derived counterpart exists are LJII and LJIIIZ called on it and on the
        // origin slot; the derived slot is then looked up again and linked to the video slot.
        derivedSlotHelper.findCorrespondSlotInModel(model, videoSlot)?.also {
            it.LJII()
            it.LJIIIZ()
            tempSlot?.LJII()
            tempSlot?.LJIIIZ()
            derivedSlotHelper.findCorrespondSlotInModel(model, videoSlot)?.also {
                SlotLinker.linkSlotPair(it, videoSlot)
            }
        }
    }

    @JvmStatic
    fun applySpeedParams(model: NLEModel, slot: NLETrackSlot, speedParam: NormalSpeedParam) {
        if (hasDerivedTrack(model)) {
            // 标记需要重对齐
            model.setExtra(extra_key_realign_origin_slots, true.toString())
        }
        if (findOriginTrack(model) != null) {
            val slotIndex = getSlotIndex(model, slot)
            if (slotIndex == -1) {
                // 没找到相同顺序的slot则标记需要重对齐
                model.setExtra(extra_key_realign_origin_slots, true.toString())
                return
            }
            val originTrack = findOriginTrack(model)
            val audioSlot = originTrack?.LJIILJJIL(slotIndex)
            if (audioSlot != null) {
                val originalSpeed = audioSlot.getExtra("original_audio_speed_rate").parseFloatOrNull() ?: 1.0f
                val nleSegmentAudio = NLESegmentAudio.LJ(audioSlot.LJIJJLI())
                val paramSpeed = speedParam.speed
                // A null speed keeps the current absSpeed; otherwise e.g. a speed of 2.0 with a
                // rate of 1.5 gives 3.0.
                val speed = if (paramSpeed != null) paramSpeed * originalSpeed else nleSegmentAudio.absSpeed
                // A null keepPitch keeps the value LJIIJ returns.
                val pitch = speedParam.keepPitch ?: nleSegmentAudio.LJIIJ()
                // Only endTime and duration follow the video slot; the audio slot's startTime is
                // kept.
                audioSlot.endTime = slot.endTime
                audioSlot.duration = slot.duration
                // 0.001 is added to whichever speed was chosen, so 3.0 is stored as 3.001.
                nleSegmentAudio.absSpeed = speed + 0.001f
                nleSegmentAudio.LJJII(pitch)
                // 标记需要重对齐
                model.setExtra(extra_key_realign_origin_slots, true.toString())
            }
        }
    }

    /**
     * Public and shared by every caller, since it lives on the object; only realignOnLaunch sets
     * it.
     */
    @JvmField
    var realigned: Boolean = false

    /**
     * 原声轨与视频轨切片数不一致时重对齐，只执行一次
     */
    @JvmStatic
    fun realignOnLaunch(model: NLEModel, host: HostActivity) {
        if (realigned) {
            return
        }
        host.filesDir.absolutePath


        // Without an origin track it returns before realigned is set, so a later call checks
        // again.
        val originTrack = findOriginTrack(model) ?: return
        val videoTrable = findVideoTrack(model)
        // A missing video track counts as having no slots.
        val vList: List<*> = videoTrable?.LJIIZILJ() ?: emptyList<Any>()
        val vListSize = vList.size
        // The check compares only list sizes, e.g. 5 video slots against 4 origin slots triggers a
        // full realign.
        val aListSize = originTrack.LJIIZILJ().size
        if (aListSize != vListSize) {
            // 轨道不匹配，需要重对齐
            realignAllSlots(model)
        }
        // Set whether or not a realign ran, so the size check is skipped from then on.
        realigned = true
    }

    @JvmStatic
    fun getSlotIndex(model: NLEModel, realignSlot: NLETrackSlot): Int {
        val slots = model.mainTrack.LJIIZILJ()
        var count = 0
        var index = -1
        for (slot in slots) {
            // Slots without origin audio are skipped and not counted, which keeps the index in
            // step with the origin track's slots.
            if ((slot as NLETrackSlot).hasOriginAudioSlot()) {
                if (slot == realignSlot) {
                    index = count
                    break
                }
                count++
            }
        }
        // Returns -1 when the slot is not found among the counted slots.
        return index
    }

}
