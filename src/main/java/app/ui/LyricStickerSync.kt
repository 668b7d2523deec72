/*
 * Mirrors a lyric sticker and its child text and info stickers into an NLE editor model, so the
 * editor holds the same timing, placement and resources as the UI-side sticker state. Construction
 * runs one sync: it finds or creates a collection track and slot for the lyric. That slot carries
 * a composite segment whose inner NLEModel holds the text and info sticker tracks. Each child
 * model is matched to a slot by uuid, slots with no model are dropped, and the resulting uuids are
 * written back so the next sync reuses the same slots. After the edit is committed, live-state
 * observers are bound, and layout changes refit the sticker rectangle from the recommended size.
 */
package app.ui

import android.graphics.Rect
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResourceComposite
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentComposite
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLEStyRecognizedWord
import com.bytedance.ies.nle.editor_jni.NLEStyStickerAnim
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecInt
import com.bytedance.ies.nle.editor_jni.VecNLEStyStickerAnim
import com.bytedance.ies.nle.editor_jni.VecString
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel
import com.ss.android.vesdk.VESize

/**
 * Presenter for one lyric sticker; lyricStickerHolder supplies the lyric data and its child
 * sticker lists, while stickerHolder holds the on-screen rectangle that fitStickerToContainer
 * rewrites.
 */
