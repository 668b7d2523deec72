/*
 * Rewrites an NLEModel from publish-side edit state. It fills in missing resource sizes on the
 * main track, removes the existing text-sticker tracks and rebuilds them from TextStickerConverter
 * output, then walks tracks and slots to set extras and add UGC_* feature tags. All the work
 * happens in applyToModel, which reads both the editModel held by the converter and the model
 * passed in. Text tracks are rebuilt before the tagging passes, so the feature-code scan at the
 * end also sees the new text slots. The only state kept between calls is durationCache; the other
 * properties are fixed key and name lists.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentImageSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyText
import com.bytedance.ies.nle.editor_jni.NLETemplateJNI
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecString
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.templatecore.templatedata.TTSModel
import com.ss.android.ugc.templatecore.templatedata.TextStickerBizModel
import com.ss.android.vesdk.VEUtils
import java.util.Locale
import kotlin.concurrent.withLock

/**
 * 把发布编辑数据写入 NLE 模型：
 * - 按编辑数据重建文字贴纸轨道；
 * - 为片段、轨道写入业务 extra 与 UGC_* 特征标记。
 */
class PublishNleConverter(val editModel: VideoPublishEditModel) {

    /**
     * Total model duration, computed lazily when a text sticker has endTime 0. A value of 0 or
     * less means not yet computed. It is never reset, so later applyToModel calls on the same
     * converter reuse the first computed value.
     */
    var durationCache = 0L
    /**
     * Fixed list of track types held by the converter; applyToModel does not read it.
     */
    val trackTypes = listOf(
        TrackType.AUDIO,
        TrackType.VIDEO,
        TrackType.STICKER,
        TrackType.EFFECT,
        TrackType.FILTER,
    )
    /**
     * Fixed list of track name strings held by the converter; applyToModel does not read it.
     */
    val trackNames = listOf(
        "bgm",
        "dub",
        "text_read",
        "text_caption",
        "normal_effect",
        "sound_effect",
        "color_filter",
        "video_anim",
    )
    /**
     * One-element list holding the audio common filter name from the NLE JNI layer.
     */
    val audioFilterNames = listOf(NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER())
    /**
     * Audio extra keys; they are appended to the end of vecKeys as well as kept here.
     */
    val audioKeys =
        listOf(
            "audio_stick_points",
            "beats_auto_generate_enable",
            "beats_source",
            "sound_sync_beats_count",
        )
    /**
     * Native string vector of extra keys, built once when the converter is created.
     */
    val vecKeys =
        VecString(
            mutableListOf(
                "biz_extra_type",
                "biz_data",
                "biz_res_id",
                "biz_inline_text_style",
                "biz_font_size_in_pt",
                "biz_font_size_in_adapt",
                "global_filter_type",
                "part_filter_type",
                "ep_magic_resource_id",
                "biz_limit_material_type",
                "ep_ai_generated",
                "biz_fl2v_holder_slot",
                "ep_async_param",
                "biz_template_biz_data",
                "is_from_ep_magic",
                "biz_magic_support_type",
                "ep_magic_effect_id",
                "slot_extra_origin_resource_file",
                "biz_ugc_template_cover_time",
                "biz_material_fill_mode",
                "is_ep_multi_music",
                "ep_curve_speed_resource_id",
                "ep_stick_point_switch",
                "feature_codes",
                "freeze_from_uuid",
                "freeze_timestamp",
                "freeze_from_resource_path",
                "freeze_ref_video_uuid",
                "freeze_group",
                "is_ep_reverse_video",
                "ep_origin_media_path",
                "editor_pro_effect_category",
                "ep_replaced_i2i_magic_by_render_proxy",
                "biz_combine_gameplay_type",
                "biz_magic_is_combine_gameplay_render_with_effect",
                "biz_ai_type",
                "ep_async_param",
                "StickerTrackName",
                "lyric_style_urs",
                "lyric_style_effect_id",
                "lyric_id",
                "music_id",
                "recommend_size",
                "StickerTrackType",
                "initial_trim_range",
                "fallback_fonts",
            ).apply {
                // Runs inside apply on the mutable list, so the audio keys end up after all the
                // literal keys.
                addAll(audioKeys)
            },
        )

