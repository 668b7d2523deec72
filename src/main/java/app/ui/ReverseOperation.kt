/*
 * Builds or refreshes a disabled rewind track in the editor model from a RewindTrackInfo, picking
 * the video or audio branch by its type. Each branch reuses the first track whose
 * getRewindTrackType matches, after calling LJFF on it, or else creates a new track with that
 * extra and adds it. Both branches take the total duration from the first track for which
 * LJIIJJI() is true, or else from the player's duration. They also take the highest LJIJI value
 * among the main track's video segments as the speed. The video branch adds one full-length slot
 * with the path, the rotation and possibly a rotated copy of the main crop. The audio branch
 * applies a reverse audio clip and copies the original track's audio filters onto it.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCrop
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * All work happens in execute; trackInfo supplies the track type, the source path and the rotation
 * used there.
 */
class ReverseOperation(val trackInfo: RewindTrackInfo) : EditorOperation() {

    companion object {
        /**
         * Rotates (x, y) about the centre (0.5, 0.5) by angleInDegrees, so a corner in the unit
         * square stays in it for multiples of 90. Example: (1.0, 0.5) at 90 gives dx 0.5, dy 0, so
         * x = 0.5*cos90 - 0 + 0.5 ≈ 0.5 and y = 0.5*sin90 + 0 + 0.5 = 1.0.
         */
        fun rotatePoint(x: Float, y: Float, angleInDegrees: Float): Pair<Float, Float> {
            val angleInRadians = Math.PI * angleInDegrees / 180
            val xFloat = (x - 0.5) * Math.cos(angleInRadians) - (y - 0.5) * Math.sin(angleInRadians) + 0.5
            val yFloat = (x - 0.5) * Math.sin(angleInRadians) + (y - 0.5) * Math.cos(angleInRadians) + 0.5
            return xFloat.toFloat() to yFloat.toFloat()
        }
    }

