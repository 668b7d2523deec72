/*
 * Waits for the editor load task, then rewrites the loaded NLE model's tracks, slots and extras in
 * place through a long series of passes. It drops empty template tracks and switches the model
 * setting to relative time when the main track needs it. It tags animation, curve speed, filter,
 * adjust and effect data, matches resource durations to the real media for auto-cut templates, and
 * copies dub slots onto record tracks. Each pass reads nle.tracks again, so a later pass sees the
 * tracks that earlier passes removed or added. The companion decides whether a draft counts as an
 * auto-cut template.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentMask
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLESegmentVideoAnimation
import com.bytedance.ies.nle.editor_jni.NLESetting
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.videospeed.SpeedViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

/**
 * Resolves EditorProLoadTask from the locator when the object is built, and execute suspends until
 * that task yields the (nle, model) pair that every pass then edits.
 */
class AutoCutTrackFixer(locator: ServiceLocator) : LaunchTask<Unit>() {
    val loadTask: EditorProLoadTask = locator.resolve(EditorProLoadTask::class.java)
    override suspend fun execute() {
        val (nle, model) = loadTask.awaitResult()
        // Takes a copy of the track list so that the removals in the next loop do not change the
        // list being walked.
        val originTracks = nle.tracks.toList()
        val ttTracks = mutableListOf<NLETrack>()
        originTracks.forEach {
            // A track is collected only when it has the is_from_template extra, whatever its
            // value, and its LJIILLIIL() list is empty. Removal happens afterwards in a separate
            // loop.
            if (it.hasExtra("is_from_template") && it.LJIILLIIL().isEmpty()) {
                ttTracks.add(it)
            }
        }
        ttTracks.forEach {
            nle.removeTrack(it)
        }
        nle.mainTrack?.let {
            // needRelativeTime is true when any LJIILLIIL() entry on the main track has at least
            // one LJJIIJZLJL() item without ep_magic_resource_id. Otherwise the setting is left as
            // it is.
            val needRelativeTime = it.LJIILLIIL().any { slot ->
                slot.LJJIIJZLJL().any { effect ->
                    !effect.hasExtra("ep_magic_resource_id")
                }
            }
            if (needRelativeTime) {
                val setting = nle.setting
                // Reuses and writes back the existing setting when there is one, and otherwise
                // installs a new NLESetting. Either way the model ends up with relative time
                // enabled.
                setting?.let {
                    it.setUseRelativeTime(true)
                    nle.setting = it
                } ?: kotlin.run {
                    val newSetting = NLESetting()
                    newSetting.setUseRelativeTime(true)
                    nle.setting = newSetting
                }
            }
        }
        // 音频默认动画类型
        nle.tracks.find { TrackUtils.isAudioTypeTrack(it) }?.let { track ->
            val slots = track.LJIIZILJ()
            // Only the first track that passes isAudioTypeTrack is handled. The label comes from
            // the ResourceType3 of the segment cast to a video animation. For example,
            // ANIMATION_VIDEO_OUT gives out_video_anim, and a failed cast or any other type gives
            // combo_video_anim.
            slots.forEach { slot ->
                slot.setExtra(
                    "anim_type",
                    when (NLESegmentVideoAnimation.dynamicCast(slot.LJIJJLI())?.LJ()?.LJFF()) {
                        ResourceType3.ANIMATION_VIDEO_IN -> "in_video_anim"
                        ResourceType3.ANIMATION_VIDEO_OUT -> "out_video_anim"
                        else -> "combo_video_anim"
                    }
                )
            }
        }

        // Starts as true and becomes false for good once any main-track video segment returns true
        // from LJJIJIIJIL(). The final value is stored as "true" or "false" in is_maintrack_mute
        // after the loop.
        var needMuteOrigin = true
        nle.mainTrack?.let { mainTrack ->
            mainTrack.LJIIZILJ().forEach { slot ->

                val videoFx = NLESegmentVideo.dynamicCast(slot.LJIJJLI())
                if (videoFx?.LJJIJIIJIL() == true) {
                    needMuteOrigin = false // 如果有视频或音频片段调节过音量 则不再强制关闭原声
                } else if (videoFx != null) {
                    videoFx.LJJIZ(true)
                    val oldVolume = videoFx.LJIJI()
                    videoFx.LJJIIJZLJL(0f)
                    slot.setExtra("slot_mute_volume", "$oldVolume")
                }
                //如果是自动成片模板，且非pugc模板，使用素材的真实时长
                if (isAutoCutTemplate(model, nle) && !isPugcTemplate(nle)) {
                    val segment = slot.LJIJJLI()
                    val resourceNode = segment?.LIZIZ()
                    if (resourceNode?.LJFF() == ResourceType3.VIDEO) {
                        var resPath = resourceNode.LIZJ()
                        val realDuration =
                            MediaInfoProvider.getMediaInfo(resPath).durationMs
                        // Media info reports milliseconds while the resource node stores
                        // microseconds, so 2500 ms becomes 2,500,000. The node is written only
                        // when the two values differ.
                        if (resourceNode.duration != TimeUnit.MILLISECONDS.toMicros(realDuration)) {
                            resourceNode.duration = TimeUnit.MILLISECONDS.toMicros(realDuration)
                        }
                    }
                }
                // 处理跟默认线性倍速不一致的数据问题
                if (TrackUtils.hasAudioContent(slot)) {
                    // The slot's curve speed resource id is looked up among the built-in filter
                    // resource items. On a match, both the name and the English name from
                    // SpeedViewModel are stored on the slot.
                    val curCurveSpeedId = TrackUtils.getCurveSpeedResId(slot)
                    val builtinResourceItems = FilterResource.getBuildInResourceItems(App.get())
                    val curCurveSpeed = builtinResourceItems.find { it.resourceId == curCurveSpeedId }
                    if (curCurveSpeed != null) {
                        slot.setExtra(
                            "ep_curve_speed_name",
                            curCurveSpeed.name
                        )
                        slot.setExtra(
                            "ep_curve_speed_english_name",
                            SpeedViewModel.getEnglishName(curCurveSpeed)
                        )
                    } else {
                        // Without a match, the first built-in item is treated as linear speed. It
                        // is applied only when the curve speed type is not ActionBeam and
                        // curveActionBeam is null. An empty built-in list leaves both extras
                        // unset.
                        val linearSpeedResource =
                            FilterResource.getBuildInResourceItems(App.get()).firstOrNull()
                        val curVideoSpeed = linearSpeedResource?.let {
                            if (videoFx.curveSpeedType != CurveSpeedType.ActionBeam && videoFx.curveActionBeam == null) it else null
                        }
                        if (curVideoSpeed != null) {
                            slot.setExtra(
                                "ep_curve_speed_name",
                                curVideoSpeed.name
                            )
                            slot.setExtra(
                                "ep_curve_speed_english_name",
                                SpeedViewModel.getEnglishName(curVideoSpeed)
                            )
                        }
                    }
                } else {
                    // Slots without audio content lose only ep_curve_speed_resource_id, and only
                    // when hasCurveSpeed reports true.
                    if (TrackUtils.hasCurveSpeed(slot)) {
                        // 移除推荐曲线变速相关数据
                        slot.removeExtraWithKey("ep_curve_speed_resource_id")
                    }
                }
                // 有动画且非pugc模板时，标记动画资源
                if (slot.LJJIIJ().isNotEmpty() && !ABManager.getBooleanValue(
                        TrackUtils.isFromPugcTemplate(nle.mainTrack)
                    )
                ) {
                    // Runs only when LJJIIJ() is non-empty and the AB value keyed by
                    // isFromPugcTemplate(mainTrack) reads false.
                    tagAnimResources(nle, slot)
                }
                // When slot.LJIIZILJ() is non-null, the resourceId of its LIZLLL() is copied into
                // slot_extra_transition_resource_id.
                slot.LJIIZILJ()?.let {
                    slot.setExtra(
                        "slot_extra_transition_resource_id",
                        it.LIZLLL().resourceId()
                    )
                }
            }
        }

        // Only the first audio-type track with an empty LJIILLIIL() list is found and removed. Any
        // further empty audio-type tracks stay in the model.
        val emptyAudioTrack = nle.tracks.find {
            TrackUtils.isAudioTypeTrack(it) && it.LJIILLIIL().size < 1
        }
        //移除纯音频轨道无slot的情况
        if (emptyAudioTrack != null) {
            nle.removeTrack(emptyAudioTrack)
        }

        nle.mainTrack?.setExtra("is_maintrack_mute", "$needMuteOrigin")

        //音乐轨道的资源时长与素材真实时长对齐
        nle.tracks?.find { TrackUtils.isMusicTrack(it) }?.let { musicTrack ->
            if (isAutoCutTemplate(model, nle)) { //如果是自动成片模板，且非pugc模板
                // Music duration alignment applies only to auto-cut templates that are not PUGC,
                // and only to the first slot of the first music track.
                val isIgnoreClipSegment = isPugcTemplate(nle)
                if (!isIgnoreClipSegment) {
                    val tempSlot = musicTrack.LJIIZILJ().firstOrNull()
                    if (tempSlot != null) {
                        val resourceNode = tempSlot.LJIJJLI()?.LIZIZ()
                        val resPath = resourceNode?.LIZJ() ?: ""
                        // A null audio info result skips the update. Otherwise milliseconds are
                        // converted to microseconds, so 30000 ms becomes 30,000,000, and the node
                        // is written only if its duration differs.
                        val audioRealDuration = MediaInfoProvider.getAudioFileInfo(resPath)
                        audioRealDuration?.let {
                            val audioDuration =
                                TimeUnit.MILLISECONDS.toMicros(it.durationMs.toLong())
                            if (audioDuration != resourceNode?.duration) {
                                resourceNode?.duration = audioDuration
                            }
                        }
                    }
                }
            }
        }
        // Every track that passes isAudioOnlyTrack gets track_type audio.
        val audioEpTypeTracks =
            nle.tracks?.filter { TrackUtils.isAudioOnlyTrack(it) }
        audioEpTypeTracks?.forEach {
            it?.setExtra("track_type", "audio")
        }
        //没有录音轨道时，将配音轨道的片段复制到录音轨道
        val dubbingTrack =
            nle.tracks.find { it.getExtra("AudioTrackType") == "DUB" }
        // The check for an existing record track is made only once, before the loop. Later dub
        // slots can therefore land on a record track that was created for an earlier slot.
        dubbingTrack?.let { track ->
            if (nle.tracks.none { TrackUtils.isRecordTrack(it) }) {
                val slots = track.LJIIZILJ()
                slots.forEach { slot ->
                    if (slot == null) {
                        return@forEach
                    }
                    // Recomputed for each slot from the current model. For example, a maximum add
                    // order of 4 gives 5.
                    val record_min_Order = 1 + TimelineUtils.getMaxSlotAddOrder(nle)
                    // The source dub slot is changed first (LJIIJ("Record"), LJJII(true), the add
                    // order extra), and the deep clone is taken afterwards. As a result, both the
                    // dub slot and its copy carry these changes.
                    slot.LJIJJLI()?.LIZIZ()?.LJIIJ("Record")

                    (slot.LJIJJLI() as? NLESegmentAudio)?.LJJII(true)
                    slot.setExtra("ep_slot_add_order", "${record_min_Order}")

                    val newSlot = NLETrackSlot.dynamicCast(slot.deepClone(true))
                    // Record tracks are sorted by layer, and findFreeTrack is given the slot's
                    // start and end times. Only when it returns null is a new track built.
                    val recordTrackList = nle.tracks.filter { TrackUtils.isRecordTrack(it) }
                        .sortedWith(compareBy { it.layer })
                        .toMutableList()
                    val recordTrack = TimelineUtils.findFreeTrack(
                        Pair(slot.startTime, slot.endTime),
                        ArrayList(recordTrackList)
                    )
                    if (recordTrack != null) {
                        recordTrack.LIZIZ(newSlot)
                    } else {
                        val tracks = nle.tracks.filter { TrackUtils.isAudioTrack(it, true) }
                        // The new track goes one layer above the highest layer among
                        // isAudioTrack(it, true) tracks. Layers 0 and 2 give layer 3, and with no
                        // such tracks -1 + 1 gives layer 0.
                        var layer = -1
                        tracks.forEach { layer = Math.max(it.layer, layer) }

                        NLETrack().apply {
                            setEnable(true)
                            LJJIFFI(false)
                            setLayer(layer + 1)
                            LJJI(TrackType.AUDIO)
                            setExtra(
                                "AudioTrackType",
                                "AUDIO_RECORD"
                            )
                            // The track is added to the model before its track_type is set and
                            // before the cloned slot is inserted.
                            nle.addTrack(this)
                            setExtra("track_type", "audio")
                            LIZIZ(newSlot)
                        }
                    }
                }
            }
        }

        // Every color filter track is tagged COLOR and type_filter_filter. A slot keeps any
        // global_filter_type it already has and otherwise gets color_filter. Each filter segment's
        // LJI() resourceId is passed back to LJIIIZ.
        val tracks = TrackUtils.filterColorFilterTracks(nle)
        tracks.forEach {
            it.setExtra("FilterTrackType", "COLOR")
            it.setExtra("track_type", "type_filter_filter")
            for (slot in it.LJIIZILJ()) {
                if (!slot.hasExtra("global_filter_type")) {
                    slot.setExtra(
                        "global_filter_type",
                        "color_filter"
                    )
                }
                val resourceId =
                    TrackUtils.getFilterSegment(slot)?.LJI().resourceId()
                TrackUtils.getFilterSegment(slot)?.LJI()?.LJIIIZ(
                    resourceId
                )
            }
        }
        // Selects template filter tracks whose is_from_template is exactly "true" and that still
        // have no FilterTrackType, so tracks already tagged by the color pass above are skipped.
        nle.tracks.filter {
            TrackType.FILTER == it.LJIJ() && it.getExtra("is_from_template") == "true" && !it.hasExtra(
                "FilterTrackType"
            )
        }.forEach {
            it.setExtra("track_type", "type_filter_filter")
            it.LJJI(TrackType.FILTER)
            // Each filter segment's LJI() gets the localized no_beautify string through LJIIJ, and
            // every entry is tagged color_filter, even when its segment is not a filter.
            it.LJIILLIIL().forEach { slot ->
                NLESegmentFilter.dynamicCast(slot.LJIJJLI())?.let { filter ->
                    filter.LJI().LJIIJ(
                        ResUtils.getString(
                            R.string.no_beautify
                        )
                    )
                }
                slot.setExtra("global_filter_type", "color_filter")
            }
            it.setExtra("biz_extra_type", "color_filter")
            it.setExtra(
                "FilterTrackType",
                "COLOR"
            )
            it.setExtra("track_type", "type_filter_filter")
        }

        // 主轨滤镜补充资源id
        nle.mainTrack?.let { mainTrack ->
            for (slot in mainTrack.LJIIZILJ()) {
                val resourceId =
                    TrackUtils.getFilterSegment(slot)?.LJI().resourceId()
                TrackUtils.getFilterSegment(slot)?.LJI()?.LJIIIZ(
                    resourceId
                )
            }
        }
        val adjustTracks = nle.tracks.filter { TrackUtils.isAdjustTrack(it) }
        val map =
            mutableMapOf<Int, MutableList<NLETrack>>()
        // Groups the adjust tracks by layer. A track appears only in the list for its own layer.
        adjustTracks.forEach {
            val layer = it.layer
            if (map.containsKey(layer)) {
                map[layer]?.apply {
                    add(it)
                    map[layer] = this
                }
            } else {
                map[layer] = mutableListOf(it)
            }
        }
        map.filter { it.value.isNotEmpty() }.forEach {
            // In each layer group, the kept track is the first one with more than one LJIILLIIL()
            // entry, or else the first track in the group. Every other track in the group is moved
            // up, removed or marked as a shadow.
            var adjustTrack = it.value.find { track -> track.LJIILLIIL().size > 1 }
            if (adjustTrack == null) {
                adjustTrack = it.value.firstOrNull()
            }
            adjustTrack?.apply {
                adjustTrack.setExtra("track_type", "type_filter_adjust")
                it.value.forEach { s ->
                    if (s != adjustTrack) {
                        if (s.LJIILLIIL().size > 1) {
                            // 轨道上slot大于1个则复制全局调节的处理方式，将多个全局调节slot放到不同轨道
                            val adjustMaxLayer =
                                nle.tracks
                                    .filter { track ->
                                        TrackUtils.isAdjustTrack(track)
                                    }.maxOf { t -> t.layer }
                            // The top adjust layer is recomputed on every move, so moved tracks
                            // stack. For example, with a top layer of 3 the first moved track goes
                            // to 4, and the next one sees 4 and goes to 5.
                            s.layer = adjustMaxLayer + 1
                            s.setExtra("track_type", "type_filter_adjust")
                        } else {
                            if (s.LJIILLIIL().isEmpty()) {
                                // A track with no entries is removed from the model. The group
                                // list being iterated is a separate map value, so it is not
                                // changed by the removal.
                                nle.removeTrack(s)
                            } else {
                                val sourceSlot = s.LJIILLIIL().firstOrNull()
                                if (sourceSlot != null) {
                                    val timeRange =
                                        Pair(sourceSlot.startTime, sourceSlot.endTime)
                                    val findShadowSlot = adjustTrack.LJIILLIIL().find { dstSlot ->
                                        dstSlot.startTime == timeRange.first && dstSlot.endTime == timeRange.second
                                    }
                                    // A match needs both the start and the end time to be equal.
                                    // Such a track stays on its layer and records the matching
                                    // slot's uuid in global_adjust_shadow.
                                    if (findShadowSlot != null) {
                                        // 时间冲突，插入到同一轨道跟全局调节互为开始和结束标志
                                        s.setExtra(
                                            "global_adjust_shadow",
                                            findShadowSlot.uuid
                                        )
                                        s.setExtra(
                                            "track_type",
                                            "type_filter_adjust_shadow"
                                        )
                                    } else {
                                        // 没有时间冲突，放到最上层的调节轨道之上
                                        val adjustTopLayer = nle.tracks
                                            .filter { track ->
                                                TrackUtils.isAdjustTrack(track)
                                            }.maxOf { t -> t.layer }
                                        // With no exact time match, the single-entry track goes
                                        // one layer above the current highest adjust layer.
                                        s.layer = adjustTopLayer + 1
                                        s.setExtra(
                                            "track_type",
                                            "type_filter_adjust"
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A track tagged smartmovie is removed when any of its LJIILLIIL() entries has a segment
        // that casts to NLESegmentMask.
        nle.tracks.forEach { track ->
            if (TrackUtils2.getTrackTag(track) == "smartmovie") {
                val hasAe = track.LJIILLIIL().any {
                    NLESegmentMask.dynamicCast(it.LJIJJLI()) != null
                }
                if (hasAe) {
                    nle.removeTrack(track)
                }
            }
        }

        // 模板中视频动画补充动画类型和资源id
        nle.tracks.filter { track ->
            track.enable && track.LJIJ() == TrackType.VIDEO
        }.forEach { track ->
            track.LJIILLIIL().forEach { slot ->
                if (TrackUtils.hasNonTrivialVideoAnimation(slot)) {
                    // Each LJJIIJ() item on an enabled video track with a non-trivial animation is
                    // tested for in, out and combo, in that order. The first match sets anim_type,
                    // sets ep_anim_res_id (empty when the id is null) and calls bindAnimResource
                    // with the same label. An item that matches none of the three is left
                    // unchanged.
                    slot.LJJIIJ().forEach { animation ->
                        val resource = animation.LIZIZ()?.LJ()
                        val resType = resource?.LJFF()
                        val typeValue = resource.resourceId()
                        if (TrackUtils.isInVideoAnimation(animation)) {
                            animation.setExtra(
                                "anim_type",
                                "in_video_anim"
                            )
                            animation.setExtra(
                                "ep_anim_res_id",
                                typeValue ?: ""
                            )
                            TrackUtils.bindAnimResource(
                                slot,
                                "in_video_anim",
                                typeValue
                            )
                        } else if (TrackUtils.isOutAnimation(animation)) {
                            animation.setExtra(
                                "anim_type",
                                "out_video_anim"
                            )
                            animation.setExtra(
                                "ep_anim_res_id",
                                typeValue ?: ""
                            )
                            TrackUtils.bindAnimResource(
                                slot,
                                "out_video_anim",
                                typeValue
                            )
                        } else if (TrackUtils.isComboAnimation(animation)) {
                            animation.setExtra(
                                "anim_type",
                                "combo_video_anim"
                            )
                            animation.setExtra(
                                "ep_anim_res_id",
                                typeValue ?: ""
                            )
                            TrackUtils.bindAnimResource(
                                slot,
                                "combo_video_anim",
                                typeValue
                            )
                        }
                    }
                }
            }

        }

        // Compares TrackType.EFFECT with LJIIIIZZ() and requires the is_from_template extra plus a
        // biz_extra_type of exactly normal_effect. Matching tracks only gain EffectTrackType
        // NORMAL.
        nle.tracks.filter {
            TrackType.EFFECT == it.LJIIIIZZ() && it.hasExtra("is_from_template") && it.getExtra(
                "biz_extra_type"
            ) == "normal_effect"
        }.forEach {
            it.setExtra("EffectTrackType", "NORMAL")
        }
        // Template effect tracks without biz_extra_type are tagged NORMAL and video_effect. Every
        // effect segment's name, and the LJIIJ value of its LJ(), are set to the localized
        // normal_video_effect string.
        nle.tracks.filter {
            TrackType.EFFECT == it.LJIJ() && it.getExtra("is_from_template") == "true" && !it.hasExtra(
                "biz_extra_type"
            )
        }.forEach { track ->
            track.setExtra(
                "EffectTrackType",
                "NORMAL"
            )
            track.LJJI(TrackType.EFFECT)
            track.setExtra("track_type", "video_effect")
            track.LJIILLIIL().forEach { t ->
                NLESegmentEffect.dynamicCast(t.LJIJJLI())?.apply {
                    setEffectName(ResUtils.getString(R.string.normal_video_effect))
                    LJ()?.LJIIJ(ResUtils.getString(R.string.normal_video_effect))
                }
            }
        }

    }

    companion object {
        @JvmStatic
        fun isAutoCutTemplate(model: VideoPublishEditModel, nle: NLEModel): Boolean {
            val isAutoCutDraft = isAutoCutModel(nle)
            val themeData = getAutoCutThemeData(model.creativeModel)
            // 非混剪来源且是指定的模板类型
            val isTemplateType =
                model.creativeModel.autoCutModel.curSource != AutoCutSource.MIX_EDITING.ordinal &&
                    themeData != null &&
                    listOf(
                        AutoCutTemplateType.DESIGNER_FIXED_TEMPLATE.value,
                        AutoCutTemplateType.ALGORITHM_TEMPLATE.value,
                        AutoCutTemplateType.CUT_SAME.value,
                        AutoCutTemplateType.AIGT.value
                    ).contains(model.creativeModel.autoCutModel.curTemplateType)
            return isAutoCutDraft || isTemplateType
        }
    }

}