    /**
     * 把编辑态写入 NLE 模型：
     * - 补全主轨资源尺寸，重建文字贴纸轨道；
     * - 写入业务 extra，并标记业务特征（UGC_*）。
     */
    fun applyToModel(model: VideoPublishEditModel, nleModel: NLEModel) {
        // Backfills width and height for each element of the main track's LJIILLIIL() list whose
        // resource has a non-null path.
        nleModel.mainTrack?.LJIILLIIL()?.forEach { slot ->
            val resourceNode = slot?.LJIJJLI()?.LIZIZ()
            val filePath = resourceNode?.LIZJ()
            if (filePath != null) {
                val resource = slot.LJIJJLI().LIZIZ()
                // Only resources with a zero value from LJI() or LIZIZ() are rewritten, so sizes
                // that are already set are kept.
                if (resource.LJI() == 0L || resource.LIZIZ() == 0L) {
                    val size =
                        if (UriUtils.isLocalFile(filePath, true, null)) {
                            ImageSizeReader.readSize(filePath)
                        } else {
                            val info = VEUtils.getVideoFileInfo(filePath)
                            if (info != null) {
                                info.width to info.height
                            } else {
                                // If the probe returns null, the size is written as 0 by 0, so the
                                // resource keeps its zero dimensions.
                                0 to 0
                            }
                        }
                    // The first component of the pair (width from the probe) goes to LJIILIIL and
                    // the second (height) to LJII.
                    resource.LJIILIIL(size.first)
                    resource.LJII(size.second)
                }
            }
        }
        // 移除首个片段为文字贴纸的轨道，下面按编辑数据重新生成
        nleModel.tracks.forEach { track ->
            if (NLESegmentTextSticker.LJIIIIZZ(track.LJIILLIIL().getOrNull(0)?.LJIJJLI()) != null) {
                // Only the first slot of each track is checked. A track whose text stickers start
                // at a later slot is kept.
                nleModel.removeTrack(track)
            }
        }
        val infoStickerFlat = editModel.infoStickerModel?.stickers
        // For the old engine, this holds the info stickers of type 2. Their positions are matched
        // to the text-sticker index to pick a layer.
        val stickerTrackCount =
            if (editModel.infoStickerModel != null && infoStickerFlat != null) {
                infoStickerFlat.filter { it.type == 2 }
            } else {
                null
            }

        var captionTrack: NLETrack? = null
        // For the new engine, these models are read at the same index as the converter output, so
        // both lists are expected to be in the same order.
        val pendingTrack = editModel.creativeModel.stickerModel.textStickerModels
        TextStickerConverter.toTextStickerData(editModel).forEachIndexed { index, processedData ->
            // 清理多余标点 + 根据样式转大写/小写/首字母大写
            val text0 = processedData.textStr ?: ""
            val text =
                if (text0.isBlank()) {
                    text0
                } else {
                    // Punctuation is removed only when showPunctuation is explicitly false; a null
                    // value keeps the text as is.
                    val removePunc = processedData.compatModel.showPunctuation == false
                    val normalized =
                        if (removePunc) {
                            getHelper().removePunctuation(text0)
                        } else {
                            text0
                        }
                    when (processedData.compatModel.capitalizationState) {
                        // Locale.ROOT keeps case mapping independent of the device locale; for
                        // example "hello world" becomes "HELLO WORLD" under ALL_UPPER.
                        CapitalizationState.ALL_UPPER -> normalized.uppercase(Locale.ROOT)
                        CapitalizationState.ALL_LOWER -> normalized.lowercase(Locale.ROOT)
                        CapitalizationState.CAPITALIZE -> normalized.capitalizeWords()
                        else -> normalized
                    }
                }
            processedData.textStr = text

            // Inline captions share one lazily created track. Every other text sticker gets its
            // own new NLETrack.
            val isInlineCaption = processedData.type == "type_inline_caption"
            val textTrack =
                if (isInlineCaption) {
                    captionTrack
                    ?: NLETrack().apply {
                        // 一条字幕轨，所有使用该字幕格式的文本都加到这条字幕轨上
                        captionTrack = this
                        setExtra("biz_extra_type", "text_caption")
                    }
                } else {
                    NLETrack()
                }
            val slot = NLETrackSlot()
            // Times from processedData are multiplied by 1000 before they are set on the slot; for
            // example, a start of 2 becomes 2000.
            slot.setStartTime(processedData.startTime * 1000L)
            val endTimeSeconds =
                if (processedData.endTime != 0) {
                    processedData.endTime
                } else {
                    // endTime 为 0 时以模型总时长作为结束时间，总时长只计算一次
                    if (durationCache <= 0L) {
                        durationCache = NleModelUtils.getTotalDuration(nleModel)
                    }
                    // The cached Long is narrowed to Int before the same ×1000 scaling is applied.
                    durationCache.toInt()
                }
            slot.setEndTime(endTimeSeconds * 1000L)
            // X and Y are first expressed as fractions of the video size, then passed through
            // CoordinateConverter.
            slot.setTransformX(CoordinateConverter.toNormalizedX(processedData.x / processedData.videoWidth))
            slot.setTransformY(CoordinateConverter.toNormalizedY(processedData.y / processedData.videoHeight))
            // When a layout height exists and differs from the video height, Y is recomputed
            // against it. For example, y=540 with layoutHeight 1080 gives 0.5 instead of 540/1920.
            if (processedData.layoutHeight > 0f && processedData.layoutHeight != processedData.videoHeight) {
                slot.setTransformY(CoordinateConverter.toNormalizedY(processedData.y / processedData.layoutHeight))
            }
            slot.setScale(processedData.scale)
            // The rotation is stored with its sign flipped.
            slot.setRotation(-processedData.rotation)
            val layerValue =
                if (EditModelHelper.useTextNewEngine(editModel)) {
                    // 新引擎：使用 baseStickerModel 的 zIndex 作为 layer
                    val textStickerModel = pendingTrack.get(index)
                    textStickerModel.baseStickerModel.zIndex
                } else {
                    // 老引擎：从 stickerTrackCount 获取 layerWeight
                    stickerTrackCount?.get(index)?.layerWeight ?: 0
                }
            // Under the old engine, a null sticker list gives layer 0.
            slot.setLayer(layerValue)

            run {
                // Three cases: a non-empty nleUuid builds a TTS model; a text style or disabled
                // auto line break writes biz_data with an empty TTS model; otherwise return@run
                // skips biz_data entirely.
                val bizModel =
                    if (processedData.nleUuid.isNotNullOrEmpty()) {
                        // TTS 字段
                        val nleUuid = processedData.nleUuid
                        val speaker =
                            try {
                                EffectKeyParser.parse(
                                    processedData.voiceEffectResourceId,
                                    VoiceResourceKeys.key("text_read"),
                                )
                            } catch (e: Throwable) {
                                ""
                            }
                        TTSModel(nleUuid, speaker)
                    } else if (processedData.textStyle != null || !processedData.autoLineBreak) {
                        null
                    } else {
                        return@run
                    }

                // A style goes in exactly one of the two fields: effect styles in
                // autoSubEffectStyle, all others in autoSubTextStyle.
                val autoSubTextStyle =
                    if (processedData.textStyle?.isEffectStyle == true) {
                        null
                    } else {
                        processedData.textStyle
                    }
                val autoSubEffectStyle =
                    if (processedData.textStyle?.isEffectStyle == true) {
                        processedData.textStyle
                    } else {
                        null
                    }
                val bizData =
                    TextStickerBizModel(
                        bizModel ?: TTSModel("", ""),
                        autoSubTextStyle,
                        autoSubEffectStyle,
                        processedData.autoLineBreak,
                        processedData.captionTemplateModel.templateData,
                        processedData.captionTemplateModel.forceLowercase,
                        processedData.captionTemplateModel.forceUppercase,
                    )
                // The business model is serialized to JSON with the shared Gson instance and
                // stored under the biz_data key.
                slot.setExtra("biz_data", ServiceLocator.get().gson.toJson(bizData))
            }
            if (processedData.textStyle != null) {
                // Any text style gives UGC_MORE_STYLE; effect styles also get UGC_FC.
                Tags.applyTo(slot, "UGC_MORE_STYLE")
            }
            if (processedData.textStyle?.isEffectStyle == true) {
                Tags.applyTo(slot, "UGC_FC")
            }
            if (processedData.motionModel.isCaptionAnimation()) {
                Tags.applyTo(slot, "UGC_SANI")
            }

            textTrack.LIZIZ(slot)
            val segmentTextSticker = NLESegmentTextSticker()
            // True when punctuation removal or case changes altered the original text.
            val textChanged = text0 != processedData.textStr
            segmentTextSticker.LJIILJJIL(processedData.textStr)
            val textStyle = NLEStyText()
            // A fresh NLEStyText is attached through JNI before the style obtained from LJIILIIL()
            // is filled by TextStickerHelper.applyTextStyle.
            NLEEditorJniJNI.NLESegmentTextSticker_setStyle(
                segmentTextSticker.LJ,
                segmentTextSticker,
                textStyle.LIZ,
                textStyle,
            )
            // Only the first component of the alpha pair is used.
            val alphaFloat = processedData.alpha.first
            segmentTextSticker.LJI(alphaFloat)

            val oldTextStyle = segmentTextSticker.LJIILIIL()
            TextStickerHelper.applyTextStyle(oldTextStyle, processedData)

            val motionModel = processedData.motionModel
            val wrapperModel = TextStickerWrapper(processedData)
            // When the text was altered, any per-word data would no longer line up with it, so
            // words are cleared before the motion animation is built.
            if (textChanged) {
                // 如果文本发生变化，清除 words
                wrapperModel.setWords(emptyList())
            }
            val motionAnim =
                motionModel.buildMotionAnim(wrapperModel)

            segmentTextSticker.LJII(motionAnim)
            // Both nested LJIIIIZZ calls receive an empty string, and null links are skipped.
            segmentTextSticker.LJFF()?.LIZ()?.LJIIIIZZ("")
            segmentTextSticker.LJFF()?.LIZLLL()?.LJIIIIZZ("")

            slot.LJJIZ(segmentTextSticker)
            if (!isInlineCaption) {
                // Non-caption tracks are added per item; the shared caption track is added once
                // after the loop.
                nleModel.addTrack(textTrack)
            }
        }
        // Added only if at least one inline caption was processed.
        captionTrack?.let { nleModel.addTrack(it) }

        // 配音变声：把片段资源路径换回原配音文件路径
        if (editModel.creativeModel.voiceConversionModel.hasDubVoiceConversion) {
            // Only the first track whose AudioTrackType is DUB is processed. Slots without the
            // original-path extra keep their current path.
            val dubTrack = nleModel.tracks?.firstOrNull { it.getExtra("AudioTrackType") == "DUB" }
            dubTrack?.LJIILLIIL()?.forEach { slot ->
                if (slot.hasExtra("extra_origin_voice_file_path")) {
                    slot.LJIJJLI()?.LIZIZ()?.LJIIIIZZ(slot.getExtra("extra_origin_voice_file_path"))
                }
            }
        }

        // 原声变声：主轨所有片段音量统一为变声轨首个片段的音量
        nleModel.tracks?.firstOrNull { it.getExtra("AudioTrackType") == "ORIGIN_VOICE_CONVERSION" }?.let { originTrack ->
            val headVolume =
                originTrack.LJIILLIIL().getOrNull(0)?.LJIJJLI()?.let { segment ->
                    TrackUtils.getSegmentVolume(segment)
                } ?: 1.0F
            // Every main-track segment gets the volume of the first segment in the
            // voice-conversion track, or 1.0 if that track has no slots.
            nleModel.mainTrack?.LJIILLIIL()?.forEach { slot ->
                TrackUtils.setSegmentVolume(slot.LJIJJLI(), headVolume)
            }
        }

        // Both general and video adjust filter segments get UGC_ADJUST; segments that do not
        // convert to NLESegmentFilter are skipped.
        for (adjustFilterSeg in TrackUtils.getAdjustFilterSegments(nleModel)) {
            NLESegmentFilter.LJ(adjustFilterSeg)?.let { filterSegment ->
                Tags.applyTo(filterSegment, "UGC_ADJUST")
            }
        }
        for (adjustFilterSeg in TrackUtils.getVideoAdjustFilterSegments(nleModel)) {
            NLESegmentFilter.LJ(adjustFilterSeg)?.let { filterSegment ->
                Tags.applyTo(filterSegment, "UGC_ADJUST")
            }
        }
        val allFilterSegments = TrackUtils.getAllFilterSegments(nleModel)
        for (allFilterSegment in allFilterSegments) {
            // Multiple-filter mode is switched on for every filter segment returned by
            // getAllFilterSegments.
            NLEEditorJniJNI.NLESegmentComposerFilter_setEnableMultipleFilters(
                allFilterSegment.LJ,
                allFilterSegment,
                true,
            )
        }
        run {
            // Video slots with a pending AIGC task id get their I2V effect passed to LJJIJL, and
            // the task-id and magic-support extras are removed.
            AIGCSlotUtils.getVideoSlots(nleModel).forEach { slot ->
                if (AIGCSlotUtils.getTaskId(slot).isNotNullOrEmpty()) {
                    val i2vEffect = MagicEffectUtils.findI2VEffect(slot)
                    slot.LJJIJL(i2vEffect)
                    slot.removeExtraWithKey("creation_async_task_id")
                    slot.removeExtraWithKey("biz_magic_support_type")
                }
            }
        }
        // In create-template mode, any slot with a template model is marked UGC_ASYNC_I2V.
        if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) {
            nleModel.tracks?.flatMap { it.LJIILLIIL() }
                ?.filter { AigcSlotHelper.getTemplateModel(it) != null }
                ?.forEach { slot ->
                    slot.addFeature(NLETemplateJNI.NLETemplateModel_getFeatureIndex__SWIG_0("UGC_ASYNC_I2V"))
                }
        }

