/*
 * Connects an AI chat generation screen to the image edit page and to the caller's activity
 * result. When a generated node arrives through onNodeRemoved, the presenter first records it on
 * the shared chat model. It then builds a Bundle holding a newly defaulted CreativeModel tied to
 * that chat model and to the node's source image, and passes it with the image path to the service
 * returned by openGotoNextService. onNodeSelected instead returns the node and the chat model as a
 * RESULT_OK activity result and finishes the activity. setLoading and exit close either a
 * translucent scene found on the activity or the activity itself, sometimes after an exit dialog.
 * All of these methods share one AiChatRoomState resolved from the DI container; its chatGenModel
 * supplies entry and shoot-way data and also receives the posted node.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.FragmentActivity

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
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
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
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.infosticker.InfoStickerCategoryParams
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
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

/**
 * Scene component that opens the image edit page for AI chat generated nodes
 * and returns a selected node to the caller.
 */
class AiChatShootPresenter(
    val activity: BaseScene3,
    override val diContainer: DiContainer
) : BaseComponent2(), AIChatGenNodeCallback, DiContainerOwner {

    /**
     * Exposes this presenter itself as the component's AIChatGenNodeCallback API, so code holding
     * the API reaches onNodeSelected, setLoading and onNodeRemoved on this same instance.
     */
    override val apiComponent: AIChatGenNodeCallback = this

    /**
     * Read through the delegate that diContainer.inject returns rather than stored as a plain
     * value. Within this class it is used only as the host for the exit dialog in setLoading.
     */
    private val fragmentActivity: FragmentActivity by diContainer.inject(FragmentActivity::class.java, null)

    /**
     * Resolved once in the initializer, so the container must already provide AiChatRoomState when
     * the presenter is constructed. Its chatGenModel is shared state: onNodeRemoved writes
     * postAIChatGenNode into it, buildShootBundle reads entry data and shoot way from it, and
     * onNodeSelected returns it to the caller.
     */
    private val chatSession: AiChatRoomState = diContainer.resolve(AiChatRoomState::class.java, null)


    /**
     * Builds the Bundle that opens the edit page for one chat node. It first stores a
     * CreativeModel made almost entirely of empty, null, zero or -1 defaults. It then fills in the
     * chat-specific parts: entry source and method, the chat model itself, the node's source
     * image, the creation id and the shoot way. Entry data and shoot way come from
     * chatSession.chatGenModel, while the attached model and the creation id come from the
     * chatGenModel argument; onNodeRemoved passes the same object for both.
     */
    private fun buildShootBundle(chatGenModel: AIChatGenModel, node: AIChatGenNode?): Bundle {
        // The model must be put into the bundle before anything else, because every later step
        // calls CreativeModelUtils.getCreativeModel on this bundle and assigns fields on what it
        // returns. The collections created inline by constructor calls are new on every call, so
        // two bundles never share those instances. Among the defaults, EditBackSaveModel carries
        // "shoot" and CreativeInfo takes a fresh value from CreativeIdGenerator.generate() each
        // time the method runs.
        return Bundle().also { bundle ->
            CreativeModelUtils.putCreativeModelIntoBundle(bundle,
                CreativeModel(CreativeInitialModel(ProfileParametersModel(""),
                DMCameraModel(false, null, "", false, false, false, "", null, -1, false, 0, "", -1, "", false,
                false, null, false, null, null, null, null, null, null, false, false, false, null, null, null, false,
                null, true, false, "", null, null, null, null), null, null, null, null, null, null,
                HighLightVideoParametersModel(), null, null, null, null,
                null, null, null, null, null, null, null, null,
                CollectMusicModel(null, false, false, false, false, null)),
                EventData(null, null, "", null, "", ""),
                RecordData("", "", null, null, null, 0, 0, 0, null, 15000L, 0.0F, 0, false, null, null, null, 0,
                null, -1, null, false, "", "", null),
                RecordEffectModel(), LoadMusicAndEffectModel(0),
                RecordDowngradeModel(false, false, null, null, false),
                ReuseSoundAndEffectModel(null, null, false), AYMobCacheModel(ArrayList()),
                LandingModel(null, null), null,
                FlashModel(false, false, HashSet<String>(), HashSet<Int>()),
                BeautyModel(), CountDownModel(null, null),
                RecordMobModel(""),
                AlbumModel(null, ArrayList<ImportVideoInfo>(), 0, 0, false, null, "", null, LinkedHashSet(),
                LinkedHashSet(), null, 0), GreenScreenEffectModel(0),
                NewGreenScreenEffectModel(false, true, GreenScreenMaterial.DEFAULT, false), ImportModel(0),
                AlbumMobModel(0), VolumeInfoModel(-1.0F, -1.0F),
                MusicVolumeInfoModel(null, null, Float.MIN_VALUE),
                SoundEffectInfoModel(ArrayList(), false, true),
                MusicBuzModel(false, null, null, null, 1.0F, false, null, null, false, null, null, 0,
                MusicModel.FromSection.OTHER.ordinal, false, false, 0L, 0, null, null, null, 0, 0, false, null, null,
                0, 0, null, null, null, false, null, null, false, false, null, null, null, false, null, false, false,
                false, false, false, null, 0, null, 0, 0, 0, null, false, false, 0, 0, 0, false, 0, 0,
                null, "", null, false, null, null, null, 0L, false, false, "", null, null, false, 0.0F, "", 0, null,
                null, null, null, null, null, 0, false, false, null, null, null, null, null, null, null, 0, false,
                false, false, null, null, true, false, 0, 0, 0, 0, MusicBuzCompatModel(null, null)),
                MdpInfoModel(false), StickPointModel(0), null,
                EditModel(null, null, false, null, -1L, -1L, false, false, true, -1, null, false, true,
                LinkedHashSet(), ""), null,
                TimePortalModel(false, false, false, null, null, "", "", null, null, 0, -1, true, null),
                EditEffectModel(ArrayList<EffectPointModel>(), null, -1, false, "", false, false,
                ArrayList(), ArrayList(), ArrayList<VideoAnimModel>(), ArrayList(), ArrayList(),
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), 0),
                EditBackSaveModel(false, "shoot"), NLEInfoModel("", "", 0, null, true, null),
                EditStickerModel(false, null, null, 0.0F, 0.0F, "", "", TextStickerChallenges(LinkedList())),
                EditorProAIGCInfoModel(ArrayList<EditorProAIGCMediaItemModel>(),
                TaskInfoInCreativeModel(false, true, 0), HashMap<String, AIGCGenerationParam>(),
                HashMap<String, MagicI2InfoModel>(), EditorTabAlbumAICreate("", "", ""),
                AiPlaygroundCameraModel("", "", false, false, false, false, false, false, false,
                AIPlaygroundSchemaModel(0, 0, ""), false)), null, InfoStickerCategoryParams(),
                EditVideoEnhanceModel(0), EditSaveLocalModel(0), null, EditPageRestoreActivityModel(false),
                0, CreationTypeModel(0), null, EditPhotoModel(false), ImageEditModel(0),
                ImagePublishModel(0),
                ImagePublishBackSaveModel(false, HashMap<String, String>(), BoundedList<String>(100),
                BoundedList<String>(100), BoundedList<String>(100), ArrayList(), ArrayList(), "", "",
                ArrayList(), null, AIRewriteModel(null, false, LinkedHashMap(), false, false)),
                SoundSyncModel(null), FilterModel(false, 0, null, null, null, null, -1.0F, null),
                RecordFilterModel(null, null, null, null, null, null, null), MirrorMode(false, false),
                DuetModel(null, null, null, 0, null, "", 0, null, 0, null, "", false, null, null, false, ""),
                "null", "", -1, StitchModel(null, null, null, null),
                MobileEffectsModel2(ArrayList(), LinkedHashMap()), PrePublishStatusModel(0),
                PostPageModel(),
                FollowUpPublishTrackerModel("", "", false, null, null, null), PostLandingModel(false, 31),
                PublishPreviewModel(""),
                PublishModel(0, 0, 0, 0, 0, null, 0, null, null, null, UploadSpeedInfo(-6L, "", -6L, -6L, -1),
                null), PublishSecureModel("", ""), SparkPublishModel(false, false),
                Text2ImageModel(null, ArrayList(), CopyOnWriteArrayList(), "", null, null, null, null, null,
                null, null, false, "", true, "", true, "", "", "", "", "", null, null, null, null, false, null, false,
                ArrayList(), null, null), PublishCustomCoverModel(0, 0, 0, 0, 0, "select_type"),
                PublishMobParams(0, -2, -2, -2, PublishMobType.NONE.value, 0.0, ArrayList()),
                CoverPublishModel(EffectTextModel(false, null, null, null, null), -1.0F, false, 0,
                ArrayList(), "", false, UploadCustomizeCoverInfo(0, "", 0, 0, 0.0, 0),
                CopyOnWriteArrayList<CoverNewItem>(),
                CoverPreviewInfo(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0, 0)),
                DraftInfoModel(false, false, false, 0L, "", false, "scene", null, -1, 0, "", 0L, 0, false, -1, "",
                0L, "", false, true, false, false, 0L), MicDataModel(-1.0F, false, false, false, false, -1),
                CheckPointModel(0),
                LoudnessBalanceModel(ArrayList(), 0.0, 0.0, "",
                Collections.synchronizedMap(LinkedHashMap())),
                AudioAlgorithmModel(false, false, false, false, false, -1.0F, -1.0F, -1.0F, -1.0F, false, false),
                AudioVolumeAdjustModel(-1.0),
                AudioCopyrightDetectModel(false, false, "", false, null, null, ArrayList<Int>(), -1,
                HashMap<String, String>(), false, false, 0L, false, false, 0L),
                VoiceConversionModel(), ReuseAwemeTTSAndVCRefIDsModel(null, null, null, null, null, null),
                TtsVoiceInfo(null, null, null, null, null), InstantCloneConsumptionModel("", null),
                MixEditingModel(null, ArrayList(), null, null, "", "", null, null, null, false),
                TTSModel(Collections.synchronizedMap(LinkedHashMap()), 0, null),
                CapcutVcTTSModel(),
                StreamVoiceConversionModel(null, null, "", HashMap<String, String>(), "", "", false, "", "",
                false), null, OriginalSoundModel(0), null, TTSStickerModel(), AudioAECModel(0),
                AudioLoudnessModel(0), false, null, null, null,
                EffectDataTransport(null, null, null, null, null, null),
                CommerceToolsModel(CommerceToolsTcmModel(false, null, null, null, null, null, "0", null, 0,
                false, false, false, null, 0, false), null, null, false, false, null, 0,
                CommerceToolsStickerContext(), CommerceToolsMusicModel(), CommerceToolsMusicContext(),
                IBEContext()), null, null, null, null,
                AutoCutModel(), AutoPickModel(ArrayList(), null, null, "", false, null, false, false),
                AutoCutAnchorModel(null, AnchorType.CUT_SAME.value, null, null, null, null, null, null, null, null,
                null, null, ArrayList(), null, null, 0, null, null),
                ImageAlbumData(),
                PhotoModeEditingStage(null, null, false, false, false),
                TemplateSchemaData(null, null, null, null, false),
                UgcTemplateData(false, false, null, null, null, null, null, null, null, false, false, "", false,
                false, null, null, null, null, null),
                PhotoModeTemplateData(null, null, false, null, false, true, null, null, false), null,
                ImageEffectTemplateReuseData(null, false, null),
                PUgcTemplateData(),
                MvModel(null, -1, null, null, null, -1, null, -1, false, null, false, null, null, false, false,
                false), null,
                TemplateData(null, null, null,
                CameraSlotModel(ArrayList<VideoTemplateSlot>(), -1, ArrayList<MediaModel>(), -1, null,
                false)), TemplateAnchorData(false, false, null, null), null, null,
                TrendingUploadModel("", "", 0, null), HDRModel(0), VEBytevc1Model(0),
                CommonMobParamModel(false, "", false, "", false, false, false, null, null, false, null, null, null,
                null, EditDescMobModel(0), ArrayList<String>(), null, false, "", false, -1L, -1, -1, -1, -1,
                EditPageFunctionTracking(false, false, false, false, false, false), 0, "", ArrayList(), "video",
                null, null, null),
                PrivacySettingModel(0, 0, 0, 0, false, null, AIGCInfo(0, false, 0), true,
                ContentCheckInfo(false, false, -1), null, 0, "", CopyOnWriteArrayList()), CreatorModel(0L),
                AnsaPromptModel(0),
                ChangeAvatarModel(),
                OnThisDayData(false, 0, 0, "", 0L, ArrayList(), false, 0, "", 0, 0, 0, null, 0, 0L, true, false,
                false, "", 0, null, false, false), null,
                MusicShareStoryData(null, null, -16777216, -16777216, null, null, null, null, null, null, null,
                null),
                StickerNewEngineModel(), null,
                MagicCombineEffectModel(ArrayList(), TaskInfoInCreativeModel(false, true, 0)),
                PaidContentVideoModel("", "", "", "", ""),
                StoryShootModel(null, null, null, false, false, null, false, 0, 0.0F, false, null, false, null, "",
                null, StoryLivePhotoMode.NONE, false, null, null, StoryShootSource.UNKNOWN.value, null, null, false),
                StoryEditModel(0), null, null, CollabInfoModel(null),
                StreaksData("", "", false, false, -1, "", 0, 0, null,
                StoryStreakStickerState(false, false, null, null, false, null, false, null, false, null, false,
                null), "", "", "", "", false, false),
                StorySocialEventStickerModel(false, 0,
                StoryCommonStickerModel(720, 1280, null, "", ArrayList(), ArrayList(), false, null), null,
                null, StorySocialEventStickerMobParam("", "", "")), null, SocialModel(null, 1, 1, null),
                CreativeFlowData(null, null, null, null, null, null,
                AutoSelectedAnchorInfos(null, null, null, null, null, null), null,
                CreativeDurationExtra(0L, 0L, 0L), null, NLEEditModel(false, true), false, null, null,
                PublishConfig(0)), CreativeInfo(CreativeIdGenerator.generate(), 0, null), null, null, null, null, null,
                PoiLynxInfoModel(null, null), null, GpsConsumingOptModel(0), null,
                EditorProDraftModel(null, CopyOnWriteArraySet<String>(), CopyOnWriteArraySet<String>(),
                CopyOnWriteArraySet<String>(), CopyOnWriteArrayList<EditorProEffectInfo>(), null, null, null,
                null, false, ConcurrentHashMap<String, String>(), 0, null, false, false, null, false, false, false,
                false), EditorProSchemeModel(null, null, false, null), OpenPlatformModel(null, null, null, ""),
                MigrateModel(false), "",
                AISelfModel(false, 0, null, null, null, false, null, null, null, null, null, null, null, 2, null,
                null, null, null, 0, null, null, null, null, null, false), AISelfScanFaceModel(0),
                RestoreModel(0), null, null, GamePoiModel("", ""), ProductRecommendModel(null, null), null,
                LiveRecordModel(ArrayList()), ArrayList(), null, null,
                PropFromGroupModel("", "", "", ""), FeedPropPinModel(""),
                EffectShowModel(ParcelableConcurrentSet()), null,
                AIGCExtraModel(), null, null, null, null, null,
                null, null, null, null, CollectionUtils.newList(), false, null, false, null, null,
                AILivePhotoModel(null, null, null, AIAliveRestoreData(null, null), null, null, false, false,
                null, UsageStatus.NOT_APPLY, UsageStatus.NOT_APPLY, false, null, false, 0, false,
                AILivePhotoConsumptionModel(false, null, false, null, null, false), null,
                PromptPageMobParam(0L, -1L, -1L, false, "", false, false, false, false, false,
                AILivePhotoRecallWay.NONE, false, false, null, null, 0, null, null, null),
                PageDataCache(PromptRequestState(),
                PromptRequestState(), null,
                PromptModel("", "", PromptType.NONE, "", "", "", false), false, false, false, false, false, null),
                null, NewPromptPageModel(false)), AIGCBusinessModelSet(null),
                NewBackgroundVideoPipelineModel(0), DetailPageRecallDraftModel(0),
                DraftBoxModel(null, null, false, "", null, null, null), null,
                AIGCOfflineModel(),
                AigcMetadataModel(false, false, "", ""),
                LandscapeVideoModel(0.0F, 0.0F, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0), null, null, null, null,
                null, null, null, null, null))

            // Copies enter from and enter method of the chat room into the bundle
            chatSession.chatGenModel.chatRoomModel?.enterFrom?.let { enterFrom ->
                CreativeModelUtils.getCreativeModel(bundle).eventData.enterFrom = enterFrom
                // The same enterFrom value is written in three places: the model's eventData and
                // the shoot_enter_from and enter_from keys, so readers of either key or of the
                // model see one value. When chatRoomModel or its enterFrom is null, none of the
                // three is set and the model keeps its constructed default.
                putBundleString("shoot_enter_from", enterFrom, bundle)
                putBundleString("enter_from", enterFrom, bundle)
            }
            // Handled like enterFrom, but stored in only two places: eventData.shootEnterMethod
            // and one bundle key. A null chatRoomModel or enterMethod leaves both untouched.
            chatSession.chatGenModel.chatRoomModel?.enterMethod?.let { enterMethod ->
                CreativeModelUtils.getCreativeModel(bundle).eventData.shootEnterMethod = enterMethod
                // shoot_enter_method is the only bundle key for the method; unlike enter_from,
                // there is no second, unprefixed key.
                putBundleString("shoot_enter_method", enterMethod, bundle)
            }

            // Attaches the whole chat model to the creative model so the edit page receives the
            // conversation state. On the onNodeRemoved path, this object already holds the node in
            // postAIChatGenNode.
            CreativeModelUtils.getCreativeModel(bundle).aiChatGenModel = chatGenModel
            // Adds the preview and the media list only when the node and its srcInfo are present.
            // With a null node, the bundle is returned without either of them.
            applyNodeSourceInfo(bundle, node)
            // The creation id is read from the argument's chatRoomModel and falls back to an empty
            // string when that model or its creationId is null, so this call runs in every case.
            CreationIdUtils.putCreationId(0, chatGenModel.chatRoomModel?.creationId ?: "", null, bundle)
            // Unlike the enter keys, this write is not guarded by let. It therefore runs even when
            // chatRoomModel or shootWay is null, and in that case it hands putBundleString a null
            // value.
            putBundleString("shoot_way", chatSession.chatGenModel.chatRoomModel?.shootWay, bundle)
        }
    }

    /**
     * Puts the node's source image into the bundle as the edit preview
     * and as extra_image_model_media_list.
     */
    private fun applyNodeSourceInfo(bundle: Bundle, node: AIChatGenNode?) {
        // Returns early when the node is null or has no srcInfo, leaving the bundle without a
        // preview or media list. Everything below reads width, height and path from this one info
        // object.
        val info = node?.srcInfo ?: return
        // The preview is built from a single EditVideoSegment at info.path, and its VideoFileInfo
        // repeats the source width and height, so the builder and the segment agree on size. For
        // example, a 1080 by 1920 source gives EditPreviewBuilder(1080, 1920, 12) and
        // VideoFileInfo(1080, 1920, ...). The remaining VideoFileInfo arguments are fixed and do
        // not depend on the node.
        CreativeModelUtils.getCreativeModel(bundle).editModel.editPreviewInfo = EditPreviewBuilder(info.width, info.height, 12).build(
            EditVideoSegment(
                info.path,
                null,
                VideoFileInfo(info.width, info.height, 0, 30, 0, -1, -1, -1, 30),
            )
        )
        // The list holds exactly one MediaModel. It is constructed with -1L and then given the
        // node's path, width and height, so the media list and the edit preview describe the same
        // image.
        bundle.putList("extra_image_model_media_list", CollectionUtils.listOf(MediaModel(-1L).apply {
            path = info.path
            width = info.width
            height = info.height
        }))
    }

    /**
     * Returns the selected node and the chat model to the caller as the activity result.
     */
    override fun onNodeSelected(node: AIChatGenNode) {
        // Sets RESULT_OK with an Intent carrying two extras and then finishes. The caller reads
        // the extras back under key_ai_chat_gen_node and key_ai_chat_gen_model.
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            // The cast selects the Parcelable overload of putExtra. If the runtime node does not
            // implement Parcelable, the cast throws ClassCastException before any result is set.
            putExtra("key_ai_chat_gen_node", node as Parcelable)
            // Returns the shared chat model, including any postAIChatGenNode written earlier by
            // onNodeRemoved, so the caller receives both the chosen node and the state around it.
            putExtra("key_ai_chat_gen_model", chatSession.chatGenModel)
        })
        // finish comes after setResult because Android delivers only a result that was set before
        // the activity finishes.
        activity.finish()
    }

    /**
     * Exits at once when [skipDialog] is set; otherwise exits if the leave dialog is not shown.
     */
    override fun setLoading(skipDialog: Boolean) {
        // A true skipDialog bypasses the dialog entirely and closes at once through exit.
        if (skipDialog) {
            exit()
        } else if (!ChatExitDialogHelper.showExitDialog(
                fragmentActivity, chatSession, "leave", { exit() }, null, 48
            )
        ) {
            // Reached when showExitDialog returns false, so the presenter exits directly. When it
            // returns true, closing is left to the dialog, which receives exit() as its callback
            // along with "leave", null and 48 as its other arguments.
            exit()
        }
    }

    /**
     * Closes the chat UI. A translucent scene found on the activity is finished on its own;
     * otherwise the host activity is finished. It is called directly from setLoading and is also
     * handed to the exit dialog as its callback.
     */
    fun exit() {
        // The lookup runs against the BaseScene3 activity, and its result alone decides which of
        // the two closes below happens.
        val translucentScene = SceneNavigationUtils.findTranslucentScene(activity)
        if (translucentScene == null) {
            // mActivity is nullable here; when it is null, the ?. call skips finish and nothing is
            // closed.
            activity.mActivity?.finish()
        } else {
            // Only the translucent scene is finished, so the activity beneath it stays open.
            translucentScene.finish()
        }
    }

    /**
     * Despite its name, this handler records the given node and forwards it to the image edit
     * page. It sets postAIChatGenNode first, so the node is stored on the shared chat model even
     * when a later check returns early. Only after that does it look for an image path and a
     * next-step service.
     */
    override fun onNodeRemoved(postAIChatGenNode: AIChatGenNode) {
        chatSession.chatGenModel.postAIChatGenNode = postAIChatGenNode

        // Without srcInfo or a path there is no image to edit, so the method stops right after
        // recording the node.
        val imagePath = postAIChatGenNode.srcInfo?.path ?: return
        // Both the pluggableSpi lookup and openGotoNextService may yield null. Either case ends
        // the method without building a bundle or opening anything.
        val nextService = pluggableSpi(IExternalService::class.java)
            ?.openGotoNextService() ?: return

        // This local activity is the container's FragmentActivity and shadows the activity
        // constructor property within this method. It is resolved here at call time rather than
        // taken from the fragmentActivity delegate.
        val activity = diContainer.resolve(FragmentActivity::class.java, null)
        // Built from chatSession.chatGenModel, which already carries this node as
        // postAIChatGenNode from the assignment above. The bundle's aiChatGenModel and its preview
        // therefore refer to the same node.
        val shootBundle = buildShootBundle(chatSession.chatGenModel, postAIChatGenNode)
        // openEditPageForImages takes a list, but this path always passes exactly one entry: the
        // node's own source path.
        val imagePaths = listOf(imagePath)

        // Hands the resolved activity, the built bundle and the one-path list to the service, in
        // that order.
        nextService.openEditPageForImages(activity, shootBundle, imagePaths)
    }


    /**
     * Declares an empty companion object; the class holds no static members or constants.
     */
    companion object
}
