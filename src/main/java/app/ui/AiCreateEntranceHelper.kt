/*
 * Turns the state of an editor-pro project into analytics parameters for its AI-creation features
 * and sends the tracking events. fillAiCreateParams walks the NLEModel's tracks, looks up each
 * slot's completed AIGC media item in the VideoPublishEditModel, and writes summary keys into a
 * caller-owned map. recordAiCreateParams runs that summary on a fresh map and hands it to an
 * EventRecorder. Every other send method starts from buildBaseParams, which gathers shared page
 * and session fields into a new MobEventParams. Each then adds its event-specific keys and passes
 * the result to MobEventLogger.trackEventAll under a fixed event name.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel

object AiCreateEntranceHelper {

    // =========================================================================
    // 导出 AI 创作相关埋点参数
    // =========================================================================

    /**
     * 导出 AI 创作相关的埋点参数，写入 params
     */
    @JvmStatic
    fun fillAiCreateParams(nleModel: NLEModel, videoPublishEditModel: VideoPublishEditModel, params: MutableMap<String, String>) {
        // 1. 判断是否有 AI 创作内容
        val hasAigcContent = AigcMediaUrlHelper.hasAigcContent(nleModel)
        // Values are written as the strings "1" or "0", not booleans. Existing keys in the
        // caller's map are overwritten, and the map is never cleared.
        params["is_editorpro_ai_create"] = if (hasAigcContent) "1" else "0"

        // 2. AI 创作内容类型（ai_create_content_type）
        val aiDefinition = run {
            // Slots are gathered from each track's LJIILLIIL() result into one flat list, so the
            // any check below sees every slot of every track together.
            val tracks = ArrayList<NLETrackSlot>()
            nleModel.tracks.forEach { track ->
                SlotCollectionUtils.appendSlots(track.LJIILLIIL(), tracks)
            }
            // aiDefinition is true only if one single slot has both a completed selected T2V item
            // and at least one completed selected T2I item. It must be computed before aiImgType,
            // which reads it.
            tracks.any { slot ->
                val uuid = SlotUuidResolver.getSlotUuid(slot)
                // Slots whose uuid is null or empty are skipped here before any repository lookup
                // is made.
                uuid != null && uuid.isNotEmpty() &&
                        (AigcClipRepository.getSelectedMediaItem(
                            videoPublishEditModel, uuid, AIGCGenerationParamType.T2V_TYPE,
                            listOf(EditorProAIGCMediaItemModelStatus.COMPLETE)) != null &&
                         AigcClipRepository.getSelectedMediaItemList(
                            videoPublishEditModel, uuid, AIGCGenerationParamType.T2I_TYPE,
                            listOf(EditorProAIGCMediaItemModelStatus.COMPLETE)).isNotEmpty())
            }
        }
        // Slots are collected again the same way as above, and the list is then scanned for T2I
        // and T2V content separately.
        val aiImgType = run {
            val tracks = ArrayList<NLETrackSlot>()
            nleModel.tracks.forEach { track ->
                SlotCollectionUtils.appendSlots(track.LJIILLIIL(), tracks)
            }
            // Each flag flips to true at most once; after that, its lookup is skipped for the
            // remaining slots. A null uuid skips the slot, but an empty uuid is still used for the
            // lookups.
            var t2iAll = false
            var t2vAll = false
            for (slot in tracks) {
                val uuid = SlotUuidResolver.getSlotUuid(slot) ?: continue
                // The flags can be set by different slots. For example, one slot with a completed
                // T2I item and another with a completed T2V item still make both flags true.
                if (!t2iAll && AigcClipRepository.getSelectedMediaItem(
                        videoPublishEditModel, uuid, AIGCGenerationParamType.T2I_TYPE,
                        listOf(EditorProAIGCMediaItemModelStatus.COMPLETE)) != null) {
                    t2iAll = true
                }
                if (!t2vAll && AigcClipRepository.getSelectedMediaItem(
                        videoPublishEditModel, uuid, AIGCGenerationParamType.T2V_TYPE,
                        listOf(EditorProAIGCMediaItemModelStatus.COMPLETE)) != null) {
                    t2vAll = true
                }
            }
            // Both flags, or a true aiDefinition, give "ai_image_and_ai_video". Otherwise only T2I
            // gives "ai_image", only T2V gives "ai_video", and neither gives the empty string.
            if ((t2iAll && t2vAll) || aiDefinition) "ai_image_and_ai_video"
            else if (t2iAll) "ai_image"
            else if (t2vAll) "ai_video"
            else ""
        }
        params["ai_create_content_type"] = aiImgType

        // 3. 提取 T2I 生成图片信息
        val aiCreateImageList = AigcMediaUrlHelper.collectServerDownloadUrls(
            nleModel, videoPublishEditModel, AIGCGenerationParamType.T2I_TYPE)
        // The URLs are joined with commas in the order the helper returns them. The count below is
        // the size of the same list, so num and id always describe the same items.
        val aiCreateImageIds = if (aiCreateImageList.isNotEmpty()) {
            aiCreateImageList.joinToString(",")
        } else ""

        params["ai_create_image_num"] = aiCreateImageList.size.toString()
        params["ai_create_image_id"] = aiCreateImageIds

        // 4. 判断画中画是否有 AI 创作内容
        val pipTracks = ArrayList<NLETrackSlot>()
        // Picture-in-picture detection uses only the tracks returned by getSortedVideoTracks.
        // Slots are gathered with the same appendSlots call as the other steps.
        TrackUtils.getSortedVideoTracks(nleModel).forEach { track ->
            SlotCollectionUtils.appendSlots(track.LJIILLIIL(), pipTracks)
        }
        // any on an empty list is already false, so the isNotEmpty branch gives the same result
        // either way. The flag is "1" as soon as one slot passes isAiGenerated.
        val isPipAi = if (pipTracks.isNotEmpty()) {
            pipTracks.any { ExcludedSlotChecker.isAiGenerated(it) }
        } else false
        params["is_editorpro_pip_ai_create"] = if (isPipAi) "1" else "0"

        // 5. AI 请求 key（ai_create_req_key）- 遍历所有轨道
        val reqKeySet = LinkedHashSet<String>()
        // Steps 5 to 8 collect slots from each track's LJIIZILJ() result, not from LJIILLIIL() as
        // steps 2 and 9 do. Each track is scanned with its own fresh slot list.
        nleModel.tracks.forEach { track ->
            val slots = ArrayList<NLETrackSlot>()
            // The item lookup below passes null where steps 2 and 3 pass a media type, and keeps
            // the same COMPLETE-only status filter.
            SlotCollectionUtils.appendSlots(track.LJIIZILJ(), slots)
            slots.forEach { slot ->
                val uuid = SlotUuidResolver.getSlotUuid(slot)
                if (uuid != null && uuid.isNotEmpty()) {
                    val item = AigcClipRepository.getSelectedMediaItem(
                        videoPublishEditModel, uuid, null, listOf(EditorProAIGCMediaItemModelStatus.COMPLETE))
                    // Only non-empty request keys are kept. The LinkedHashSet drops duplicates and
                    // keeps the order of first appearance across tracks and slots.
                    if (item != null && item.algoRequestKey.isNotEmpty()) {
                        reqKeySet.add(item.algoRequestKey)
                    }
                }
            }
        }
        // When no key was found, the join already yields the empty string, so ifEmpty only
        // confirms that value.
        params["ai_create_req_key"] = reqKeySet.toList().joinToString(",").ifEmpty { "" }

        // 6. ai_create_task_type（任务类型）- 遍历所有轨道
        val taskTypeSet = LinkedHashSet<String>()
        // Every slot with a completed selected item adds exactly one task-type string. The set
        // removes repeats, so two text2video slots contribute "text2video" once.
        nleModel.tracks.forEach { track ->
            val slots = ArrayList<NLETrackSlot>()
            SlotCollectionUtils.appendSlots(track.LJIIZILJ(), slots)
            slots.forEach { slot ->
                val uuid = SlotUuidResolver.getSlotUuid(slot)
                if (uuid != null && uuid.isNotEmpty()) {
                    val item = AigcClipRepository.getSelectedMediaItem(
                        videoPublishEditModel, uuid, null, listOf(EditorProAIGCMediaItemModelStatus.COMPLETE))
                    if (item != null) {
                        val param = item.param
                        // The branches are checked in order. A T2V item with an AI_TRANSITION
                        // sub-type is reported as "ai_transition" even if it also has reference
                        // images.
                        val taskType = when {
                            param.mediaType == AIGCGenerationParamType.T2V_TYPE -> {
                                // fl2video 与图生视频 image2video 共享参数类型，用 imagePathList 区分
                                val imagePath = param.imagePath
                                val imagePathList = param.imagePathList
                                // For T2V, a non-empty imagePathList wins over imagePath. An item
                                // with both set is reported as "fl2video", and one with only
                                // imagePath as "image2video".
                                if (param.subGenerateType == AIGCGenerationSubType.AI_TRANSITION) {
                                    "ai_transition"
                                } else if (imagePathList.isNotEmpty()) {
                                    "fl2video"
                                } else if (imagePath.isNotEmpty()) {
                                    "image2video"
                                } else {
                                    "text2video"
                                }
                            }
                            // For T2I, a non-empty single imagePath marks image2image.
                            // imagePathList is not consulted on this branch.
                            param.mediaType == AIGCGenerationParamType.T2I_TYPE -> {
                                if (param.imagePath.isNotEmpty()) "image2image"
                                else "text2image"
                            }
                            else -> ""
                        }
                        // Media types other than T2V and T2I add the empty string, so the joined
                        // value can hold an empty entry. For example, "text2video," results when a
                        // text2video item is followed by an unrecognised one.
                        taskTypeSet.add(taskType)
                    }
                }
            }
        }
        params["ai_create_task_type"] = taskTypeSet.toList().joinToString(",").ifEmpty { "" }

        // 7. ai_create_model（模型名称）- 遍历所有轨道
        val modelNameSet = LinkedHashSet<String>()
        // Model names are collected in the same way as task types. Each completed item adds its
        // modelName even when it is empty, and duplicates collapse into one entry.
        nleModel.tracks.forEach { track ->
            val slots = ArrayList<NLETrackSlot>()
            SlotCollectionUtils.appendSlots(track.LJIIZILJ(), slots)
            slots.forEach { slot ->
                val uuid = SlotUuidResolver.getSlotUuid(slot)
                if (uuid != null && uuid.isNotEmpty()) {
                    val item = AigcClipRepository.getSelectedMediaItem(
                        videoPublishEditModel, uuid, null, listOf(EditorProAIGCMediaItemModelStatus.COMPLETE))
                    if (item != null) {
                        // Because of the set, two slots both made with the same model report that
                        // model name once.
                        modelNameSet.add(item.param.modelName)
                    }
                }
            }
        }
        params["ai_create_model"] = modelNameSet.toList().joinToString(",").ifEmpty { "" }

        // 8. ai_create_rewrite_prompt（改写提示词类型）- 遍历所有轨道
        val rewriteSet = LinkedHashSet<String>()
        // Rewrite types are gathered per completed item and de-duplicated in first-seen order, in
        // the same way as the model names.
        nleModel.tracks.forEach { track ->
            val slots = ArrayList<NLETrackSlot>()
            SlotCollectionUtils.appendSlots(track.LJIIZILJ(), slots)
            slots.forEach { slot ->
                val uuid = SlotUuidResolver.getSlotUuid(slot)
                if (uuid != null && uuid.isNotEmpty()) {
                    val item = AigcClipRepository.getSelectedMediaItem(
                        videoPublishEditModel, uuid, null, listOf(EditorProAIGCMediaItemModelStatus.COMPLETE))
                    if (item != null) {
                        rewriteSet.add(item.param.rewriteType)
                    }
                }
            }
        }
        params["ai_create_rewrite_prompt"] = rewriteSet.toList().joinToString(",").ifEmpty { "" }

        // 9. ai_create_ref_image_num（参考图数量）- 遍历所有轨道
        val refImageNumSet = mutableListOf<String>()
        // Step 9 gathers slots from LJIILLIIL(), as step 2 does. It stores results in a plain
        // list, so the same count can appear once per slot.
        nleModel.tracks.forEach { track ->
            val slots = ArrayList<NLETrackSlot>()
            SlotCollectionUtils.appendSlots(track.LJIILLIIL(), slots)
            slots.forEach { slot ->
                val uuid = SlotUuidResolver.getSlotUuid(slot)
                if (uuid != null && uuid.isNotEmpty()) {
                    val item = AigcClipRepository.getSelectedMediaItem(
                        videoPublishEditModel, uuid, null, listOf(EditorProAIGCMediaItemModelStatus.COMPLETE))
                    if (item != null) {
                        // The reference-image count is the size of imagePathList when non-empty,
                        // else 1 for a single imagePath, else 0. Three slots with two listed
                        // images, one single image and none give "2,1,0".
                        val refImagePathSize = if (item.param.imagePathList.isNotEmpty()) {
                            item.param.imagePathList.size
                        } else if (item.param.imagePath.isNotEmpty()) {
                            1
                        } else {
                            0
                        }
                        // Each entry is added in slot order without de-duplication, so two slots
                        // with one reference image each give "1,1".
                        refImageNumSet.add(refImagePathSize.toString())
                    }
                }
            }
        }
        params["ai_create_ref_image_num"] = refImageNumSet.joinToString(",").ifEmpty { "" }

        // 10. is_editorpro_ai_create_transition（是否有 AI 转场）
        val aiTransitions = AigcMediaUrlHelper.collectAigcTransitions(videoPublishEditModel, nleModel)
        // The AI-transition flag is always written, as "1" or "0".
        val hasAigcTransition = aiTransitions.isNotEmpty()
        params["is_editorpro_ai_create_transition"] = if (hasAigcTransition) "1" else "0"
        // is_editorpro_transition and transition_list are written only when AI transitions exist.
        // Otherwise these keys keep whatever value the caller's map already had.
        if (hasAigcTransition) {
            params["is_editorpro_transition"] = "1"
            // A null id list from getTransitionEffectIds is treated as empty. The intersection is
            // then empty and transition_list becomes the empty string.
            val allTransitions = EditorProNleUtils.getTransitionEffectIds(nleModel) ?: emptyList()
            // intersect keeps only the AI transition ids that also appear among the model's
            // transition effect ids. The result follows the order of aiTransitions.
            val onlyAiTransitions = aiTransitions.intersect(allTransitions)
            params["transition_list"] = onlyAiTransitions.joinToString(",")
        }

        // 11. 提取 T2V 视频信息
        val aiCreateVideoList = AigcMediaUrlHelper.collectServerDownloadUrls(
            nleModel, videoPublishEditModel, AIGCGenerationParamType.T2V_TYPE)
        // Same as step 3 but for T2V download URLs: the count and the comma-joined ids come from
        // one list.
        val aiCreateVideoIds = if (aiCreateVideoList.isNotEmpty()) {
            aiCreateVideoList.joinToString(",")
        } else ""
        params["ai_create_video_num"] = aiCreateVideoList.size.toString()
        params["ai_create_video_id"] = aiCreateVideoIds

        // 12. 是否是 t2v 创意 / i2v 创意
        params["is_ai_create_t2v_content"] = if (AigcMediaUrlHelper.hasAigcVideoContent(
                videoPublishEditModel, nleModel, false)) "1" else "0"
        // The two flags come from the same helper and differ only by its boolean argument: false
        // for the t2v flag, true for the i2v flag.
        params["is_ai_create_i2v_content"] = if (AigcMediaUrlHelper.hasAigcVideoContent(
                videoPublishEditModel, nleModel, true)) "1" else "0"
    }

    /**
     * 构建埋点参数并记录
     */
    @JvmStatic
    fun recordAiCreateParams(nleModel: NLEModel, videoPublishEditModel: VideoPublishEditModel, eventRecorder: EventRecorder) {
        // A new map is used for every call, so keys written only conditionally, such as
        // transition_list, never carry over between recordings.
        val params = mutableMapOf<String, String>()
        fillAiCreateParams(nleModel, videoPublishEditModel, params)
        eventRecorder.record(params)
    }

    // =========================================================================
    // 构建基础埋点参数
    // =========================================================================

    @JvmStatic
    fun buildBaseParams(editPageModel: VideoPublishEditModel, videoEditSession: EditorSession?): MobEventParams {
        // Without a session, nleModel stays null and is passed as null to countMainTrackSlots
        // below.
        var nleModel: NLEModel? = null
        if (videoEditSession != null) {
            nleModel = TrackTypeResolver.getNleModel(videoEditSession)
        }

        var creationDuration: Long? = null
        // counts.first is taken as the video count and counts.second as the image count. Both are
        // used for video_cnt, pic_cnt and the multi-content flag.
        val counts = VideoEditPageUtils.countMainTrackSlots(nleModel, false)
        val videoCount = counts.first
        val imageCount = counts.second
        // creationDuration stays null when there is no session or the session has no player. The
        // null value is passed on to putNullableLong.
        if (videoEditSession != null) {
            val player = videoEditSession.player
            if (player != null) {
                creationDuration = player.getDuration()
            }
        }

        val eventParams = MobEventParams()
        // putString takes the key first, while putInt, putLong and putNullableLong take the value
        // first and the key second.
        eventParams.putString("enter_from", editPageModel.enterFrom)

        eventParams.putString("shoot_way", editPageModel.mShootWay)
        eventParams.putString("is_editor_pro", "1")
        eventParams.putString("content_source", ContentInfoUtils.getContentSourceType(editPageModel))
        eventParams.putString("content_type", ContentInfoUtils.getContentTypeStr(editPageModel))

        // The duration is whatever the player's getDuration returns at the moment this method is
        // called.
        eventParams.putNullableLong(creationDuration, "creation_duration")
        eventParams.putString("creation_id", editPageModel.creationId)

        // Boolean model fields are written as the integers 1 or 0, not as strings.
        eventParams.putInt(if (editPageModel.creativeModel.pugcTemplateData.isFromCreateTemplate) 1 else 0, "is_from_create_template")
        eventParams.putString("music_selected_from", editPageModel.musicOriginWithCheck)
        // Content counts as multi-content once videos and images together exceed one. For example,
        // one video plus one image gives 1, while a single video gives 0.
        eventParams.putInt(if (videoCount + imageCount > 1) 1 else 0, "is_multi_content")
        eventParams.putInt(videoCount, "video_cnt")
        eventParams.putInt(imageCount, "pic_cnt")
        eventParams.putInt(if (editPageModel.editorProModel.fromPhotoCanvas) 1 else 0, "is_from_photo_canvas")
        eventParams.putInt(if (VideoEditPageUtils.isFromEditTab(editPageModel)) 1 else 0, "is_from_edit_tab")

        // Only a mDraftToEditFrom of 0 maps to "general_draft_list". Every other value writes an
        // empty draft_way rather than leaving the key out.
        if (editPageModel.mDraftToEditFrom == 0) {
            eventParams.putString("draft_way", "general_draft_list")
        } else {
            eventParams.putString("draft_way", "")
        }
        return eventParams
    }

    /**
     * 获取异步任务列表字符串（逗号分隔）
     */
    @JvmStatic
    fun getPendingTaskIds(videoEditSession: EditorSession?): String {
        // The view model may be null, and the method then returns the empty string.
        val asyncTasksPanelViewModel = EditorViewModelStore.getViewModel(AsyncTasksPanelViewModel::class.java)

        // 重置编辑器上下文
        if (videoEditSession != null && asyncTasksPanelViewModel != null) {
            // The session is assigned as the view model's editorContext before pendingTaskIds is
            // read, and only when both the session and the view model exist.
            asyncTasksPanelViewModel.editorContext = videoEditSession
        }

        val pendingList = asyncTasksPanelViewModel?.pendingTaskIds
        // A null or empty pending list gives the empty string. Otherwise the ids are joined with
        // commas in list order.
        return if (pendingList.isNullOrEmpty()) {
            ""
        } else {
            pendingList.joinToString(",")
        }
    }

    // =========================================================================
    // AI 授权弹窗
    // =========================================================================

    /**
     * AI 授权弹窗点击上报
     * @param videoPublishEditModel 编辑页面模型
     * @param videoEditSession 视频编辑会话
     * @param clickButtonName 点击按钮名称
     */
    @JvmStatic
    fun sendAuthorizedPopupClick(videoPublishEditModel: VideoPublishEditModel, videoEditSession: EditorSession?, clickButtonName: String) {
        // The button name is added after the base parameters, so it overrides any same-named key
        // the base step might have set.
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)
        baseParams.putString("click_button_name", clickButtonName)
        MobEventLogger.trackEventAll("ai_create_authorized_popup_click", baseParams.params)
    }

    /**
     * AI 创作选项页面曝光
     * @param enterSource 入口来源
     * @param isFromPip 是否从画中画进入
     */
    @JvmStatic
    fun sendOptionPageShow(videoPublishEditModel: VideoPublishEditModel, videoEditSession: EditorSession?, enterSource: String, isFromPip: Boolean) {
        // is_from_pip is written as the integer 1 or 0.
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)
        baseParams.putString("enter_source", enterSource)
        baseParams.putInt(if (isFromPip) 1 else 0, "is_from_pip")
        MobEventLogger.trackEventAll("ai_create_option_page_show", baseParams.params)
    }

    /**
     * 用量限制 Toast 曝光
     * @param scenerio 场景标识
     */
    @JvmStatic
    fun sendUsageLimitToast(videoPublishEditModel: VideoPublishEditModel?, videoEditSession: EditorSession?, scenerio: String) {
        // A null edit model makes the method return without logging anything, since
        // buildBaseParams needs a non-null model.
        if (videoPublishEditModel == null) return
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)
        baseParams.putString("scenerio", scenerio)
        MobEventLogger.trackEventAll("ai_create_usage_limit_toast", baseParams.params)
    }

    /**
     * 视频抽帧状态上报（ai_transition_extract_frames）
     *
     * @param status 状态
     * @param errorCode 错误码
     * @param scene 场景
     * @param duration 耗时
     */
    @JvmStatic
    fun sendExtractFramesStatus(status: Int, errorCode: Int, scene: String, duration: Long) {
        // This event does not start from buildBaseParams, so it carries none of the page or
        // session fields.
        val baseParams = MobEventParams()
        baseParams.putString("status", status.toString())
        baseParams.putString("scene", scene)
        baseParams.putInt(errorCode, "error_code")
        // error_domain is always sent as the empty string. status and duration are sent as
        // strings, while error_code is sent as an int.
        baseParams.putString("error_domain", "")
        baseParams.putString("duration", duration.toString())
        MobEventLogger.trackEventAll("ai_transition_extract_frames", baseParams.params)
    }

    /**
     * AI 转场引导埋点（ai_transition_guidance）
     * @param guidance 引导类型
     */
    @JvmStatic
    fun sendTransitionGuidance(videoPublishEditModel: VideoPublishEditModel, videoEditSession: EditorSession?, guidance: TransitionGuidanceAction) {
        // Only the action string of the TransitionGuidanceAction is logged, under action_type.
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)
        baseParams.putString("action_type", guidance.action)
        MobEventLogger.trackEventAll("ai_transition_guidance", baseParams.params)
    }

    /**
     * 应用魔法弹窗点击上报
     * @param clickButtonName 点击按钮名称
     */
    @JvmStatic
    fun sendApplyMagicPopupClick(videoPublishEditModel: VideoPublishEditModel?, videoEditSession: EditorSession?, clickButtonName: String) {
        // As with the other nullable-model events, nothing is logged when the edit model is null.
        if (videoPublishEditModel == null) return
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)
        // The pending task list is read through getPendingTaskIds, which also sets the session as
        // the async-task view model's editor context.
        baseParams.putString("async_function_list", getPendingTaskIds(videoEditSession))
        baseParams.putString("click_button_name", clickButtonName)
        MobEventLogger.trackEventAll("apply_magic_popup_click", baseParams.params)
    }

    // =========================================================================
    // 文生图生成点击
    // =========================================================================

    /**
     * 文生图生成按钮点击上报
     * @param enterSource 入口来源
     * @param isFromResultPage 是否从结果页进入
     * @param isFirstAuthorized 是否首次授权
     * @param aspectRatio 比例
     * @param promptContent 提示词内容
     * @param imageStyleId 画风资源 ID
     * @param imageStyleName 画风名称
     * @param leftGenerateTimes 剩余生成次数
     * @param generateButtonStatus 生成按钮状态
     * @param isUploadReferenceImage 是否上传参考图
     * @param referenceImageSource 参考图来源
     * @param refImageNum 参考图数量
     * @param reqKey AI 请求 key
     * @param modelName 模型名称
     */
    @JvmStatic
    fun sendTextToImageGenerateClick(videoPublishEditModel: VideoPublishEditModel, videoEditSession: EditorSession?,
        enterSource: String?, isFromResultPage: Boolean, isFirstAuthorized: Boolean,
        aspectRatio: String, promptContent: String, imageStyleId: String,
        imageStyleName: String, leftGenerateTimes: Int, generateButtonStatus: String,
        isUploadReferenceImage: Boolean, referenceImageSource: String?,
        refImageNum: Int?, reqKey: String?, modelName: String?
    ) {
        // "keep_ratio" is logged as "original". Any other ratio string is passed through
        // unchanged.
        val aspectRatioForLog = if (aspectRatio == "keep_ratio") "original" else aspectRatio
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)
        baseParams.putString("enter_source", enterSource)
        baseParams.putInt(if (isFromResultPage) 1 else 0, "is_from_result_page")
        baseParams.putInt(if (isFirstAuthorized) 1 else 0, "is_first_authorized")
        baseParams.putString("aspect_ratio", aspectRatioForLog)
        baseParams.putString("prompt_content", promptContent)
        baseParams.putString("ai_image_style_resource_id", imageStyleId)
        baseParams.putString("ai_image_style_resource_name", imageStyleName)
        // server_generate_times_status is always logged as "success", whatever the caller passes.
        baseParams.putString("server_generate_times_status", "success")
        baseParams.putInt(leftGenerateTimes, "left_generate_times")
        baseParams.putString("generate_button_status", generateButtonStatus)
        baseParams.putInt(if (isUploadReferenceImage) 1 else 0, "is_upload_reference_image")
        // A null reference-image source is logged as the empty string, so the key is always
        // present for text-to-image events.
        baseParams.putString("reference_image_source", referenceImageSource ?: "")
        // ref_image_num, ai_create_req_key and model are written only when not null. A null
        // argument leaves the key out entirely instead of writing an empty value.
        if (refImageNum != null) baseParams.putInt(refImageNum, "ref_image_num")
        if (reqKey != null) baseParams.putString("ai_create_req_key", reqKey)
        if (modelName != null) baseParams.putString("model", modelName)
        MobEventLogger.trackEventAll("click_text_to_image_generate", baseParams.params)
    }

    // =========================================================================
    // 文生视频生成点击
    // =========================================================================

    /**
     * 文生视频生成按钮点击上报
     * @param enterSource 入口来源（ep_transition / others）
     */
    @JvmStatic
    fun sendTextToVideoGenerateClick(videoPublishEditModel: VideoPublishEditModel, videoEditSession: EditorSession?,
        enterSource: String?, isFromResultPage: Boolean, isFirstAuthorized: Boolean,
        aspectRatio: String, promptContent: String, duration: String,
        leftGenerateTimes: Int, generateButtonStatus: String,
        isUploadReferenceImage: Int, referenceImageSource: String?,
        isReferenceImageAigc: Int, refImageNum: Int,
        promptId: String?, reqKey: String?, modelName: String?, rewritePrompt: String?
    ) {
        // The text-to-video variant takes the reference-image flags as ints rather than booleans.
        // It passes referenceImageSource to putString even when it is null.
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)

        val aspectRatioForLog = if (aspectRatio == "keep_ratio") "original" else aspectRatio
        baseParams.putString("enter_source", enterSource)
        baseParams.putInt(if (isFromResultPage) 1 else 0, "is_from_result_page")
        baseParams.putInt(if (isFirstAuthorized) 1 else 0, "is_first_authorized")
        baseParams.putString("aspect_ratio", aspectRatioForLog)
        baseParams.putString("prompt_content", promptContent)
        baseParams.putString("duration", duration)
        baseParams.putString("server_generate_times_status", "success")
        baseParams.putInt(leftGenerateTimes, "left_generate_times")
        baseParams.putString("generate_button_status", generateButtonStatus)
        baseParams.putInt(isUploadReferenceImage, "is_upload_reference_image")
        baseParams.putString("reference_image_source", referenceImageSource)
        baseParams.putInt(isReferenceImageAigc, "is_reference_image_aigc")
        baseParams.putInt(refImageNum, "ref_image_num")
        // scenerio is "transition" only when enterSource equals "ep_transition". Any other source,
        // including null, gives "ai_create".
        baseParams.putString("scenerio", if (enterSource == "ep_transition") "transition" else "ai_create")
        // The prompt id is logged under the key "prompt_type" in this event.
        // sendTextToVideoPanelClick logs it under "prompt_id".
        if (promptId != null) baseParams.putString("prompt_type", promptId)

        // AI 视频工具名称
        val toolService = AiCreatePlaygroundHelper.getInstance()
        // A missing playground helper falls back to AIGenerationType.NONE, which suppresses the
        // tool name below.
        val toolType = toolService?.getGenerationType(videoPublishEditModel) ?: AIGenerationType.NONE

        // ai_video_tool_name is added only when the generation type is not NONE and
        // isAiPlaygroundGenerated accepts the session's selected slot. A null session passes null
        // to that check.
        if (toolType != AIGenerationType.NONE && ExcludedSlotChecker.isAiPlaygroundGenerated(videoEditSession?.getSelectedSlot())) {
            baseParams.putString("ai_video_tool_name", AIVideoToolNames.getToolName(toolType))
        }

        if (reqKey != null) baseParams.putString("ai_create_req_key", reqKey)
        if (modelName != null) baseParams.putString("model", modelName)
        if (rewritePrompt != null) baseParams.putString("rewrite_prompt", rewritePrompt)
        MobEventLogger.trackEventAll("click_text_to_video_generate", baseParams.params)
    }

    /**
     * 文生视频面板点击上报
     */
    @JvmStatic
    fun sendTextToVideoPanelClick(videoPublishEditModel: VideoPublishEditModel, videoEditSession: EditorSession?,
        enterSource: String?, isFromResultPage: Boolean, isFirstAuthorized: Boolean,
        clickButtonName: String, aspectRatio: String, duration: String,
        promptId: String?
    ) {
        // This panel-click event logs aspectRatio exactly as given, without the "keep_ratio" to
        // "original" mapping used by the generate events.
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)
        baseParams.putString("enter_source", enterSource)
        baseParams.putInt(if (isFromResultPage) 1 else 0, "is_from_result_page")
        baseParams.putInt(if (isFirstAuthorized) 1 else 0, "is_first_authorized")
        baseParams.putString("click_button_name", clickButtonName)
        baseParams.putString("aspect_ratio", aspectRatio)
        baseParams.putString("duration", duration)
        baseParams.putString("scenerio", if (enterSource == "ep_transition") "transition" else "ai_create")
        // Unlike the generate events, the prompt id is logged here under "prompt_id".
        if (promptId != null) baseParams.putString("prompt_id", promptId)

        // The tool-name rule matches sendTextToVideoGenerateClick: both a non-NONE generation type
        // and an accepted selected slot are required.
        val toolService = AiCreatePlaygroundHelper.getInstance()
        val toolType = toolService?.getGenerationType(videoPublishEditModel) ?: AIGenerationType.NONE

        if (toolType != AIGenerationType.NONE && ExcludedSlotChecker.isAiPlaygroundGenerated(videoEditSession?.getSelectedSlot())) {
            baseParams.putString("ai_video_tool_name", AIVideoToolNames.getToolName(toolType))
        }
        MobEventLogger.trackEventAll("click_text_to_video_panel", baseParams.params)
    }

    // =========================================================================
    // 进入生成页面
    // =========================================================================

    /**
     * 文生图面板进入生成状态上报
     * @param generateType 生成类型
     * @param taskId AI 任务 ID
     */
    @JvmStatic
    fun sendEnterTextToImageGenerate(videoPublishEditModel: VideoPublishEditModel, videoEditSession: EditorSession?,
        enterSource: String?, isFromResultPage: Boolean, aspectRatio: String,
        promptContent: String, imageStyleId: String, imageStyleName: String,
        leftGenerateTimes: Int, generateType: String, taskId: String,
        isUploadReferenceImage: Boolean, referenceImageSource: String?,
        refImageNum: Int?, reqKey: String?, modelName: String?
    ) {
        // The enter-generate event repeats most text-to-image click fields. It drops
        // is_first_authorized and the fixed server status, and adds generate_type and task_id.
        val aspectRatioForLog = if (aspectRatio == "keep_ratio") "original" else aspectRatio
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)
        baseParams.putString("enter_source", enterSource)
        baseParams.putInt(if (isFromResultPage) 1 else 0, "is_from_result_page")
        baseParams.putString("aspect_ratio", aspectRatioForLog)
        baseParams.putString("prompt_content", promptContent)
        baseParams.putString("ai_image_style_resource_id", imageStyleId)
        baseParams.putString("ai_image_style_resource_name", imageStyleName)
        baseParams.putInt(leftGenerateTimes, "left_generate_times")
        // generate_type is taken from the caller here, while the status events below always log
        // "generate".
        baseParams.putString("generate_type", generateType)
        baseParams.putString("task_id", taskId)
        baseParams.putInt(if (isUploadReferenceImage) 1 else 0, "is_upload_reference_image")
        baseParams.putString("reference_image_source", referenceImageSource ?: "")
        if (refImageNum != null) baseParams.putInt(refImageNum, "ref_image_num")
        if (reqKey != null) baseParams.putString("ai_create_req_key", reqKey)
        if (modelName != null) baseParams.putString("model", modelName)
        MobEventLogger.trackEventAll("enter_text_to_image_generate", baseParams.params)
    }

    /**
     * 文生视频面板进入生成状态上报
     */
    @JvmStatic
    fun sendEnterTextToVideoGenerate(videoPublishEditModel: VideoPublishEditModel, videoEditSession: EditorSession?,
        enterSource: String?, isFromResultPage: Boolean,
        aspectRatio: String, promptContent: String, duration: String,
        leftGenerateTimes: Int, generateType: String, taskId: String,
        isUploadReferenceImage: Int, referenceImageSource: String?,
        isReferenceImageAigc: Int, refImageNum: Int,
        promptId: String?, reqKey: String?, modelName: String?, rewritePrompt: String?
    ) {
        // The ratio mapping and the null-skipping of prompt, request key, model and rewrite fields
        // follow the same rules as sendTextToVideoGenerateClick.
        val aspectRatioForLog = if (aspectRatio == "keep_ratio") "original" else aspectRatio
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)
        baseParams.putString("enter_source", enterSource)
        baseParams.putInt(if (isFromResultPage) 1 else 0, "is_from_result_page")
        baseParams.putString("aspect_ratio", aspectRatioForLog)
        baseParams.putString("prompt_content", promptContent)
        baseParams.putString("duration", duration)
        baseParams.putInt(leftGenerateTimes, "left_generate_times")
        baseParams.putString("generate_type", generateType)
        baseParams.putString("task_id", taskId)
        baseParams.putInt(isUploadReferenceImage, "is_upload_reference_image")
        baseParams.putString("reference_image_source", referenceImageSource)
        baseParams.putInt(isReferenceImageAigc, "is_reference_image_aigc")
        baseParams.putInt(refImageNum, "ref_image_num")
        baseParams.putString("scenerio", if (enterSource == "ep_transition") "transition" else "ai_create")
        // As in the generate click, the prompt id goes under "prompt_type".
        if (promptId != null) baseParams.putString("prompt_type", promptId)
        if (reqKey != null) baseParams.putString("ai_create_req_key", reqKey)
        if (modelName != null) baseParams.putString("model", modelName)
        if (rewritePrompt != null) baseParams.putString("rewrite_prompt", rewritePrompt)
        MobEventLogger.trackEventAll("enter_text_to_video_generate", baseParams.params)
    }

    // =========================================================================
    // 退出确认弹窗
    // =========================================================================

    /**
     * 退出确认弹窗展示上报
     * @param exitType 退出类型
     */
    @JvmStatic
    fun sendExitPopupShow(videoPublishEditModel: VideoPublishEditModel?, videoEditSession: EditorSession?, exitType: String) {
        // No event is sent for a null edit model, because the uncompleted-task count is read from
        // it.
        if (videoPublishEditModel == null) return
        // uncompletedTasksSize drives two keys: a "1"/"0" string flag and the raw count as an int.
        // A count of 3 gives "1" and 3.
        val uncompletedCount = videoPublishEditModel.creativeModel.editorProAIGCInfoModel.taskInfoInCreativeModel.uncompletedTasksSize
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)
        baseParams.putString("exit_type", exitType)
        // is_ai_create_generating is a string, while ai_create_task_num is an int.
        baseParams.putString("is_ai_create_generating", if (uncompletedCount > 0) "1" else "0")
        baseParams.putInt(uncompletedCount, "ai_create_task_num")
        // Reading the pending list also sets this session as the async-task view model's editor
        // context.
        baseParams.putString("async_function_list", getPendingTaskIds(videoEditSession))
        MobEventLogger.trackEventAll("exit_editor_pro_popup_show", baseParams.params)
    }

    /**
     * 退出确认 Toast 点击上报
     * @param exitType 退出类型
     * @param clickButtonName 点击按钮名称
     */
    @JvmStatic
    fun sendExitToastClick(videoPublishEditModel: VideoPublishEditModel?, videoEditSession: EditorSession?, exitType: String, clickButtonName: String) {
        // The toast-click event mirrors sendExitPopupShow and adds click_button_name.
        if (videoPublishEditModel == null) return
        val uncompletedCount = videoPublishEditModel.creativeModel.editorProAIGCInfoModel.taskInfoInCreativeModel.uncompletedTasksSize
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)
        baseParams.putString("exit_type", exitType)
        baseParams.putString("is_ai_create_generating", if (uncompletedCount > 0) "1" else "0")
        baseParams.putInt(uncompletedCount, "ai_create_task_num")
        baseParams.putString("click_button_name", clickButtonName)
        // The async task list is read last, after the task counts, through the same
        // getPendingTaskIds path as the popup event.
        baseParams.putString("async_function_list", getPendingTaskIds(videoEditSession))
        MobEventLogger.trackEventAll("exit_editor_pro_toast_click", baseParams.params)
    }

    // =========================================================================
    // 文生图生成状态上报
    // =========================================================================

    /**
     * 文生图生成结果上报
     * @param taskId AI 任务 ID
     * @param generateStatus 生成状态
     * @param generateTime 耗时
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    @JvmStatic
    fun sendTextToImageGenerateStatus(videoPublishEditModel: VideoPublishEditModel, videoEditSession: EditorSession?,
        enterSource: String?, isFromResultPage: Boolean, aspectRatio: String,
        promptContent: String, imageStyleId: String, imageStyleName: String,
        leftGenerateTimes: Int, taskId: String, generateStatus: String,
        generateTime: Long, errorCode: String, errorMsg: String,
        isUploadReferenceImage: Boolean, referenceImageSource: String?,
        refImageNum: Int?, reqKey: String?, modelName: String?
    ) {
        // The text-to-image status event adds generate_status, generate_time, error_code and
        // error_msg to the enter-generate fields.
        val aspectRatioForLog = if (aspectRatio == "keep_ratio") "original" else aspectRatio
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)
        baseParams.putString("enter_source", enterSource)
        baseParams.putInt(if (isFromResultPage) 1 else 0, "is_from_result_page")
        baseParams.putString("aspect_ratio", aspectRatioForLog)
        baseParams.putString("prompt_content", promptContent)
        baseParams.putString("ai_image_style_resource_id", imageStyleId)
        baseParams.putString("ai_image_style_resource_name", imageStyleName)
        baseParams.putInt(leftGenerateTimes, "left_generate_times")
        // generate_type is fixed to "generate" for status reports. generate_time is written as a
        // long, and the error fields as strings.
        baseParams.putString("generate_type", "generate")
        baseParams.putString("task_id", taskId)
        baseParams.putString("generate_status", generateStatus)
        baseParams.putLong(generateTime, "generate_time")
        baseParams.putString("error_code", errorCode)
        baseParams.putString("error_msg", errorMsg)
        baseParams.putInt(if (isUploadReferenceImage) 1 else 0, "is_upload_reference_image")
        // A null reference source becomes the empty string, the same as in the other text-to-image
        // events.
        baseParams.putString("reference_image_source", referenceImageSource ?: "")
        if (refImageNum != null) baseParams.putInt(refImageNum, "ref_image_num")
        if (reqKey != null) baseParams.putString("ai_create_req_key", reqKey)
        if (modelName != null) baseParams.putString("model", modelName)
        MobEventLogger.trackEventAll("text_to_image_generate_status", baseParams.params)
    }

    /**
     * 文生视频生成结果上报
     */
    @JvmStatic
    fun sendTextToVideoGenerateStatus(videoPublishEditModel: VideoPublishEditModel, videoEditSession: EditorSession?,
        enterSource: String?, isFromResultPage: Boolean, aspectRatio: String,
        promptContent: String, duration: String, leftGenerateTimes: Int,
        taskId: String, isUploadReferenceImage: Int, referenceImageSource: String?,
        isReferenceImageAigc: Int, generateStatus: String, generateTime: Long,
        errorCode: String, errorMsg: String, refImageNum: Int,
        isTransition: Boolean, promptId: String?, reqKey: String?,
        modelName: String?, rewritePrompt: String?
    ) {
        // The text-to-video status event logs the fields of the enter-generate event plus the
        // result fields. It takes the scene from a boolean instead of from enterSource.
        val aspectRatioForLog = if (aspectRatio == "keep_ratio") "original" else aspectRatio
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)
        baseParams.putString("enter_source", enterSource)
        baseParams.putInt(if (isFromResultPage) 1 else 0, "is_from_result_page")
        baseParams.putString("aspect_ratio", aspectRatioForLog)
        baseParams.putString("prompt_content", promptContent)
        baseParams.putString("duration", duration)
        baseParams.putInt(leftGenerateTimes, "left_generate_times")
        baseParams.putString("generate_type", "generate")
        baseParams.putString("task_id", taskId)
        baseParams.putInt(isUploadReferenceImage, "is_upload_reference_image")
        baseParams.putString("reference_image_source", referenceImageSource)
        baseParams.putInt(isReferenceImageAigc, "is_reference_image_aigc")
        baseParams.putString("generate_status", generateStatus)
        baseParams.putLong(generateTime, "generate_time")
        baseParams.putString("error_code", errorCode)
        baseParams.putString("error_msg", errorMsg)
        baseParams.putInt(refImageNum, "ref_image_num")
        // Here scenerio depends on isTransition rather than on enterSource: true gives
        // "transition", false gives "ai_create".
        baseParams.putString("scenerio", if (isTransition) "transition" else "ai_create")
        // Optional fields follow the same rule as the other events: a null promptId, reqKey,
        // modelName or rewritePrompt leaves its key out.
        if (promptId != null) baseParams.putString("prompt_type", promptId)
        if (reqKey != null) baseParams.putString("ai_create_req_key", reqKey)
        if (modelName != null) baseParams.putString("model", modelName)
        if (rewritePrompt != null) baseParams.putString("rewrite_prompt", rewritePrompt)
        MobEventLogger.trackEventAll("text_to_video_generate_status", baseParams.params)
    }

    // =========================================================================
    // 文生视频面板曝光
    // =========================================================================

    /**
     * 文生视频面板曝光上报
     */
    @JvmStatic
    fun sendTextToVideoPanelShow(videoPublishEditModel: VideoPublishEditModel, videoEditSession: EditorSession?,
        enterSource: String?, isFromResultPage: Boolean, isFirstAuthorized: Boolean
    ) {
        // The panel-show event carries only the entry fields and the scene on top of the base
        // parameters.
        val baseParams = buildBaseParams(videoPublishEditModel, videoEditSession)
        baseParams.putString("enter_source", enterSource)
        baseParams.putInt(if (isFromResultPage) 1 else 0, "is_from_result_page")
        baseParams.putInt(if (isFirstAuthorized) 1 else 0, "is_first_authorized")
        // The scene follows the same "ep_transition" rule as the click and generate events.
        baseParams.putString("scenerio", if (enterSource == "ep_transition") "transition" else "ai_create")

        val toolService = AiCreatePlaygroundHelper.getInstance()
        val toolType = toolService?.getGenerationType(videoPublishEditModel) ?: AIGenerationType.NONE
        // The tool name is added under the same two conditions as in the click events, and only
        // after the scene has been written.
        if (toolType != AIGenerationType.NONE && ExcludedSlotChecker.isAiPlaygroundGenerated(videoEditSession?.getSelectedSlot())) {
            baseParams.putString("ai_video_tool_name", AIVideoToolNames.getToolName(toolType))
        }
        MobEventLogger.trackEventAll("text_to_video_panel_show", baseParams.params)
    }
}
