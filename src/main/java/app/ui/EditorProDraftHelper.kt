/*
 * Gathers the local files that an NLE editing model refers to and sorts them into three path lists
 * on the draft model: creative, public and persistent. Each collector reads resource strings from
 * track slots and passes them through resolveCopyPath. That call swaps in the copied location from
 * copyResMap and drops http URLs and files that do not exist. The collector then appends the
 * result to a list chosen by track type or by matching the path's prefix against the path service
 * roots. updateNleDataIfNeeded rewrites stored NLE text with copied paths, reloads it in a
 * temporary editor, prunes unusable music and sound-effect segments through
 * collectMusicAndSoundEffectResources, and saves the re-serialized data, or clears the draft's NLE
 * fields when any step has nothing to work with.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLERenderProxySegment
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLESegmentVideoAnimation
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import com.bytedance.ies.nleeditor.NLE
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProDraftModel
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import org.json.JSONObject

/**
 * 草稿资源路径收集与 NLE 草稿数据更新的辅助方法。
 */
object EditorProDraftHelper {

    /** 构建异步任务信息 Map */
    @JvmStatic
    fun buildAsyncInfoMap(
        publishModel: VideoPublishEditModel
    ): MutableMap<String, String> {
        // With no async task ids the map is returned with no keys at all, so callers see no
        // async_count entry rather than a zero.
        val asyncInfo = mutableMapOf<String, String>()
        if (publishModel.creativeModel.asyncTaskIds.isEmpty()) return asyncInfo
        // This first count is provisional; when asyncFuncList is present it is replaced by the
        // number of comma-separated entries.
        asyncInfo["async_count"] = publishModel.creativeModel.asyncTaskIds.size.toString()
        val funcList = publishModel.creativeModel.asyncFuncList
        if (funcList != null) {
            // Example: "a,b,c" gives "3" whatever the task-id count was; an empty string still
            // splits into one element, so the count becomes "1".
            asyncInfo["async_count"] = funcList.split(",").size.toString()
            asyncInfo["async_function_list"] = funcList
            // A missing template id is stored as "" so every value in the map stays a non-null
            // String.
            asyncInfo["tt_template_id"] = EditModelHelper.getTemplateId(publishModel, forCover = true) ?: ""
            asyncInfo["tt_template_type"] = EditModelHelper.getTemplateType(publishModel, null, forCover = true)
        }
        return asyncInfo
    }

    /** 收集音频资源路径 */
    @JvmStatic
    fun collectAudioResources(nleModel: NLEModel, editorProDraftModel: EditorProDraftModel) {
        // Keeps only tracks whose AudioTrackType extra equals one of the six listed values; a
        // track with any other value or none is skipped entirely.
        val audioTrackTypeTrackList = nleModel.tracks.filter { track ->
            val obj = track.getExtra("AudioTrackType")
            obj in listOf("AUDIO_RECORD", "ORIGIN_VOICE_CONVERSION", "TEXT_SPEAK", "BGM", "SOUND_EFFECT", "EDITOR_MUSIC")
        }
        // return@forEach skips only the current segment, so a non-audio segment, a missing
        // resource string or an unresolvable path never stops the other segments.
        audioTrackTypeTrackList.forEach { track ->
            track.LJIILLIIL().forEach { segment ->
                // 判断 segment 是否为 NLESegmentAudio
                val segmentAudio = NLESegmentAudio.LJ(segment.LJIJJLI()) ?: return@forEach
                // 直接读取 audio 片段中的素材
                val resourceFile = segmentAudio.LJFF()?.LIZJ() ?: return@forEach
                // Network URLs and files missing on disk resolve to null here and are never added
                // to either list.
                val file = resolveCopyPath(editorProDraftModel, resourceFile) ?: return@forEach
                // 录音、变声、朗读素材收集到创作区素材桶中，其余收集到公共素材桶中
                if (listOf("AUDIO_RECORD", "ORIGIN_VOICE_CONVERSION", "TEXT_SPEAK").contains(track.getExtra("AudioTrackType"))) {
                    // The track's extra is read again per segment; recording, voice-conversion and
                    // text-speak tracks go to the creative list, while BGM, sound-effect and
                    // editor-music tracks fall to the public list.
                    editorProDraftModel.nleCreativeResPaths.add(file)
                } else {
                    editorProDraftModel.nlePublicResPaths.add(file)
                }
            }
        }
    }

