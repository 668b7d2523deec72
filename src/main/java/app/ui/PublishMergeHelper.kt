/*
 * Picks the task object that performs the merge step for an edited video model, and builds the
 * watermark parameters that task may use. createPublishTask marks the tool_merging scene, works
 * out a watermark, then chooses among photo, media-model, text and compile tasks; only CompileTask
 * receives the watermark. buildWatermarkParam chooses one watermark kind in priority order: a
 * cover-based save watermark that may carry creator-voice credit text, then AI live photo, AI
 * chat, block reasons and plain local save. Every branch that builds a watermark first calls
 * editService.prepare, and the result's watermark param, or null, is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.SimpleTextStickerData
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.aweme.wavepublish.dm.service.IDM2CreativeService
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.vesdk.VEWatermarkParam

/**
 * 发布合成任务辅助类
 *
 * 负责创建发布合成任务，处理水印参数构建
 */
object PublishMergeHelper {

    /**
     * Resolved on first use; the requireNotNull calls at each use throw IllegalArgumentException
     * if no implementation is available.
     */
    val dm2CreativeService by lazy { pluggableSpi(IDM2CreativeService::class.java) }

    /**
     * 根据发布数据创建对应的合成任务
     */
    @JvmStatic
    fun createPublishTask(
        publishEditModel: VideoPublishEditModel,
        isVideoDeleted: Boolean,
        toSaveLocal: Boolean,
        showLocalWaterMarkMicroApp: Function0<Unit>
    ): PublishTask2 {
        // The scene is updated before any branch, so photo, media-model and text tasks mark it
        // too.
        ServiceLocator30.getInstance().sceneService.updateCurrentScene("tool_merging", true)
        var watermarkParam: VEWatermarkParam? = null
        // For a deleted video a watermark is built only when saving locally is both requested and
        // allowed, and then without an external file; otherwise it stays null. Example:
        // isVideoDeleted true and toSaveLocal false give no watermark.
        if (isVideoDeleted) {
            if (toSaveLocal) {
                if (CoverSizeProvider.canSaveLocally(publishEditModel)) {
                    watermarkParam = buildWatermarkParam(publishEditModel, true, true)
                    watermarkParam?.needExtFile = false
                }
            }
        } else {
            watermarkParam = buildWatermarkParam(publishEditModel, false, false)
        }
        val dmMediaModel = publishEditModel.creativeModel.dmMediaModel
        // Checks run in order: photo creation mode, then a media model, then a text upload model,
        // and CompileTask last; only CompileTask uses the watermark computed above.
        if (PublishEditHelper3.isPhotoCreationMode(publishEditModel)) {
            return ImageGroupCompileTask(showLocalWaterMarkMicroApp)
        }
        if (dmMediaModel != null) {
            val toCanvasType = dmMediaModel.type
            // Media types 0 and 4 get the default task, and every other type gets the alternate
            // task.
            return if (toCanvasType != 0 && toCanvasType != 4) {
                requireNotNull(dm2CreativeService).getAlternateTask()
            } else {
                requireNotNull(dm2CreativeService).getDefaultTask()
            }
        }
        if (publishEditModel.getTextPublishUploadModel() != null) {
            return SynthesisPublishTask()
        }
        return CompileTask(watermarkParam, showLocalWaterMarkMicroApp)
    }