        // Slots with an algorithm cache effect get UGC_MAGIC_V2. If they also have an I2V effect
        // they get UGC_ASYNC_I2V too, so a slot can receive that feature from both this pass and
        // the one above.
        nleModel.tracks?.flatMap { it.LJIILLIIL() }
            ?.filter { MagicEffectUtils.findAlgorithmCacheEffect(it) != null }
            ?.forEach {
                it.addFeature(NLETemplateJNI.NLETemplateModel_getFeatureIndex__SWIG_0("UGC_MAGIC_V2"))
                if (MagicEffectUtils.findI2VEffect(it) != null) {
                    it.addFeature(NLETemplateJNI.NLETemplateModel_getFeatureIndex__SWIG_0("UGC_ASYNC_I2V"))
                }
            }
        // Tracks whose LJIJ() equals TrackType.VIDEO have both magic extra keys passed to
        // deduplicateExtra on every slot.
        for (track in nleModel.tracks.filter { it.LJIJ() == TrackType.VIDEO }) {
            track.LJIILLIIL().forEach {
                it.deduplicateExtra("ep_magic_resource_id")
                it.deduplicateExtra("ep_magic_effect_id")
            }
        }
        val fixedSlots = editModel.creativeModel.pugcTemplateData.fixedSlots
        // LJI() is called on every slot whose uuid is not listed in fixedSlots.
        nleModel.tracks.flatMap { it.LJIILLIIL() }
            .filterNot { fixedSlots.contains(it.uuid) }
            .forEach {
                it.LJI()
            }
        nleModel.tracks.flatMap { it.LJIILLIIL() }
            .filter { NLESegmentVideo.LJJIIZ(it.LJIJJLI()) != null }
            .forEach {
                val segmentVideo = NLESegmentVideo.LJJIIZ(it.LJIJJLI())
                // A video segment whose LJIILL() list is non-empty is tagged UGC_CS.
                if ((segmentVideo.LJIILL().size) > 0) {
                    Tags.applyTo(segmentVideo, "UGC_CS")
                }
            }

