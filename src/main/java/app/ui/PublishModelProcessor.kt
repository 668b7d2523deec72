package app.ui

import com.bytedance.ies.nle.editor_jni.NLECurveSpeedCalculator
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentTransition
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import com.ss.ugc.android.editor.core.api.params.EditMedia
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.AFwS181S0000000_7

class PublishModelProcessor(context: TaskContext) : LaunchTask<Unit>() {

    val loadTask: EditorProLoadTask = context.get(EditorProLoadTask::class.java)
    val editorSettings: EditModelRecorder = context.get(EditModelRecorder::class.java)
    val trackHelper: ModelInitializer = ModelInitializer()
    val trackConfigService: MusicTrackInitializer? = context.get(MusicTrackInitializer::class.java)
    val importService: ImportService? = context.services.getService(null, ImportService::class.java) as ImportService?
    val recordStore: AutoCutTrackFixer? = context.get(AutoCutTrackFixer::class.java)
    val featureConfig: HostActivity? = context.get(HostActivity::class.java)

    // Holder for data recorded while processing, restored in restoreEditState
    val syncHolder = SyncHolder(0)

    companion object {
        @JvmStatic
        fun resetVideoClips(model: NLEModel) {
            val videoTracks = ModelTracks.getTracks(model)
            val slots = ArrayList<NLETrackSlot>()
            videoTracks.forEach { slots.addAll(it.LJIILLIIL()) }

            slots.forEach { slot ->
                NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.let { video ->
                    video.LJJIJ()?.let { clip ->
                        val result = ClipConverter.convert(clip)
                        video.LJJIL(result)
                        video.LJJIJLIJ(null)
                    }
                }
            }
        }

        @JvmStatic
        fun enforceMainTrackDuration(model: NLEModel) {
            val mainDuration = model.getMainTrack()?.getDuration() ?: 0L
            if (TrackUtils.getMaxTrackDuration(model) > mainDuration) {
                TimelineUtils.removeSlotsAfterTime(model, false, AFwS181S0000000_7.`get$arr$`(392))
            }
        }

        @JvmStatic
        fun applyMusicOrigin(model: VideoPublishEditModel, model1: NLEModel) {
            val origin = model.getMusicOrigin()
            val track = EditorProNleSync.findFirstNonBgmTrack(model1)
            track?.setExtra("music_origin_for_mod", origin ?: "")
            TimelineUtils.removeEmptyTracks(model1, TrackType.AUDIO, "")
        }
    }

