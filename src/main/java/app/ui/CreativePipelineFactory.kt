/*
 * Builds a fully wired StickerPanelFactory from the collaborators the caller passes in, plus
 * optional ones looked up in a DiContainer. createStickerPanelFactory resolves a Clock2, or else a
 * fresh StickerSettingsStore from createDefaultConfig, and a ShortVideoContext whose CreativeModel
 * feeds the PanelTracker; when no model is available it builds a large default CreativeModel
 * inline. It then constructs the factory and configures it in a fixed order: logger, one
 * DailyEffectGate appended to the listeners, a four-entry tracker list, the optional click
 * handler, fragment factory and search-gated view model, and finally the scene callback. The
 * object keeps no fields, so each call rebuilds all of this from its arguments.
 */
package app.ui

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
import com.ss.android.ugc.aweme.creative.model.AYMobCacheModel
import com.ss.android.ugc.aweme.creative.model.AigcMetadataModel
import com.ss.android.ugc.aweme.creative.model.AudioAlgorithmModel
import com.ss.android.ugc.aweme.creative.model.AudioCopyrightDetectModel
import com.ss.android.ugc.aweme.creative.model.AudioVolumeAdjustModel
import com.ss.android.ugc.aweme.creative.model.AutoCutAnchorModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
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
import com.ss.android.ugc.aweme.creative.model.MicDataModel
import com.ss.android.ugc.aweme.creative.model.MirrorMode
import com.ss.android.ugc.aweme.creative.model.MobileEffectsModel2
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
import com.ss.android.ugc.aweme.creative.model.SoundEffectInfoModel
import com.ss.android.ugc.aweme.creative.model.StoryLivePhotoMode
import com.ss.android.ugc.aweme.creative.model.StoryShootModel
import com.ss.android.ugc.aweme.creative.model.StreamVoiceConversionModel
import com.ss.android.ugc.aweme.creative.model.TemplateAnchorData
import com.ss.android.ugc.aweme.creative.model.TemplateData
import com.ss.android.ugc.aweme.creative.model.TemplateSchemaData
import com.ss.android.ugc.aweme.creative.model.TimePortalModel
import com.ss.android.ugc.aweme.creative.model.UgcTemplateData
import com.ss.android.ugc.aweme.creative.model.VEBytevc1Model
import com.ss.android.ugc.aweme.creative.model.VoiceConversionModel
import com.ss.android.ugc.aweme.creative.model.VolumeInfoModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCBusinessModelSet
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
import com.ss.android.ugc.aweme.creative.model.magic.MagicCombineEffectModel
import com.ss.android.ugc.aweme.creative.model.migrate.MigrateModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzCompatModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.creative.model.music.StickPointModel
import com.ss.android.ugc.aweme.creative.model.photomode.ImagePublishBackSaveModel
import com.ss.android.ugc.aweme.creative.model.photomode.ImagePublishModel
import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.AIRewriteModel
import com.ss.android.ugc.aweme.creative.model.photomode.template.ImageEffectTemplateReuseData
import com.ss.android.ugc.aweme.creative.model.platform.OpenPlatformModel
import com.ss.android.ugc.aweme.creative.model.poi.PoiLynxInfoModel
import com.ss.android.ugc.aweme.creative.model.product.ProductRecommendModel
import com.ss.android.ugc.aweme.creative.model.publish.EditDescMobModel
import com.ss.android.ugc.aweme.creative.model.publish.FollowUpPublishTrackerModel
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
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.upload.UploadSpeedInfo
import com.ss.android.ugc.aweme.sticker.model.GreenScreenMaterial
import com.ss.android.ugc.aweme.sticker.model.NewGreenScreenEffectModel
import com.ss.android.ugc.aweme.textsticker.TextStickerChallenges
import com.ss.android.ugc.aweme.utils.ParcelableConcurrentSet

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

import kotlin.jvm.internal.AwS542S0100000_15

object CreativePipelineFactory {

    /**
     * Default settings source that createStickerPanelFactory uses when the container has no
     * Clock2. It is public and static, so other code can also build the same default without going
     * through the panel wiring.
     */
    @JvmStatic
    fun createDefaultConfig(): StickerSettingsStore {
        // Builds a new StickerSettingsStore around ServiceLocator30 on every call rather than
        // returning a shared instance. Callers that need one store across several panels must keep
        // the returned object themselves.
        return StickerSettingsStore(ServiceLocator30)
    }