        for (track in nleModel.tracks.filter { TrackUtils.isInfoStickerTrack(it) }) {
            // Info-sticker tracks with only one slot are left untagged. With two or more slots,
            // each info or image sticker segment gets UGC_STICKER.
            if (track.LJIILLIIL().size > 1) {
                for (slot in track.LJIILLIIL()) {
                    NLESegmentInfoSticker.LJIIIIZZ(slot.LJIJJLI())?.let { segmentInfoSticker ->
                        Tags.applyTo(segmentInfoSticker, "UGC_STICKER")
                    }
                    NLESegmentImageSticker.LJIIIIZZ(slot.LJIJJLI())?.let { segmentImageSticker ->
                        Tags.applyTo(segmentImageSticker, "UGC_STICKER")
                    }
                }
            }
        }

        val videoTracks = TrackUtils.getSortedVideoTracks(nleModel)
        // The threshold is strict: 7 video tracks tag every slot in all of them with UGC_PIP,
        // while 6 tag none.
        if (videoTracks.size > 6) {
            videoTracks.flatMap { it.LJIILLIIL() }
                .forEach {
                    Tags.applyTo(it, "UGC_PIP")
                }
        }
        // 主轨中带资源的视频片段数量
        val mainTrackSlots = nleModel.mainTrack?.LJIILLIIL()
        // Counts main-track slots whose segment converts to NLESegmentVideo and has a non-null
        // LIZIZ(); other segment types count as zero.
        val titleCount =
            mainTrackSlots
                ?.filter { slot ->
                    val segment = slot.LJIJJLI()
                    NLESegmentVideo.LJJIIZ(segment)?.let { it.LIZIZ() != null } == true
                }?.size ?: 0
        // UGC_LM is added only when both conditions hold: more such slots than maxSceneCount, and
        // create-template mode.
        if (titleCount > ChooseSceneHelper.maxSceneCount() && editModel.creativeModel.pugcTemplateData.isFromCreateTemplate) {
            nleModel.mainTrack?.addFeature(NLETemplateJNI.NLETemplateModel_getFeatureIndex__SWIG_0("UGC_LM"))
        }