    override suspend fun awaitResult() {
        val loadResult = loadTask.getResult()
        val model1 = loadResult.nleModel
        val model = loadResult.publishModel

        val lastDuration = editorSettings.lastDuration
        var canvasState: CanvasState? = null
        if (lastDuration != null) {
            val state = CanvasState()
            canvasState = state
            if (!model.isRetakeVideo() && !model.isCurrentAutoCutMode()) {
                if (model.isPhotoMvMode() || model.getCanvasVideoData() != null) {
                    EditorProNleSync.cachedCrop = CropMath.computeCrop(model1)
                }
                if (!CreativeAbRollChecker.isAbRollEnabled() && model.isPhotoMvMode()) {
                    val mainTrack = model1.getMainTrack()
                    val editMediaList = ArrayList<EditMedia>()
                    val toRemoveSlots = ArrayList<NLETrackSlot>()

                    mainTrack.LJIIZILJ().forEach { slot ->
                        if (!FileUtils.exists(slot.LJIJJLI().LIZIZ().LIZJ())) return@forEach
                        val path = slot.LJIJJLI().LIZIZ().LIZJ()
                        val remuxPath = slot.LJIJJLI().LIZIZ().LIZJ()
                        val mediaList = model.getImportInfoList()
                        val matchedInfo = mediaList?.firstOrNull { info ->
                            info.realImportPath == slot.LJIJJLI().LIZIZ().LIZJ() ||
                                    info.originImportPath == slot.LJIJJLI().LIZIZ().LIZJ()
                        }
                        val aigcInfo = matchedInfo?.aigcInfo

                        val editMedia = EditMedia(path, false, remuxPath, null, null, null, aigcInfo, false, "")
                        editMediaList.add(editMedia)
                        toRemoveSlots.add(slot)
                    }

                    if (mainTrack.LJIIZILJ().size != editMediaList.size) {
                        val s1 = editMediaList.size
                        val slots1 = mainTrack.LJIIZILJ()
                        val index1 = slots1.map { it.LJIJJLI().LIZIZ().LIZJ() }
                        val videoPaths = model.getPreviewInfo().getVideoList()
                        val index2 = videoPaths.map { it.videoPath }

                        EventReporter.report("photos2video_type_crash",
                            ParamsBuilder().apply {
                                putSanitized("nlePaths", index1.toString())
                                putSanitized("previewInfoPaths", index2.toString())
                                putSanitized("shootWay", model.mShootWay)
                                putObject(model.getOrigin(), "origin")
                                putSanitized("contentType", PublishContentHelper.getContentTypeStr(model))
                                putObject(s1, "realImageSize")
                            }.params)
                    }

                    if (editMediaList.size != 0) {
                        model1.removeTrack(mainTrack)
                        val newTrack = NLETrack()
                        NleTrackUtils.setDefaultExtra(newTrack)
                        newTrack.LJJIFFI(true)
                        model1.addTrack(newTrack)

                        val avgDuration = lastDuration / editMediaList.size
                        var sizeOffset = 0L

                        editMediaList.forEach { media ->
                            val mediaPath = media.path
                            MediaPathResolver.resolve(media)
                            val isNotEmpty = TrackUtils.getMediaInfo(mediaPath).duration != 0L
                            if (isNotEmpty) {
                                val slot = NLETrackSlot()
                                val video = NLESegmentVideo()
                                val av = NLEResourceAV()
                                av.LJIIL(ResourceType.IMAGE)
                                av.setDuration(avgDuration)
                                av.LJIIIIZZ(mediaPath)
                                av.LJIJ(false)
                                video.LJIJJ(av)
                                video.LJJIIJ(0L)
                                video.LJJIII(video.LIZIZ().getDuration())
                                video.LJJII(true)
                                video.LJJIIJZLJL(0.0f)
                                slot.LJJIZ(video)
                                slot.setStartTime(sizeOffset)
                                slot.setEndTime(slot.getStartTime() + slot.LJIJJLI().getDuration())
                                sizeOffset = slot.getEndTime()
                                slot.setExtra("slot_extra_source_type", SlotSourceType.UploadFromRecordPage.value.toString())
                                val aigcInfo = media.aigcInfo
                                val aigcJson = if (aigcInfo != null) AigcInfoUtils.toJson(aigcInfo) else null
                                slot.setExtra("aigc_info", aigcJson)
                                val mt = model1.getMainTrack()
                                mt?.LIZIZ(slot)
                            }
                        }

                        toRemoveSlots.forEachIndexed { slotIndex, slot ->
                            val expanded = slot
                            if (!FileUtils.exists(expanded.LJIJJLI().LIZIZ().LIZJ())) return@forEachIndexed
                            val targetSlot = newTrack.LJIIZILJ().getOrNull(slotIndex) ?: return@forEachIndexed
                            val source = expanded
                            if (source.LJIIZILJ() != null) {
                                val copy = source.LJIIZILJ().deepClone(true)
                                val castTransition = NLEEditorJniJNI.NLESegmentTransition_dynamicCast(NLENode.getCPtr(copy), copy)
                                targetSlot.LJJIL(if (castTransition == 0L) null else NLESegmentTransition(castTransition))
                            }
                            if (source.LJJIIJ().isNotEmpty()) {
                                source.LJJIIJ().forEach { anim ->
                                    val copy = anim.deepClone(true)
                                    val cast = NLEEditorJniJNI.NLEVideoAnimation_dynamicCast(NLENode.getCPtr(copy), copy)
                                    targetSlot.LJ(if (cast == 0L) null else NLEVideoAnimation(cast))
                                }
                            }
                            if (source.LJJIIJZLJL().isNotEmpty()) {
                                source.LJJIIJZLJL().forEach { fx ->
                                    targetSlot.LJFF(NLEVideoEffect.LIZ(fx.deepClone(true)))
                                }
                            }
                        }

                        val mainEnd = model1.getMainTrack()?.getMeasuredEndTime() ?: 0L
                        val textStickers = model.creativeModel.stickerModel.textStickerModels
                        val removedSticker = ArrayList<TextStickerModel>()

                        // Handle sticker duration
                        val stickerCopy = ArrayList<TextStickerModel>(textStickers)
                        stickerCopy.forEach { sticker ->
                            if (!StickerTextHelper.needsTimeCheck(sticker)) return@forEach
                            val stickerStart = sticker.getBaseStickerModel().getStartTime().toInt()
                            val startUs = stickerStart * 1000L
                            if (startUs !in 0L..mainEnd || sticker.getBaseStickerModel().getEndTime().toInt() * 1000L !in 0L..mainEnd) {
                                removedSticker.add(sticker)
                                textStickers.remove(sticker)
                            }
                        }

                        val timeAdjustTracks = model1.getTracks().filter { track ->
                            !track.LJIIJJI() && !TrackUtils.isStickerTrack(track) && !TrackUtils.isFilterTrack(track)
                        }

                        timeAdjustTracks.forEach { track ->
                            for (slot in track.LJIILLIIL()) {
                                var removed = false
                                for (removedStick in removedSticker) {
                                    if (removedStick.getUuid() == slot.getUUID()) {
                                        track.LJIL(slot)
                                        removed = true
                                        break
                                    }
                                }
                                if (removed) continue
                                if (slot.getEndTime() > mainEnd && slot.getEndTime().toInt() != -2) {
                                    if (slot.getStartTime() > mainEnd) {
                                        if (!TrackUtils.isAudioEffectTrack(track) && !TrackUtils.isCaptionTrack(track)) {
                                            track.LJIL(slot)
                                            TimelineUtils.removeEmptyTracks(model1, EditorUtils.getTrackType(track), "")
                                        }
                                        continue
                                    }
                                    var cutoffOffset = 0L
                                    val speed = TrackUtils.getSegmentSpeed(slot.LJIJJLI())
                                    if (TrackUtils.hasCurveSpeed(slot)) {
                                        NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.let { seg ->
                                            val calc = NLECurveSpeedCalculator(seg.LJIILLIIL())
                                            calc.LIZJ(slot.getDuration())
                                            val aveSpeed = NLEEditorJniJNI.NLECurveSpeedCalculator_getAveCurveSpeedRatio(calc.LIZ, calc)
                                            val originDuration = (mainEnd - slot.getStartTime()) * aveSpeed
                                            cutoffOffset = seg.LJIIZILJ() - seg.LJIJ() - originDuration.toLong()
                                        }
                                    } else {
                                        cutoffOffset = ((slot.getEndTime() - mainEnd) * speed).toLong()
                                    }
                                    slot.setEndTime(mainEnd)
                                    val audioSeg = NLESegmentAudio.LJ(slot.LJIJJLI())
                                    if (audioSeg != null) {
                                        audioSeg.LJJIII(audioSeg.LJIIZILJ() - cutoffOffset)
                                        if (audioSeg.LJIIZILJ() - audioSeg.LJIJ() < 100 * 1000L) {
                                            track.LJIL(slot)
                                            TimelineUtils.removeEmptyTracks(model1, EditorUtils.getTrackType(track), "")
                                        }
                                    }
                                }
                            }
                        }
                    }

                    MvPhotoModeHelper.applyMvMode(model, true)
                    state.photoMvApplied = true
                    state.textStickers = model.creativeModel.stickerModel.textStickerModels
                }

                if (model.getCanvasVideoData() != null) {
                    MixedMediaChecker.enabled = true
                    val mainSlots = model1.getMainTrack().LJIILLIIL()
                    mainSlots.getOrNull(0)?.let { slot ->
                        slot.LJIJJLI().LIZIZ().setDuration(slot.getEndTime() - slot.getStartTime())
                        // Looked up by name on the segment class
                        val videoSeg = NLESegmentVideo::class.java.getMethod("LJJIIZ", NLENode::class.java)
                            .invoke(null, slot.LJIJJLI()) as NLESegmentAudio?
                        videoSeg?.LJJIIJZLJL(0.0f)
                        val canvasVideoData = model.getCanvasVideoData()
                        val aigcInfo = canvasVideoData?.getAigcInfo()
                        val aigcJson = if (aigcInfo != null) AigcInfoUtils.toJson(aigcInfo) else null
                        slot.setExtra("aigc_info", aigcJson)
                        if (model.getOrigin() == 1) {
                            val editorProModel = model.getEditorProModel()
                            val segment = MultiEditVideoRecordConverter.toEditVideoSegment(slot)
                            editorProModel.setCanvasShootImageSegments(if (segment != null) listOf(segment) else null)
                        }
                    }
                    state.canvasApplied = true
                    state.canvasSegments = model.getEditorProModel().getCanvasShootImageSegments()
                }
            }
        }

        syncHolder.canvasState = canvasState

        if (model.multiEditVideoRecordData == null) {
            model.multiEditVideoRecordData = MultiEditVideoStatusRecordData()
            val videoRecordSegments = MultiEditVideoRecordConverter.buildSegmentRecords(model1.getMainTrack(), model1, model.getEditMusicSyncMode())
            model.multiEditVideoRecordData?.let { data ->
                var converted: MultiEditVideoRecordData? = MultiEditVideoRecordConverter.buildRecordData(videoRecordSegments, false, model, model1)
                if (converted != null) {
                    RetakeManager.syncRecordData(converted, model1, false)
                } else {
                    converted = MultiEditConverter.fromVideoList(model.getPreviewInfo().getVideoList())
                }
                data.curMultiEditVideoRecordData = converted
            }

            model.multiEditVideoRecordData?.let { data ->
                data.editSegments = RetakeManager.buildEditSegments(model1.getMainTrack(), videoRecordSegments)
            }
        }

        if (model.multiEditVideoRecordData?.editSegments == null) {
            model.multiEditVideoRecordData?.let { it.editSegments = model.multiEditVideoRecordData?.originalSegments }
        }

        if (model.multiEditVideoRecordData?.editCutSegments == null) {
            model.multiEditVideoRecordData?.let { it.editCutSegments = model.multiEditVideoRecordData?.originalSegments }
        }

        syncHolder.multiEditRecord = model.multiEditVideoRecordData

        if (!model1.hasExtra("model_extra_is_multi_record_when_first_init")) {
            val mainSlots = TrackUtils.getLayeredTracks(model1)
            var prevLayer = 0
            mainSlots.forEachIndexed { slotIdx, slot ->
                if (slotIdx == 0) {
                    prevLayer = slot.getLayer()
                } else if (slot.getLayer() == prevLayer) {
                    val allSlots = TrackUtils.getLayeredTracks(model1)
                    val maxLayer = allSlots.maxOfOrNull { s -> s.getLayer() } ?: throw NoSuchElementException()
                    slot.setLayer(maxLayer + 1)
                } else {
                    prevLayer = slot.getLayer()
                }
            }
        }

        if (LayerFixSetting.isEnabled()) {
            EditorProNleUtils.fixLayers(model1)
        }

        val initialType1 = if (!model1.hasExtra("model_extra_is_multi_record_when_first_init")) {
            val hasMultiSlots = model1.getMainTrack().LJIILLIIL().size > 1
            if (model.getOrigin() == 1) {
                model1.setExtra("model_extra_is_multi_record_when_first_init", hasMultiSlots.toString())
                SlotSourceType.RecordFromRecordPage
            } else if (model.getOrigin() == 0) {
                model1.setExtra("model_extra_is_multi_record_when_first_init", false.toString())
                SlotSourceType.UploadFromRecordPage
            } else {
                null
            }
        } else null

        val initialType2 = model1.getMainTrack()?.let { mainTrack ->
            val initialized = mainTrack.LJIILLIIL()
            initialized.getOrNull(0)?.let { slot ->
                val segVideo = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                segVideo?.let { video ->
                    val effect = video.LJJIIZI()
                    effect?.removeExtraWithKey("IS_SCENE_CANVAS_DMT")
                }
            }
            mainTrack.LJIILLIIL().filter { node ->
                val hasCut = node.hasExtra("endtime_before_exceed_limit_cut")
                !node.getEnable() && !hasCut
            }
        }
        initialType2?.forEach { slot ->
            model1.getMainTrack().LJIL(slot)
        }

        var audioClipIndex = 0
        val mainTrack = model1.getMainTrack()

        mainTrack.LJIIZILJ().forEachIndexed { index, slot ->
            val segVideo = NLESegmentVideo.LJJIIZ(slot.LJIJJLI()) ?: return@forEachIndexed
            val resource = segVideo.LIZIZ() ?: return@forEachIndexed
            val resourceDuration = resource.getDuration()
            if (initialType1 != null && !slot.hasExtra("slot_extra_source_type")) {
                slot.setExtra("slot_extra_source_type", initialType1.value.toString())
            }
            if (!PublishEditHelper.isFromDraft(model)) {
                val uploadData = model.multiEditVideoRecordData
                uploadData?.curMultiEditVideoRecordData?.segmentDataList?.let { segmentData ->
                    val data = segmentData.getOrNull(index)
                    data?.aigcInfo?.let { aigcInfo ->
                        slot.setExtra("aigc_info", AigcInfoUtils.toJson(aigcInfo))
                    }
                }
            }

            val clip = segVideo.LJFF()

            EditorProNleUtils.normalizeSlot(slot, true)

            if (resourceDuration == 0L) {
                val mediaInfo = MediaInfoProvider.getMediaInfo(clip.LIZJ())
                segVideo.LIZIZ().setDuration(TimeUnit.MILLISECONDS.toMicros(mediaInfo.duration))
                if (segVideo.LIZIZ().LJFF() == ResourceType.IMAGE) {
                    val slotDur = segVideo.LJIIZILJ() - segVideo.LJIJ()
                    if (slotDur > segVideo.LIZIZ().getDuration()) {
                        segVideo.LIZIZ().setDuration(slotDur)
                    }
                }
                if (TrackUtils.hasOriginAudio(slot)) {
                    OriginAudioTrackKt.findOriginTrack(model1)?.let { track ->
                        val matchedSlot = track.LJIILJJIL(audioClipIndex)
                        matchedSlot?.let { srcSlot ->
                            val audioSeg = NLESegmentAudio.LJ(srcSlot.LJIJJLI())
                            srcSlot.setDuration(slot.getDuration())
                            srcSlot.setExtra("original_audio_speed_rate", (audioSeg.getAbsSpeed() / segVideo.getAbsSpeed()).toString())
                        }
                    }
                }
            } else if (segVideo.LIZIZ().LJFF() == ResourceType.IMAGE) {
                val slotDur = segVideo.LJIIZILJ() - segVideo.LJIJ()
                if (slotDur > resourceDuration) {
                    segVideo.LIZIZ().setDuration(slotDur)
                }
            }

            if (TrackUtils.hasOriginAudio(slot)) {
                audioClipIndex++
            }

            val multiRecord = model.multiEditVideoRecordData
            multiRecord?.editSegments?.let { segments ->
                val segmentSpeed = segments.getOrNull(index)
                segmentSpeed?.takeIf { StringParser.isNotEmpty(it.identityKey) }?.let {
                    slot.setExtra("extra_identity_key", it.identityKey)
                }
            }
        }

        mainTrack.setExtra("ep_from_pugc_template", (model.creativeModel?.pugcTemplateData?.isFromCreateTemplate ?: false).toString())

        model1.getSortedTracks()?.let { sortedTracks ->
            val audioTracks = sortedTracks.filter { track ->
                TrackUtils.isVolumeAdjustableTrack(track) && !NLEEditorJniJNI.NLETrack_hasVolume(track.LIZ, track)
            }
            val targetSlots = ArrayList<NLETrackSlot>()
            audioTracks.forEach { track -> targetSlots.addAll(track.LJIIZILJ()) }
            targetSlots.forEach { slot ->
                slot.LJIJJLI()?.let { segment ->
                    TrackUtils.setSegmentVolume(segment, DefaultVolume.value * 1.0f)
                }
            }
        }

        EffectListSync.applyEffectList(model1, model.getEffectList())

        EditorProNleSync.applyDubTrackEnable(model1, true)

        if (model1.hasExtra("stick_point_on_off_key")) {
            val stickPointValue = model1.getExtra("stick_point_on_off_key")
            model1.removeExtraWithKey("stick_point_on_off_key")
            model1.getMainTrack()?.setExtra("ep_stick_point_switch", stickPointValue)
        }

        val isNleAudioMono = model1.getMainTrack()?.let { TrackUtils.isAudioMono(it) } ?: false

        model1.getTracks().forEach { track ->
            if (TrackUtils.isLockedTrack(track)) return@forEach
            track.LJIILLIIL().forEach { slot ->
                EditorProNleUtils.migrateExtra(slot, "slot_add_order", "ep_slot_add_order")
            }
            EditorProNleUtils.migrateExtra(track, "caption_language", "ep_caption_language")
            when {
                TrackUtils.isAnimEffectTrack(track) -> {
                    if (!AnimTrackPolicy.shouldRemoveAnimTracks(isNleAudioMono)) {
                        track.LJIILLIIL().forEach { slot ->
                            EditorProNleUtils.migrateExtra(slot, "anim_effect_id", "ep_anim_effect_id")
                            if (slot.hasExtra("ep_video_anim_effect_id")) {
                                slot.removeExtraWithKey("ep_video_anim_effect_id")
                            }
                            EditorProNleUtils.migrateExtra(slot, "anim_resource_id", "ep_anim_res_id")
                            EditorProNleUtils.migrateExtra(slot, "default_anim_duration", "ep_anim_default_duration")
                        }
                    } else {
                        model1.removeTrack(track)
                    }
                }
                TrackUtils.isAudioRecordTrack(track) -> {
                    track.LJIILLIIL().forEach { slot ->
                        EditorProNleUtils.migrateExtra(slot, "audio_record_order", "ep_slot_add_order")
                    }
                }
                track.getExtra("AudioTrackType") == "DUB" -> {
                    track.LJIILLIIL().forEach { slot ->
                        EditorProNleUtils.migrateExtra(slot, "audio_record_order", "ep_slot_add_order")
                    }
                }
            }
        }

        if (!AnimTrackPolicy.shouldRemoveAnimTracks(isNleAudioMono)) {
            val videoTracks = model1.getTracks().filter { it.LJIJ() == TrackType.VIDEO && it.getEnable() }
            val videoSlots = ArrayList<NLETrackSlot>()
            videoTracks.forEach { videoSlots.addAll(it.LJIILLIIL()) }
            val animSlots = videoSlots.filter { TrackUtils.hasSlotAnimation(it) }
            animSlots.forEach { animSlot: NLETrackSlot -> SlotAnimationHelper.tagAnimResources(model1, animSlot) }
        }

        val originalAudioTrack = OriginAudioTrackKt.findOriginTracks(model1).firstOrNull()
        if (originalAudioTrack != null) {
            model1.getMainTrack()?.let { mainTrackRef ->
                val audioSlots = mainTrackRef.LJIIZILJ().filter { TrackUtils.hasOriginAudio(it) }
                audioSlots.forEachIndexed { idx, segVideoSlot ->
                    val matchedSource = originalAudioTrack.LJIIZILJ().getOrNull(idx)
                    matchedSource?.let { source: NLETrackSlot ->
                        segVideoSlot.setExtra("original_audio_uuid", source.getUUID())
                    }
                }
            }
        }

        if (EditorProSetting.isEnabled()) {
            resetVideoClips(model1)
        }

        EditorProNleSync.originalMusic = MusicBeanUtilKt.extractAVMusic(model.creativeModel.musicBuzModel)?.clone()

        trackHelper.initialize(model1)

        enforceMainTrackDuration(model1)

        syncHolder.albumSegments = EditorProNleSync.getMainTrackSegmentsFiltered(model1)

        applyMusicOrigin(model, model1)

        EffectListSync.effectCount = TrackUtils.getLayeredTracks(model1).size

        EditorUiHelper.addColorFilterTrack(model1, featureConfig)

        LayoutUtil.adjust(model1)

        EditorProNleUtils.fixTracks(model1)

        ensureAudioRecorderParam(model, model1)

        CoroutineLauncher.runIn(coroutineContext, RepairEditPageNleDataRun(this, null))
        if (ConditionCheck.check(model)) {
            val reportTask = CoroutineLauncher.runIn(coroutineContext, ReportTask(this, null)) as DeferredTask
            reportTask.await()
        }

        CommerceServiceHolder.getCommerceService()
        CommerceEditHook.run()

        val surfaceViewEnabled = SurfaceViewConfig.isEnabled(model)
        FeatureSwitches.setValue(SettingKey.ENABLE_SURFACE_VIEW_PROPERTY_API, surfaceViewEnabled)

        EditorUiHelper.updatePanels(model, model1)
        EditorUiHelper.setPipVideoAnimationFlags(model, model1)
        EditorUiHelper.syncEditorPanels(model, model1)
        EditorUiHelper.updatePanels(model, model1)
    }