class LyricStickerSync(
    val editorHost: StickerEditorHost?,
    val videoSize: VESize,
    val lyricStickerHolder: ObservableState<LyricStickerModel>,
    val stickerHolder: ObservableState<BaseStickerModel>,
    val lifecycleOwner: LifecycleOwner,
    val stickerContainer: FrameLayout,
) : BaseStickerPresenter(editorHost, videoSize, stickerHolder, lifecycleOwner, stickerContainer) {

    /**
     * Falls back to a fresh NLEEditor when there is no host or the host returns null. Changes then
     * land in an editor no one else reads.
     */
    val nleEditor = editorHost?.getEditor() ?: NLEEditor()
    /**
     * Only used as the receiver scope of the sync block in updateNative; keyframes are applied
     * through LyricStickerBuilder.setKeyframeInfos.
     */
    val keyframeApplier = LyricStickerBuilder()

    /**
     * Kotlin runs initializers in declaration order, so nleEditor is already set here; moving this
     * block above the fields would make updateNative read an uninitialized editor.
     */
    init {
        updateNative()
    }

    /**
     * Builds or updates the lyric collection track, its composite slot and every child sticker
     * slot, then commits once and binds observers. The only early exit is for a uuid slot that
     * already has a segment.
     */
    private fun updateNative() {
        val model = nleEditor.LJIIIIZZ()

        // Starting choice of track; the uuid search below can replace it with the track that
        // actually holds the lyric slot.
        var track: NLETrack? = model.tracks.firstOrNull { TrackUtils.isLyricTrack(it) }
        var needAddTrack = if (track == null) {
            track = NLETrack()
            true
        } else false

        // With a uuid, the new slot is built from a clone made with that uuid; without one, a
        // plain slot is used and its uuid is stored at the end.
        var slot: NLETrackSlot = if (StringParser.isNotEmpty(lyricStickerHolder.value.uuid)) {
            NLETrackSlot.LJIIL(NLETrackSlot().deepCloneWithUUID(lyricStickerHolder.value.uuid))
        } else {
            NLETrackSlot()
        }

        var needAddSlot = true

        // Reuse the slot that already carries the lyric uuid; if it has a segment, it is taken over as it is
        if (StringParser.isNotEmpty(lyricStickerHolder.value.uuid)) {
            // Searches every track of the model, not only the lyric track, because the slot is
            // identified by uuid alone.
            for (track1 in model.tracks) {
                for (oriSlot in track1.LJIILLIIL()) {
                    if ((oriSlot as NLETrackSlot).getUUID() == lyricStickerHolder.value.uuid) {
                        val curNLESegment = oriSlot.LJIJJLI()
                        if (curNLESegment != null) {
                            oriSlot.setEnable(true)
                            uuid = oriSlot.getUUID()
                            bindLiveStates()
                            return
                        } else {
                            // A matching slot with no segment is kept with its own track, so
                            // neither is added again below; it gets its segment in the next step.
                            track = track1
                            slot = oriSlot
                            needAddTrack = false
                            needAddSlot = false
                        }
                    }
                }
            }
        }

        slot.setEnable(true)
        // The composite chain is slot segment, then resource composite, then a fresh NLEModel.
        // That inner model is read back through compositeNode further down, and all text and info
        // sticker tracks live in it.
        if (slot.LJIJJLI() == null) {
            val segmentComposite = NLESegmentComposite()
            val resourceComposite = NLEResourceComposite()
            val compositeNLEModel = NLEModel()
            NLEEditorJniJNI.NLEResourceComposite_setCompositeNode(
                resourceComposite.LIZJ, resourceComposite, NLENode.getCPtr(compositeNLEModel), compositeNLEModel
            )
            NLEEditorJniJNI.NLESegmentComposite_setCompositeResource(
                segmentComposite.LIZJ, segmentComposite, resourceComposite.LIZJ, resourceComposite
            )
            slot.LJJIZ(segmentComposite)
        }

        keyframeApplier.apply {
            val screenWidth = ScreenUtils.getScreenWidth(stickerContainer.context)

            // Editor space is the screen width with the video aspect ratio. For example, a 1080
            // screen and a 720x1280 video give 1080x1920; a missing or zero screen width falls
            // back to the video size.
            val editorSize = if (screenWidth != null && screenWidth > 0) {
                VESize(
                    screenWidth,
                    (screenWidth.toFloat() / videoSize.width * videoSize.height).toInt()
                )
            } else {
                videoSize
            }
            val value = lyricStickerHolder.value
            // With a zero editor dimension the whole timing, transform and child sync is skipped,
            // yet the track and slot setup after this block still runs and is committed.
            if (editorSize.width > 0 && editorSize.height > 0) {
                val lyricStickerModel = value.baseStickerModel
                // Model times are scaled by 1000 before they reach the slot, so a startTime of
                // 1500 becomes 1500000.
                slot.setStartTime(lyricStickerModel.startTime.toLong() * 1000L)
                slot.setEndTime(lyricStickerModel.endTime.toLong() * 1000L)
                // Translation is mapped to the normalized editor space, y pointing up
                slot.setTransformX(2f * lyricStickerModel.translateX / editorSize.width)
                slot.setTransformY(-2f * lyricStickerModel.translateY / editorSize.height)
                slot.setScale(lyricStickerModel.scale)

                // The unary minus binds first, so a rotation of 370 becomes -370 % 360 = -10; the
                // result keeps the sign of the negated angle.
                slot.setRotation(-lyricStickerModel.rotation % 360f)
                slot.setLayer(lyricStickerModel.zIndex)

                // Clip start and end come from the holder's realClipStart and realClipEnd, scaled
                // by 1000 like the slot times.
                val composite = NLESegmentComposite.LIZLLL(slot.LJIJJLI())
                NLEEditorJniJNI.NLESegmentComposite_setTimeClipStart(
                    composite.LIZJ, composite, value.realClipStart * 1000L
                )
                NLEEditorJniJNI.NLESegmentComposite_setTimeClipEnd(
                    composite.LIZJ, composite, value.realClipEnd * 1000L
                )

                // compositeNode is the inner model set at creation; when it is null, the name is
                // not set.
                val compositeNode = composite.LJ()?.LJIILJJIL()
                compositeNode?.setName(value.musicName)
                // The lyric's identity and style are stored as string extras on the slot itself,
                // not on the composite.
                slot.setExtra("music_id", value.musicId)
                slot.setExtra("lyric_id", value.lyricId)
                slot.setExtra("lyric_style_urs", value.lyricStyleUrs)
                slot.setExtra("lyric_style_effect_id", value.lyricStyleEffectId)
                slot.setExtra("selected_from", value.selectedFrom)
                // Only the urs of each fallback font is saved, as a JSON array; the fonts
                // themselves are attached as resources on each text sticker below.
                value.fallbackFonts?.let { list ->
                    slot.setExtra("fallback_fonts", GsonHelper.toJson(list.map { it.urs }))
                }
                val recommendWidth = value.recommendWidth
                val recommendHeight = value.recommendHeight
                // Written only when both values are present, the same pair fitStickerToContainer
                // reads.
                if (recommendWidth != null && recommendHeight != null) {
                    slot.setExtra(
                        "recommend_size",
                        GsonHelper.toJson(listOf(recommendWidth, recommendHeight))
                    )
                }
                // Stores a copy of the trim info whose first two constructor values are inTime and
                // outTime scaled by 1000, serialized to JSON.
                value.initialTrimInfo?.let { trimInfo ->
                    slot.setExtra(
                        "initial_trim_range",
                        GsonHelper.toJson(trimInfo.copy(trimInfo.inTime * 1000L, trimInfo.outTime * 1000L))
                    )
                }

                LyricStickerBuilder.setKeyframeInfos(slot, lyricStickerModel.keyframes)

                // Text and info sticker tracks are read from and added to this inner model, not
                // the top-level one.
                val editorModel = NLEModel.dynamicCast(compositeNode)

                val textModels = value.textStickerModels
                val fallbackFonts = value.fallbackFonts

                // Children are processed in start-time order, so new slots claim tracks in that
                // order.
                val sortedTextModels = textModels.sortedBy { it.baseStickerModel.startTime }

                // Drop text slots whose model no longer exists
                val allTextTracks = StickerModelUtils.getTextTracks(editorModel)
                // Removal is by uuid against the current model list; tracks left with no slots are
                // removed too, so empty text tracks do not pile up.
                for (textTrack in allTextTracks) {
                    val textSlots = textTrack.LJIILLIIL()
                    for (t in textSlots) {
                        val textSlot = t as NLETrackSlot
                        val textModel = textModels.firstOrNull {
                            it.uuid == textSlot.getUUID()
                        }

                        if (textModel == null) {
                            textTrack.LJIL(textSlot)
                        }
                    }
                    if (textTrack.LJIILLIIL().isEmpty()) {
                        editorModel.removeTrack(textTrack)
                    }
                }

                // For each text model, reuses the slot with its uuid or prepares a new one, then
                // rewrites its times, content, resources, animations and transform.
                for (textModel in sortedTextModels) {
                    val textStickerModelIns = textModel.baseStickerModel
                    var textNLETrack = NLETrack()
                    // A new slot starts from a clone made with the model's uuid when there is one,
                    // like the lyric slot above.
                    var textNLETrackSlot: NLETrackSlot = if (StringParser.isNotEmpty(textModel.uuid)) {
                        val deepCloneWithUUID = NLETrackSlot().deepCloneWithUUID(textModel.uuid)
                        NLETrackSlot.LJIIL(deepCloneWithUUID)
                    } else {
                        NLETrackSlot()
                    }
                    var needAddSlot = true
                    if (StringParser.isNotEmpty(textModel.uuid)) {
                        val editorTracks = editorModel.tracks
                        // Searches every track of the inner model; a match gives both the slot and
                        // the track it already sits on.
                        for (t in editorTracks) {
                            val track3 = t as NLETrack
                            for (s in track3.LJIILLIIL()) {
                                val textSlot = s as NLETrackSlot
                                if (textSlot.getUUID() == textModel.uuid) {
                                    textNLETrackSlot = textSlot
                                    textNLETrack = track3
                                    needAddSlot = false
                                    break
                                }
                            }
                        }
                    }

                    textNLETrackSlot.setStartTime(textStickerModelIns.startTime.toLong() * 1000L)
                    textNLETrackSlot.setEndTime(textStickerModelIns.endTime.toLong() * 1000L)
                    // Only a new slot asks findTrackForSlot for a host track; a reused slot stays
                    // where it is.
                    var textTrackRef = if (needAddSlot) {
                        StickerModelUtils.findTrackForSlot(
                            editorModel,
                            textNLETrackSlot,
                            false
                        )
                    } else {
                        null
                    }

                    // With no host track found, the fresh NLETrack is marked as a TEXT sticker
                    // track and placed one layer above the highest text track. For example, text
                    // tracks on layers 1 and 3 give 4, and none gives 1.
                    if (textTrackRef == null) {
                        textTrackRef = textNLETrack
                        if (needAddSlot) {
                            textTrackRef.setEnable(true)
                            textTrackRef.setExtra(
                                "StickerTrackType", "TEXT"
                            )
                            textTrackRef.setExtra(
                                "track_type", "sticker"
                            )

                            textTrackRef.LJJI(TrackType.STICKER)

                            val textTracks = StickerModelUtils.getTextTracks(
                                editorModel
                            )
                            // getTextTracks is read before addTrack, so the new track is not
                            // counted in its own maximum.
                            if (textTrackRef.getLayer() == 0) {
                                textTrackRef.setLayer((textTracks.map { it.getLayer() }.maxOrNull() ?: 0) + 1)
                            }

                            editorModel.addTrack(textTrackRef)
                        }
                    }
                    val finalTrack: NLETrack = textTrackRef
                    textNLETrackSlot.setEnable(true)
                    // A slot without a segment gets an empty text sticker segment, so the cast
                    // below has something to read.
                    if (textNLETrackSlot.LJIJJLI() == null)
                        textNLETrackSlot.LJJIZ(NLESegmentTextSticker())

                    val nleSegmentTextSticker =
                        NLESegmentTextSticker.LJIIIIZZ(textNLETrackSlot.LJIJJLI())
                    if (nleSegmentTextSticker != null) {
                        nleSegmentTextSticker.LJIILL()

                        nleSegmentTextSticker.LJIILLIIL(textModel.richContent)

                        // Rich content resources are cleared and then rebuilt from the dependent
                        // resources and the fallback fonts. Each sync therefore leaves exactly the
                        // current set instead of adding to the old one.
                        NLEEditorJniJNI.NLESegmentTextSticker_clearRichContentResource(
                            nleSegmentTextSticker.LJ, nleSegmentTextSticker
                        )

                        // Each resource node takes urs and path, and uses urs again as biz_res_id;
                        // a null list adds nothing.
                        textModel.compatModel.richContentDependRes?.forEach { richContentDependRes1 ->
                            val resourceNode = NLEResourceNode().apply {
                                this.LJIIIZ(
                                    richContentDependRes1.urs
                                )
                                this.LJIIIIZZ(
                                    richContentDependRes1.path
                                )
                                this.setExtra(
                                    "biz_res_id", richContentDependRes1.urs
                                )
                            }
                            NLEEditorJniJNI.NLESegmentTextSticker_addRichContentResource(
                                nleSegmentTextSticker.LJ, nleSegmentTextSticker,
                                NLEResourceNode.LIZ(resourceNode), resourceNode
                            )
                        }

                        // Every text sticker gets all of the lyric's fallback fonts, in the same
                        // form as the dependent resources.
                        fallbackFonts?.forEach { lyricFailbackFont ->
                            val resourceNode = NLEResourceNode().apply {
                                this.LJIIIZ(
                                    lyricFailbackFont.urs
                                )
                                this.LJIIIIZZ(
                                    lyricFailbackFont.path
                                )
                                this.setExtra(
                                    "biz_res_id", lyricFailbackFont.urs
                                )
                            }
                            NLEEditorJniJNI.NLESegmentTextSticker_addRichContentResource(
                                nleSegmentTextSticker.LJ, nleSegmentTextSticker,
                                NLEResourceNode.LIZ(resourceNode), resourceNode
                            )
                        }

                        nleSegmentTextSticker.LJIILJJIL(
                            textModel.textStr
                        )

                        // Animations are cleared first for the same reason; the in/out animation
                        // and the atom animations below are then re-added.
                        NLEEditorJniJNI.NLESegmentSticker_clearStickerAnimation(
                            nleSegmentTextSticker.LIZJ, nleSegmentTextSticker
                        )

                        val compatModelStickerAnimation =
                            textModel.compatModel.stickerAnimation

                        // Only one of the in or out animations is applied, the in animation first
                        if (compatModelStickerAnimation != null) {
                            // A missing duration becomes 0, and looping is on only when loop is
                            // exactly true, so null counts as off.
                            if (StringParser.isNotEmpty(compatModelStickerAnimation.inAnim)) {
                                val duration = compatModelStickerAnimation.inDuration
                                val isLoop = compatModelStickerAnimation.loop
                                val animNode = NLEResourceNode().apply {
                                    this.LJIIIZ(compatModelStickerAnimation.inAnim)
                                    this.LJIIIIZZ(compatModelStickerAnimation.inAnimPath)
                                    this.LJIIL(ResourceType.ANIMATION_TEXT)
                                    this.setExtra("biz_res_id", compatModelStickerAnimation.inAnim)
                                }
                                val stickerAnim = NLEStyStickerAnim()
                                stickerAnim.LJI(animNode)
                                stickerAnim.LJII(duration?.toInt() ?: 0)
                                stickerAnim.LJIIIIZZ(isLoop == true)
                                nleSegmentTextSticker.LJII(stickerAnim)
                            } else if (StringParser.isNotEmpty(compatModelStickerAnimation.outAnim)) {
                                val duration = compatModelStickerAnimation.outDuration
                                val isLoop = compatModelStickerAnimation.loop
                                val animNode = NLEResourceNode().apply {
                                    this.LJIIIZ(compatModelStickerAnimation.outAnim)
                                    this.LJIIIIZZ(compatModelStickerAnimation.outAnimPath)
                                    this.LJIIL(ResourceType.ANIMATION_TEXT)
                                    this.setExtra("biz_res_id", compatModelStickerAnimation.outAnim)
                                }
                                val stickerAnim = NLEStyStickerAnim()
                                // The out animation is set through the JNI setters rather than the
                                // calls used for the in animation, but it is attached to the
                                // segment the same way.
                                NLEEditorJniJNI.NLEStyStickerAnim_setOutAnim(
                                    stickerAnim.LIZ, stickerAnim, NLEResourceNode.LIZ(animNode), animNode
                                )
                                NLEEditorJniJNI.NLEStyStickerAnim_setOutDuration(
                                    stickerAnim.LIZ, stickerAnim, duration?.toInt() ?: 0
                                )
                                stickerAnim.LJIIIIZZ(isLoop == true)
                                nleSegmentTextSticker.LJII(stickerAnim)
                            }
                        }

                        // Each atom animation is timed within the text. Its start is
                        // timerange.start and its end is start plus duration, so start 200 with
                        // duration 500 gives 200 to 700, and a missing timerange gives 0 to 0.
                        textModel.compatModel.atomAnimations?.forEach { atom ->
                            val animNode = NLEResourceNode().apply {
                                this.LJIIIZ(atom.urs)
                                this.LJIIIIZZ(atom.path)
                                this.LJIIL(ResourceType.ANIMATION_TEXT)
                                this.setExtra("biz_res_id", atom.urs)
                            }
                            val atomAnim = NLEStyStickerAnim()
                            NLEEditorJniJNI.NLEStyStickerAnim_setAtomAnim(
                                atomAnim.LIZ, atomAnim, NLEResourceNode.LIZ(animNode), animNode
                            )
                            NLEEditorJniJNI.NLEStyStickerAnim_setAtomAnimStartTime(
                                atomAnim.LIZ, atomAnim, atom.timerange?.start?.toInt() ?: 0
                            )
                            NLEEditorJniJNI.NLEStyStickerAnim_setAtomAnimEndTime(
                                atomAnim.LIZ, atomAnim,
                                ((atom.timerange?.start
                                    ?: 0L) + (atom.timerange?.duration
                                    ?: 0L)).toInt()
                            )
                            // atom.property is passed to the native side unchanged as the
                            // animation parameters.
                            NLEEditorJniJNI.NLEStyStickerAnim_setAnimParams(atomAnim.LIZ, atomAnim, atom.property)
                            NLEEditorJniJNI.NLESegmentSticker_addStickerAnimation(
                                nleSegmentTextSticker.LIZJ, nleSegmentTextSticker, atomAnim.LIZ, atomAnim
                            )
                        }

                        // Collects the animation from LJFF(), when present, together with every
                        // animation in the segment's sticker animation list, so the words below
                        // reach each of them.
                        val animations = ArrayList<NLEStyStickerAnim>().apply {
                            nleSegmentTextSticker.LJFF()?.let { add(it) }
                            addAll(
                                VecNLEStyStickerAnim(
                                    NLEEditorJniJNI.NLESegmentSticker_getStickerAnimations(
                                        nleSegmentTextSticker.LIZJ, nleSegmentTextSticker
                                    )
                                )
                            )
                        }
                        // Every animation gets the recognized words of the text
                        if (textModel.words.isNotEmpty()) {
                            // Four parallel vectors are filled in word order, so index i of text,
                            // start, end and key all describe the same word; isKey is stored as 1
                            // or 0.
                            animations.forEach { anim ->
                                val words = textModel.words
                                val textList = VecString()
                                val startTimeList = VecInt()
                                val endTimeList = VecInt()
                                val keyList = VecInt()
                                words.forEach { word ->
                                    textList.LIZJ(word.text)
                                    startTimeList.LIZJ(word.startTime.toInt())
                                    endTimeList.LIZJ(word.endTime.toInt())
                                    keyList.LIZJ(if (word.isKey) 1 else 0)
                                }
                                val wordList = NLEStyRecognizedWord()
                                NLEEditorJniJNI.NLEStyRecognizedWord_setText(
                                    wordList.LIZ, wordList, VecString.LJ(textList), textList
                                )
                                NLEEditorJniJNI.NLEStyRecognizedWord_setStartTime(
                                    wordList.LIZ, wordList, startTimeList.LL, startTimeList
                                )
                                NLEEditorJniJNI.NLEStyRecognizedWord_setEndTime(
                                    wordList.LIZ, wordList, endTimeList.LL, endTimeList
                                )
                                NLEEditorJniJNI.NLEStyRecognizedWord_setIsKey(
                                    wordList.LIZ, wordList, keyList.LL, keyList
                                )
                                NLEEditorJniJNI.NLEStyStickerAnim_setRecognizedWord(
                                    anim.LIZ, anim, wordList.LIZ, wordList
                                )
                            }
                        }
                    }

                    // Keyframes are applied before the base transform below, as for the lyric
                    // slot.
                    LyricStickerBuilder.setKeyframeInfos(textNLETrackSlot, textStickerModelIns.keyframes)

                    // Same mapping as the lyric slot, relative to the same editorSize.
                    textNLETrackSlot.setTransformX(textStickerModelIns.translateX * 2f / editorSize.width)
                    textNLETrackSlot.setTransformY(-textStickerModelIns.translateY * 2f / editorSize.height)

                    val anchorX = textModel.compatModel.anchor?.x
                    val anchorY = textModel.compatModel.anchor?.y
                    // The anchor is set only when both coordinates exist; otherwise the slot keeps
                    // its current anchor.
                    if (anchorX != null && anchorY != null) {
                        textNLETrackSlot.setAnchorX(anchorX)
                        textNLETrackSlot.setAnchorY(anchorY)
                    }
                    // Depth is one below the track layer, and that value is written back to the
                    // model's zIndex. A slot on layer 4 therefore reports zIndex 3.
                    textNLETrackSlot.setTransformZ(finalTrack.getLayer() - 1)
                    textNLETrackSlot.setRotation(-textStickerModelIns.rotation % 360f)
                    textNLETrackSlot.setScale(textStickerModelIns.scale)
                    textStickerModelIns.zIndex = textNLETrackSlot.getTransformZ()
                    // Only a new slot is added to its track; a reused one is already there.
                    if (needAddSlot) {
                        finalTrack.LIZIZ(textNLETrackSlot)
                    }
                    // Storing the slot uuid lets the next sync find this slot instead of making a
                    // second one.
                    textModel.uuid = textNLETrackSlot.getUUID()
                }

                val infoStickerModels = value.infoStickerModels

                val sortedInfoStickerModels = infoStickerModels.sortedBy { it.baseStickerModel.startTime }

                // Drop info slots whose model no longer exists
                val allInfoTracks = TrackUtils.getInfoOrImageStickerTracks(editorModel)
                // Same pruning as for text tracks, applied to info or image sticker tracks.
                for (infoTrack in allInfoTracks) {
                    val infoSlots = infoTrack.LJIILLIIL()
                    for (t in infoSlots) {
                        val infoSlot = t as NLETrackSlot
                        val infoModel = infoStickerModels.firstOrNull {
                            it.uuid == infoSlot.getUUID()
                        }

                        if (infoModel == null) {
                            infoTrack.LJIL(infoSlot)
                        }
                    }
                    if (infoTrack.LJIILLIIL().isEmpty()) {
                        editorModel.removeTrack(infoTrack)
                    }
                }

                // Mirrors the text loop for info stickers: find by uuid, otherwise place a new
                // slot.
                for (infoModel in sortedInfoStickerModels) {
                    val infoStickerModelIns = infoModel.baseStickerModel
                    var infoNLETrack = NLETrack()
                    // Unlike text slots, a new info slot is not cloned with the model's uuid; its
                    // own uuid is written back at the end of the loop.
                    var infoNLETrackSlot = NLETrackSlot()
                    var needAddSlot = true
                    if (StringParser.isNotEmpty(infoModel.uuid)) {
                        val editorTracks = editorModel.tracks
                        for (t in editorTracks) {
                            val track3 = t as NLETrack
                            for (s in track3.LJIILLIIL()) {
                                val candidateSlot = s as NLETrackSlot
                                if (candidateSlot.getUUID() == infoModel.uuid) {
                                    infoNLETrack = track3
                                    infoNLETrackSlot = candidateSlot
                                    needAddSlot = false
                                    break
                                }
                            }
                        }
                    }

                    // A new slot goes onto a track that is free in its time range, or onto a new track
                    if (needAddSlot) {
                        val durationStart = infoModel.baseStickerModel.startTime.toLong() * 1000L
                        val durationEnd = infoModel.baseStickerModel.endTime.toLong() * 1000L

                        // The range is the model's start and end times scaled by 1000; note the
                        // argument order is start, model, end.
                        val freeTrack = TrackUtils.findFreeTrackForRange(
                            durationStart,
                            editorModel,
                            durationEnd
                        )
                        if (freeTrack != null) {
                            infoNLETrack = freeTrack
                        } else {
                            // A new INFO sticker track goes one layer above the highest info or
                            // image track, counted before it is added.
                            infoNLETrack.apply {
                                setEnable(true)
                                setExtra(
                                    "track_type", "sticker"
                                )
                                setExtra(
                                    "track_type", "sticker"
                                )

                                LJJI(TrackType.STICKER)

                                setExtra(
                                    "StickerTrackType", "INFO"
                                )

                                val tracks2 = TrackUtils.getInfoOrImageStickerTracks(
                                    editorModel
                                )
                                if (getLayer() == 0) {
                                    val max = tracks2.map { it.getLayer() }.maxOrNull() ?: 0
                                    setLayer(max + 1)
                                }
                                editorModel.addTrack(this)
                            }
                        }
                    }

                    infoNLETrackSlot.apply {
                        LyricStickerBuilder.setKeyframeInfos(this, infoStickerModelIns.keyframes)
                        setTransformX((2f * infoStickerModelIns.translateX) / editorSize.width)
                        setTransformY((-2f * infoStickerModelIns.translateY) / editorSize.height)
                        // Depth comes from the chosen track's layer, so a slot on a free track at
                        // layer 2 gets transform Z 1.
                        setTransformZ(infoNLETrack.getLayer() - 1)
                        setScale(infoStickerModelIns.scale)
                        setRotation(-infoStickerModelIns.rotation % 360f)
                        setExtra("StickerSourceType", infoModel.sourceType.toString())
                        setStartTime(infoStickerModelIns.startTime.toLong() * 1000L)
                        setEndTime(infoStickerModelIns.endTime.toLong() * 1000L)
                        // The icon path is stored next to the source type so the slot can show a
                        // preview.
                        setExtra("previewIconPath", infoModel.path)

                        // A new slot gets an empty info sticker segment before the cast below
                        // reads it.
                        if (this.LJIJJLI() == null)
                            this.LJJIZ(NLESegmentInfoSticker())

                        val infoSticker = NLESegmentInfoSticker.LJIIIIZZ(LJIJJLI())
                        if (infoSticker != null) {
                            // The resource always gets the path and INFO_STICKER type; the key
                            // from resId and panel is set only when it is not empty.
                            val buildKey = EffectKeyParser.buildKey(infoModel.resId, infoModel.panel)
                            val resourceNode = NLEResourceNode()
                            resourceNode.LJIIIIZZ(infoModel.path)
                            resourceNode.LJIIL(ResourceType.INFO_STICKER)
                            if (buildKey.isNotEmpty()) {
                                resourceNode.LJIIIZ(buildKey)
                                resourceNode.setExtra("biz_res_id", buildKey)
                            }
                            infoSticker.LJIIJ(resourceNode)
                        }

                        // The zIndex is read back from the slot after setTransformZ, so it matches
                        // the track layer minus one.
                        infoStickerModelIns.zIndex = getTransformZ()
                        if (needAddSlot) {
                            infoNLETrack.LIZIZ(infoNLETrackSlot)
                        }
                        // Written back like the text uuids, so the info slot is reused on the next
                        // sync.
                        infoModel.uuid = infoNLETrackSlot.getUUID()
                    }
                }
            }
        }

        // Runs on both new and reused tracks, marking the track as the lyric collection track.
        track?.apply {
            setEnable(true)
            setExtra(
                "StickerTrackType", "COLLECTION"
            )
            setExtra(
                "StickerTrackName", "lyric"
            )
            setExtra(
                "track_type", "sticker"
            )

            LJJI(TrackType.COLLECTION)

            // Read from the current model, so a new track, which is not added until below, is
            // absent from this list.
            val editorCollectionTracks = model.tracks.filter {
                it.LJIIIIZZ() == TrackType.COLLECTION
            }
            // A reused track keeps layer 0 unless another collection track also sits on layer 0
            if (getLayer() == 0) {
                // Example: a reused track on layer 0 with another collection track also on 0, and
                // one on 2, moves to 3. A new track with collection tracks on 0 and 1 goes to 2,
                // and with none stays at 0.
                if (if (!needAddTrack) {
                        editorCollectionTracks.filter { it.getLayer() == 0 }.size > 1
                    } else true) {
                    setLayer(editorCollectionTracks.map { it.getLayer() }.maxOrNull()?.plus(1) ?: 0)
                }
            }
        }
        // The track must be in the model before the slot is attached to it; a reused track or slot
        // is not added twice.
        if (needAddTrack)
            nleEditor.LJIIIIZZ().addTrack(track)
        if (needAddSlot)
            track?.LIZIZ(slot)
        // The slot uuid is stored both on the presenter and in the holder, so a later sync finds
        // this slot by uuid.
        uuid = slot.getUUID()
        lyricStickerHolder.value.uuid = uuid

        // The edit is committed before observers are bound, so their first callbacks see the
        // updated model.
        commitEdit()
        bindLiveStates()
    }

    /**
     * Refits only while the presenter is active and NLE changes are allowed, and only when the
     * stored sticker state no longer matches the container.
     */
    override fun onLayoutChanged() {
        if (active && isNleChangeEnabled()) {
            // Refitting is skipped only when the sticker and container sizes are positive and the
            // stored container top, width and height equal the live ones.
            if (!(stickerHolder.value.width > 0 && stickerHolder.value.height > 0 && stickerHolder.value.containerWidth > 0 && stickerHolder.value.containerHeight > 0 && stickerContainer.getTop() == stickerHolder.value.containerTop && stickerHolder.value.containerWidth == stickerContainer.getWidth() && stickerHolder.value.containerHeight == stickerContainer.getHeight())) {
                fitStickerToContainer()
                // The container is not laid out yet, so fit again once it is
                if (stickerContainer.getLeft() == 0 && stickerContainer.getTop() == 0) {
                    HandlerHook.viewPost(stickerContainer) { fitStickerToContainer() }
                }
            }
        }
    }

    /**
     * Changes to either holder route to the handlers for the sticker model and the lyric model,
     * tied to lifecycleOwner.
     */
    override fun bindLiveStates() {
        observeState(stickerHolder.liveState, lifecycleOwner) { onStickerModelChanged() }
        observeState(lyricStickerHolder.liveState, lifecycleOwner) { onLyricModelChanged() }
    }

    /**
     * Centers a rectangle of the recommended size, scaled to the container width, and applies it
     * to stickerHolder.
     */
    fun fitStickerToContainer() {
        val layoutParamsLeft = stickerContainer.getLeft()
        val layoutParamsTop = stickerContainer.getTop()
        // Before layout the measured size is 0, so the layout params width and height are used
        // instead.
        val width = if (stickerContainer.getWidth() > 0) {
            stickerContainer.getWidth()
        } else {
            stickerContainer.getLayoutParams().width
        }
        var height = stickerContainer.getHeight()
        height = if (height > 0) {
            stickerContainer.getHeight()
        } else {
            stickerContainer.getLayoutParams().height
        }
        if (width > 0 && height > 0) {
            // Without a recommended width or height the method returns without changing anything.
            val recommendWidth = lyricStickerHolder.value.recommendWidth ?: return
            val recommendHeight = lyricStickerHolder.value.recommendHeight ?: return
            if (recommendHeight > 0 && recommendWidth > 0) {
                // The recommended size refers to a 720 wide container
                val scale = width.toFloat() / 720
                // Example: a 1080x1920 container gives a scale of 1.5, so 600x200 becomes 900x300,
                // centered at left 90, right 990, top 810, bottom 1110.
                val scaledWidth = (recommendWidth.toFloat() * scale).toInt()
                val scaledHeight = (recommendHeight.toFloat() * scale).toInt()
                val rect = Rect()
                rect.left = (width - scaledWidth) / 2
                rect.right = rect.left + scaledWidth
                rect.top = (height - scaledHeight) / 2
                rect.bottom = rect.top + scaledHeight
                // The rect is passed with the container size and its left and top offsets, with
                // the flag set to true.
                stickerHolder.applyRect(
                    StickerCopyWithRect(
                        rect, width, height, layoutParamsLeft, layoutParamsTop
                    ), true
                )
            }
        }
    }
}
