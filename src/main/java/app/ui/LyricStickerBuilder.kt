/*
 * Converts an editor track slot that holds a lyric composite into a LyricStickerModel, and copies
 * keyframe data between native track slots and plain KeyframeInfo lists in both directions.
 * buildLyricStickerModel reads the slot's composite segment and the NLEModel nested behind it. It
 * walks that model's sticker tracks twice: once to gather resource nodes for resolving fallback
 * fonts, and once to build one TextStickerModel per text-sticker slot. It then walks the info or
 * image sticker tracks to build InfoStickerModels. Every built sticker takes its keyframes from
 * getKeyframeInfos, while setKeyframeInfos writes such lists back onto a slot.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLECommonKeyframe;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEKeyframe;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentComposite;
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker;
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker;
import com.bytedance.ies.nle.editor_jni.NLEStyStickerAnim;
import com.bytedance.ies.nle.editor_jni.NLETimePointPair;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecDouble;
import com.bytedance.ies.nle.editor_jni.VecInt;
import com.bytedance.ies.nle.editor_jni.VecNLEStyStickerAnim;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.sticker.data.Word;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BezierControlPoint;
import com.ss.android.ugc.aweme.tools.sticker.core.Keyframe;
import com.ss.android.ugc.aweme.tools.sticker.core.KeyframeInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricFailbackFont;
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.AtomAnimation;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.InitialTrimInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.RichContentDependRes;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.StickerAnimation;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerCompatModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TimeRange;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TransformAnchor;
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent;
import com.ss.android.vesdk.VESize;

/**
 * Lower bound for canvas width and height in buildLyricStickerModel; a side at or below it makes
 * that function return null before any pixel conversion.
 */
const val ZERO = 0

/**
 * Maps each entry of LJJIII() to one KeyframeInfo, keeping native order, and copies each common
 * keyframe's time, values, graph type ordinal and optional left and right Bezier control points; a
 * slot with no entries gives an empty list.
 */
fun NLETrackSlot.getKeyframeInfos(): List<KeyframeInfo> {
    if (this.LJJIII().isEmpty()) return emptyList()
    return this.LJJIII().map { keyframe ->
        val type = keyframe.LIZJ()?.name ?: ""
        val property = keyframe.LIZIZ() ?: ""
        val frames = keyframe.LIZLLL().map { commonKeyframe ->
            val leftPtr = NLEEditorJniJNI.NLECommonKeyframe_getLeftControl(commonKeyframe.LIZ, commonKeyframe)
            val left = (if (leftPtr == 0L) null else NLETimePointPair(leftPtr))?.let {
                BezierControlPoint(
                    timeOffset = NLEEditorJniJNI.NLETimePointPair_getTime(it.LIZ, it),
                    controlValues = VecDouble(NLEEditorJniJNI.NLETimePointPair_getValue(it.LIZ, it), true).toList(),
                )
            }
            // Same zero-pointer check as for the left control, applied to the right one.
            val rightPtr = NLEEditorJniJNI.NLECommonKeyframe_getRightControl(commonKeyframe.LIZ, commonKeyframe)
            val right = (if (rightPtr == 0L) null else NLETimePointPair(rightPtr))?.let {
                BezierControlPoint(
                    timeOffset = NLEEditorJniJNI.NLETimePointPair_getTime(it.LIZ, it),
                    controlValues = VecDouble(NLEEditorJniJNI.NLETimePointPair_getValue(it.LIZ, it), true).toList(),
                )
            }
            // graphType holds the ordinal of the converted GraphType, or null when swigToEnum
            // yields null; setKeyframeInfos compares this ordinal with GraphType.BEZIER.ordinal to
            // rebuild the type.
            Keyframe(
                time = commonKeyframe.LIZ(),
                value = commonKeyframe.LIZIZ()?.toList().orEmpty(),
                graphType = GraphType.swigToEnum(
                    NLEEditorJniJNI.NLECommonKeyframe_getGraphType(commonKeyframe.LIZ, commonKeyframe)
                )?.ordinal,
                left = left,
                right = right,
            )
        }
        KeyframeInfo(type = type, property = property, frames = frames)
    }
}