    /** 收集特效、滤镜及音视频素材资源路径 */
    @JvmStatic
    fun collectEffectResources(nleModel: NLEModel, editorProDraftModel: EditorProDraftModel, editor: NLEEditor) {
        // 收集特效素材
        NleTrackUtils2.getTrackList(nleModel)?.forEach { nleTrack ->
            nleTrack.LJIILLIIL().forEach { trackSlot ->
                val effectSegment = NLESegmentEffect.LIZLLL(trackSlot.LJIJJLI())
                // Every slot of every track from NleTrackUtils2 is tried as an effect segment; a
                // null conversion or an empty resource string adds nothing.
                effectSegment?.LJ()?.run {
                    val source = LIZJ()
                    if (!source.isNullOrEmpty()) {
                        resolveCopyPath(editorProDraftModel, source)?.let {
                            editorProDraftModel.nlePublicResPaths.add(it)
                        }
                    }
                }
                // The composer-filter check runs independently of the effect check above, so a
                // single slot can add a path from each; its result is handled through the
                // NLESegmentFilter type and also goes to the public list.
                val composerFilterSegment: NLESegmentFilter? = NLESegmentComposerFilter.LJIILJJIL(trackSlot.LJIJJLI())
                composerFilterSegment?.LJI()?.run {
                    val source = LIZJ()
                    if (!source.isNullOrEmpty()) {
                        resolveCopyPath(editorProDraftModel, source)?.let {
                            editorProDraftModel.nlePublicResPaths.add(it)
                        }
                    }
                }
            }
        }
        // 收集视频素材
        nleModel.tracks.find {
            //视频轨道和音频轨道为独立轨道，通过RewindTrackType来识别
            (it.getExtra("RewindTrackType") == "VIDEO") && it.enable
        }?.let { track ->
            val videoSegment: NLESegmentAudio? = NLESegmentVideo.LJJIIZ(track.LJIILLIIL().firstOrNull()?.LJIJJLI())
            // Only the first enabled track tagged RewindTrackType VIDEO is used, and only its
            // first slot; the conversion result is typed as NLESegmentAudio, and its resource
            // lands in the creative list.
            videoSegment?.LJFF()?.run {
                val source = LIZJ()
                if (!source.isNullOrEmpty()) {
                    resolveCopyPath(editorProDraftModel, LIZJ())?.let {
                        editorProDraftModel.nleCreativeResPaths.add(it)
                    }
                }
            }
        }
        // 收集音频素材
        nleModel.tracks.find {
            //视频轨道和音频轨道为独立轨道，通过RewindTrackType来识别
            (it.getExtra("RewindTrackType") == "AUDIO") && it.enable
        }?.let { track ->
            val audioSegment: NLESegmentAudio? = NLESegmentAudio.LJ(track.LJIILLIIL().firstOrNull()?.LJIJJLI())
            // Same lookup for the first enabled track tagged RewindTrackType AUDIO, again reading
            // only the first slot and adding to the creative list.
            audioSegment?.LJFF()?.run {
                val source = LIZJ()
                if (!source.isNullOrEmpty()) {
                    resolveCopyPath(editorProDraftModel, LIZJ())?.let {
                        editorProDraftModel.nleCreativeResPaths.add(it)
                    }
                }
            }
        }
        // Effect items come from the editor's current model rather than the nleModel argument;
        // items whose resPath does not resolve are dropped, and the stored path is the resolved,
        // possibly copied, location.
        editorProDraftModel.effectsInfo.addAll(
            EffectItemCollector.collectFrom(editor.LJIIIIZZ())
                .filter { effectItem ->
                    resolveCopyPath(editorProDraftModel, effectItem.resPath).let {
                        !it.isNullOrEmpty()
                    }
                }.map { effectItem ->
                    EditorProEffectInfo(
                        effectItem.key,
                        effectItem.name,
                        resolveCopyPath(editorProDraftModel, effectItem.resPath)
                    )
                }
        )
    }

