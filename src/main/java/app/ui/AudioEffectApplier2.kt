/*
 * Turns an audio effect choice into changes on the edit preview and on its timeline model.
 * applyVoiceChange sends each item down one of three paths. Audio-track effects become
 * EffectRepository6 edits. Speed-curve effects rebuild a speed curve on the main video slot from
 * the item's points, then apply the voice change. Anything else falls back to applyEffect, which
 * builds an AudioEffectParam from the effect's unzipped resource and installs it as the
 * controller's effect config. restoreOriginal undoes a speed-curve conversion by reading extras
 * that the speed-curve path writes, so both sides must use the same keys.
 */
package app.ui

import android.graphics.PointF
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEPoint
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectParam
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.vesdk.VEUtils
import kotlin.math.abs

/**
 * 音频特效应用器
 *
 * 管理音频特效的应用/重置/恢复，以及变声和速度曲线的复杂逻辑。
 * 变声步骤：resourceLoader.loadBytes → AudioEffectParam → controller.setEffectConfig
 */
object AudioEffectApplier2 {

    /**
     * Passed to AudioEffectParam in three argument positions, by both applyEffect and
     * updateEffectParam.
     */
    const val DEFAULT_VALUE = 0

    // ---- applyEffect() ----
    fun applyEffect(
        effect: Effect,
        intensity: Float,
        controller: EditPreviewController,
        callback: ((Effect, AudioEffectParam?) -> Unit)?,
    ) {
        // 先应用强度
        val draftState = controller.draftLiveData.value
        // Intensity is written to the model before any check below. It therefore still takes
        // effect when the method returns early for a missing draft or an empty unzip path.
        if (draftState != null) {
            val model = NleModelProvider.getModel(draftState)
            if (model != null) {
                EffectRepository6.setModelIntensity(model, intensity)
                EffectRepository6.refreshModel(model)
            }
        }

        // The effect id, the first tag from EffectTagUtils and the unzip path all go into the
        // param built below.
        val resourceId = effect.effectId
        val tag = EffectTagUtils.getFirstTag(effect)
        val unzipPath = effect.unzipPath

        // Either early return here leaves the effect config unchanged and skips the callback.
        val editState = controller.draftLiveData.value ?: return
        if (unzipPath.isEmpty()) return

        // The draft duration becomes the param's total duration. The bytes of the unzipped
        // resource come from the shared cache's resource loader.
        val totalDurationUs = editState.duration
        val audioBytes = EffectCacheHolder.getInstance()
            .resourceLoader.loadBytes(unzipPath)
        val listener = AudioEffectParam(
            resourceId,
            DEFAULT_VALUE,
            DEFAULT_VALUE,
            unzipPath,
            tag,
            DEFAULT_VALUE,
            totalDurationUs,
            audioBytes,
            null,
        )
        // Before the param is wrapped by AudioEffectDefaults with true and set as the controller
        // config, error toasts are switched on and the effect's resource id and panel are added.
        listener.setShowErrorToast(true)
        listener.setResId(effect.resource_id)
        listener.setPanel(effect.panel)

        controller.setEffectConfig(AudioEffectDefaults.create(true, listener))
        // The callback receives the same param object that was just installed.
        callback?.invoke(effect, listener)
    }