        val multiMusicTracks = nleModel.tracks.filter { TrackUtils.isMultiMusicTrack(it) }
        // Multi-music tracks are tagged only when hasMultiMusic reports multiple music for the
        // whole model.
        if (MultiMusicUtils.hasMultiMusic(nleModel)) {
            for (track in multiMusicTracks) {
                Tags.applyTo(track, "UGC_MULTI_MUSIC")
            }
        }

        // FeatureId 收集
        val allTracks = mutableSetOf<EditHandlerKey>()
        // The map calls are used only for their side effect. Each slot is checked against every
        // registered handler predicate while the registry lock is held.
        nleModel.tracks.map { track ->
            track.LJIILLIIL().map { trackSlot ->
                val registry = EditHandlerRegistry.instance
                val matchedKeys =
                    registry.lock.withLock {
                        registry.handlers
                            .filter { (_, shouldHandle) -> shouldHandle(model, nleModel, track, trackSlot) }
                            .map { it.key }
                    }
                // The keys go into an insertion-ordered set, so a key matched by many slots is
                // recorded once, in order of first match.
                allTracks.addAll(matchedKeys)
            }
        }
        // UGC_FEATURE_CODE marks the main track only when at least one handler matched.
        if (allTracks.isNotEmpty()) {
            nleModel.mainTrack?.let { Tags.applyTo(it, "UGC_FEATURE_CODE") }
        }
        // The feature_codes extra is always written: "[]" when nothing matched, or for example
        // "[3,7]" for keys with featureCode 3 and 7.
        nleModel.mainTrack?.setExtra(
                "feature_codes",
                buildString {
                    append('[')
                    append(
                            allTracks.joinToString(
                                    separator = ",",
                                    transform = { it.featureCode.toString() },
                            )
                    )
                    append(']')
                },
        )
    }

}
