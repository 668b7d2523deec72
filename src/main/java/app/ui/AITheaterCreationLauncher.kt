/*
 * Builds the launch parameters for the AI theater creation flow from a chat message's social
 * prompt data, and reports chat-card and AI theater analytics events. generateFromAiTheater
 * returns one of two shapes of IAITheaterCreationLauncher.EnterParams. When the prompt has blocks
 * and the content is not social, the params carry a fully populated CreativeModel whose
 * AIGCBusinessModelSet holds the prompt blocks and thumbnails. Otherwise they carry no creative
 * model. Both shapes share the same CreativeInfo and chat entrance info. dispatchGenerate and
 * dispatchSocial take those EnterParams and report them through AIGCMobEventReporter, while the
 * track methods send flat key/value events through EventTracker, with nothing kept between calls.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCreationInputInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCreationResultInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCOriginInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.commerce.tools.common.CommerceToolsModel
import com.ss.android.ugc.aweme.commerce.tools.music.context.CommerceToolsMusicContext
import com.ss.android.ugc.aweme.commerce.tools.music.model.CommerceToolsMusicModel
import com.ss.android.ugc.aweme.commerce.tools.sticker.CommerceToolsStickerContext
import com.ss.android.ugc.aweme.commerce.tools.sticker.IBEContext
import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel
import com.ss.android.ugc.aweme.creative.model.AIGCExtraModel
import com.ss.android.ugc.aweme.creative.model.AIGCInfo
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.creative.model.AISelfModel
import com.ss.android.ugc.aweme.creative.model.AISelfScanFaceModel
import com.ss.android.ugc.aweme.creative.model.AYCacheUnit
import com.ss.android.ugc.aweme.creative.model.AYMobCacheModel
import com.ss.android.ugc.aweme.creative.model.AigcMetadataModel
import com.ss.android.ugc.aweme.creative.model.AudioAlgorithmModel
import com.ss.android.ugc.aweme.creative.model.AudioCopyrightDetectModel
import com.ss.android.ugc.aweme.creative.model.AudioVolumeAdjustModel
import com.ss.android.ugc.aweme.creative.model.AutoCutAnchorModel
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoPickMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoPickModel
import com.ss.android.ugc.aweme.creative.model.AutoSelectedAnchorInfos
import com.ss.android.ugc.aweme.creative.model.CameraSlotModel
import com.ss.android.ugc.aweme.creative.model.ChangeAvatarModel
import com.ss.android.ugc.aweme.creative.model.CheckPointModel
import com.ss.android.ugc.aweme.creative.model.CollabInfoModel
import com.ss.android.ugc.aweme.creative.model.CollectMusicModel
import com.ss.android.ugc.aweme.creative.model.CommonMobParamModel
import com.ss.android.ugc.aweme.creative.model.ContentCheckInfo
import com.ss.android.ugc.aweme.creative.model.CreativeDurationExtra
import com.ss.android.ugc.aweme.creative.model.CreativeFlowData
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeInitialModel
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.CreatorModel
import com.ss.android.ugc.aweme.creative.model.DMCameraModel
import com.ss.android.ugc.aweme.creative.model.DetailPageRecallDraftModel
import com.ss.android.ugc.aweme.creative.model.DraftBoxModel
import com.ss.android.ugc.aweme.creative.model.EditPageFunctionTracking
import com.ss.android.ugc.aweme.creative.model.EditPageRestoreActivityModel
import com.ss.android.ugc.aweme.creative.model.EffectDataTransport
import com.ss.android.ugc.aweme.creative.model.EffectShowModel
import com.ss.android.ugc.aweme.creative.model.FeedPropPinModel
import com.ss.android.ugc.aweme.creative.model.FilterModel
import com.ss.android.ugc.aweme.creative.model.GpsConsumingOptModel
import com.ss.android.ugc.aweme.creative.model.GreenScreenEffectModel
import com.ss.android.ugc.aweme.creative.model.HDRModel
import com.ss.android.ugc.aweme.creative.model.HighLightVideoParametersModel
import com.ss.android.ugc.aweme.creative.model.LandingModel
import com.ss.android.ugc.aweme.creative.model.LoadMusicAndEffectModel
import com.ss.android.ugc.aweme.creative.model.LoudnessBalanceModel
import com.ss.android.ugc.aweme.creative.model.MdpInfoModel
import com.ss.android.ugc.aweme.creative.model.MediaLocationMetaDataModel
import com.ss.android.ugc.aweme.creative.model.MicDataModel
import com.ss.android.ugc.aweme.creative.model.MirrorMode
import com.ss.android.ugc.aweme.creative.model.MobileEffectsModel2
import com.ss.android.ugc.aweme.creative.model.MobileEffectsModelExtraValue
import com.ss.android.ugc.aweme.creative.model.MusicShareStoryData
import com.ss.android.ugc.aweme.creative.model.MusicVolumeInfoModel
import com.ss.android.ugc.aweme.creative.model.NLEInfoModel
import com.ss.android.ugc.aweme.creative.model.NewBackgroundVideoPipelineModel
import com.ss.android.ugc.aweme.creative.model.OnThisDayData
import com.ss.android.ugc.aweme.creative.model.PUgcTemplateData
import com.ss.android.ugc.aweme.creative.model.PaidContentVideoModel
import com.ss.android.ugc.aweme.creative.model.PhotoModeEditingStage
import com.ss.android.ugc.aweme.creative.model.PhotoModeTemplateData
import com.ss.android.ugc.aweme.creative.model.PostLandingModel
import com.ss.android.ugc.aweme.creative.model.PrivacySettingModel
import com.ss.android.ugc.aweme.creative.model.ProfileParametersModel
import com.ss.android.ugc.aweme.creative.model.PropFromGroupModel
import com.ss.android.ugc.aweme.creative.model.RecordEffectModel
import com.ss.android.ugc.aweme.creative.model.ReuseAwemeTTSAndVCRefIDsModel
import com.ss.android.ugc.aweme.creative.model.ReuseSoundAndEffectModel
import com.ss.android.ugc.aweme.creative.model.SoundEffect
import com.ss.android.ugc.aweme.creative.model.SoundEffectInfoModel
import com.ss.android.ugc.aweme.creative.model.StoryLivePhotoMode
import com.ss.android.ugc.aweme.creative.model.StoryShootModel
import com.ss.android.ugc.aweme.creative.model.StreamVoiceConversionModel
import com.ss.android.ugc.aweme.creative.model.TemplateAnchorData
import com.ss.android.ugc.aweme.creative.model.TemplateData
import com.ss.android.ugc.aweme.creative.model.TemplateSchemaData
import com.ss.android.ugc.aweme.creative.model.TimePortalModel
import com.ss.android.ugc.aweme.creative.model.UgcTemplateData
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect2
import com.ss.android.ugc.aweme.creative.model.VEBytevc1Model
import com.ss.android.ugc.aweme.creative.model.VoiceConversionModel
import com.ss.android.ugc.aweme.creative.model.VolumeInfoModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCBusinessModelSet
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.creative.model.ailive.AIAliveRestoreData
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoConsumptionModel
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoRecallWay
import com.ss.android.ugc.aweme.creative.model.ailive.NewPromptPageModel
import com.ss.android.ugc.aweme.creative.model.ailive.PageDataCache
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptPageMobParam
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.creative.model.album.AlbumMobModel
import com.ss.android.ugc.aweme.creative.model.album.AlbumModel
import com.ss.android.ugc.aweme.creative.model.album.ImportModel
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.audio.AudioAECModel
import com.ss.android.ugc.aweme.creative.model.audio.AudioLoudnessModel
import com.ss.android.ugc.aweme.creative.model.audio.CapcutVcTTSModel
import com.ss.android.ugc.aweme.creative.model.audio.InstantCloneConsumptionModel
import com.ss.android.ugc.aweme.creative.model.audio.OriginalSoundModel
import com.ss.android.ugc.aweme.creative.model.audio.TTSModel
import com.ss.android.ugc.aweme.creative.model.audio.TTSStickerModel
import com.ss.android.ugc.aweme.creative.model.beauty.BeautyModel
import com.ss.android.ugc.aweme.creative.model.countdown.CountDownModel
import com.ss.android.ugc.aweme.creative.model.creation.CreationTypeModel
import com.ss.android.ugc.aweme.creative.model.draft.DraftInfoModel
import com.ss.android.ugc.aweme.creative.model.duet.DuetModel
import com.ss.android.ugc.aweme.creative.model.edit.EditBackSaveModel
import com.ss.android.ugc.aweme.creative.model.edit.EditEffectModel
import com.ss.android.ugc.aweme.creative.model.edit.EditModel
import com.ss.android.ugc.aweme.creative.model.edit.EditPhotoModel
import com.ss.android.ugc.aweme.creative.model.edit.EditSaveLocalModel
import com.ss.android.ugc.aweme.creative.model.edit.EditStickerModel
import com.ss.android.ugc.aweme.creative.model.edit.EditVideoEnhanceModel
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageEditModel
import com.ss.android.ugc.aweme.creative.model.edit.NLEEditModel
import com.ss.android.ugc.aweme.creative.model.edit.SoundSyncModel
import com.ss.android.ugc.aweme.creative.model.edit.Text2ImageModel
import com.ss.android.ugc.aweme.creative.model.edit.TextImageTaskInfo
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.EffectMobParams
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingModel
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProDraftModel
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProSchemeModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundSchemaModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AiPlaygroundCameraModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCInfoModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorTabAlbumAICreate
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.MagicI2InfoModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.TaskInfoInCreativeModel
import com.ss.android.ugc.aweme.creative.model.event.EventData
import com.ss.android.ugc.aweme.creative.model.filter.RecordFilterModel
import com.ss.android.ugc.aweme.creative.model.landscape.LandscapeVideoModel
import com.ss.android.ugc.aweme.creative.model.live.GamePoiModel
import com.ss.android.ugc.aweme.creative.model.live.LiveRecordModel
import com.ss.android.ugc.aweme.creative.model.magic.CombineEffectPointModel
import com.ss.android.ugc.aweme.creative.model.magic.MagicCombineEffectModel
import com.ss.android.ugc.aweme.creative.model.migrate.MigrateModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzCompatModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.creative.model.music.StickPointModel
import com.ss.android.ugc.aweme.creative.model.photomode.GenItem
import com.ss.android.ugc.aweme.creative.model.photomode.ImagePublishBackSaveModel
import com.ss.android.ugc.aweme.creative.model.photomode.ImagePublishModel
import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.AIRewriteModel
import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.CachePoweredTexts
import com.ss.android.ugc.aweme.creative.model.photomode.template.ImageEffectTemplateReuseData
import com.ss.android.ugc.aweme.creative.model.platform.OpenPlatformModel
import com.ss.android.ugc.aweme.creative.model.poi.PoiLynxInfoModel
import com.ss.android.ugc.aweme.creative.model.product.ProductRecommendModel
import com.ss.android.ugc.aweme.creative.model.publish.EditDescMobModel
import com.ss.android.ugc.aweme.creative.model.publish.FollowUpPublishTrackerModel
import com.ss.android.ugc.aweme.creative.model.publish.MainTrackMediaInfo
import com.ss.android.ugc.aweme.creative.model.publish.PostPageModel
import com.ss.android.ugc.aweme.creative.model.publish.PrePublishStatusModel
import com.ss.android.ugc.aweme.creative.model.publish.PublishConfig
import com.ss.android.ugc.aweme.creative.model.publish.PublishCustomCoverModel
import com.ss.android.ugc.aweme.creative.model.publish.PublishMobParams
import com.ss.android.ugc.aweme.creative.model.publish.PublishModel
import com.ss.android.ugc.aweme.creative.model.publish.PublishPreviewModel
import com.ss.android.ugc.aweme.creative.model.publish.PublishSecureModel
import com.ss.android.ugc.aweme.creative.model.publish.SparkPublishModel
import com.ss.android.ugc.aweme.creative.model.record.FlashModel
import com.ss.android.ugc.aweme.creative.model.record.RecordData
import com.ss.android.ugc.aweme.creative.model.record.RecordDowngradeModel
import com.ss.android.ugc.aweme.creative.model.record.RecordMobModel
import com.ss.android.ugc.aweme.creative.model.restore.RestoreModel
import com.ss.android.ugc.aweme.creative.model.social.SocialModel
import com.ss.android.ugc.aweme.creative.model.stickers.StickerNewEngineModel
import com.ss.android.ugc.aweme.creative.model.stitch.StitchModel
import com.ss.android.ugc.aweme.creative.model.story.StoryEditModel
import com.ss.android.ugc.aweme.creative.model.story.StoryStreakStickerState
import com.ss.android.ugc.aweme.creative.model.story.StreaksData
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StoryCommonStickerModel
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StorySocialEventStickerMobParam
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StorySocialEventStickerModel
import com.ss.android.ugc.aweme.creative.model.template.MvModel
import com.ss.android.ugc.aweme.creative.model.template.VideoTemplateSlot
import com.ss.android.ugc.aweme.creative.model.tns.AnsaPromptModel
import com.ss.android.ugc.aweme.creative.model.trending.TrendingUploadModel
import com.ss.android.ugc.aweme.editSticker.model.CoverNewItem
import com.ss.android.ugc.aweme.editSticker.model.CoverPreviewInfo
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel
import com.ss.android.ugc.aweme.editSticker.model.UploadCustomizeCoverInfo
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.effect.VideoAnimModel
import com.ss.android.ugc.aweme.feed.model.TtsVoiceInfo
import com.ss.android.ugc.aweme.infosticker.InfoStickerCategoryParams
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.upload.UploadSpeedInfo
import com.ss.android.ugc.aweme.sticker.model.GreenScreenMaterial
import com.ss.android.ugc.aweme.sticker.model.NewGreenScreenEffectModel
import com.ss.android.ugc.aweme.textsticker.TextStickerChallenges
import com.ss.android.ugc.aweme.theater.model.AITheaterContextModel
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel
import com.ss.android.ugc.aweme.theater.model.AITheaterExtraModel
import com.ss.android.ugc.aweme.theater.model.AITheaterModel
import com.ss.android.ugc.aweme.theater.model.AITheaterSessionModel
import com.ss.android.ugc.aweme.theater.model.WritableAITheaterGenerationModel
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.aweme.utils.ParcelableConcurrentSet
import com.ss.android.ugc.effectmanager.effect.model.Effect

import java.util.LinkedList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

object AITheaterCreationLauncher {
    /**
     * Produces the EnterParams for one launch. The result depends only on the arguments plus
     * generated uuids. For example, a promptInfo with two prompt blocks and isSocialContent false
     * yields params with a full CreativeModel. The same promptInfo with isSocialContent true
     * yields params with a null creative model and a social copy whose ugcInfoList is empty. A
     * null promptInfo always yields the lightweight shape, with a freshly generated creation id
     * and null social info.
     */
    @JvmStatic
    fun generateFromAiTheater(
        promptInfo: AIGCSocialModel?,
        isSocialContent: Boolean,
        thumbUrls: List<String>?
    ): IAITheaterCreationLauncher.EnterParams {
        // Read once up front. It is null when promptInfo is null, and it alone, together with
        // isSocialContent, decides which branch at the return builds the result.
        val promptBlocks = promptInfo?.promptBlocks

        // The elvis only replaces a null id. A promptInfo whose creationId is an empty string
        // keeps that empty value and no uuid is generated. A null promptInfo, or a null
        // creationId, gets a new uuid, so the returned CreativeInfo never has a null id.
        val creationId = promptInfo?.creationId ?: CreativeIds.generateUuid()
        // This CreativeInfo is the one placed at the top of EnterParams in both branches. The
        // CreativeModel built below gets a separate CreativeInfo with its own uuid.
        val creativeInfo = CreativeInfo(creationId, 0, null)
        // The factory sets the entrance id, creation scene and ref page. The data-class copy then
        // overrides only enterFrom and parentKeyframeId, and keeps every other field the factory
        // produced. The same instance is passed to both return branches.
        val entranceInfo = AIGCEntranceInfoFactory
            .createInfo(
                entranceId = "chat_ai_theater",
                creationScene = AICreationScene.CHAT_AI_THEATER,
                refPageName = AIGC.RefPageName.Chat
            )
            .copy(
                enterFrom = "chat",
                parentKeyframeId = RecallWay.DM_CARD_GENERATE_FAILED
            )

        // For social content, the prompt is copied with ugcInfoList emptied, so the caller's
        // promptInfo object is left unchanged. Non-social content passes promptInfo through as the
        // same reference. When promptInfo is null, socialInfo is null in both cases.
        val socialInfo = if (isSocialContent) {
            // The safe call keeps socialInfo null rather than failing when promptInfo is null and
            // isSocialContent is true.
            promptInfo?.copy(
                ugcInfoList = emptyList()
            )
        } else promptInfo

        // Branch rule: the full creative model is built only when promptBlocks is non-null, has at
        // least one element, and the content is not social. A null block list, an empty list, or
        // isSocialContent true all fall to the else branch, which sends no creative model.
        return if (!promptBlocks.isNullOrEmpty() && !isSocialContent) {
            // Default creative model whose business model set carries the AI theater generation request
            val sessionModel = AITheaterSessionModel()
            // The generation model is the only place the prompt blocks and thumbnails enter the
            // creative model. A null thumbUrls becomes an empty list, so this model never receives
            // null thumbnails. For example, thumbUrls null with three prompt blocks gives three
            // blocks and zero thumbnails.
            val generationModel = WritableAITheaterGenerationModel(
                promptBlocks = promptBlocks,
                thumbUrls = thumbUrls ?: emptyList()
            )
            // The session and generation models are paired here. The pair then nests as
            // creationModel inside AITheaterModel, and AITheaterModel inside AIGCBusinessModelSet,
            // which is handed to CreativeModel.
            val creationModel = AITheaterCreationModel(sessionModel, generationModel)
            // Extra model is filled with null and false values; nothing from the arguments reaches
            // it.
            val extraModel = AITheaterExtraModel(null, false, false, null, null)
            // Entrance info nested inside the theater context. It is separate from the chat
            // entranceInfo at the top of EnterParams: this one uses the AI_THEATER source, the
            // PROACTIVE_CRT_POST scene and the NoNeed ref page. Arguments are positional, so their
            // order must match the constructor exactly.
            val theaterEntranceInfo = AIGCEntranceInfo(
                EntranceSource.AI_THEATER, null, false, null, false, false,
                AICreationScene.PROACTIVE_CRT_POST, AIGC.RefPageName.NoNeed, null, null, null, null, false, false,
                null, null
            )
            // Input info filled with false, zero and null values; no argument data is copied in.
            val creationInputInfo = AIGCCreationInputInfo(false, null, null, 0, null, null, null, false, 0, null, 0, false)
            // Result info starts empty, with a zero long and null fields.
            val creationResultInfo = AIGCCreationResultInfo(null, null, 0L, null)
            // Origin info has every one of its nine fields set to null.
            val originInfo = AIGCOriginInfo(null, null, null, null, null, null, null, null, null)
            // The context groups the theater entrance, input, result and origin infos in that
            // positional order.
            val contextModel = AITheaterContextModel(theaterEntranceInfo, creationInputInfo, creationResultInfo, originInfo)
            // Second constructor argument is left null; creation, extra and context models fill
            // the other three slots.
            val theaterModel = AITheaterModel(creationModel, null, extraModel, contextModel)
            // The business model set wraps only the theater model. It is the sole carrier of AI
            // theater data inside the CreativeModel assembled below.
            val businessModelSet = AIGCBusinessModelSet(theaterModel)

            // From here down to CreativeModel, every sub-model is constructed with fixed literal
            // values. All arguments are positional, and many neighbouring parameters share a type.
            // Swapping two booleans or two ints would still compile but would change which field
            // gets which value, so check each constructor before editing.
            val profileParametersModel = ProfileParametersModel("")
            // Long positional argument list of booleans, strings, nulls and ints; its first slot
            // is false and it includes two -1 ints. The instance goes into CreativeInitialModel as
            // its second argument.
            val dmCameraModel = DMCameraModel(
                false, null, "", false, false, false, "", null, -1, false, 0, "",
                -1, "", false, false, null, false, null, null, null, null, null, null, false, false, false, null,
                null, null, false, null, true, false, "", null, null, null, null
            )
            // Built with no-argument defaults and nested into CreativeInitialModel below.
            val highLightVideoParametersModel = HighLightVideoParametersModel()
            // Music collection model is filled with false and null values; it becomes the last
            // argument of CreativeInitialModel.
            val collectMusicModel = CollectMusicModel(null, false, false, false, false, null)
            // Initial model nests the profile, DM camera, highlight video and collect music
            // models; every other slot is null.
            val creativeInitialModel = CreativeInitialModel(
                profileParametersModel, dmCameraModel, null, null, null, null, null, null,
                highLightVideoParametersModel, null, null, null, null, null, null, null, null, null, null, null, null,
                collectMusicModel
            )
            // Event data is filled with nulls and empty strings.
            val eventData = EventData(null, null, "", null, "", "")
            // Record data is positional; the literals are passed through unchanged and none is
            // computed from the arguments.
            val recordData = RecordData(
                "", "", null, null, null, 0, 0, 0, null, 15000L, 0.0f, 0, false, null,
                null, null, 0, null, -1, null, false, "", "", null
            )
            // Record effect model is built with its no-argument defaults.
            val recordEffectModel = RecordEffectModel()
            // Load model is started with a zero count argument.
            val loadMusicAndEffectModel = LoadMusicAndEffectModel(0)
            // Downgrade model is built with false flags and null fields.
            val recordDowngradeModel = RecordDowngradeModel(false, false, null, null, false)
            // Reuse model is built with null references and a false flag.
            val reuseSoundAndEffectModel = ReuseSoundAndEffectModel(null, null, false)
            // A new empty list is created per call, so separate launches never share the cache
            // list instance.
            val ayMobCacheModel = AYMobCacheModel(ArrayList<AYCacheUnit>())
            // Landing model has both fields null.
            val landingModel = LandingModel(null, null)
            // Two new empty hash sets, one of strings and one of ints, are created per call rather
            // than shared.
            val flashModel = FlashModel(false, false, HashSet<String>(), HashSet<Int>())
            // Beauty model is built with its no-argument defaults.
            val beautyModel = BeautyModel()
            // Countdown model has both fields null.
            val countDownModel = CountDownModel(null, null)
            // Record mob model is given an empty string.
            val recordMobModel = RecordMobModel("")
            // Album model is given fresh empty collections: one ArrayList of import infos and two
            // LinkedHashSets, which keep insertion order for anything added later.
            val albumModel = AlbumModel(
                null, ArrayList<ImportVideoInfo>(), 0, 0, false, null, "", null,
                LinkedHashSet<String>(), LinkedHashSet<String>(), null, 0
            )
            // Green screen effect model is started with 0.
            val greenScreenEffectModel = GreenScreenEffectModel(0)
            // New green screen model takes the DEFAULT material with false, true and false flags
            // around it.
            val newGreenScreenEffectModel = NewGreenScreenEffectModel(false, true, GreenScreenMaterial.DEFAULT, false)
            // Import model is started with 0.
            val importModel = ImportModel(0)
            // Album mob model is started with 0.
            val albumMobModel = AlbumMobModel(0)
            // Both volume values are set to -1.0f.
            val volumeInfoModel = VolumeInfoModel(-1.0f, -1.0f)
            // In Kotlin, Float.MIN_VALUE is the smallest positive float, not the most negative
            // one. This slot therefore gets a tiny positive number, not a negative value.
            val musicVolumeInfoModel = MusicVolumeInfoModel(null, null, Float.MIN_VALUE)
            // Sound effect info gets a new empty effect list, then false and true flags.
            val soundEffectInfoModel = SoundEffectInfoModel(ArrayList<SoundEffect>(), false, true)
            // The value stored is the enum ordinal, so it depends on the declaration order of
            // MusicModel.FromSection. Reordering that enum changes the number written here without
            // any compile error.
            val fromSectionOrdinal = MusicModel.FromSection.OTHER.ordinal
            // Compat model has both fields null; it becomes the last argument of MusicBuzModel.
            val musicBuzCompatModel = MusicBuzCompatModel(null, null)
            // Music model with more than a hundred positional arguments. The from-section ordinal
            // sits in the thirteenth slot and the compat model in the last. Because adjacent slots
            // share types, count positions carefully when changing any value.
            val musicBuzModel = MusicBuzModel(
                false, null, null, null, 1.0f, false, null, null, false, null,
                null, 0, fromSectionOrdinal, false, false, 0L, 0, null, null, null, 0, 0, false, null, null, 0, 0, null, null,
                null, false, null, null, false, false, null, null, null, false, null, false, false, false, false,
                false, null, 0, null, 0, 0, 0, null, false, false, 0, 0, 0, false, 0, 0, null, "", null, false, null,
                null, null, 0L, false, false, "", null, null, false, 0.0f, "", 0, null, null, null, null, null,
                null, 0, false, false, null, null, null, null, null, null, null, 0, false, false, false, null, null,
                true, false, 0, 0, 0, 0, musicBuzCompatModel
            )
            // MDP info model is set to false.
            val mdpInfoModel = MdpInfoModel(false)
            // Stick point model is started with 0.
            val stickPointModel = StickPointModel(0)
            // Edit model takes -1L in two long slots and a fresh LinkedHashSet of strings, which
            // is created per call.
            val editModel = EditModel(
                null, null, false, null, -1L, -1L, false, false, true, -1, null, false,
                true, LinkedHashSet<String>(), ""
            )
            // Time portal model mixes flags, empty strings, nulls, a 0 and a -1.
            val timePortalModel = TimePortalModel(false, false, false, null, null, "", "", null, null, 0, -1, true, null)
            // Every list passed here is a separate new ArrayList, so adding to one list in the
            // edit effect model never affects another.
            val editEffectModel = EditEffectModel(
                ArrayList<EffectPointModel>(), null, -1, false, "", false, false,
                ArrayList<String>(), ArrayList<Effect>(), ArrayList<VideoAnimModel>(),
                ArrayList<String>(), ArrayList<String>(), ArrayList<String>(), ArrayList<String>(),
                ArrayList<String>(), ArrayList<String>(), 0
            )
            // The back-save model takes the literal "shoot" as its second value.
            val editBackSaveModel = EditBackSaveModel(false, "shoot")
            // NLE info model takes two empty strings, a 0, a null, true and a null.
            val nleInfoModel = NLEInfoModel("", "", 0, null, true, null)
            // A new LinkedList of challenges is created and wrapped, then passed into the edit
            // sticker model below.
            val textStickerChallenges = TextStickerChallenges(LinkedList<AVChallenge>())
            // Sticker model takes the challenges from the previous line as its last argument, with
            // zero floats and empty strings before it.
            val editStickerModel = EditStickerModel(false, null, null, 0.0f, 0.0f, "", "", textStickerChallenges)
            // This task info instance is used only by EditorProAIGCInfoModel.
            // MagicCombineEffectModel further down builds its own instance with the same values,
            // so the two are separate objects.
            val aigcTaskInfo = TaskInfoInCreativeModel(false, true, 0)
            // Schema model takes two zeros and an empty string, and is nested in the playground
            // camera model next.
            val playgroundSchemaModel = AIPlaygroundSchemaModel(0, 0, "")
            // Camera model has nine false flags and the schema model in the tenth slot.
            val playgroundCameraModel = AiPlaygroundCameraModel(
                "", "", false, false, false, false, false,
                false, false, playgroundSchemaModel, false
            )
            // Editor-pro AIGC info gets a fresh media list and two fresh hash maps, plus the task
            // info, an album entry with three empty strings, and the playground camera model.
            val editorProAIGCInfoModel = EditorProAIGCInfoModel(
                ArrayList<EditorProAIGCMediaItemModel>(), aigcTaskInfo,
                HashMap<String, AIGCGenerationParam>(), HashMap<String, MagicI2InfoModel>(),
                EditorTabAlbumAICreate("", "", ""), playgroundCameraModel
            )
            // Info sticker params are built with their no-argument defaults.
            val infoStickerCategoryParams = InfoStickerCategoryParams()
            // Edit video enhance model is started with 0.
            val editVideoEnhanceModel = EditVideoEnhanceModel(0)
            // Save-local model is started with 0.
            val editSaveLocalModel = EditSaveLocalModel(0)
            // Restore-activity model is set to false.
            val editPageRestoreActivityModel = EditPageRestoreActivityModel(false)
            // Creation type model is started with 0.
            val creationTypeModel = CreationTypeModel(0)
            // Edit photo model is set to false.
            val editPhotoModel = EditPhotoModel(false)
            // Image edit model is started with 0.
            val imageEditModel = ImageEditModel(0)
            // Image publish model is started with 0.
            val imagePublishModel = ImagePublishModel(0)
            // Rewrite model gets a fresh LinkedHashMap keyed by Int, so insertion order is kept.
            // It is nested as the last argument of the back-save model below.
            val aiRewriteModel = AIRewriteModel(null, false, LinkedHashMap<Int, CachePoweredTexts>(), false, false)
            // Three separate SizeLimitedList instances, each constructed with 100, sit next to
            // fresh lists, a fresh map and two empty strings; the rewrite model comes last.
            val imagePublishBackSaveModel = ImagePublishBackSaveModel(
                false, HashMap<String, String>(),
                SizeLimitedList<String>(100), SizeLimitedList<String>(100), SizeLimitedList<String>(100),
                ArrayList<String>(), ArrayList<String>(), "", "", ArrayList<GenItem>(), null, aiRewriteModel
            )
            // Sound sync model is given null.
            val soundSyncModel = SoundSyncModel(null)
            // Filter model has a -1.0f float among nulls, false and 0.
            val filterModel = FilterModel(false, 0, null, null, null, null, -1.0f, null)
            // Record filter model has all seven fields null.
            val recordFilterModel = RecordFilterModel(null, null, null, null, null, null, null)
            // Mirror mode has both flags false.
            val mirrorMode = MirrorMode(false, false)
            // Duet model is filled with nulls, zeros, empty strings and false.
            val duetModel = DuetModel(
                null, null, null, 0, null, "", 0, null, 0, null, "", false, null, null,
                false, ""
            )
            // Stitch model has all four fields null.
            val stitchModel = StitchModel(null, null, null, null)
            // Mobile effects model gets a new list and a new insertion-ordered map per call.
            val mobileEffectsModel = MobileEffectsModel2(
                ArrayList<UploadableMobileEffect2>(),
                LinkedHashMap<String, MobileEffectsModelExtraValue>()
            )
            // Pre-publish status model is started with 0.
            val prePublishStatusModel = PrePublishStatusModel(0)
            // Post page model is built with its no-argument defaults.
            val postPageModel = PostPageModel()
            // Follow-up tracker model takes two empty strings, false and three nulls.
            val followUpPublishTrackerModel = FollowUpPublishTrackerModel("", "", false, null, null, null)
            // Post landing model takes false and the literal 31, passed as is.
            val postLandingModel = PostLandingModel(false, 31)
            // Preview model is given an empty string.
            val publishPreviewModel = PublishPreviewModel("")
            // Upload speed info is nested into PublishModel on the next line; its literals are
            // passed through unchanged.
            val uploadSpeedInfo = UploadSpeedInfo(-6L, "", -6L, -6L, -1)
            // Publish model is all zeros and nulls apart from the upload speed info in the
            // eleventh slot.
            val publishModel = PublishModel(0, 0, 0, 0, 0, null, 0, null, null, null, uploadSpeedInfo, null)
            // Secure model takes two empty strings.
            val publishSecureModel = PublishSecureModel("", "")
            // Spark publish model has both flags false.
            val sparkPublishModel = SparkPublishModel(false, false)
            // Text-to-image model holds two task lists of different kinds: a CopyOnWriteArrayList
            // near the start and a plain ArrayList near the end. Both are new per call.
            val text2ImageModel = Text2ImageModel(
                null, ArrayList<String>(), CopyOnWriteArrayList<TextImageTaskInfo>(), "",
                null, null, null, null, null, null,
                null, false, "", true, "", true, "", "", "", "", "", null, null, null, null, false, null, false,
                ArrayList<TextImageTaskInfo>(), null, null
            )
            // Custom cover model has five zeros, then the literal key "select_type".
            val publishCustomCoverModel = PublishCustomCoverModel(0, 0, 0, 0, 0, "select_type")
            // The publish entry type enters as its raw value, not as the enum, so the stored
            // number follows whatever PublishEntryType.NONE.value returns.
            val publishMobParams = PublishMobParams(
                0, -2, -2, -2, PublishEntryType.NONE.value, 0.0,
                ArrayList<MainTrackMediaInfo>()
            )
            // Effect text model is false with four nulls; it becomes the first argument of the
            // cover publish model.
            val effectTextModel = EffectTextModel(false, null, null, null, null)
            // Custom cover upload info is zeros and an empty string.
            val uploadCustomizeCoverInfo = UploadCustomizeCoverInfo(0, "", 0, 0, 0.0, 0)
            // Preview info has six 0.0f values, then 1.0f, then two zeros.
            val coverPreviewInfo = CoverPreviewInfo(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0, 0)
            // Cover publish model nests the effect text, the upload info and the preview info,
            // plus a new float list and a new copy-on-write cover item list.
            val coverPublishModel = CoverPublishModel(
                effectTextModel, -1.0f, false, 0, ArrayList<Float>(), "", false,
                uploadCustomizeCoverInfo, CopyOnWriteArrayList<CoverNewItem>(), coverPreviewInfo
            )
            // Draft info model carries the literal "scene" in its seventh slot, among flags, zero
            // longs and -1 ints.
            val draftInfoModel = DraftInfoModel(
                false, false, false, 0L, "", false, "scene", null, -1, 0, "",
                0L, 0, false, -1, "", 0L, "", false, true, false, false, 0L
            )
            // Mic data model has -1.0f first and -1 last, with four false flags between.
            val micDataModel = MicDataModel(-1.0f, false, false, false, false, -1)
            // Checkpoint model is started with 0.
            val checkPointModel = CheckPointModel(0)
            // The map is wrapped with Collections.synchronizedMap. Single calls are synchronized,
            // but per the JDK contract, iterating it still requires manually synchronizing on the
            // map.
            val loudnessBalanceModel = LoudnessBalanceModel(
                ArrayList<Int>(), 0.0, 0.0, "",
                Collections.synchronizedMap(LinkedHashMap())
            )
            // Audio algorithm model has five false flags, four -1.0f values and two more false
            // flags.
            val audioAlgorithmModel = AudioAlgorithmModel(
                false, false, false, false, false, -1.0f, -1.0f,
                -1.0f, -1.0f, false, false
            )
            // Volume adjust model is set to -1.0.
            val audioVolumeAdjustModel = AudioVolumeAdjustModel(-1.0)
            val audioCopyrightDetectModel = AudioCopyrightDetectModel(
                false, false, "", false, null, null,
                ArrayList<Int>(), -1, HashMap<String, String>(), false, false, 0L, false, false, 0L
            )
            // Voice conversion model is built with its no-argument defaults.
            val voiceConversionModel = VoiceConversionModel()
            // Reuse ref-ids model has all six fields null.
            val reuseRefIdsModel = ReuseAwemeTTSAndVCRefIDsModel(null, null, null, null, null, null)
            // Voice info has all five fields null.
            val ttsVoiceInfo = TtsVoiceInfo(null, null, null, null, null)
            // Instant clone model takes an empty string and a null.
            val instantCloneConsumptionModel = InstantCloneConsumptionModel("", null)
            // Mix editing model gets a fresh list of effect mob params; its other fields are null,
            // empty strings or false.
            val mixEditingModel = MixEditingModel(
                null, ArrayList<EffectMobParams>(), null, null, "", "", null, null, null, false
            )
            // This is also a synchronizedMap over a LinkedHashMap, so iteration needs the same
            // manual lock as the loudness map above.
            val ttsModel = TTSModel(Collections.synchronizedMap(LinkedHashMap()), 0, null)
            // Model built with its no-argument defaults.
            val capcutVcTTSModel = CapcutVcTTSModel()
            // Stream voice conversion model takes a new string map, empty strings and false flags.
            val streamVoiceConversionModel = StreamVoiceConversionModel(
                null, null, "", HashMap<String, String>(), "", "", false, "",
                "", false
            )
            // Original sound model is started with 0.
            val originalSoundModel = OriginalSoundModel(0)
            // TTS sticker model is built with its no-argument defaults.
            val ttsStickerModel = TTSStickerModel()
            // AEC model is started with 0.
            val audioAECModel = AudioAECModel(0)
            // Loudness model is started with 0.
            val audioLoudnessModel = AudioLoudnessModel(0)
            // Effect transport has all six fields null.
            val effectDataTransport = EffectDataTransport(null, null, null, null, null, null)
            // The seventh argument is the string "0", not an int, so it must stay a string if
            // edited.
            val commerceToolsTcmModel = CommerceToolsTcmModel(
                false, null, null, null, null, null, "0", null, 0,
                false, false, false, null, 0, false
            )
            // Commerce model nests the TCM model first and four newly constructed default contexts
            // and models last.
            val commerceToolsModel = CommerceToolsModel(
                commerceToolsTcmModel, null, null, false, false, null, 0,
                CommerceToolsStickerContext(), CommerceToolsMusicModel(), CommerceToolsMusicContext(), IBEContext()
            )
            // Auto cut model is built with its no-argument defaults.
            val autoCutModel = AutoCutModel()
            // Auto pick model gets a fresh media list, an empty string and false flags.
            val autoPickModel = AutoPickModel(ArrayList<AutoPickMediaModel>(), null, null, "", false, null, false, false)
            // The anchor type is stored as its raw value from CUT_SAME. The only collection is a
            // new media list in the thirteenth slot.
            val autoCutAnchorModel = AutoCutAnchorModel(
                null, AutoCutAnchorType.CUT_SAME.value, null, null, null, null, null, null, null,
                null, null, null, ArrayList<AutoCutMediaModel>(), null, null, 0, null, null
            )
            // Image album data is built with its no-argument defaults.
            val imageAlbumData = ImageAlbumData()
            // Editing stage has two nulls and three false flags.
            val photoModeEditingStage = PhotoModeEditingStage(null, null, false, false, false)
            // Schema data has four nulls and false.
            val templateSchemaData = TemplateSchemaData(null, null, null, null, false)
            // UGC template data is mostly nulls and false, with one empty string.
            val ugcTemplateData = UgcTemplateData(
                false, false, null, null, null, null, null, null, null, false,
                false, "", false, false, null, null, null, null, null
            )
            // Photo-mode template data has a single true among nulls and false.
            val photoModeTemplateData = PhotoModeTemplateData(null, null, false, null, false, true, null, null, false)
            // Reuse data is null, false, null.
            val imageEffectTemplateReuseData = ImageEffectTemplateReuseData(null, false, null)
            // Template data object built with its no-argument defaults.
            val pUgcTemplateData = PUgcTemplateData()
            // MV model uses -1 in three int slots.
            val mvModel = MvModel(
                null, -1, null, null, null, -1, null, -1, false, null, false, null, null,
                false, false, false
            )
            // Camera slot model gets two fresh lists and -1 in its two int slots; it is nested
            // into TemplateData next.
            val cameraSlotModel = CameraSlotModel(ArrayList<VideoTemplateSlot>(), -1, ArrayList<MediaModel>(), -1, null, false)
            // Template data has three nulls and the camera slot model last.
            val templateData = TemplateData(null, null, null, cameraSlotModel)
            // Anchor data has two false flags and two nulls.
            val templateAnchorData = TemplateAnchorData(false, false, null, null)
            // Trending model takes two empty strings, a 0 and a null.
            val trendingUploadModel = TrendingUploadModel("", "", 0, null)
            // HDR model is started with 0.
            val hdrModel = HDRModel(0)
            // Codec model is started with 0.
            val bytevc1Model = VEBytevc1Model(0)
            // Description mob model is started with 0; it is nested into CommonMobParamModel
            // below.
            val editDescMobModel = EditDescMobModel(0)
            // Six false function-tracking flags, nested into CommonMobParamModel below.
            val editPageFunctionTracking = EditPageFunctionTracking(false, false, false, false, false, false)
            // Common mob params nest the description and function-tracking models, include the
            // literal "video", and use -1 in several int and long slots.
            val commonMobParamModel = CommonMobParamModel(
                false, "", false, "", false, false, false, null,
                null, false, null, null, null, null, editDescMobModel, ArrayList<String>(), null, false, "", false,
                -1L, -1, -1, -1, -1, editPageFunctionTracking, 0, "", ArrayList<String>(), "video", null, null, null
            )
            // Privacy settings nest a new AIGCInfo and a new ContentCheckInfo built inline, plus a
            // fresh copy-on-write string list.
            val privacySettingModel = PrivacySettingModel(
                0, 0, 0, 0, false, null, AIGCInfo(0, false, 0), true,
                ContentCheckInfo(false, false, -1), null, 0, "", CopyOnWriteArrayList<String>()
            )
            // Creator model is started with 0L.
            val creatorModel = CreatorModel(0L)
            // Prompt model is started with 0.
            val ansaPromptModel = AnsaPromptModel(0)
            // Avatar model is built with its no-argument defaults.
            val changeAvatarModel = ChangeAvatarModel()
            // On-this-day data gets a fresh int list among zeros, empty strings and flags.
            val onThisDayData = OnThisDayData(
                false, 0, 0, "", 0L, ArrayList<Int>(), false, 0, "", 0, 0, 0, null, 0, 0L,
                true, false, false, "", 0, null, false, false
            )
            // Both int literals are passed through unchanged; every other slot is null.
            val musicShareStoryData = MusicShareStoryData(
                null, null, -16777216, -16777216, null, null, null,
                null, null, null, null, null
            )
            // Sticker engine model is built with its no-argument defaults.
            val stickerNewEngineModel = StickerNewEngineModel()
            // A second, independent TaskInfoInCreativeModel is created here with the same values
            // as aigcTaskInfo, so changing one never changes the other.
            val magicCombineEffectModel = MagicCombineEffectModel(
                ArrayList<CombineEffectPointModel>(),
                TaskInfoInCreativeModel(false, true, 0)
            )
            // Paid content model takes five empty strings.
            val paidContentVideoModel = PaidContentVideoModel("", "", "", "", "")
            // Story shoot model takes StoryLivePhotoMode.NONE as an enum, and the raw value of
            // StoryShootSource.UNKNOWN as its shoot source.
            val storyShootModel = StoryShootModel(
                null, null, null, false, false, null, false, 0, 0.0f, false,
                null, false, null, "", null, StoryLivePhotoMode.NONE, false, null, null,
                StoryShootSource.UNKNOWN.value, null, null, false
            )
            // Story edit model is started with 0.
            val storyEditModel = StoryEditModel(0)
            // Collab model is given null.
            val collabInfoModel = CollabInfoModel(null)
            // Streak sticker state is all false and null; it is nested into StreaksData below.
            val streakStickerState = StoryStreakStickerState(
                false, false, null, null, false, null, false,
                null, false, null, false, null
            )
            // Streaks data nests the sticker state in its tenth slot and has one -1 int.
            val streaksData = StreaksData(
                "", "", false, false, -1, "", 0, 0, null, streakStickerState, "", "", "", "", false,
                false
            )
            // Common sticker model takes the two leading int literals as given, plus two fresh
            // string lists.
            val storyCommonStickerModel = StoryCommonStickerModel(
                720, 1280, null, "", ArrayList<String>(), ArrayList<String>(), false,
                null
            )
            // Social event sticker nests the common sticker model and a mob param with three empty
            // strings.
            val storySocialEventStickerModel = StorySocialEventStickerModel(
                false, 0, storyCommonStickerModel, null, null,
                StorySocialEventStickerMobParam("", "", "")
            )
            // Social model takes two 1s between nulls.
            val socialModel = SocialModel(null, 1, 1, null)
            // Flow data builds its anchor infos, duration extra, NLE edit model and publish config
            // inline. The duration extra has three zero longs, and the publish config is started
            // with 0.
            val creativeFlowData = CreativeFlowData(
                null, null, null, null, null, null,
                AutoSelectedAnchorInfos(null, null, null, null, null, null), null,
                CreativeDurationExtra(0L, 0L, 0L), null, NLEEditModel(false, true), false, null, null, PublishConfig(0)
            )
            // Uses its own new uuid, so even when promptInfo supplies a creationId, this
            // CreativeInfo inside the CreativeModel never carries that id.
            val flowCreativeInfo = CreativeInfo(CreativeIds.generateUuid(), 0, null)
            // POI model has both fields null.
            val poiLynxInfoModel = PoiLynxInfoModel(null, null)
            // GPS option model is started with 0.
            val gpsConsumingOptModel = GpsConsumingOptModel(0)
            // Editor-pro draft model uses thread-safe collections: three CopyOnWriteArraySets, a
            // CopyOnWriteArrayList and a ConcurrentHashMap, each new per call.
            val editorProDraftModel = EditorProDraftModel(
                null, CopyOnWriteArraySet<String>(), CopyOnWriteArraySet<String>(),
                CopyOnWriteArraySet<String>(), CopyOnWriteArrayList<EditorProEffectInfo>(), null, null, null,
                null, false, ConcurrentHashMap<String, String>(), 0, null, false, false, null, false, false, false, false
            )
            // Scheme model has three nulls and false.
            val editorProSchemeModel = EditorProSchemeModel(null, null, false, null)
            // Open platform model takes three nulls and an empty string.
            val openPlatformModel = OpenPlatformModel(null, null, null, "")
            // Migrate model is set to false.
            val migrateModel = MigrateModel(false)
            // AI self model has the literal 2 in its fourteenth slot, passed as is.
            val aiSelfModel = AISelfModel(
                false, 0, null, null, null, false, null, null, null, null, null,
                null, null, 2, null, null, null, null, 0, null, null, null, null, null, false
            )
            // Scan face model is started with 0.
            val aiSelfScanFaceModel = AISelfScanFaceModel(0)
            // Restore model is started with 0.
            val restoreModel = RestoreModel(0)
            // Game POI model takes two empty strings.
            val gamePoiModel = GamePoiModel("", "")
            // Product recommend model has both fields null.
            val productRecommendModel = ProductRecommendModel(null, null)
            // Live record model gets a new empty list of longs.
            val liveRecordModel = LiveRecordModel(ArrayList<Long>())
            // New empty location metadata list, passed directly into CreativeModel.
            val mediaLocationMetaData = ArrayList<MediaLocationMetaDataModel>()
            // Group prop model takes four empty strings.
            val propFromGroupModel = PropFromGroupModel("", "", "", "")
            // Pin model takes an empty string.
            val feedPropPinModel = FeedPropPinModel("")
            // Effect show model wraps a newly constructed ParcelableConcurrentSet.
            val effectShowModel = EffectShowModel(ParcelableConcurrentSet())
            // AIGC extra model is built with its no-argument defaults.
            val aigcExtraModel = AIGCExtraModel()
            // Restore data has both fields null; it is nested in the live photo model below.
            val aiAliveRestoreData = AIAliveRestoreData(null, null)
            // Consumption model is false and null values; it is nested in the live photo model
            // below.
            val aiLivePhotoConsumptionModel = AILivePhotoConsumptionModel(false, null, false, null, null, false)
            // Prompt page mob param uses -1L twice and AILivePhotoRecallWay.NONE.
            val promptPageMobParam = PromptPageMobParam(
                0L, -1L, -1L, false, "", false, false, false, false,
                false, AILivePhotoRecallWay.NONE, false, false, null, null, 0, null, null, null
            )
            // Page cache holds two separate PromptRequestState instances and a PromptModel of
            // empty strings with PromptType.NONE.
            val pageDataCache = PageDataCache(
                PromptRequestState(), PromptRequestState(), null,
                PromptModel("", "", PromptType.NONE, "", "", "", false),
                false, false, false, false, false, null
            )
            // Live photo model nests the restore data, consumption model, mob param and page
            // cache. It uses UsageStatus.NOT_APPLY twice and a new NewPromptPageModel set to
            // false.
            val aiLivePhotoModel = AILivePhotoModel(
                null, null, null, aiAliveRestoreData, null, null, false, false, null,
                UsageStatus.NOT_APPLY, UsageStatus.NOT_APPLY, false, null, false, 0, false, aiLivePhotoConsumptionModel,
                null, promptPageMobParam, pageDataCache, null, NewPromptPageModel(false)
            )
            // Pipeline model is started with 0.
            val newBackgroundVideoPipelineModel = NewBackgroundVideoPipelineModel(0)
            // Recall draft model is started with 0.
            val detailPageRecallDraftModel = DetailPageRecallDraftModel(0)
            // Draft box model takes false, an empty string and nulls.
            val draftBoxModel = DraftBoxModel(null, null, false, "", null, null, null)
            // Offline model is built with its no-argument defaults.
            val aigcOfflineModel = AIGCOfflineModel()
            // Metadata model takes two false flags and two empty strings.
            val aigcMetadataModel = AigcMetadataModel(false, false, "", "")
            // Landscape model is all zero floats, false flags and a 0 int.
            val landscapeVideoModel = LandscapeVideoModel(0.0f, 0.0f, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0)
            // Every sub-model built above goes in by position, with null, literal ints or strings
            // in the unused slots. The business model set sits near the end, right after the live
            // photo model. An argument placed one slot off may still type-check when neighbouring
            // slots share a type, so compare against the constructor when adding or removing
            // anything.
            val creativeModel = CreativeModel(
                creativeInitialModel, eventData, recordData, recordEffectModel, loadMusicAndEffectModel,
                recordDowngradeModel, reuseSoundAndEffectModel, ayMobCacheModel, landingModel, null,
                flashModel, beautyModel, countDownModel, recordMobModel, albumModel, greenScreenEffectModel,
                newGreenScreenEffectModel, importModel, albumMobModel, volumeInfoModel, musicVolumeInfoModel,
                soundEffectInfoModel, musicBuzModel, mdpInfoModel, stickPointModel, null, editModel, null,
                timePortalModel, editEffectModel, editBackSaveModel, nleInfoModel,
                editStickerModel, editorProAIGCInfoModel, null, infoStickerCategoryParams, editVideoEnhanceModel,
                editSaveLocalModel, null, editPageRestoreActivityModel, 0, creationTypeModel, null, editPhotoModel,
                imageEditModel, imagePublishModel, imagePublishBackSaveModel, soundSyncModel, filterModel,
                recordFilterModel, mirrorMode, duetModel, "null", "", -1, stitchModel, mobileEffectsModel,
                prePublishStatusModel, postPageModel, followUpPublishTrackerModel, postLandingModel,
                publishPreviewModel, publishModel, publishSecureModel, sparkPublishModel, text2ImageModel,
                publishCustomCoverModel, publishMobParams, coverPublishModel, draftInfoModel, micDataModel,
                checkPointModel, loudnessBalanceModel, audioAlgorithmModel, audioVolumeAdjustModel,
                audioCopyrightDetectModel, voiceConversionModel, reuseRefIdsModel, ttsVoiceInfo,
                instantCloneConsumptionModel, mixEditingModel, ttsModel, capcutVcTTSModel,
                streamVoiceConversionModel, null, originalSoundModel, null, ttsStickerModel, audioAECModel,
                audioLoudnessModel, false, null, null, null, effectDataTransport, commerceToolsModel,
                null, null, null, null, autoCutModel, autoPickModel, autoCutAnchorModel, imageAlbumData,
                photoModeEditingStage, templateSchemaData, ugcTemplateData, photoModeTemplateData, null,
                imageEffectTemplateReuseData, pUgcTemplateData, mvModel, null, templateData, templateAnchorData,
                null, null, trendingUploadModel, hdrModel, bytevc1Model, commonMobParamModel,
                privacySettingModel, creatorModel, ansaPromptModel, changeAvatarModel, onThisDayData, null,
                musicShareStoryData, stickerNewEngineModel, null, magicCombineEffectModel, paidContentVideoModel,
                storyShootModel, storyEditModel, null, null, collabInfoModel, streaksData,
                storySocialEventStickerModel, null, socialModel, creativeFlowData, flowCreativeInfo,
                null, null, null, null, null, poiLynxInfoModel, null, gpsConsumingOptModel, null,
                editorProDraftModel, editorProSchemeModel, openPlatformModel, migrateModel, "", aiSelfModel,
                aiSelfScanFaceModel, restoreModel, null, null, gamePoiModel, productRecommendModel, null,
                liveRecordModel, mediaLocationMetaData, null, null, propFromGroupModel, feedPropPinModel,
                effectShowModel, null, aigcExtraModel, null,
                null, null, null, null, null, null, null, null, emptyList(), false, null, false, null, null,
                aiLivePhotoModel, businessModelSet, newBackgroundVideoPipelineModel, detailPageRecallDraftModel,
                draftBoxModel, null, aigcOfflineModel, aigcMetadataModel, landscapeVideoModel,
                null, null, null, null, null, null, null, null, null
            )
            // Full-shape result: top-level creativeInfo with the prompt's creation id, the
            // assembled creative model, a null third slot, the unchanged promptInfo, and the chat
            // entrance info.
            IAITheaterCreationLauncher.EnterParams(
                creativeInfo,
                creativeModel,
                null,
                socialInfo,
                entranceInfo
            )
        } else {
            // Lightweight result for social content or missing or empty prompt blocks. The
            // creative model slot is null, so consumers of EnterParams must accept a missing
            // creative model.
            IAITheaterCreationLauncher.EnterParams(
                creativeInfo,
                null,
                null,
                socialInfo,
                entranceInfo
            )
        }
    }

    /**
     * Reports im_card_show. enter_from and chat_type are fixed to "chat" and "private" whatever
     * the conversation, and the other three values are passed through from the arguments.
     */
    @JvmStatic
    fun trackCardShow(conversationHasAcceptedRelation: Int?, conversationId: String?, messageType: String?) {
        // Event name and the builder's accumulated params map are handed to EventTracker together.
        EventTracker.track(
            "im_card_show",
            EventParamsBuilder().apply {
                // Fixed value; the method never reads the conversation to choose it.
                putString("enter_from", "chat")
                // Fixed to "private" for every card show.
                putString("chat_type", "private")
                // Conversation id is forwarded even when it is null.
                putString("conversation_id", conversationId)
                // putNullableInt takes the value first and the key second, the reverse of
                // putString. The relation argument is reported under the key is_sender.
                putNullableInt(conversationHasAcceptedRelation, "is_sender")
                // Message type becomes card_key.
                putString("card_key", messageType)
            }.params
        )
    }

    /**
     * Same keys and values as trackCardShow, only the event name differs; keep the two parameter
     * sets in step when editing.
     */
    @JvmStatic
    fun trackCardClick(conversationHasAcceptedRelation: Int?, conversationId: String?, messageType: String?) {
        // Sends im_card_click with the builder's params.
        EventTracker.track(
            "im_card_click",
            EventParamsBuilder().apply {
                // Fixed to "chat", as in the show event.
                putString("enter_from", "chat")
                // Fixed to "private", as in the show event.
                putString("chat_type", "private")
                // Conversation id is forwarded as given.
                putString("conversation_id", conversationId)
                // Value first, key second for putNullableInt; the relation value goes under
                // is_sender.
                putNullableInt(conversationHasAcceptedRelation, "is_sender")
                // Message type is reported under card_key.
                putString("card_key", messageType)
            }.params
        )
    }

    /**
     * Reports a failed delete of a generating AI theater message, keyed by three ids that are
     * passed through unchanged.
     */
    @JvmStatic
    fun trackGeneratingDeleteFail(messageId: String?, serverMsgId: String?, aigcMsgId: String?) {
        // Event name is ai_theater_generating_delete_fail.
        EventTracker.track(
            "ai_theater_generating_delete_fail",
            EventParamsBuilder().apply {
                // Local message id goes under message_id.
                putString("message_id", messageId)
                // Server-side id is reported under server_message_id.
                putString("server_message_id", serverMsgId)
                // The aigcMsgId argument is reported under the key local_task_id.
                putString("local_task_id", aigcMsgId)
            }.params
        )
    }

    /**
     * Reports the end of a social generation. It has the same three ids as the delete-fail event
     * plus a success flag, an error code and a timestamp.
     */
    @JvmStatic
    fun trackSocialEnd(isSocialSuccess: Int?, errorCode: Int?, messageId: String?, serverMsgId: String?, aigcMsgId: String?) {
        // Event name is ai_theater_social_end.
        EventTracker.track(
            "ai_theater_social_end",
            EventParamsBuilder().apply {
                // Message id goes under message_id, as in the delete-fail event.
                putString("message_id", messageId)
                // Server id goes under server_message_id.
                putString("server_message_id", serverMsgId)
                // The AIGC message id goes under local_task_id.
                putString("local_task_id", aigcMsgId)
                // Nullable success int goes under is_success, value first.
                putNullableInt(isSocialSuccess, "is_success")
                // Nullable error code goes under error_code, value first.
                putNullableInt(errorCode, "error_code")
                // Timestamp is epoch milliseconds read when this method runs, not a time supplied
                // by the caller. putLong also takes the value before the key.
                putLong(System.currentTimeMillis(), "time_stamp")
            }.params
        )
    }

    /**
     * Reports the entrance click for a generation. The params go in twice: serialized via toJson
     * as the report payload, and as the object itself inside the configuration block.
     */
    @JvmStatic
    fun dispatchGenerate(enterParams: IAITheaterCreationLauncher.EnterParams) {
        // The event object and the JSON form of enterParams are the reporter's positional inputs.
        AIGCMobEventReporter.report(
            AICreationEntranceClickEvent,
            enterParams.toJson()
        ) {
            // Raw EnterParams object attached alongside the JSON payload.
            aigc_generation_params = enterParams
        }
    }

    /**
     * Reports the create-button result for a social launch. is_success reflects whether any self
     * cameo uid appears among the participant uids, not whether generation itself succeeded. For
     * example, participants [A, B] and self [B] give 1, while self [C] gives 0.
     */
    @JvmStatic
    fun dispatchSocial(
        enterParams: IAITheaterCreationLauncher.EnterParams,
        localTaskId: String?,
        messageId: Long?
    ) {
        // Null when the params carry no social data. Every later value then falls back: false for
        // containment, null for the uid string.
        val socialParams = enterParams.socialParams
        // Participant uids with null entries dropped; the list itself is null when socialParams or
        // participantCameoInfo is null.
        val uidList = socialParams?.participantCameoInfo?.mapNotNull {
            // Uid of each participant cameo; a null uid is skipped by mapNotNull.
            it.uid
        }
        // Self uids are mapped without dropping nulls, and a null uid counts as no match. An empty
        // self list makes any return false, as does a null uidList, so isSelfCameoContained is
        // false unless a non-null self uid equals some participant uid.
        val isSelfCameoContained = socialParams?.selfCameoInfo?.map {
            // Each self cameo contributes its uid, possibly null, to the containment check.
            it.uid
        }?.any { uid ->
            uid?.let { uidList?.contains(it) } ?: false
        } ?: false
        // Recomputes the participant uids and joins them with commas: [A, null, B] gives "A,B", an
        // empty list gives an empty string, and missing social data gives null.
        val participantUids = socialParams?.participantCameoInfo?.mapNotNull {
            it.uid
        }?.joinToString(separator = ",")
        // Reported with the JSON form of enterParams as payload; the block then sets the typed
        // fields.
        AIGCMobEventReporter.report(
            CreateButtonResultEvent,
            enterParams.toJson()
        ) {
            // Containment flag encoded as 1 or 0.
            is_success = if (isSelfCameoContained) 1 else 0
            // Raw EnterParams attached alongside the JSON payload, as in dispatchGenerate.
            aigc_generation_params = enterParams
            // Task id from the caller is forwarded unchanged, null included.
            local_task_id = localTaskId
            // Message id is a nullable Long and is passed through as is.
            message_id = messageId
            // Comma-joined participant uids from above, or null when there was no social data.
            social_uid = participantUids
        }
    }
}