/**
 * Clears the slot's swing keyframes once, then for each info creates a native keyframe of the
 * named effect type and property, appends one common keyframe per frame and passes it to LIZLLL.
 * An empty list returns before the clear, so existing keyframes are left untouched in that case.
 */
fun NLETrackSlot.setKeyframeInfos(infos: List<KeyframeInfo>) {
    if (infos.isEmpty()) return
    // Runs once, ahead of every addition in the loop, so nothing added by this call is removed by
    // it.
    NLEEditorJniJNI.NLETrackSlot_removeAllSwingKeyframes(this.LIZ, this)
    infos.forEach { info ->
        val effectType = EffectType.valueOf(info.type ?: "")
        val keyframePtr = NLEEditorJniJNI.NLEKeyframe_create__SWIG_0(effectType.swigValue(), info.property)
        // A zero pointer from the native create call means no keyframe object exists for this
        // info; its frames are then skipped and nothing is attached for it.
        val keyframe = if (keyframePtr == 0L) null else NLEKeyframe(keyframePtr)
        info.frames?.forEach { frame ->
            if (keyframe == null) return@forEach
            // Rebuilds the left Bezier handle as a native time/value pair; a missing offset
            // becomes 0 and missing control values become an empty vector.
            val left = frame.left?.let { point ->
                NLETimePointPair().also {
                    NLEEditorJniJNI.NLETimePointPair_setTime(it.LIZ, it, point.timeOffset ?: 0L)
                    val controlValues = VecDouble()
                    controlValues.addAll(point.controlValues ?: emptyList())
                    // The setter receives the vector's native pointer (LL) next to the wrapper, so
                    // the vector is filled before this call.
                    NLEEditorJniJNI.NLETimePointPair_setValue(it.LIZ, it, controlValues.LL, controlValues)
                }
            }
            // Built the same way as the left handle.
            val right = frame.right?.let { point ->
                NLETimePointPair().also {
                    NLEEditorJniJNI.NLETimePointPair_setTime(it.LIZ, it, point.timeOffset ?: 0L)
                    val controlValues = VecDouble()
                    controlValues.addAll(point.controlValues ?: emptyList())
                    NLEEditorJniJNI.NLETimePointPair_setValue(it.LIZ, it, controlValues.LL, controlValues)
                }
            }
            val commonKeyframe = NLECommonKeyframe()
            val values = VecDouble()
            // A null value list yields an empty vector, which is then handed to LIZJ.
            values.addAll(frame.value ?: emptyList())
            commonKeyframe.LIZJ(values)
            NLEEditorJniJNI.NLECommonKeyframe_setTimeOffset(commonKeyframe.LIZ, commonKeyframe, frame.time ?: 0L)
            // BEZIER's ordinal maps back to BEZIER, and any other ordinal, for example one read
            // from a LINEAR keyframe, maps to LINEAR; a null graphType stays null.
            val graphType = frame.graphType?.let { type ->
                if (type == GraphType.BEZIER.ordinal) GraphType.BEZIER else GraphType.LINEAR
            }
            NLEEditorJniJNI.NLECommonKeyframe_setGraphType(commonKeyframe.LIZ, commonKeyframe, graphType!!.swigValue())
            // A missing handle is passed as pointer 0 together with a null wrapper.
            NLEEditorJniJNI.NLECommonKeyframe_setLeftControl(
                commonKeyframe.LIZ, commonKeyframe, left?.LIZ ?: 0L, left
            )
            NLEEditorJniJNI.NLECommonKeyframe_setRightControl(
                commonKeyframe.LIZ, commonKeyframe, right?.LIZ ?: 0L, right
            )

            // Frames are appended in the order of info.frames.
            NLEEditorJniJNI.NLEKeyframe_addKeyframe(keyframe.LIZ, keyframe, commonKeyframe.LIZ, commonKeyframe)
        }
        // Only a keyframe created with a non-zero pointer reaches LIZLLL, at most once per info.
        if (keyframe != null) {
            this.LIZLLL(keyframe)
        }
    }
}