    /**
     * Wires one sticker panel. viewConfigure and editorParams go only to the StickerPanelFactory
     * constructor. controller also reaches DailyEffectGate and PanelTracker. effectApi is used
     * only through TagUpdateRequester. reporter goes to the constructor and PanelTracker.
     * diContainer is used three ways: it is passed to the constructor, queried for five optional
     * collaborators, and wrapped into the scene callback. Every optional lookup is allowed to come
     * back null, and the method still returns a usable factory in that case.
     */
    @JvmStatic
    fun createStickerPanelFactory(
        viewConfigure: StickerViewConfigure,
        controller: StickerController2,
        editorParams: EditorParams,
        effectApi: EffectApi2,
        reporter: EffectPanelReporter,
        diContainer: DiContainer
    ): StickerPanelFactory {
        // The first argument to resolve is null on every lookup in this method. The result is
        // nullable: null means the container supplied no Clock2, and that is the only case in
        // which the default store below gets built.
        val clock = diContainer.resolve(null, Clock2::class.java)
        // The elvis operator evaluates createDefaultConfig lazily, so no StickerSettingsStore is
        // allocated when a Clock2 was resolved. For example, with a registered Clock2 that
        // instance passes through; with none, a new store wrapping ServiceLocator30 is used. The
        // variable's type is whatever common supertype Clock2 and StickerSettingsStore share, and
        // its only consumer is the DailyEffectGate further down.
        val sharedPrefs = clock ?: createDefaultConfig()

        // Resolved once and reused below. The same nullable reference is handed unchanged to the
        // AwS542S0100000_15 wrapper for DailyEffectGate, to ContextCallbacks and to
        // ContextTracker, so those receive null when no context is registered; the fallback model
        // only protects PanelTracker. The fallback is built from positional constructor arguments,
        // so any change to a model class's parameter order or count must be mirrored here. Its
        // mutable collections (ArrayList, LinkedHashSet, CopyOnWriteArrayList, ConcurrentHashMap,
        // synchronized LinkedHashMaps) are created fresh on each construction, so no two fallbacks
        // share state. CreativeIdGenerator.generate() runs once per fallback, and
        // CreativeModelDefaults.create() supplies one nested part.
        val shortVideoContext = diContainer.resolve(null, ShortVideoContext::class.java)
        // Fallback model when no ShortVideoContext is registered or it carries no creative model
        val creativeModel: CreativeModel = shortVideoContext?.creativeModel
            ?: CreativeModel(
                CreativeInitialModel(
                    ProfileParametersModel(""),
                    DMCameraModel(
                        false, null, "", false, false, false, "", null, -1, false, 0, "", -1, "", false,
                        false, null, false, null, null, null, null, null, null, false, false, false, null, null, null,
                        false, null, true, false, "", null, null, null, null
                    ),
                    null, null, null, null, null, null,
                    HighLightVideoParametersModel(),
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    CollectMusicModel(null, false, false, false, false, null)
                ),
                EventData(null, null, "", null, "", ""),
                RecordData(
                    "", "", null, null, null, 0, 0, 0, null, 15000L, 0.0F, 0, false, null, null, null, 0,
                    null, -1, null, false, "", "", null
                ),
                RecordEffectModel(),
                LoadMusicAndEffectModel(0),
                RecordDowngradeModel(false, false, null, null, false),
                ReuseSoundAndEffectModel(null, null, false),
                AYMobCacheModel(ArrayList()),
                LandingModel(null, null),
                null,
                FlashModel(false, false, HashSet<String>(), HashSet<Int>()),
                BeautyModel(),
                CountDownModel(null, null),
                RecordMobModel(""),
                AlbumModel(
                    null, ArrayList<ImportVideoInfo>(), 0, 0, false, null, "", null,
                    LinkedHashSet(), LinkedHashSet(), null, 0
                ),
                GreenScreenEffectModel(0),
                NewGreenScreenEffectModel(false, true, GreenScreenMaterial.DEFAULT, false),
                ImportModel(0),
                AlbumMobModel(0),
                VolumeInfoModel(-1.0F, -1.0F),
                MusicVolumeInfoModel(null, null, Float.MIN_VALUE),
                SoundEffectInfoModel(ArrayList(), false, true),
                MusicBuzModel(
                    false, null, null, null, 1.0F, false, null, null, false, null, null, 0,
                    MusicModel.FromSection.OTHER.ordinal, false, false, 0L, 0, null, null, null, 0, 0, false, null,
                    null, 0, 0, null, null, null, false, null, null, false, false, null, null, null, false, null, false,
                    false, false, false, false, null, 0, null, 0, 0, 0, null, false, false, 0, 0, 0,
                    false, 0, 0, null, "", null, false, null, null, null, 0L, false, false, "", null, null,
                    false, 0.0F, "", 0, null, null, null, null, null, null, 0, false, false, null, null, null, null,
                    null, null, null, 0, false, false, false, null, null, true, false, 0, 0, 0, 0,
                    MusicBuzCompatModel(null, null)
                ),
                MdpInfoModel(false),
                StickPointModel(0),
                null,
                EditModel(
                    null, null, false, null, -1L, -1L, false, false, true, -1, null, false, true,
                    LinkedHashSet(), ""
                ),
                null,
                TimePortalModel(false, false, false, null, null, "", "", null, null, 0, -1, true, null),
                EditEffectModel(
                    ArrayList<EffectPointModel>(), null, -1, false, "", false, false,
                    ArrayList(), ArrayList(), ArrayList<VideoAnimModel>(), ArrayList(), ArrayList(),
                    ArrayList(), ArrayList(), ArrayList(), ArrayList(), 0
                ),
                EditBackSaveModel(false, "shoot"),
                NLEInfoModel("", "", 0, null, true, null),
                EditStickerModel(
                    false, null, null, 0.0F, 0.0F, "", "",
                    TextStickerChallenges(LinkedList())
                ),
                EditorProAIGCInfoModel(
                    ArrayList<EditorProAIGCMediaItemModel>(),
                    TaskInfoInCreativeModel(false, true, 0),
                    HashMap<String, AIGCGenerationParam>(),
                    HashMap<String, MagicI2InfoModel>(),
                    EditorTabAlbumAICreate("", "", ""),
                    AiPlaygroundCameraModel(
                        "", "", false, false, false, false, false, false, false,
                        AIPlaygroundSchemaModel(0, 0, ""), false
                    )
                ),
                null,
                InfoStickerCategoryParams(),
                EditVideoEnhanceModel(0),
                EditSaveLocalModel(0),
                null,
                EditPageRestoreActivityModel(false),
                0,
                CreationTypeModel(0),
                null,
                EditPhotoModel(false),
                ImageEditModel(0),
                ImagePublishModel(0),
                ImagePublishBackSaveModel(
                    false, HashMap<String, String>(), BoundedList<String>(100),
                    BoundedList<String>(100), BoundedList<String>(100), ArrayList(), ArrayList(), "", "",
                    ArrayList(), null, AIRewriteModel(null, false, LinkedHashMap(), false, false)
                ),
                SoundSyncModel(null),
                FilterModel(false, 0, null, null, null, null, -1.0F, null),
                RecordFilterModel(null, null, null, null, null, null, null),
                MirrorMode(false, false),
                DuetModel(null, null, null, 0, null, "", 0, null, 0, null, "", false, null, null, false, ""),
                "null",
                "",
                -1,
                StitchModel(null, null, null, null),
                MobileEffectsModel2(ArrayList(), LinkedHashMap()),
                PrePublishStatusModel(0),
                PostPageModel(),
                FollowUpPublishTrackerModel("", "", false, null, null, null),
                PostLandingModel(false, 31),
                PublishPreviewModel(""),
                PublishModel(
                    0, 0, 0, 0, 0, null, 0, null, null, null,
                    UploadSpeedInfo(-6L, "", -6L, -6L, -1), null
                ),
                PublishSecureModel("", ""),
                SparkPublishModel(false, false),
                Text2ImageModel(
                    null, ArrayList(), CopyOnWriteArrayList(), "", null, null, null, null,
                    null, null, null, false, "", true, "", true, "", "", "", "", "", null, null, null, null, false,
                    null, false, ArrayList(), null, null
                ),
                PublishCustomCoverModel(0, 0, 0, 0, 0, "select_type"),
                PublishMobParams(0, -2, -2, -2, PublishMobType.NONE.value, 0.0, ArrayList()),
                CoverPublishModel(
                    EffectTextModel(false, null, null, null, null), -1.0F, false, 0,
                    ArrayList(), "", false, UploadCustomizeCoverInfo(0, "", 0, 0, 0.0, 0),
                    CopyOnWriteArrayList<CoverNewItem>(),
                    CoverPreviewInfo(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0, 0)
                ),
                DraftInfoModel(
                    false, false, false, 0L, "", false, "scene", null, -1, 0, "", 0L, 0, false, -1,
                    "", 0L, "", false, true, false, false, 0L
                ),
                MicDataModel(-1.0F, false, false, false, false, -1),
                CheckPointModel(0),
                LoudnessBalanceModel(
                    ArrayList(), 0.0, 0.0, "",
                    Collections.synchronizedMap(LinkedHashMap())
                ),
                AudioAlgorithmModel(false, false, false, false, false, -1.0F, -1.0F, -1.0F, -1.0F, false, false),
                AudioVolumeAdjustModel(-1.0),
                AudioCopyrightDetectModel(
                    false, false, "", false, null, null, ArrayList<Int>(), -1,
                    HashMap<String, String>(), false, false, 0L, false, false, 0L
                ),
                VoiceConversionModel(),
                ReuseAwemeTTSAndVCRefIDsModel(null, null, null, null, null, null),
                TtsVoiceInfo(null, null, null, null, null),
                InstantCloneConsumptionModel("", null),
                MixEditingModel(null, ArrayList(), null, null, "", "", null, null, null, false),
                TTSModel(Collections.synchronizedMap(LinkedHashMap()), 0, null),
                CapcutVcTTSModel(),
                StreamVoiceConversionModel(
                    null, null, "", HashMap<String, String>(), "", "", false, "", "",
                    false
                ),
                null,
                OriginalSoundModel(0),
                null,
                TTSStickerModel(),
                AudioAECModel(0),
                AudioLoudnessModel(0),
                false,
                null,
                null,
                null,
                EffectDataTransport(null, null, null, null, null, null),
                CommerceToolsModel(
                    CommerceToolsTcmModel(
                        false, null, null, null, null, null, "0", null, 0,
                        false, false, false, null, 0, false
                    ),
                    null, null, false, false, null, 0,
                    CommerceToolsStickerContext(), CommerceToolsMusicModel(), CommerceToolsMusicContext(),
                    IBEContext()
                ),
                null,
                null,
                null,
                null,
                AutoCutModel(),
                AutoPickModel(ArrayList(), null, null, "", false, null, false, false),
                AutoCutAnchorModel(
                    null, AutoCutAnchorType.CUT_SAME.value, null, null, null, null, null, null, null,
                    null, null, null, ArrayList(), null, null, 0, null, null
                ),
                ImageAlbumData(),
                PhotoModeEditingStage(null, null, false, false, false),
                TemplateSchemaData(null, null, null, null, false),
                UgcTemplateData(
                    false, false, null, null, null, null, null, null, null, false, false, "", false,
                    false, null, null, null, null, null
                ),
                PhotoModeTemplateData(null, null, false, null, false, true, null, null, false),
                null,
                ImageEffectTemplateReuseData(null, false, null),
                PUgcTemplateData(),
                MvModel(
                    null, -1, null, null, null, -1, null, -1, false, null, false, null, null, false, false,
                    false
                ),
                null,
                TemplateData(
                    null, null, null,
                    CameraSlotModel(
                        ArrayList<VideoTemplateSlot>(), -1, ArrayList<MediaModel>(), -1, null,
                        false
                    )
                ),
                TemplateAnchorData(false, false, null, null),
                null,
                null,
                TrendingUploadModel("", "", 0, null),
                HDRModel(0),
                VEBytevc1Model(0),
                CommonMobParamModel(
                    false, "", false, "", false, false, false, null, null, false, null, null,
                    null, null, EditDescMobModel(0), ArrayList<String>(), null, false, "", false, -1L, -1, -1,
                    -1, -1, EditPageFunctionTracking(false, false, false, false, false, false), 0, "",
                    ArrayList(), "video", null, null, null
                ),
                PrivacySettingModel(
                    0, 0, 0, 0, false, null, AIGCInfo(0, false, 0), true,
                    ContentCheckInfo(false, false, -1), null, 0, "", CopyOnWriteArrayList()
                ),
                CreatorModel(0L),
                AnsaPromptModel(0),
                ChangeAvatarModel(),
                OnThisDayData(
                    false, 0, 0, "", 0L, ArrayList(), false, 0, "", 0, 0, 0, null, 0, 0L, true,
                    false, false, "", 0, null, false, false
                ),
                null,
                MusicShareStoryData(
                    null, null, -16777216, -16777216, null, null, null, null, null, null, null,
                    null
                ),
                StickerNewEngineModel(),
                null,
                MagicCombineEffectModel(ArrayList(), TaskInfoInCreativeModel(false, true, 0)),
                PaidContentVideoModel("", "", "", "", ""),
                StoryShootModel(
                    null, null, null, false, false, null, false, 0, 0.0F, false, null, false, null,
                    "", null, StoryLivePhotoMode.NONE, false, null, null, StoryShootSource.UNKNOWN.value, null, null,
                    false
                ),
                StoryEditModel(0),
                null,
                null,
                CollabInfoModel(null),
                StreaksData(
                    "", "", false, false, -1, "", 0, 0, null,
                    StoryStreakStickerState(
                        false, false, null, null, false, null, false, null, false, null, false,
                        null
                    ),
                    "", "", "", "", false, false
                ),
                StorySocialEventStickerModel(
                    false, 0,
                    StoryCommonStickerModel(720, 1280, null, "", ArrayList(), ArrayList(), false, null),
                    null, null, StorySocialEventStickerMobParam("", "", "")
                ),
                null,
                SocialModel(null, 1, 1, null),
                CreativeFlowData(
                    null, null, null, null, null, null,
                    AutoSelectedAnchorInfos(null, null, null, null, null, null), null,
                    CreativeDurationExtra(0L, 0L, 0L), null, NLEEditModel(false, true), false, null, null,
                    PublishConfig(0)
                ),
                CreativeInfo(CreativeIdGenerator.generate(), 0, null),
                null,
                null,
                null,
                null,
                null,
                PoiLynxInfoModel(null, null),
                null,
                GpsConsumingOptModel(0),
                null,
                EditorProDraftModel(
                    null, CopyOnWriteArraySet<String>(), CopyOnWriteArraySet<String>(),
                    CopyOnWriteArraySet<String>(), CopyOnWriteArrayList<EditorProEffectInfo>(), null, null,
                    null, null, false, ConcurrentHashMap<String, String>(), 0, null, false, false, null, false,
                    false, false, false
                ),
                EditorProSchemeModel(null, null, false, null),
                OpenPlatformModel(null, null, null, ""),
                MigrateModel(false),
                "",
                AISelfModel(
                    false, 0, null, null, null, false, null, null, null, null, null, null, null, 2,
                    null, null, null, null, 0, null, null, null, null, null, false
                ),
                AISelfScanFaceModel(0),
                RestoreModel(0),
                null,
                null,
                GamePoiModel("", ""),
                ProductRecommendModel(null, null),
                null,
                LiveRecordModel(ArrayList()),
                ArrayList(),
                null,
                null,
                PropFromGroupModel("", "", "", ""),
                FeedPropPinModel(""),
                EffectShowModel(ParcelableConcurrentSet()),
                null,
                AIGCExtraModel(),
                null, null, null, null, null, null, null, null, null,
                CreativeModelDefaults.create(),
                false,
                null,
                false,
                null,
                null,
                AILivePhotoModel(
                    null, null, null, AIAliveRestoreData(null, null), null, null, false, false,
                    null, UsageStatus.NOT_APPLY, UsageStatus.NOT_APPLY, false, null, false, 0, false,
                    AILivePhotoConsumptionModel(false, null, false, null, null, false), null,
                    PromptPageMobParam(
                        0L, -1L, -1L, false, "", false, false, false, false, false,
                        AILivePhotoRecallWay.NONE, false, false, null, null, 0, null, null, null
                    ),
                    PageDataCache(
                        PromptRequestState(),
                        PromptRequestState(), null,
                        PromptModel("", "", PromptType.NONE, "", "", "", false), false, false, false, false, false,
                        null
                    ),
                    null, NewPromptPageModel(false)
                ),
                AIGCBusinessModelSet(null),
                NewBackgroundVideoPipelineModel(0),
                DetailPageRecallDraftModel(0),
                DraftBoxModel(null, null, false, "", null, null, null),
                null,
                AIGCOfflineModel(),
                AigcMetadataModel(false, false, "", ""),
                LandscapeVideoModel(0.0F, 0.0F, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0),
                null, null, null, null, null, null, null, null, null
            )

        // Created fresh on each call and handed only to the StickerPanelFactory constructor, so no
        // two panels share an instance of this helper.
        val stickerCategoryParser = StickerWaitTimeReporter()
        // effectApi reaches the panel only through this TagUpdateRequester; the factory never
        // receives effectApi directly. Like the helper above, it is built per call and owned by
        // the returned factory.
        val loadingDialogController = TagUpdateRequester(effectApi)

        // The arguments are positional, and their order differs from this method's parameters:
        // diContainer comes fourth, ahead of reporter, and the two freshly built helpers come
        // last. Swapping any two arguments of compatible types would compile and silently miswire
        // the panel.
        val panelFactory = StickerPanelFactory(
            viewConfigure, controller, editorParams, diContainer, reporter, stickerCategoryParser, loadingDialogController
        )
        // Assigned after construction and before any listener or tracker is added, so everything
        // configured below runs on a factory that already has its logger. CoreToolsLogger is
        // referenced as a single shared value, so every factory built here logs through the same
        // object.
        panelFactory.logger = CoreToolsLogger

        // The gate combines the controller, the resolved Clock2-or-store, an AwS542S0100000_15
        // built from the possibly null shortVideoContext with the argument 402, and the literal 4,
        // passed through as they stand. It is appended to the existing listeners rather than
        // replacing them, so any listener the constructor already registered comes first. The cast
        // needs listeners to be an ArrayList at runtime; any other list type raises
        // ClassCastException here, before trackers and handlers are set.
        val filter = DailyEffectGate(controller, sharedPrefs, AwS542S0100000_15(shortVideoContext, 402), 4)
        (panelFactory.listeners as ArrayList<Any?>).add(filter)

        // This is an assignment, so it replaces whatever trackers the constructor set instead of
        // adding to them. The order is fixed at four entries. PanelTracker is the only consumer of
        // creativeModel, which is the real one or the fallback. EffectSelectionTracker wraps the
        // shared CommerceStickerEffectListener. ContextCallbacks and ContextTracker both receive
        // the raw shortVideoContext, which may be null.
        panelFactory.trackers = ListBuilder.of(
            PanelTracker(controller, reporter, creativeModel),
            EffectSelectionTracker(CommerceStickerEffectListener),
            ContextCallbacks(shortVideoContext),
            ContextTracker(shortVideoContext)
        )

        // Optional override looked up by the ClickHandler10 type. The variable name does not
        // describe what is resolved, so go by the class literal.
        val informer = diContainer.resolve(null, ClickHandler10::class.java)
        // The null check ensures a missing registration never overwrites the click handler the
        // factory was constructed with; only a resolved instance replaces it.
        if (informer != null) {
            panelFactory.clickHandler = informer
        }

        // Optional fragment factory looked up by the PanelConfig8 type. As with the click handler,
        // a null result leaves the factory's constructed value untouched.
        val drawer = diContainer.resolve(null, PanelConfig8::class.java)
        // Assigned only when resolve returned an instance, so containers without PanelConfig8
        // still yield a working factory.
        if (drawer != null) {
            panelFactory.fragmentFactory = drawer
        }

        // The search flag is read once, at build time. When it is false, the RecordCallbacks
        // lookup is not even attempted, and switching the flag later has no effect on factories
        // already built.
        if (EffectSearchHelper.isSearchEnabled()) {
            // RecordCallbacks is resolved only on the search path and becomes the factory's
            // viewModel. The variable name does not match the type being looked up.
            val versionInfo = diContainer.resolve(null, RecordCallbacks::class.java)
            // Both conditions must hold before viewModel is assigned: search enabled and a
            // RecordCallbacks registered. Either one failing leaves the existing viewModel in
            // place.
            if (versionInfo != null) {
                panelFactory.viewModel = versionInfo
            }
        }

        // Set last and unconditionally, so it always replaces any earlier sceneCallback. It uses
        // the same AwS542S0100000_15 class that wraps shortVideoContext for the gate, here given
        // diContainer and the argument 403, passed through as they stand.
        panelFactory.sceneCallback = AwS542S0100000_15(diContainer, 403)

        // Returns the configured factory to the caller, which owns it from here; this object keeps
        // no reference to it, so repeated calls never share or reuse a panel.
        return panelFactory
    }
}