    /**
     * Walks the main track's slots and collects ep-magic material: the origin media and render
     * config of render-proxy slots flagged is_from_ep_magic, plus effect and filter resources
     * tagged with a non-blank ep_magic_resource_id. Effect entries may also add an algorithm cache
     * file and an EditorProEffectInfo record.
     */
    @JvmStatic
    fun collectEpMagicResources(nleModel: NLEModel, editorProDraftModel: EditorProDraftModel) {
        val trackSlotList: MutableList<NLETrackSlot> = nleModel.mainTrack.LJIILLIIL()
        trackSlotList.forEach { it ->
            if (it.LJJIFFI()?.LJIJJLI()?.let {
                    NLERenderProxySegment.LIZLLL(it)?.LJ()?.LIZJ()
                }?.isNotBlank() == true
            ) {
                val proxySlot: NLENode? = it.LJJIFFI()
                // parseBoolean yields true only for the text "true" in any letter case, so a
                // missing extra or any other text skips the origin and render-config collection.
                if (proxySlot != null && proxySlot.hasExtra("is_from_ep_magic")
                    && java.lang.Boolean.parseBoolean(proxySlot.getExtra("is_from_ep_magic"))
                ) {
                    val localPathOfOriginMedia: String? = it.LJJIFFI()?.LJIJJLI()?.let { segment ->
                        NLERenderProxySegment.LIZLLL(segment)?.LJ()?.run {
                            if (!TextUtils.isEmpty(LIZJ())) {
                                resolveCopyPath(editorProDraftModel, LIZJ())
                            } else {
                                null
                            }
                        }
                    }
                    if (localPathOfOriginMedia != null) {
                        // Origin media is bucketed by prefix in this order: creative root, then
                        // persistent root, otherwise public. This differs from addResPathByRoot,
                        // which defaults to creative.
                        when {
                            localPathOfOriginMedia.startsWith(ServiceLocator30.get().getAppService().getPathService().getCreativeRoot()) -> {
                                editorProDraftModel.nleCreativeResPaths.add(localPathOfOriginMedia)
                            }

                            localPathOfOriginMedia.startsWith(ServiceLocator30.get().getAppService().getPathService().getPersistentRoot()) -> {
                                editorProDraftModel.nlePersistentResPaths.add(localPathOfOriginMedia)
                            }

                            else -> {
                                editorProDraftModel.nlePublicResPaths.add(
                                    localPathOfOriginMedia
                                )
                            }
                        }
                    }
                    //保存渲染代理的配置资源到公共素材桶
                    val localPathOfRenderMedia: String? = it.LJJIFFI()?.LJIJJLI()?.let {
                        NLERenderProxySegment.LIZLLL(it)?.run {
                            val configId = LIZJ
                            // The segment's LIZJ field is passed with the segment to the JNI
                            // getter; a return of 0 is taken to mean no render-config resource, so
                            // no NLEResourceNode is built.
                            val renderConfigRes = NLEEditorJniJNI.NLERenderProxySegment_getRenderConfigRes(
                                configId,
                                this
                            )
                            val resNode: NLEResourceNode? = if (renderConfigRes != 0L) {
                                renderConfigRes.let { NLEResourceNode(it) }
                            } else {
                                null
                            }
                            if (resNode != null && !TextUtils.isEmpty(resNode.LIZJ())) {
                                resolveCopyPath(editorProDraftModel, resNode.LIZJ())
                            } else {
                                null
                            }
                        }
                    }
                    // The render-config file goes to the public list whatever root it lives under.
                    if (localPathOfRenderMedia != null) {
                        editorProDraftModel.nlePublicResPaths.add(
                            localPathOfRenderMedia
                        )
                    }
                }
            }
            //保存 ep magic 特效资源的本地地址
            it.LJJIIJZLJL().forEach { t ->
                if (t.hasExtra("ep_magic_resource_id") && t.getExtra("ep_magic_resource_id")?.isNotBlank() == true) {
                    // For each LJJIIJZLJL entry tagged with a non-blank ep_magic_resource_id, the
                    // effect's resource file is added to the public list when it resolves.
                    t.LIZJ()?.LJ()?.LIZJ()?.let {
                        if (!TextUtils.isEmpty(it)) {
                            val localPathOfModel: String? = resolveCopyPath(editorProDraftModel, it)
                            if (localPathOfModel != null) {
                                editorProDraftModel.nlePublicResPaths.add(localPathOfModel)
                            }
                            // 客户端 magic 资源路径
                            val algUrl: String = if (t.hasExtra("ep_client_magic_resource_path")) {
                                t.getExtra("ep_client_magic_resource_path") ?: ""
                            } else {
                                ""
                            }
                            // The optional client magic path extra is added to the public list
                            // only when it is non-empty and resolves to an existing file.
                            if (!TextUtils.isEmpty(algUrl)) {
                                resolveCopyPath(editorProDraftModel, algUrl)?.let {
                                    editorProDraftModel.nlePublicResPaths.add(
                                        it
                                    )
                                }
                            }
                        }
                    }
                    // LJFF() is parsed as JSON; JSONObject throws JSONException on malformed text,
                    // and that exception is not caught in this method. optString returns "" when
                    // the key is missing.
                    val effectIdFromAlg: Pair<String?, String?>? = t.LIZJ()?.LJFF()?.run {
                        if (!TextUtils.isEmpty(this)) {
                            val resExtra = JSONObject(this).optString("editing_effect_algorithm_cache_url") ?: ""
                            if (!TextUtils.isEmpty(resExtra)) {
                                val resExtraPath = resolveCopyPath(editorProDraftModel, resExtra)
                                if (resExtraPath != null) {
                                    editorProDraftModel.nlePublicResPaths.add(resExtraPath)
                                }
                                // 读取 magic_effect_id 及对应的资源路径
                                if (t.LIZJ()?.hasExtra("magic_effect_id") == true) {
                                    // The id and path pair is built only when the cache URL is
                                    // non-empty and the segment has magic_effect_id. This holds
                                    // even if the cache file itself failed to resolve.
                                    t.LIZJ()?.getExtra("magic_effect_id") to resolveCopyPath(
                                        editorProDraftModel,
                                        t.LIZJ()?.LJ()?.LIZJ()
                                    )
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }

                    // An EditorProEffectInfo is recorded only when both the id and the resolved
                    // effect path are non-empty; the name comes from the JNI getter.
                    effectIdFromAlg?.let { pair ->
                        if (!pair.first.isNullOrEmpty() && !pair.second.isNullOrEmpty()) {
                            editorProDraftModel.effectsInfo.add(
                                EditorProEffectInfo(
                                    pair.first,
                                    t.LIZJ()?.let { segmentEffect ->
                                        NLEEditorJniJNI.NLESegmentEffect_getEffectName(segmentEffect.LIZJ, segmentEffect)
                                    },
                                    pair.second
                                )
                            )
                        }
                    }

                }
            }
            //保存 ep magic 滤镜资源的本地地址
            it.LJIJI().forEach { t ->
                if (t.hasExtra("ep_magic_resource_id") && t.getExtra("ep_magic_resource_id")?.isNotBlank() == true) {
                    // Filter entries from LJIJI follow the same public-list rule as effects, but
                    // there is no JSON cache lookup and no effect-info record.
                    t.LIZJ()?.LJI()?.LIZJ()?.let {
                        if (!TextUtils.isEmpty(it)) {
                            val localPathOfModel: String? = resolveCopyPath(editorProDraftModel, it)
                            if (localPathOfModel != null) {
                                editorProDraftModel.nlePublicResPaths.add(localPathOfModel)
                            }

                            // 客户端 magic 资源路径
                            val algUrl: String = if (t.hasExtra("ep_client_magic_resource_path")) {
                                t.getExtra("ep_client_magic_resource_path") ?: ""
                            } else {
                                ""
                            }
                            if (!TextUtils.isEmpty(algUrl)) {
                                resolveCopyPath(editorProDraftModel, algUrl)?.let {
                                    editorProDraftModel.nlePublicResPaths.add(
                                        it
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 收集片段中 ep_origin_media_path 指向的原始媒体文件到素材桶
     */
    @JvmStatic
    fun collectOriginMediaResources(nleModel: NLEModel, editorProDraftModel: EditorProDraftModel) {
        // Flattens the slots of all tracks into one list so every segment is checked for an origin
        // media path.
        val segmentArray = arrayListOf<NLETrackSlot>()
        for (track in nleModel.tracks) {
            segmentArray.addAll(track.LJIILLIIL())
        }
        for (segment in segmentArray) {
            segment.LJIJJLI()?.run {
                // A segment carrying the extra can still hold a null value; resolveCopyPath turns
                // that into null and nothing is added.
                if (hasExtra("ep_origin_media_path")) {
                    segment.LJIJJLI()?.getExtra("ep_origin_media_path").let {
                        resolveCopyPath(editorProDraftModel, it)?.let {
                            // Bucketing order is persistent root, then public root, otherwise
                            // creative, the same as addResPathByRoot.
                            when {
                                it.startsWith(ServiceLocator30.get().getAppService().getPathService().getPersistentRoot()) -> {
                                    editorProDraftModel.nlePersistentResPaths.add(it)
                                }

                                it.startsWith(ServiceLocator30.get().getAppService().getPathService().getPublicRoot()) -> {
                                    editorProDraftModel.nlePublicResPaths.add(it)

                                }

                                else -> {
                                    editorProDraftModel.nleCreativeResPaths.add(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** 收集PIP轨道资源路径 */
    @JvmStatic
    fun collectPipResources(nleModel: NLEModel, editorProDraftModel: EditorProDraftModel) {
        // A PIP track is recognized only when its track_extra_pip extra is exactly the string
        // "true".
        nleModel.tracks?.filter { track ->
            track.getExtra("track_extra_pip") == "true"
        }?.forEach { track ->
            track.LJIILLIIL().forEach { segment ->
                // 判断 segment 是否为 NLESegmentAudio
                val segmentAudio = SegmentAudioConverter.toSegmentAudio(segment) ?: return@forEach
                // 直接读取 audio 片段中的素材
                val resourceFile = segmentAudio.LJFF()?.LIZJ() ?: return@forEach
                // Same three-way split as addResPathByRoot: persistent root first, public root
                // second, creative for everything else.
                val file = resolveCopyPath(editorProDraftModel, resourceFile) ?: return@forEach
                when {
                    file.startsWith(ServiceLocator30.get().getAppService().getPathService().getPersistentRoot()) -> {
                        editorProDraftModel.nlePersistentResPaths.add(file)
                    }

                    file.startsWith(ServiceLocator30.get().getAppService().getPathService().getPublicRoot()) -> {
                        editorProDraftModel.nlePublicResPaths.add(file)

                    }

                    else -> {
                        editorProDraftModel.nleCreativeResPaths.add(file)
                    }
                }
            }
        }
    }

    /** 收集主轨道资源路径 */
    @JvmStatic
    fun collectMainTrackResources(nleModel: NLEModel, editorProDraftModel: EditorProDraftModel) {
        // Reads the main track's LJIIZILJ list; a null main track or list adds nothing.
        nleModel.mainTrack?.LJIIZILJ()?.forEach { segment ->
            // 判断 segment 是否为 NLESegmentAudio
            val segmentAudio = SegmentAudioConverter.toSegmentAudio(segment) ?: return@forEach
            // 直接读取 audio 片段中的素材
            val resourceFile = segmentAudio.LJFF()?.LIZJ() ?: return@forEach
            val file = resolveCopyPath(editorProDraftModel, resourceFile) ?: return@forEach
            // The test uses the unresolved path, ignoring letter case. Example:
            // "/x/Persistent/a.mp4" mapped to "/draft/a.mp4" puts "/draft/a.mp4" in the persistent
            // list whatever root it lives under.
            if (resourceFile.lowercase().contains("persistent")) {
                editorProDraftModel.nlePersistentResPaths.add(file)
            } else {
                addResPathByRoot(editorProDraftModel, file)
            }
        }
    }

    /** 收集抠像资源路径 */
    @JvmStatic
    fun collectMattingResources(nleModel: NLEModel, editorProDraftModel: EditorProDraftModel) {
        // 视频轨道列表
        val videoTrackList = nleModel.tracks.filter { track ->
            TrackType.VIDEO == track.LJIJ()
        }
        // 视频段落列表
        val slotList = videoTrackList.flatMap { track ->
            track.LJIILLIIL()
        }.filter { slot ->
            slot.LJIILIIL() != null
        }
        // 遍历所有片段进行抠像资源收集
        slotList.forEachIndexed { index, slot ->
            val matting: NLESegmentAIMatting = slot.LJIILIIL()
                .LIZIZ() ?: return@forEachIndexed
            // 基础抠像资源只在第一个片段收集
            if (index == 0) {
                // index counts positions in the filtered slot list across all video tracks. If the
                // slot at index 0 has no LIZIZ matting, the background and effect files are never
                // collected.
                val backgroundFile = resolveCopyPath(
                    editorProDraftModel,
                    matting.LJIIJ()?.LIZJ()
                )
                // TextUtils.isEmpty treats null as empty, so the non-null assertion is reached
                // only with a resolved path.
                if (!TextUtils.isEmpty(backgroundFile)) {
                    editorProDraftModel.nlePublicResPaths.add(backgroundFile!!)
                }

                val effectFile = resolveCopyPath(
                    editorProDraftModel,
                    matting.LJ()?.LIZJ()
                )
                if (!TextUtils.isEmpty(effectFile)) {
                    editorProDraftModel.nlePublicResPaths.add(effectFile!!)
                }
            }
            // Unlike the two files above, the green-screen background is collected for every slot
            // that has matting.
            val greenScreenBackgroundFile = resolveCopyPath(
                editorProDraftModel, matting.LJIIL()
            )
            if (!TextUtils.isEmpty(greenScreenBackgroundFile) && !TextUtils.isEmpty(greenScreenBackgroundFile)) {
                editorProDraftModel.nlePublicResPaths.add(
                    greenScreenBackgroundFile!!
                )
            }
        }
    }

    /** 收集主轨道视频动画资源路径 */
    @JvmStatic
    fun collectVideoAnimationResources(nleModel: NLEModel, editorProDraftModel: EditorProDraftModel) {
        nleModel.mainTrack?.LJIILLIIL()?.forEach { slot ->
            slot.LJJIIJ().forEach { videoAnimation: NLEVideoAnimation ->
                val animation: NLESegmentVideoAnimation = videoAnimation.LIZIZ() ?: return@forEach
                // 动画资源路径不经过拷贝映射，直接收集
                val source = animation.LJ()?.LIZJ() ?: return@forEach
                // No existence or http check happens here, so any non-null source string, even a
                // URL or a missing file, is added to the public list.
                editorProDraftModel.nlePublicResPaths.add(source)
            }
        }
    }

    /** 按所在根目录将资源路径放入对应素材桶 */
    @JvmStatic
    fun addResPathByRoot(editorProDraftModel: EditorProDraftModel, path: String) {
        // Persistent root is tested first and returns at once, so a path is added to exactly one
        // list. Example: a path under the persistent root goes to persistent only.
        if (path.startsWith(ServiceLocator30.get().getAppService().getPathService().getPersistentRoot())) {
            editorProDraftModel.nlePersistentResPaths.add(path)
            return
        }
        if (path.startsWith(ServiceLocator30.get().getAppService().getPathService().getPublicRoot())) {
            editorProDraftModel.nlePublicResPaths.add(path)
            return
        }
        // Paths under neither root, including relative ones, default to the creative list.
        editorProDraftModel.nleCreativeResPaths.add(path)
    }

    /** 清理背景音乐和音效轨道中本地不可用的片段 */
    @JvmStatic
    fun collectMusicAndSoundEffectResources(editor: NLEEditor, editorProDraftModel: EditorProDraftModel) {
        // 处理音乐素材
        editor.LJIIIIZZ().tracks.filter { track ->
            track.getExtra("AudioTrackType") == "BGM" || track.getExtra(
                "AudioTrackType"
            ) == "EDITOR_MUSIC"
        }.forEach { track ->
            track.LJIILLIIL().forEach { segment ->
                // 判断 segment 是否为 NLESegmentAudio
                val segmentAudio = NLESegmentAudio.LJ(segment.LJIJJLI()) ?: return@forEach
                // 直接读取 audio 片段中的素材
                segmentAudio.LJFF()?.run {
                    // A segment whose resource has no path string is left untouched.
                    val source = this.LIZJ() ?: return@run
                    // A segment counts as usable when its path is an http URL or an existing local
                    // file.
                    val localFile = if (FileUtils4.isHttpUrl(source) || FileUtils5.exists(source)) {
                        source
                    } else {
                        null
                    }
                    // 素材不可用时，若音乐模型的路径为网络地址则替换为该地址，否则移除片段
                    if (localFile == null) {
                        // For BGM and editor-music tracks an unusable local path is swapped for
                        // the music model's path when that path is an http URL; the URL is passed
                        // to the resource's LJIIIIZZ.
                        if (FileUtils4.isHttpUrl(editorProDraftModel.musicBuzModel?.path)) {
                            segmentAudio.LJFF()?.LJIIIIZZ(editorProDraftModel.musicBuzModel?.path)
                        } else {
                            // Without a network fallback the segment is passed to the track's
                            // LJIL, which the comment above says removes it.
                            track.LJIL(segment)
                        }
                    }
                }
            }
        }
        // 处理音效素材
        editor.LJIIIIZZ().tracks.filter {  track ->
            track.getExtra("AudioTrackType") == "SOUND_EFFECT"
        }.forEach { track ->
            track.LJIILLIIL().forEach { segment ->
                // 判断 segment 是否为 NLESegmentAudio
                val segmentAudio = NLESegmentAudio.LJ(segment.LJIJJLI()) ?: return@forEach
                // 直接读取 audio 片段中的素材
                segmentAudio.LJFF()?.run {
                    val source = this.LIZJ() ?: return@run
                    val localFile = if (FileUtils4.isHttpUrl(source) || FileUtils5.exists(source)) {
                        source
                    } else {
                        null
                    }
                    // Sound effects have no fallback, so any segment whose file is neither a URL
                    // nor present locally is passed to LJIL.
                    if (localFile == null) {
                        track.LJIL(segment)
                    }

                }
            }
        }
    }

    /** 解析拷贝后的资源路径 */
    @JvmStatic
    fun resolveCopyPath(editorProDraftModel: EditorProDraftModel, path: String?): String? {
        // Null and http paths return null, which is why network resources never enter any path
        // list.
        if (path == null || FileUtils4.isHttpUrl(path)) return null
        val newPath = editorProDraftModel.copyResMap[path]
        // Example: copyResMap maps "/a.mp3" to "/draft/a.mp3"; the result is "/draft/a.mp3" if it
        // exists, else null, with no fallback to "/a.mp3". A missing or empty mapping checks and
        // returns the original path.
        return if (FileUtils5.exists(if (newPath.isNullOrEmpty()) path else newPath)) {
            if (newPath.isNullOrEmpty()) path else newPath
        } else {
            null
        }
    }

    @Synchronized
    fun updateNleDataIfNeeded(draft: AwemeDraft) {
        val editorProDraftModel = draft.originModel.editorProDraftModel
        val nleDataPath = editorProDraftModel.nleDataPath
        // A null or empty path, or a path whose file is missing, clears both nleData and
        // nleDataPath.
        val isNleDataPathValid = !nleDataPath.isNullOrEmpty() && FileIOUtils.exists(nleDataPath)
        if (isNleDataPathValid) {
            var str = FileIOUtils.readText(nleDataPath)
            // 只有读取到正常的草稿链，才将模型回填到草稿数据中
            if (!str.isNullOrEmpty()) {
                val nleApi = NLE.INSTANCE
                // The NLE library is loaded before any editor is created from the text below.
                nleApi.loadNLELibrary(false, FeatureGateIota.context(), true)
                ToolsLog.info(LogTag.DRAFT, "EditorProDraftHelper updateEditorProNLEDataIfNeeded copyResMap size ${draft.copyResMap.keys.size}")
                val replaceMap = draft.copyResMap.toMutableMap()
                val builder = StringBuilder()
                replaceMap.forEach { (key, value) ->
                    if (ReplacePolicy.shouldReplace(key, value)) {
                        builder.append("$key -> $value; ")
                        str = str?.replace(key, value, false) ?: str
                    }
                }
                DraftLogger.log(LogTag.DRAFT, "EditorProDraftHelper updateEditorProNLEDataIfNeeded replaceMap str: $builder")
                val tempEditor = EditorFactory2.createEditor()
                // str was checked non-empty above; the "" fallback only satisfies the nullable
                // type.
                tempEditor.LJIIL(str ?: "")
                val tempModel = tempEditor.LJIIIIZZ()
                if (tempModel != null) {
                    // processEpMagic runs on the loaded model before pruning, so both changes are
                    // in the data serialized below.
                    ReplacePolicy.processEpMagic(tempModel)
                    // 清理音乐和音效轨道中不可用的片段
                    collectMusicAndSoundEffectResources(tempEditor, editorProDraftModel)
                    tempEditor.LIZJ()
                    tempEditor.LJ()
                    // Serialization happens after pruning, so segments removed from music and
                    // sound-effect tracks are absent from the saved nleData.
                    editorProDraftModel.nleData = tempEditor.LJIILL()
                    // Auto enhance is switched off only when reloading succeeded; the failure
                    // branches leave it as it was.
                    draft.editorProDraftCompositeModel.autoEnhanceOn = false
                } else {
                    ToolsLog.info(LogTag.DRAFT, "EditorProDraftHelper updateEditorProNLEDataIfNeeded, clear editor pro draft data")
                    // A reload that yields no model clears the data and its path, as an unreadable
                    // or missing file does.
                    editorProDraftModel.nleData = null
                    editorProDraftModel.nleDataPath = null
                }
            } else {
                editorProDraftModel.nleData = null
                editorProDraftModel.nleDataPath = null
            }
        } else {
            editorProDraftModel.nleData = null
            editorProDraftModel.nleDataPath = null
        }
    }


}