/**
 * Returns null when the canvas has a non-positive side, or when the slot lacks a composite
 * segment, a node inside it, or an NLEModel behind that node. Otherwise it returns a model whose
 * text and info sticker lists are filled from that nested model's tracks. trackIndexBase becomes
 * the lyric base model's track index unchanged.
 */
fun NLETrackSlot.buildLyricStickerModel(
    canvasSize: VESize,
    trackIndexBase: Int,
): LyricStickerModel? {
    // Guards the pixel conversions below, which multiply by the canvas dimensions.
    if (canvasSize.width <= ZERO || canvasSize.height <= ZERO) return null

    val composite = NLESegmentComposite.LIZLLL(this.LJIJJLI()) ?: return null
    val node = composite.LJ()?.LJIILJJIL() ?: return null
    val model = NLEModel.dynamicCast(node) ?: return null

    val curSlotKeyFrames = getKeyframeInfos()
    // Position is transform times canvas side over 2, so transformX 0.5 on a canvas 1080 wide
    // gives centerX 270; the Y transform and the rotation are negated. Slot times are divided by
    // 1000 before being stored as Float.
    val baseModel = BaseStickerModel(
        trackIndex = trackIndexBase,
        trackPriority = this.layer,
        stickerType = StickerType.LYRIC_STICKER,
        centerX = this.transformX / 2 * canvasSize.width,
        centerY = -this.transformY / 2 * canvasSize.height,
        scaleFactor = this.scale,
        rotationInDegrees = -this.rotation,
        startTime = (this.startTime / 1000L).toFloat(),
        endTime = (this.endTime / 1000L).toFloat(),
        startTimeWhileNormal = (this.startTime / 1000L).toFloat(),
        endTimeWhileNormal = (this.endTime / 1000L).toFloat(),
        keyframeList = curSlotKeyFrames,
    )

    // recommend_size is parsed as a JSON list and kept only when it has exactly two entries, the
    // first used as width and the second as height. A parse error or any other length gives null,
    // leaving both recommended canvas fields null.
    val recommendSize = this.getExtra("recommend_size")?.let { obj ->
        runCatching {
            GsonHelper.fromJson(obj, object : TypeToken<List<Int>>() {}.type) as? List<*>
        }.getOrNull()
    }?.takeIf { it.size == 2 }?.let { it[0] to it[1] }
    // A parse failure gives null. On success, inTime and outTime are divided by 1000, the same
    // scaling as the slot times, and the scaled inTime is later subtracted from both time-range
    // bounds.
    val initialTrimRange = this.getExtra("initial_trim_range")?.let { obj ->
        runCatching { GsonHelper.fromJson(obj, InitialTrimInfo::class.java) }
            .getOrNull()
            ?.let { info ->
                info.copy(
                    inTime = info.inTime / 1000L,
                    outTime = info.outTime / 1000L
                )
            }
    }

    // The text-sticker segments of these tracks are gathered here only so that their resource
    // nodes can serve the fallback-font lookup below.
    val stickerTrackList = model.tracks.filter {
        EditorUtils.getTrackType(it) == TrackType.STICKER
    }
    // One mutable list is threaded through every track and slot; a slot whose segment is not a
    // text sticker adds nothing.
    val textStickersInCutSame = stickerTrackList.fold(
        initial = mutableListOf<NLESegmentTextSticker>()
    ) { acc, track ->
        track.LJIILLIIL().fold(acc) { acc, slot ->
            NLESegmentTextSticker.LJIIIIZZ(slot.LJIJJLI())?.let {
                acc.add(it)
            }
            acc
        }
    }
    // textRes concatenates LJIIL() of each text sticker in track order, so a resource can appear
    // more than once, and find below takes the first match.
    val textRes = textStickersInCutSame.fold(mutableListOf<NLEResourceNode>()) { acc, sticker ->
        acc.apply {
            addAll(sticker.LJIIL())
        }
    }
    // fallback_fonts holds a JSON list of resource ids. Each id is matched against textRes by
    // LIZLLL(), and the pair of the id and the match's LIZJ() is kept only when isValidUrl accepts
    // that value. Ids with no match or a rejected value are dropped, while a missing extra or a
    // parse failure gives null rather than an empty list.
    val fallbackFonts = this.getExtra("fallback_fonts")?.let { obj ->
        runCatching {
            GsonHelper.fromJson(obj, object : TypeToken<List<String>>() {}.type) as List<String>
        }.getOrNull()
    }?.let { resIds ->
        resIds.mapNotNull { resId ->
            val urs = textRes.find { node ->
                node.LIZLLL() == resId
            }?.LIZJ()
            //有效url
            urs.takeIf { isValidUrl(it) }?.let { resId to it }
        }
    }?.map { LyricFailbackFont(it.first, it.second) }
    // Both time-range bounds come from the composite's clip times divided by 1000, minus the
    // scaled trim inTime. For example, clip start 3000000 with a scaled inTime of 1000 gives
    // startTimeInTimerange 2000. Without a composite, the start falls back to 0 and the end to the
    // slot's duration.
    val lyricStickerModel = LyricStickerModel(
        baseModel = baseModel,
        uuidInTimeline = this.uuid,
        startTimeInTimerange = NLESegmentComposite.LIZLLL(this.LJIJJLI()).let { segComp ->
            (segComp?.let { NLEEditorJniJNI.NLESegmentComposite_getTimeClipStart(it.LIZJ, it) } ?: 0L) / 1000L -
                    (initialTrimRange?.inTime ?: 0L)
        },
        endTimeInTimerange = NLESegmentComposite.LIZLLL(this.LJIJJLI()).let { seg ->
            (seg?.let { NLEEditorJniJNI.NLESegmentComposite_getTimeClipEnd(it.LIZJ, it) }
                ?: (this.endTime - this.startTime)) / 1000L -
                    (initialTrimRange?.inTime ?: 0L)
        },
        musicId = this.getExtra("music_id"),
        lyricId = this.getExtra("lyric_id"),
        lyricName = node.getName(),
        urs = this.getExtra("lyric_style_urs"),
        selectedFrom = this.getExtra("selected_from"),
        defaultStyleId = this.getExtra("lyric_style_effect_id"),
        recommendedCanvasWidth = recommendSize?.first as Int?,
        recommendedCanvasHeight = recommendSize?.second as Int?,
        initialTrimInfo = initialTrimRange,
        textStickerModels = mutableListOf(),
        infoStickerModels = mutableListOf(),
        fallbackFonts = fallbackFonts,
        null,
    )

    // Second pass over the same sticker tracks, this time building one TextStickerModel per
    // text-sticker slot. These base models take priority from slot.transformZ and pass no
    // trackIndex. Rotation is negated and then reduced with % 360, so a rotation of 370 gives -10.
    lyricStickerModel.textStickerModels.addAll(
        model.tracks.filter {
            EditorUtils.getTrackType(it) == TrackType.STICKER
        }.fold(mutableListOf<TextStickerModel>()) { acc, track ->
            track.LJIILLIIL().fold(acc) { acc, slot ->
                slot.apply {
                    // A slot whose segment is not a text sticker yields null here and adds nothing
                    // to acc.
                    NLESegmentTextSticker.LJIIIIZZ(slot.LJIJJLI())?.let { sticker ->
                        val richTextString = sticker.LJIIJJI() ?: ""
                        // textStr is the plain text parsed from the rich-content string; a null
                        // rich string is parsed as empty, and the result is passed for two
                        // constructor arguments.
                        val textStr = NLETextRichContent.parseRichContent(richTextString).richTextData.textStr
                        acc.add(
                            TextStickerModel(
                                BaseStickerModel(
                                    trackPriority = slot.transformZ,
                                    stickerType = StickerType.TEXT,
                                    centerX = slot.transformX * canvasSize.width / 2,
                                    centerY = -slot.transformY * canvasSize.height / 2,
                                    scaleFactor = slot.scale,
                                    rotationInDegrees = -slot.rotation % 360,
                                    startTime = (slot.startTime / 1000L).toFloat(),
                                    endTime = (slot.endTime / 1000L).toFloat(),
                                    startTimeWhileNormal = (slot.startTime / 1000L).toFloat(),
                                    endTimeWhileNormal = (slot.endTime / 1000L).toFloat(),
                                    keyframeList = slot.getKeyframeInfos(),
                                ),
                                slot.uuid,
                                richTextString,
                                textStr,
                                textStr,
                                // words of the first animation that carries recognized words
                                atomLyricAnimationList = mutableListOf<NLEStyStickerAnim>().apply {
                                    // The sticker's own LJFF() entry goes first, ahead of the
                                    // entries from getStickerAnimations, so it is the one used
                                    // when both carry recognized words.
                                    sticker.LJFF()?.let { this.add(it) }
                                    this.addAll(
                                        VecNLEStyStickerAnim(
                                            NLEEditorJniJNI.NLESegmentSticker_getStickerAnimations(sticker.LIZJ, sticker)
                                        )
                                    )
                                }.firstNotNullOfOrNull { anim ->
                                    anim.LJFF()?.let { words ->
                                        val wordsList = words.LIZJ()
                                        val startTimeList = words.LIZIZ()
                                        val endTimeList = words.LIZ()
                                        // vecIsKey takes no part in the bound below; an index past
                                        // its size makes getOrNull return null, and that word is
                                        // marked as not key.
                                        val vecIsKey = VecInt(
                                            NLEEditorJniJNI.NLEStyRecognizedWord_getIsKey(words.LIZ, words)
                                        )
                                        // The word count is the shortest of the three lists, so
                                        // any extra entries in longer lists are ignored; 5 words,
                                        // 5 starts and 4 ends give 4 words. A zero bound makes
                                        // this animation yield null, and the search moves on to
                                        // the next one.
                                        val bound = listOf(
                                            wordsList.size,
                                            startTimeList.size,
                                            endTimeList.size
                                        ).minOrNull()?.takeIf {
                                            it != 0
                                        } ?: return@let null

                                        List(bound) {
                                            // Positional order here is end time, then start time,
                                            // then text; a null element becomes 0 or an empty
                                            // string.
                                            Word(
                                                endTimeList[it] ?: 0,
                                                startTimeList[it] ?: 0,
                                                wordsList[it] ?: "",
                                                "",
                                                false,
                                                vecIsKey.getOrNull(it) == 1
                                            )
                                        }
                                    }
                                } ?: emptyList(),
                                compatModel = TextStickerCompatModel(
                                    atomAnimations = VecNLEStyStickerAnim(
                                        NLEEditorJniJNI.NLESegmentSticker_getStickerAnimations(sticker.LIZJ, sticker)
                                    ).let { anims ->
                                        if (anims.isEmpty()) {
                                            emptyList()
                                        } else {
                                            // Entries with a zero atom-animation pointer are
                                            // dropped. Duration is end minus start clamped at 0,
                                            // so start 500 and end 200 give TimeRange(500, 0).
                                            anims.mapNotNull { anim ->
                                                val atomAnimPtr =
                                                    NLEEditorJniJNI.NLEStyStickerAnim_getAtomAnim(anim.LIZ, anim)
                                                if (atomAnimPtr == 0L) return@mapNotNull null
                                                val atomAnim = NLEResourceNode(atomAnimPtr)
                                                val start =
                                                    NLEEditorJniJNI.NLEStyStickerAnim_getAtomAnimStartTime(anim.LIZ, anim)
                                                val duration = (NLEEditorJniJNI.NLEStyStickerAnim_getAtomAnimEndTime(
                                                    anim.LIZ, anim
                                                ) - start).coerceAtLeast(0L)
                                                AtomAnimation(
                                                    atomAnim.LIZLLL(),
                                                    atomAnim.LIZJ(),
                                                    TimeRange(start, duration),
                                                    NLEEditorJniJNI.NLEStyStickerAnim_getAnimParams(anim.LIZ, anim)
                                                )
                                            }
                                        }
                                    },
                                    stickerAnimation = sticker.LJFF()?.let { anim ->
                                        val inAnim = anim.LIZ()
                                        val outAnim = anim.LIZLLL()
                                        // A StickerAnimation is produced only when an in effect or
                                        // an out effect exists; both durations are read either way
                                        // and converted to Long.
                                        if (inAnim != null || outAnim != null) {
                                            StickerAnimation(
                                                inAnimEffectId = inAnim?.LIZLLL(),
                                                inAnimEffectPath = inAnim?.LIZJ(),
                                                inDuration = anim.LIZIZ().toLong(),
                                                outAnimEffectId = outAnim?.LIZLLL(),
                                                outAnimEffectPath = outAnim?.LIZJ(),
                                                outDuration = anim.LJ().toLong(),
                                                loopType = anim.LIZJ(),
                                            )
                                        } else {
                                            null
                                        }
                                    },
                                    richContentDependRes = sticker.LJIIL().fold(
                                        mutableListOf<RichContentDependRes>()
                                    ) { list, res ->
                                        list.add(
                                            RichContentDependRes(
                                                resId = res.LIZLLL(),
                                                resPath = res.LIZJ(),
                                            )
                                        )
                                        list
                                    },
                                    transformAnchor = TransformAnchor(
                                        anchorX = slot.anchorX,
                                        anchorY = slot.anchorY,
                                    ),
                                ),
                            )
                        )
                    }
                }
                acc
            }
        }
    )

    // Info and image sticker tracks come from TimelineQueries rather than from the track-type
    // filter used above. Each slot whose segment is an info sticker becomes one InfoStickerModel,
    // in track then slot order.
    lyricStickerModel.infoStickerModels.addAll(
        TimelineQueries.getInfoOrImageStickerTracks(model).fold(
            initial = mutableListOf<InfoStickerModel>()
        ) { acc, track ->
            track.LJIILLIIL().fold(acc) { acc, slot ->
                slot.apply {
                    NLESegmentInfoSticker.LJIIIIZZ(slot.LJIJJLI())?.let { sticker ->
                        val resource = sticker.LJIIIZ()
                        // Same position, time and rotation conversions as for the text stickers,
                        // here dividing by 2f.
                        val baseModel = BaseStickerModel(
                            trackPriority = slot.transformZ,
                            stickerType = StickerType.INFO,
                            centerX = slot.transformX * canvasSize.width / 2f,
                            centerY = -slot.transformY * canvasSize.height / 2f,
                            scaleFactor = slot.scale,
                            rotationInDegrees = -slot.rotation % 360,
                            startTime = (slot.startTime / 1000L).toFloat(),
                            endTime = (slot.endTime / 1000L).toFloat(),
                            startTimeWhileNormal = (slot.startTime / 1000L).toFloat(),
                            endTimeWhileNormal = (slot.endTime / 1000L).toFloat(),
                            keyframeList = slot.getKeyframeInfos(),
                        )
                        // A StickerSourceType extra that parses as an integer is used as it is; a
                        // missing or non-numeric extra falls back to EDITOR_PRO's value.
                        val editorMode =
                            if (slot.hasExtra("StickerSourceType")) {
                                slot.getExtra("StickerSourceType").toIntOrNull() ?: EditorMode.EDITOR_PRO.value
                            } else {
                                EditorMode.EDITOR_PRO.value
                            }
                        // The resource's LIZLLL() is parsed into a pair whose second part fills
                        // the sixth constructor argument and whose first part fills the tenth; a
                        // null parse leaves both as empty strings.
                        val effectKey = EffectKeyParser.parse(resource?.LIZLLL() ?: "")
                        acc.add(
                            InfoStickerModel(
                                baseModel,
                                slot.uuid,
                                resource?.LIZJ() ?: "",
                                TimelineQueries.getSlotExtra(slot, "previewIconPath", "") ?: "",
                                "",
                                effectKey?.second ?: "",
                                0,
                                0,
                                null,
                                effectKey?.first ?: "",
                                null,
                                false,
                                true,
                                true,
                                true,
                                false,
                                editorMode,
                                InfoStickerMode.NORMAL.toString(),
                                false,
                            )
                        )
                    }
                }
                acc
            }
        }
    )

    // Both sticker lists are filled at this point; either may be empty when the nested model holds
    // no matching slots.
    return lyricStickerModel
}