    @JvmStatic
    fun buildWatermarkParam(
        publishEditModel: VideoPublishEditModel,
        isVideoDeleted: Boolean,
        toSaveLocal: Boolean
    ): VEWatermarkParam? {
        val isAILivePhotoWatermarkEnabled =
            PublishEditHelper2.isAILivePhotoWatermarkEnabled(publishEditModel)
        val aiChatFeatureService = pluggableSpi(IAiChatFeatureService::class.java)
        val aiChatResolver = aiChatFeatureService?.aiChatResolver
        // AI chat content counts as present if the resolver accepts the creative model with either
        // value of its boolean flag.
        val hasAiChatContent = aiChatFeatureService != null && aiChatResolver != null &&
            (aiChatResolver.canResolve(publishEditModel.creativeModel, publishEditModel.getPreviewInfo(), true)
            || aiChatResolver.canResolve(publishEditModel.creativeModel, publishEditModel.getPreviewInfo(), false))
        val publishService = CameraServices.getPublishService()
        // Null when there is no publish service.
        val blockReasons =
            publishService?.getBlockReasons(publishEditModel.creativeModel)
        // Any extra need steers away from the cover branch. Example: toSaveLocal true skips that
        // branch even when shouldUseCover is true.
        val needsExtraWatermark = toSaveLocal || isAILivePhotoWatermarkEnabled
            || hasAiChatContent || !(blockReasons == null || blockReasons.isEmpty())
        var saveResult: SaveResult?
        if (CoverSizeProvider.shouldUseCover(publishEditModel, isVideoDeleted) && !needsExtraWatermark) {
            val coverBounds = CoverSizeProvider.getCoverBounds(publishEditModel)
            // Throws IllegalArgumentException when the model has no save model.
            val saveModel = requireNotNull(publishEditModel.getSaveModel())
            val saveType = saveModel.getSaveType()
            // saveType 2 marks a change save, which later shifts the watermark and returns early.
            val isChange = saveType == 2
            val enableCreatorVoice =
                ComponentConstants.isEnableCreatorVoice.value as Boolean
            var voiceCreatorText: String = ""
            // With creator voice on, usernames from NLE slot extras and from creator-voice
            // stickers collect in a LinkedHashSet, which keeps first-seen order and drops
            // duplicates.
            if (enableCreatorVoice) {
                val set = LinkedHashSet<String>()
                val nleData = publishEditModel.getNleData()
                if (nleData != null && nleData.length != 0) {
                    NLETools.log(2)
                    // The editor loads the NLE data with LJIIL and returns its model with
                    // LJIIIIZZ; a null model leaves only the stickers to add names.
                    val editor = NLEFactory.createEditor()
                    editor.LJIIL(publishEditModel.getNleData())
                    val nleModel = editor.LJIIIIZZ()
                    if (nleModel != null) {
                        val tracks = nleModel.getTracks()
                        if (tracks != null && !tracks.isEmpty()) {
                            val trackIterator = tracks.iterator()
                            while (trackIterator.hasNext()) {
                                val track = trackIterator.next()
                                val slots =
                                    track.LJIILLIIL()
                                val nodeIterator = slots.iterator()
                                while (nodeIterator.hasNext()) {
                                    val node = nodeIterator.next()
                                    // Only slots whose creator-username extra is present and
                                    // non-empty add a name.
                                    if (node != null && node.hasExtra(
                                            "extra_voice_change_creator_username"
                                        )
                                    ) {
                                        if (node.getExtra(
                                                "extra_voice_change_creator_username"
                                            ).length > 0
                                        ) {
                                            if (!set.contains(node.getExtra(
                                                    "extra_voice_change_creator_username"
                                                ))
                                            ) {
                                                set.add(node.getExtra(
                                                    "extra_voice_change_creator_username"
                                                ))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Each sticker flagged isCreatorVoice adds its voiceCreatorUserName to the same
                // set.
                if (publishEditModel.textStickerDataList != null && !publishEditModel.textStickerDataList
                    .isEmpty()) {
                    val stickerIterator = publishEditModel.textStickerDataList.iterator()
                    while (true) {
                        if (stickerIterator.hasNext()) {
                            val simpleTextStickerData =
                                stickerIterator.next() as SimpleTextStickerData
                            if (simpleTextStickerData.isCreatorVoice) {
                                set.add(simpleTextStickerData.voiceCreatorUserName)
                            }
                        } else {
                            break
                        }
                    }
                }
                // Names are joined with ", " and the trailing separator removed. Example: set {a,
                // b} gives "a, b, " and then "a, b".
                var joinedNames = ""
                for (usr in set) {
                    joinedNames += "$usr, "
                }
                val creatorNames = joinedNames.removeSuffix(", ")
                // Only a non-empty name list is formatted into string aq4; otherwise
                // voiceCreatorText stays empty.
                if (StringParser.isNotEmpty(creatorNames)) {
                    voiceCreatorText =
                        ServiceLocator30.getContext()
                            .getString(
                                R.string.aq4,
                                creatorNames
                            )
                }
            } else if (publishEditModel.textStickerDataList != null && !publishEditModel.textStickerDataList
                .isEmpty()) {
                // With creator voice off, the first sticker flagged isCreatorVoice sets the fixed
                // string y47, which has no names, and scanning stops.
                val stickerIterator = publishEditModel.textStickerDataList.iterator()
                while (true) {
                    if (stickerIterator.hasNext()) {
                        if ((stickerIterator.next() as SimpleTextStickerData).isCreatorVoice) {
                            voiceCreatorText = try {
                                // The top activity supplies the string; any exception falls back
                                // to the application context.
                                ActivityStack.getTopActivity().getString(R.string.y47)
                            } catch (e: Exception) {
                                AppContextHolder20.getContext()
                                    .getString(R.string.y47)
                            }
                            break
                        }
                    } else {
                        break
                    }
                }
            }
            // Each watermark branch calls prepare before creating its save result.
            ServiceLocator30.getInstance().editService.prepare()
            // The local temp path is required here, and it is passed as both the first and the
            // sixth argument.
            val localTempPath = requireNotNull(publishEditModel.getLocalTempPath())
            val currentUser =
                ServiceLocator30.getInstance().accountService.getCurrentUser()
            val secondLocalTempPath = requireNotNull(publishEditModel.getLocalTempPath())
            saveResult =
                WatermarkParamProvider.createSaveResult(
                    saveType,
                    localTempPath,
                    currentUser,
                    coverBounds,
                    true,
                    secondLocalTempPath,
                    isChange,
                    publishEditModel.getCreativeInfo(),
                    voiceCreatorText,
                    publishEditModel.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType,
                    false,
                    false
                )
            // For a change save, the y offset grows by half the gap between the first two cover
            // bounds when that gap is positive, and the method returns at once. Example: bounds
            // 100 and 500 give 400, so yOffset gains 200. Other cover saves fall through to the
            // final return.
            if (isChange) {
                if (saveResult != null) {
                    val height = coverBounds.get(1) - coverBounds.get(0)
                    if (height > 0) {
                        saveResult.getWatermarkParam().yOffset += height / 2
                    }
                    return saveResult.getWatermarkParam()
                }
                return null
            }
        } else if (isAILivePhotoWatermarkEnabled
            && StringParser.isNotEmpty(publishEditModel.getLocalTempPath())) {
            // Reached only when the cover branch is skipped; an empty temp path sends control on
            // to the following checks.
            val coverBounds = CoverSizeProvider.getCoverBounds(publishEditModel)
            ServiceLocator30.getInstance().editService.prepare()
            saveResult =
                WatermarkParamProvider.createPhotoWatermark(
                    requireNotNull(publishEditModel.getLocalTempPath()),
                    coverBounds,
                    publishEditModel.getCreativeInfo(),
                    true,
                    requireNotNull(publishEditModel.getLocalTempPath()),
                    publishEditModel.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType
                )
        } else if (hasAiChatContent
            && StringParser.isNotEmpty(publishEditModel.getLocalTempPath())) {
            // Reached only if the AI live photo branch did not apply.
            val coverBounds = CoverSizeProvider.getCoverBounds(publishEditModel)
            ServiceLocator30.getInstance().editService.prepare()
            saveResult =
                WatermarkParamProvider.createAiChatWatermark(
                    requireNotNull(publishEditModel.getLocalTempPath()),
                    coverBounds,
                    publishEditModel.getCreativeInfo(),
                    true,
                    requireNotNull(publishEditModel.getLocalTempPath()),
                    publishEditModel.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType
                )
        } else if (blockReasons != null && !blockReasons.isEmpty()
            && StringParser.isNotEmpty(publishEditModel.getLocalTempPath())) {
            // Besides the common arguments, the block watermark gets the reasons, the current user
            // and the shouldUseCover result.
            val coverBounds = CoverSizeProvider.getCoverBounds(publishEditModel)
            ServiceLocator30.getInstance().editService.prepare()
            saveResult =
                WatermarkParamProvider.createBlockWatermark(
                    requireNotNull(publishEditModel.getLocalTempPath()),
                    coverBounds,
                    publishEditModel.getCreativeInfo(),
                    true,
                    requireNotNull(publishEditModel.getLocalTempPath()),
                    publishEditModel.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType,
                    blockReasons,
                    ServiceLocator30.getInstance().accountService.getCurrentUser(),
                    CoverSizeProvider.shouldUseCover(publishEditModel, isVideoDeleted)
                )
        } else if (!CoverSizeProvider.canSaveLocally(publishEditModel) || !publishEditModel.isSaveLocal()) {
            // No watermark when the model cannot be saved locally or is not set to save locally.
            return null
        } else {
            // Fallback local-save watermark; here the temp path is not checked for emptiness
            // before requireNotNull.
            val coverBounds = CoverSizeProvider.getCoverBounds(publishEditModel)
            ServiceLocator30.getInstance().editService.prepare()
            saveResult =
                WatermarkParamProvider.createLocalWatermark(
                    requireNotNull(publishEditModel.getLocalTempPath()),
                    coverBounds,
                    publishEditModel.getCreativeInfo(),
                    true,
                    requireNotNull(publishEditModel.getLocalTempPath()),
                    publishEditModel.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType
                )
        }
        // A null save result gives a null watermark.
        return if (saveResult == null) null else saveResult.getWatermarkParam()
    }
}