    override fun execute(editor: NLEEditor) {

        when (trackInfo.type) {
            TrackType2.VIDEO -> {
                // 复用已有的倒放视频轨道，没有则新建
                val videoTrack = editor.LJIIIIZZ().tracks.firstOrNull { TrackUtils2.getRewindTrackType(it) == "VIDEO" }?.also {
                    it.LJFF() // 重置轨道操作
                    logInfo(" 1.reuse Video ReverseTrack ${it.uuid}")
                } ?: NLETrack().apply {
                    // Tags the new track with RewindTrackType VIDEO, the same value the reuse
                    // lookup above matches through getRewindTrackType.
                    setExtra("RewindTrackType", "VIDEO")
                    editor.LJIIIIZZ().addTrack(this)
                    logInfo(" 1.create new Video ReverseTrack ${this.uuid}")
                }

                // 主轨道的结束时间，没有主轨道时取播放器时长
                val totalDuration = (editor.LJIIIIZZ().tracks.firstOrNull { it.LJIIJJI() }?.measuredEndTime
                    ?: getEditorContext().getPlayer().duration.toLong() * 1000) / 1000

                // 获取原视频最快的倍率作为正向速率
                val speed = editor.LJIIIIZZ().mainTrack.LJIILLIIL().maxOfOrNull {
                    // Each main-track slot's segment is read through LJJIIZ, and its LJIJI value
                    // is compared; an empty main track gives null, so the speed falls back to 1.0.
                    NLESegmentVideo.LJJIIZ(it.LJIJJLI()).LJIJI()
                } ?: 1.0f

                // The track is disabled here. RewindTrackManager.onModelChanged sets ready only
                // when a VIDEO rewind track is enabled, so ready stays false until that flag is
                // set again.
                videoTrack.apply {
                    enable = false
                    LJJIFFI(true)
                }.let {
                    val videoSegment = NLESegmentVideo()
                    videoSegment.apply {
                        LJJIIJ(0L)
                        // Multiplying by 1000 undoes the earlier division but drops the remainder:
                        // a measured end of 5_000_999 gives totalDuration 5000, so the end becomes
                        // 5_000_000.
                        LJJIII(1000 * totalDuration)
                        LJJIIJZLJL(speed)
                        LJIJJ(NLEResourceAV().apply {
                            LJIIIIZZ(trackInfo.path)
                        })
                    }

                    // The rotation is stored as a string extra; RewindTrackManager.onModelChanged
                    // parses it back with parseFloat and uses 0 when parsing fails.
                    val slot = NLETrackSlot().apply {
                        startTime = 0L
                        endTime = 1000L * totalDuration
                        setExtra("RewindVideoRotate", trackInfo.rotation.toString())
                        LJJIZ(videoSegment)
                    }

                    // 沿用主轨道唯一片段的裁剪，旋转角为 90 的倍数时按旋转角旋转裁剪框的四个顶点
                    val mainTrack = editor.LJIIIIZZ().tracks?.filter { track ->
                        track.LJIIJJI() && TrackUtils2.getRewindTrackType(track) != "VIDEO"
                    }?.getOrNull(0)
                    // The crop is copied only when the first main-flagged track that is not a
                    // VIDEO rewind track has exactly one slot; with zero or several slots nothing
                    // is copied.
                    if (mainTrack != null && mainTrack.LJIILLIIL().size == 1) {
                        val mainCrop = mainTrack.LJIILLIIL().getOrNull(0)?.let { mainSlot ->
                            NLESegmentVideo.LJJIIZ(mainSlot.LJIJJLI())
                        }?.LJJIJIIJI()
                        if (mainCrop != null) {
                            // The crop goes to the segment that LJJIIZ returns for the new slot; a
                            // null result skips the whole crop step.
                            NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.let { rewindSegment ->
                                var crop: NLEStyCrop = mainCrop
                                val rotation = trackInfo.rotation
                                // Only nonzero multiples of 90 rotate the corners, for example 90,
                                // 180, 270 or -90, where -90 % 90 is -0.0 and equals 0.0. Any
                                // other angle passes the same mainCrop object on unchanged.
                                if (rotation != 0.0f && rotation % 90 == 0.0f) {
                                    val leftUpper = rotatePoint(
                                        NLEEditorJniJNI.NLEStyCrop_getXLeftUpper(crop.LIZ, crop),
                                        NLEEditorJniJNI.NLEStyCrop_getYLeftUpper(crop.LIZ, crop),
                                        rotation,
                                    )
                                    // Each corner keeps its own x/y pair: a rotated point is
                                    // written back to the same corner position it was read from,
                                    // not moved to another corner.
                                    val secondCorner = rotatePoint(crop.LIZIZ(), crop.LJ(), rotation)
                                    val thirdCorner = rotatePoint(crop.LIZLLL(), crop.LJI(), rotation)
                                    val rightLower = rotatePoint(
                                        NLEEditorJniJNI.NLEStyCrop_getXRightLower(crop.LIZ, crop),
                                        NLEEditorJniJNI.NLEStyCrop_getYRightLower(crop.LIZ, crop),
                                        rotation,
                                    )
                                    // A fresh NLEStyCrop receives the four rotated corners, so the
                                    // object returned for the main segment is never written to.
                                    crop = NLEStyCrop()
                                    NLEEditorJniJNI.NLEStyCrop_setXLeftUpper(crop.LIZ, crop, leftUpper.first)
                                    NLEEditorJniJNI.NLEStyCrop_setYLeftUpper(crop.LIZ, crop, leftUpper.second)
                                    crop.LJIIIZ(secondCorner.first)
                                    crop.LJIIL(secondCorner.second)
                                    crop.LJIIJJI(thirdCorner.first)
                                    crop.LJIILJJIL(thirdCorner.second)
                                    NLEEditorJniJNI.NLEStyCrop_setXRightLower(crop.LIZ, crop, rightLower.first)
                                    NLEEditorJniJNI.NLEStyCrop_setYRightLower(crop.LIZ, crop, rightLower.second)
                                }
                                rewindSegment.LJJIL(crop)
                            }
                        }
                    }

                    // After the slot is handed over through LIZIZ, the track's own start and end
                    // are set to the same span of 0 to 1000*totalDuration.
                    it.LIZIZ(slot)
                    it.startTime = 0L
                    it.endTime = 1_000L * totalDuration
                }

            }
            TrackType2.AUDIO -> {

                // 复用已有的倒放音频轨道（先移除其上的音频滤镜），没有则新建
                (editor.LJIIIIZZ().tracks.firstOrNull { TrackUtils2.getRewindTrackType(it) == "AUDIO" }?.also {
                    // Before reuse, each audio filter that the manager finds under a node uuid
                    // from LJIIJ() is removed, and then the track's filter list is cleared. This
                    // keeps the copies made at the end of this branch from stacking on old ones.
                    it.LJFF()
                    for (node in it.LJIIJ()) {
                        getEditorContext().getAudioFilterManager().findFilter(node.uuid)?.let { filter ->
                            getEditorContext().getAudioFilterManager().removeFilter(filter)
                        }
                    }
                    NLEEditorJniJNI.NLETrack_clearFilter(it.LIZ, it)
                    logInfo(" 1.reuse Audio ReverseTrack ${it.uuid}")
                } ?: NLETrack().apply {
                    setExtra("RewindTrackType", "AUDIO")
                    editor.LJIIIIZZ().addTrack(this)
                    logInfo(" 1.create new Audio ReverseTrack ${this.uuid}")
                }).let {
                    // The track is disabled just as in the video branch; this let only passes the
                    // track on to the next one.
                    it.enable = false
                    logInfo(" 2.AudioAddOperation")
                    it
                }.let { track ->

                    val totalDuration = (editor.LJIIIIZZ().tracks.firstOrNull { it.LJIIJJI() }?.measuredEndTime
                        ?: getEditorContext().getPlayer().duration.toLong() * 1000) / 1000

                    // 获取原视频最快的倍率作为正向速率
                    val speed = editor.LJIIIIZZ().mainTrack.LJIILLIIL().maxOfOrNull {
                        NLESegmentVideo.LJJIIZ(it.LJIJJLI()).LJIJI()
                    } ?: 1.0f

                    // Trim and placement both use the divided totalDuration, for example 5000 for
                    // an end of 5_000_000, unlike the video slot, which multiplies back by 1000.
                    val filterItem = AudioClip(AudioFilterType.REVERSE_AUDIO).apply {
                        trimIn = 0
                        trimOut = totalDuration
                        originalSourceFilePath = trackInfo.path
                        startTime = 0
                        endTime = totalDuration
                        this.speed = speed
                    }

                    // The REVERSE_AUDIO tag is set before the clip is applied to the track.
                    track.setExtra("AudioTrackType", "REVERSE_AUDIO")
                    AudioClipApplier(filterItem, false).let {
                        it.applyTo(track, filterItem)
                    }

                    // The source of filters to copy is the track id the manager reports for
                    // ORIGIN; failing that, it is the first main-flagged track with an empty
                    // rewind type, which excludes both rewind tracks.
                    var target = getEditorContext().getAudioFilterManager().findTrackIdByType(editor.LJIIIIZZ(), AudioFilterType.ORIGIN)
                    logInfo(" 3.get original audio filter ${target}")
                    if (target == null) {
                        target = editor.LJIIIIZZ().tracks.firstOrNull {
                            it.LJIIJJI() && TextUtils.isEmpty(TrackUtils2.getRewindTrackType(it))
                        }?.uuid
                        logInfo(" 3.find mainTrack ${target}")
                    }
                    // Without a source the method returns after the clip is applied, so the rewind
                    // audio track exists but gets no copied filters.
                    if (target == null) {
                        logError(" 4.find track nothing")
                        return
                    }
                    // 把原始轨道上的音频滤镜复制到倒放音频轨道
                    getEditorContext().getAudioFilterManager().getFilters().filter {
                        it.targetTrackId == target
                    }.forEach {
                        logInfo(" 4.clone audioFilter ${it.id}")
                        // Each matching filter is copied field by field into a new AudioFilterItem
                        // of the same type and added under the rewind track's uuid, and the
                        // original stays on its target.
                        getEditorContext().getAudioFilterManager().addFilter(track.uuid, AudioFilterItem(it.type).apply {
                            this.effectId = it.effectId
                            this.effectPath = it.effectPath
                            this.effectName = it.effectName
                            this.startTime = it.startTime
                            this.endTime = it.endTime
                            this.seqIn = it.seqIn
                            this.seqOut = it.seqOut
                            this.intensity = it.intensity
                            this.volume = it.volume
                            this.speed = it.speed
                            this.extra = it.extra
                        })
                    }
                }
            }
        }
    }

}