    // ---- applyVoiceChange() ----
    fun applyVoiceChange(
        item: VoiceChangeItem,
        intensity: Float,
        controller: EditPreviewController,
        callback: ((Effect, AudioEffectParam?) -> Unit)?,
    ) {
        // The audio-track check is made first, so an effect that passes both helper checks takes
        // the audio-track path.
        val effect = item.effect
        if (EffectHelper.isAudioTrackEffect(effect)) {
            // 音频轨特效
            val opType = OperationType.EDIT
            // A missing draft session, editor session or editor ends the method with nothing reset
            // and no callback.
            val draft = controller.audioEffectController?.draftSession ?: return
            val editorSession = NleModelProvider.getEditorSession(draft) ?: return
            val editor = editorSession.editor ?: return

            // 重置音频特效
            resetAudioEffect(controller)

            // The controller config is reset first, so it no longer carries an ordinary effect's
            // config. An item with a model is applied as a voice change; otherwise its track slot
            // is edited. With neither, only the reset happens and the callback is not called.
            if (item.model != null) {
                EffectRepository6.applyVoiceChange(item, editor, opType, false)
                callback?.invoke(effect, null)
            } else if (item.trackSlot != null) {
                // The selected slot is edited first. The same effect is then spread to every slot
                // on AUDIO_RECORD tracks whose resource path equals this slot's path.
                EffectRepository6.applyEdit(item, opType)
                // 查找同路径的录音轨
                val nleModel = editor.LJIIIIZZ()
                // Without a resource path no record slots are matched, but the callback below
                // still runs.
                val resourcePath = AudioChecker.getResourcePath(item.trackSlot)
                if (resourcePath != null) {
                    val recordSlots = ArrayList<NLETrackSlot>()
                    // Tracks are told apart by their AudioTrackType extra.
                    val tracks = nleModel.tracks.filter { node ->
                        node.getExtra("AudioTrackType") == "AUDIO_RECORD"
                    }
                    for (track in tracks) {
                        // Each record track's slots are read through LJIILLIIL and kept only when
                        // their resource path matches.
                        val slots = (track as NLETrack).LJIILLIIL()
                        val matched = slots.filter { slot ->
                            AudioChecker.getResourcePath(slot) == resourcePath
                        }
                        recordSlots.addAll(matched)
                    }
                    if (recordSlots.isNotEmpty()) {
                        for (slot in recordSlots) {
                            // Each matching record slot gets its own VoiceChangeItem, with no
                            // model and the original item's audio path, so it is edited the same
                            // way through applyEdit.
                            val modelForSlot = VoiceChangeItem(slot, effect, null)
                            modelForSlot.audioPath = item.audioPath
                            EffectRepository6.applyEdit(modelForSlot, opType)
                        }
                    }
                }
                // The param is null because this path builds no AudioEffectParam.
                callback?.invoke(effect, null)
            }
        } else if (EffectHelper.isSpeedCurveEffect(effect)) {
            // 速度曲线特效
            val opType = OperationType.EDIT
            // Every early return from here up to restoreOriginal leaves the timeline and the
            // controller config untouched. That covers a missing editor, audio path, curve points
            // or audio info, a zero audio duration, and a missing main track or first slot.
            val draft = controller.audioEffectController?.draftSession ?: return
            val editorSession = NleModelProvider.getEditorSession(draft) ?: return
            val editor = editorSession.editor ?: return
            val nleModel = editor.LJIIIIZZ() ?: return

            // 应用速度曲线
            val audioPath = item.audioPath ?: return
            val points = item.curvePoints ?: return
            // The local audio file's duration, read through VEUtils, later supplies the y value of
            // the point that may be appended at the curve's end.
            val localAudioInfo = VEUtils.getAudioFileInfo(audioPath) ?: return
            val localDurationMs = localAudioInfo.duration
            if (localDurationMs == 0) return

            val videoTrack = nleModel.mainTrack ?: return
            // The first main-track slot is the one that gets the style-conversion marker. The slot
            // used to build the voice change model can differ from it.
            val videoSlot = videoTrack.LJIIZILJ().firstOrNull() ?: return

            val slotForSpeedCurve: NLETrackSlot
            // When the video slot has origin audio, the matching slot is looked up and used
            // instead; if none is found, the method returns.
            if (TimelineQueries.hasOriginAudioSlot(videoSlot)) {
                slotForSpeedCurve = AudioChecker.findMatchingSlot(editor.LJIIIIZZ(), videoSlot) ?: return
            } else {
                slotForSpeedCurve = videoSlot
            }

            // Undoing any earlier conversion first means the original duration saved below is
            // measured from a slot with no curve. This call also resets the controller config and
            // re-applies intensity.
            restoreOriginal(controller, intensity)

            // 计算最长时长
            val longestDurationUs: Long? = localDurationMs.toLong()
            System.currentTimeMillis()
            // 从编辑器获取实际时长
            val videoNode = editor.LJIIIIZZ()
            // 曲线点无效时跳过整段速度曲线计算
            run curveBlock@{
                // The curve is only computed when the editor value is non-null and at least one
                // point exists. Any return@curveBlock drops the rest of the curve, but the voice
                // change after the block still runs.
                if (videoNode != null && points.isNotEmpty()) {
                    val xList = ArrayList<Any>()
                    val yList = ArrayList<Any>()
                    for ((idx, point) in points.withIndex()) {
                        // Each point must be a two-element list of numbers, and one malformed
                        // point drops the whole curve. A (0, 0) point is skipped only at index 1;
                        // at any other index it is kept.
                        val pointList = point as List<*>
                        if (pointList.size != 2) return@curveBlock
                        if (idx == 1 &&
                            (pointList[0] as Number).toDouble() == 0.0 &&
                            (pointList[1] as Number).toDouble() == 0.0
                        ) continue
                        xList.add(pointList[0])
                        yList.add(pointList[1])
                    }
                    // At least two usable points are needed to form one segment.
                    if (xList.size == yList.size && xList.size > 1) {
                        val editorNode = editor.LJIIIIZZ()
                        if (editorNode != null) {
                            // The end target is the editor end time divided by one million (x) and
                            // the audio duration divided by 1000 (y). It is appended only when the
                            // last point lies below it on both axes. Example: last point (8, 10)
                            // with target (12, 15) adds (12, 15); last point (8, 16) adds nothing.
                            val lastEndX = editorNode.endTime / 1_000_000.0
                            val lastEndY: Double
                            // Without a known duration, the end y falls back to the first BGM
                            // track slot's segment duration divided by one million, or 0.
                            if (longestDurationUs == null) {
                                val mainTrackNode = editor.LJIIIIZZ().tracks.find { node ->
                                    node.getExtra("AudioTrackType") == "BGM"
                                }
                                var audioDurationUs = 0L
                                if (mainTrackNode != null) {
                                    val slot = (mainTrackNode as NLETrack).LJIILLIIL().firstOrNull()
                                    if (slot != null) {
                                        val segment = slot.LJIJJLI()
                                        audioDurationUs = segment?.duration ?: 0L
                                    }
                                }
                                lastEndY = audioDurationUs / 1_000_000.0
                            } else {
                                lastEndY = longestDurationUs.toDouble() / 1000.0
                            }

                            // Both last values are cast to Double, with 0.0 used when a list is
                            // empty.
                            val lastXVal = xList.lastOrNull() as Double? ?: 0.0
                            val lastYVal = yList.lastOrNull() as Double? ?: 0.0
                            if (lastXVal < lastEndX && lastYVal < lastEndY) {
                                xList.add(lastEndX)
                                yList.add(lastEndY)
                            }
                        }

                        // 链式计算
                        val chainPoints = ArrayList<PointF>()
                        // The final y value divides every output x below, so each x becomes a
                        // fraction of it.
                        val lastX = (yList[yList.size - 1] as Number).toDouble()
                        // Builds a text record holding the editor end time before warping. The
                        // matching after-warp record is built near the end of the block.
                        val chainRecord = StringBuilderUtils.newBuilder()
                            .append("input video duration ")
                        val endTimeVal = editor.LJIIIIZZ()?.endTime
                        StringBuilderUtils.newStringBuilder(chainRecord.append(endTimeVal))

                        // Each segment between consecutive points gets a rate dx/dy and spans y
                        // from yList[i] to yList[i+1]; a negative rate aborts the curve. A segment
                        // whose rate is within 2.0E-5 of the open edge, and that leaves no gap
                        // after it, extends that edge's end. Example: x [0, 2, 4, 6] with y [0, 1,
                        // 3, 5] gives rates 2, 1, 1, so the last two merge into one edge of rate 1
                        // spanning y 1 to 5.
                        val chainAccumulator = PointPath()
                        for (i in 0 until xList.size - 1) {
                            val segment = (xList[i + 1] as Number).toDouble() - (xList[i] as Number).toDouble()
                            val timeRange = segment / (
                                    (yList[i + 1] as Number).toDouble() -
                                            (yList[i] as Number).toDouble()
                                    )
                            if (timeRange < 0.0) return@curveBlock

                            val edge = Point3D(
                                timeRange,
                                (yList[i] as Number).toDouble(),
                                (yList[i + 1] as Number).toDouble(),
                            )
                            val current = chainAccumulator.current
                            if (current == null) {
                                chainAccumulator.current = edge
                            } else if (abs(current.x - timeRange) > 2.0E-5) {
                                chainAccumulator.points.add(current)
                                chainAccumulator.current = edge
                            } else if (edge.start - current.end > 0.0) {
                                chainAccumulator.points.add(current)
                                chainAccumulator.current = edge
                            } else {
                                current.end = edge.end
                            }
                        }
                        // The open edge is flushed after the loop so the last run is kept.
                        val lastAccumulated = chainAccumulator.current
                        if (lastAccumulated != null) {
                            chainAccumulator.points.add(lastAccumulated)
                        }
                        // Each merged edge emits four points whose y is its rate. Their x values
                        // sit at the edge's start, one third along, two thirds along and 29/30
                        // along, each divided by the final y. With final y 5, edge (rate 2, 0 to
                        // 1) gives x 0, 0.067, 0.133, 0.193, and edge (rate 1, 1 to 5) gives 0.2,
                        // 0.467, 0.733, 0.973.
                        for (point in chainAccumulator.points) {
                            val start = point.start
                            val end = point.end
                            val x = point.x
                            var i = 1
                            while (true) {
                                chainPoints.add(
                                    PointF(
                                        ((start + ((end - start) / 3.0) * (i - 1)) / lastX).toFloat(),
                                        x.toFloat(),
                                    )
                                )
                                chainPoints.last().toString()
                                if (i >= 3) break
                                i++
                            }
                            chainPoints.add(
                                PointF(
                                    ((start + (end - start) / 30.0 * 29.0) / lastX).toFloat(),
                                    x.toFloat(),
                                )
                            )
                        }

                        // Apply chain points to NLE model
                        val modelForCurve = editor.LJIIIIZZ()
                        // The curve is written only when the main track's first slot has a segment
                        // whose resource type is VIDEO. Other types leave the slot without a
                        // curve.
                        if (modelForCurve != null) {
                            val trackForCurve = modelForCurve.mainTrack
                            if (trackForCurve != null) {
                                val slotForCurve = trackForCurve.LJIILLIIL().firstOrNull()
                                if (slotForCurve != null) {
                                    val segmentForCurve = slotForCurve.LJIJJLI()
                                    if (segmentForCurve != null) {
                                        val resourceType = segmentForCurve.LIZIZ()
                                        if (resourceType != null) {
                                            val nodeType = resourceType.LJFF()
                                            if (nodeType != null) {
                                                when (nodeType) {
                                                    AudioResourceType.VIDEO -> {
                                                        // 保存原始时长
                                                        slotForCurve.setExtra(
                                                            "extra_sc_original_video_duration",
                                                            (slotForCurve.endTime - slotForCurve.startTime).toString()
                                                        )
                                                        // 获取 NLESegmentVideo 并设置速度曲线
                                                        val lineVideoSegment = NLESegmentVideo.LJJIIZ(
                                                            slotForCurve.LJIJJLI()
                                                        )
                                                        // The slot's length before the curve has already
                                                        // been saved as an extra, which restoreOriginal
                                                        // later removes. Old curve points are cleared before
                                                        // the new ones are added, so points do not pile up
                                                        // across repeated applications.
                                                        if (lineVideoSegment != null) {
                                                            NLEEditorJniJNI.NLESegmentAudio_clearCurveSpeedPoint(
                                                                lineVideoSegment.LIZJ,
                                                                lineVideoSegment,
                                                            )
                                                            for (chainPoint in chainPoints) {
                                                                val curvePoint = NLEPoint()
                                                                curvePoint.LIZLLL(chainPoint.x)
                                                                curvePoint.LJ(chainPoint.y)
                                                                NLEEditorJniJNI.NLESegmentAudio_addCurveSpeedPoint(
                                                                    lineVideoSegment.LIZJ,
                                                                    lineVideoSegment,
                                                                    NLEPoint.LIZ(curvePoint),
                                                                    curvePoint,
                                                                )
                                                            }
                                                            // Absolute speed is put back to 1.0 before the new
                                                            // length is computed from the segment. The slot end
                                                            // then moves to its start plus that quotient,
                                                            // truncated to a Long.
                                                            if (lineVideoSegment.absSpeed != 1.0f) {
                                                                lineVideoSegment.absSpeed = 1.0f
                                                            }
                                                            val calcDuration =
                                                                (lineVideoSegment.LJIIZILJ() -
                                                                        lineVideoSegment.LJIJ()) /
                                                                        lineVideoSegment.LJI()
                                                            val calcDurationLong = calcDuration.toLong()
                                                            slotForCurve.setEndTime(
                                                                slotForCurve.startTime + calcDurationLong
                                                            )
                                                            val mainTrackForSwing = editor.LJIIIIZZ().mainTrack
                                                            // The feature flag is given whether the main track
                                                            // comes from a Pugc template, or false when there is
                                                            // no main track. Its answer chooses which keyframe
                                                            // adjustment runs; both are passed 100.
                                                            if (FeatureFlags38.isSwingKeyframeEnabled(
                                                                    mainTrackForSwing?.let {
                                                                        TimelineQueries.isFromPugcTemplate(it)
                                                                    } ?: false
                                                                )
                                                            ) {
                                                                NLEEditorJniJNI.NLETrackSlot_adjustSwingKeyframeForAllType__SWIG_1(
                                                                    slotForCurve.LIZ,
                                                                    slotForCurve,
                                                                    100L,
                                                                )
                                                            } else {
                                                                NLEEditorJniJNI.NLETrackSlot_adjustKeyFrame__SWIG_1(
                                                                    slotForCurve.LIZ,
                                                                    slotForCurve,
                                                                    100L,
                                                                )
                                                            }
                                                            editor.LIZJ()
                                                        }
                                                    }
                                                    else -> {}
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Builds the after-warp record: the new editor end time divided by one
                        // million, and its difference from the final y value.
                        val endTimeRecord = editor.LJIIIIZZ()
                        if (endTimeRecord != null) {
                            val actualDuration = endTimeRecord.endTime / 1_000_000.0
                            StringBuilderUtils.newStringBuilder(
                                StringBuilderUtils.newBuilder()
                                    .append("warped video actual duration ")
                                    .append(actualDuration)
                                    .append(",  loss is ")
                                    .append(actualDuration - lastX)
                            )
                        }
                        System.currentTimeMillis() // end time
                    }
                }
            }

            // This runs whether or not the curve was written, so the voice change is applied even
            // when the curve block aborts.
            AudioTrackUtils2.refreshTracks(editor)
            // The voice change model is built from the chosen slot. The video slot is marked so
            // that restoreOriginal will undo this conversion on a later call.
            val audioSelectModel = AudioChecker.buildModelFromSlot(slotForSpeedCurve)
            val voiceChangeModel = VoiceChangeItem(null, effect, audioSelectModel)
            voiceChangeModel.audioPath = item.audioPath
            videoSlot.setExtra("extra_has_style_conversion", "true")
            EffectRepository6.applyVoiceChange(voiceChangeModel, editor, opType, false)

            // 处理 ORIGIN_VOICE_CONVERSION 轨的静音 slots
            val vcTracks = editor.LJIIIIZZ().tracks.filter { node ->
                node.getExtra("AudioTrackType") == "ORIGIN_VOICE_CONVERSION"
            }
            // Slots with zero volume on ORIGIN_VOICE_CONVERSION tracks are tagged as muted, and
            // their segment volume is set to the default.
            for (track in vcTracks) {
                val slots = (track as NLETrack).LJIIZILJ()
                for (slot in slots) {
                    if (TimelineQueries.hasZeroVolume(slot)) {
                        slot.setExtra("extra_is_vc_slot_mute", "true")
                        val segment = slot.LJIJJLI()
                        if (segment != null) {
                            TimelineQueries.setDefaultVolume(segment)
                        }
                    }
                }
            }

            // 禁用 DUB 轨
            val dubTrack = editor.LJIIIIZZ().tracks.find { node ->
                node.getExtra("AudioTrackType") == "DUB"
            }
            // The first DUB track is disabled and marked. restoreOriginal re-enables it only when
            // that marker is present, so a DUB track disabled by other means stays disabled.
            if (dubTrack != null) {
                dubTrack.setEnable(false)
                dubTrack.setExtra("extra_sc_disable_dub", "1")
            }

            editor.LIZJ()
            // The param is null on this path too.
            callback?.invoke(effect, null)
        } else {
            // 默认普通特效
            applyEffect(effect, intensity, controller, callback)
        }
    }

    // ---- resetAudioEffect() ----
    fun resetAudioEffect(controller: EditPreviewController) {
        // Installs the default config from AudioEffectDefaults in place of whatever effect config
        // the controller held.
        controller.setEffectConfig(AudioEffectDefaults.createDefault())
    }

    // ---- restoreOriginal() ----
    fun restoreOriginal(controller: EditPreviewController, intensity: Float) {
        // The undo runs only when the draft session, editor, editor value and main track all exist
        // and the first main-track slot carries the style-conversion marker. That marker is
        // removed first.
        val draft = controller.audioEffectController?.draftSession
        if (draft != null) {
            val editorSession = NleModelProvider.getEditorSession(draft)
            val editor = editorSession?.editor
            if (editor != null) {
                val model = editor.LJIIIIZZ()
                if (model != null) {
                    val mainTrack = model.mainTrack
                    if (mainTrack != null) {
                        val slot = mainTrack.LJIILLIIL().firstOrNull()
                        if (slot != null && slot.hasExtra("extra_has_style_conversion")) {
                            slot.removeExtraWithKey("extra_has_style_conversion")
                            // 恢复视频时长
                            val trackForVideo = editor.LJIIIIZZ()?.mainTrack
                            if (trackForVideo != null) {
                                val videoSlot = trackForVideo.LJIILLIIL().firstOrNull()
                                if (videoSlot != null) {
                                    if (videoSlot.hasExtra("extra_sc_original_video_duration")) {
                                        videoSlot.removeExtraWithKey("extra_sc_original_video_duration")
                                    }
                                    // Curve points are cleared and speed is put back to 1.0. The
                                    // slot end is then recomputed with the same quotient
                                    // applyVoiceChange uses, now with no curve points.
                                    val segment = NLESegmentVideo.LJJIIZ(videoSlot.LJIJJLI())
                                    if (segment != null) {
                                        NLEEditorJniJNI.NLESegmentAudio_clearCurveSpeedPoint(
                                            segment.LIZJ,
                                            segment,
                                        )
                                        if (segment.absSpeed != 1.0f) {
                                            segment.absSpeed = 1.0f
                                        }
                                        val origDuration =
                                            (segment.LJIIZILJ() - segment.LJIJ()) /
                                                    segment.LJI()
                                        videoSlot.setEndTime(
                                            videoSlot.startTime + origDuration.toLong()
                                        )
                                    }
                                }
                            }
                            // Tracks are refreshed before the DUB track is looked up again.
                            AudioTrackUtils2.refreshTracks(editor)
                            // 恢复 DUB 轨
                            val dubTrack = editor.LJIIIIZZ().tracks.find { node ->
                                node.getExtra("AudioTrackType") == "DUB"
                            }
                            if (dubTrack != null && dubTrack.hasExtra("extra_sc_disable_dub")) {
                                dubTrack.setEnable(true)
                                dubTrack.removeExtraWithKey("extra_sc_disable_dub")
                            }
                        }
                    }
                    // 重新应用强度
                    val draftState = controller.draftLiveData.value
                    // Intensity is re-applied whenever the editor value exists, even when no
                    // style-conversion marker was found.
                    if (draftState != null) {
                        val modelForIntensity = NleModelProvider.getModel(draftState)
                        if (modelForIntensity != null) {
                            EffectRepository6.setModelIntensity(
                                modelForIntensity, intensity
                            )
                            EffectRepository6.refreshModel(modelForIntensity)
                        }
                    }
                    editor.LIZJ()
                }
            }
        }
        // Reached on every call, even when a lookup above was null. The effect config is reset and
        // the editor's LIZJ is called once more.
        resetAudioEffect(controller)
        val draftForCommit = controller.audioEffectController?.draftSession
        if (draftForCommit != null) {
            val editorSession = NleModelProvider.getEditorSession(draftForCommit)
            val editor = editorSession?.editor
            if (editor != null) {
                editor.LIZJ()
            }
        }
    }

    // ---- updateEffectParam() ----
    fun updateEffectParam(
        controller: EditPreviewController,
        effect: Effect?,
    ) {
        // A null effect clears the param on the audio effect controller; without that controller,
        // nothing happens.
        if (effect == null) {
            controller.audioEffectController?.setEffectParam(null)
            return
        }
        val resourceId = effect.effectId
        val tag = EffectTagUtils.getFirstTag(effect)
        val unzipPath = effect.unzipPath

        // Unlike applyEffect, this only sets the param on the audio effect controller: no
        // intensity, no config and no callback. A null unzip path yields a param with null bytes
        // instead of an early return.
        val editState = controller.draftLiveData.value ?: return
        val totalDurationUs = editState.duration

        val audioBytes = if (unzipPath != null) {
            EffectCacheHolder.getInstance().resourceLoader.loadBytes(unzipPath)
        } else {
            null
        }
        val listener = AudioEffectParam(
            resourceId,
            DEFAULT_VALUE,
            DEFAULT_VALUE,
            unzipPath,
            tag,
            DEFAULT_VALUE,
            totalDurationUs,
            audioBytes,
            null,
        )
        controller.audioEffectController?.setEffectParam(listener)
    }
}