    override fun restoreEditState(model: VideoPublishEditModel) {
        syncHolder.canvasState?.let { state ->
            if (state.photoMvApplied) {
                MvPhotoModeHelper.applyMvMode(model, true)
                state.textStickers?.let { stickers ->
                    val copy = ArrayList(stickers)
                    model.creativeModel.stickerModel.textStickerModels = copy
                }
            }
            if (state.canvasApplied) {
                state.canvasSegments?.let { segments ->
                    model.getEditorProModel().setCanvasShootImageSegments(segments)
                }
            }
        }
        syncHolder.multiEditRecord?.let { record ->
            if (BoolFlag.flag.value) {
                if (model.multiEditVideoRecordData == null) {
                    model.multiEditVideoRecordData = record
                }
                model.multiEditVideoRecordData?.curMultiEditVideoRecordData = record.curMultiEditVideoRecordData
                model.multiEditVideoRecordData?.editSegments = record.editSegments
                model.multiEditVideoRecordData?.editCutSegments = record.editCutSegments
            } else {
                model.multiEditVideoRecordData = record
            }
        }
        syncHolder.audioRecorderParam?.let { param ->
            model.veAudioRecorderParam = param
        }
        if (AlbumFlag.flag.value) {
            syncHolder.albumSegments?.let { segments ->
                model.getEditorProModel().setAlbumUploadVideoSegments(segments)
            }
        }
    }

    fun ensureAudioRecorderParam(
        model: VideoPublishEditModel,
        model1: NLEModel
    ) {
        if (!EditorProSetting.isEnabled() || model.veAudioRecorderParam != null) return
        val recorderParam = AudioRecorderParam()
        val audioTracks = model1.getTracks().filter { track ->
            track.LJIIJJI() || TrackUtils.isOriginalAudioTrack(track)
        }
        val allAudioSlots = ArrayList<NLETrackSlot>().also { target ->
            audioTracks.forEach { track ->
                target.addAll(track.LJIILLIIL())
            }
        }
        val hasOriginalAudio = allAudioSlots.any { TrackUtils.hasOriginalSound(it) }
        recorderParam.hasOriginalSound = hasOriginalAudio
        recorderParam.needOriginalSound = recorderParam.hasOriginalSound
        if (recorderParam.needOriginalSound) {
            recorderParam.muteByAudioCopyright = false
        }
        recorderParam.voiceVolume = model.voiceVolume
        syncHolder.audioRecorderParam = recorderParam
    }
}
