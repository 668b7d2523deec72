/*
 * Prepares the album page that opens an Editor Pro creation route. It builds a fresh CreativeModel
 * filled with default sub-models, wraps it in a ShortVideoContext tied to a new workspace, and
 * fills a Bundle with album settings. The scene read from the route intent selects one of three
 * setups: default, captions anchor or magic anchor. Each setup writes its own shoot way, entry
 * source and selection rules, while any other scene gets only the shared keys. The shared keys
 * (choose scene, creative info, the context itself, timing and launch mode) are written after the
 * scene branch. The finished bundle is then stored in the intent extra before the callback lets
 * routing continue.
 */
package app.ui

import android.content.Context
import android.os.Bundle

import com.bytedance.router.RouteIntent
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
import com.ss.android.ugc.aweme.creative.model.editorpro.EPAnchorData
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
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.EditorProRecordVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.upload.UploadSpeedInfo
import com.ss.android.ugc.aweme.sticker.model.GreenScreenMaterial
import com.ss.android.ugc.aweme.sticker.model.NewGreenScreenEffectModel
import com.ss.android.ugc.aweme.textsticker.TextStickerChallenges
import com.ss.android.ugc.aweme.utils.ParcelableConcurrentSet
import com.ss.android.ugc.tiktok.lite.R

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
 * 创作路由处理器：为 Editor Pro 相册页准备创作模型和页面参数。
 */
class CreativeRouteHandler : RouteHandler {

    /**
     * Runs once per route request and finishes by calling callback.proceed(), with no early return
     * on any branch. The intent is read for scene, deep-link state and parameters, and it is also
     * written to: the album bundle ends up inside its extra. There is no result value. Everything
     * the next page needs travels in that bundle.
     */
    override fun openCreativePage(context: Context, intent: RouteIntent, callback: RouteCallback) {
        // Collects every setting for the album page. Scene-specific keys are written inside the
        // when, and shared keys are written after it. The bundle only reaches the next page
        // through the putExtra call near the end of the method.
        val albumBundle = Bundle()
        // Arguments are positional, so each value lands in a field purely by its place in the
        // list. Inserting, removing or swapping one argument shifts every value after it into the
        // wrong field, and neighbouring nulls or zeros can still type-check. The model starts as a
        // blank session with empty collections and -1 or 0 markers. Its CreativeInfo receives a
        // newly generated creation id, and every later step reuses that id. The three BoundedList
        // fields are created with a bound of 100.
        val creativeModel = CreativeModel(
            CreativeInitialModel(
                ProfileParametersModel(""),
                DMCameraModel(false, null, "", false, false, false, "", null, -1, false, 0, "", -1, "", false,
                    false, null, false, null, null, null, null, null, null, false, false, false, null, null, null,
                    false, null, true, false, "", null, null, null, null),
                null, null, null, null, null, null,
                HighLightVideoParametersModel(),
                null, null, null, null, null, null, null, null, null, null, null, null,
                CollectMusicModel(null, false, false, false, false, null)
            ),
            EventData(null, null, "", null, "", ""),
            RecordData("", "", null, null, null, 0, 0, 0, null, 15000L, 0.0f, 0, false, null, null, null, 0,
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
            AlbumMobModel(0), VolumeInfoModel(-1.0f, -1.0f),
            MusicVolumeInfoModel(null, null, Float.MIN_VALUE),
            SoundEffectInfoModel(ArrayList(), false, true),
            MusicBuzModel(false, null, null, null, 1.0f, false, null, null, false, null, null, 0,
                MusicModel.FromSection.OTHER.ordinal, false, false, 0L, 0, null, null, null, 0, 0, false, null,
                null, 0, 0, null, null, null, false, null, null, false, false, null, null, null, false, null,
                false, false, false, false, false, null, 0, null, 0, 0, 0, null, false, false, 0, 0, 0, false,
                0, 0, null, "", null, false, null, null, null, 0L, false, false, "", null, null, false, 0.0f, "",
                0, null, null, null, null, null, null, 0, false, false, null, null, null, null, null, null, null,
                0, false, false, false, null, null, true, false, 0, 0, 0, 0, MusicBuzCompatModel(null, null)),
            MdpInfoModel(false), StickPointModel(0), null,
            EditModel(null, null, false, null, -1L, -1L, false, false, true, -1, null, false, true,
                LinkedHashSet(), ""), null,
            TimePortalModel(false, false, false, null, null, "", "", null, null, 0, -1, true, null),
            EditEffectModel(ArrayList<EffectPointModel>(), null, -1, false, "", false, false,
                ArrayList(), ArrayList(), ArrayList<VideoAnimModel>(), ArrayList(), ArrayList(),
                ArrayList(), ArrayList(), ArrayList(), ArrayList(), 0),
            EditBackSaveModel(false, "shoot"), NLEInfoModel("", "", 0, null, true, null),
            EditStickerModel(false, null, null, 0.0f, 0.0f, "", "", TextStickerChallenges(LinkedList())),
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
            SoundSyncModel(null), FilterModel(false, 0, null, null, null, null, -1.0f, null),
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
                null, null, false, "", true, "", true, "", "", "", "", "", null, null, null, null, false, null,
                false, ArrayList(), null, null), PublishCustomCoverModel(0, 0, 0, 0, 0, "select_type"),
            PublishMobParams(0, -2, -2, -2, PublishSourceType.NONE.value, 0.0, ArrayList()),
            CoverPublishModel(EffectTextModel(false, null, null, null, null), -1.0f, false, 0,
                ArrayList(), "", false, UploadCustomizeCoverInfo(0, "", 0, 0, 0.0, 0),
                CopyOnWriteArrayList<CoverNewItem>(),
                CoverPreviewInfo(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0, 0)),
            DraftInfoModel(false, false, false, 0L, "", false, "scene", null, -1, 0, "", 0L, 0, false, -1, "",
                0L, "", false, true, false, false, 0L), MicDataModel(-1.0f, false, false, false, false, -1),
            CheckPointModel(0),
            LoudnessBalanceModel(ArrayList(), 0.0, 0.0, "",
                Collections.synchronizedMap(LinkedHashMap())),
            AudioAlgorithmModel(false, false, false, false, false, -1.0f, -1.0f, -1.0f, -1.0f, false, false),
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
            AutoCutAnchorModel(null, AutoCutAnchorType.CUT_SAME.value, null, null, null, null, null, null, null,
                null, null, null, ArrayList(), null, null, 0, null, null),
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
            StoryShootModel(null, null, null, false, false, null, false, 0, 0.0f, false, null, false, null, "",
                null, StoryLivePhotoMode.NONE, false, null, null, StoryShootSource.UNKNOWN.value, null, null,
                false),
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
                PublishConfig(0)), CreativeInfo(CreationIdGenerator.generate(), 0, null), null, null, null,
            null, null,
            PoiLynxInfoModel(null, null), null, GpsConsumingOptModel(0), null,
            EditorProDraftModel(null, CopyOnWriteArraySet<String>(), CopyOnWriteArraySet<String>(),
                CopyOnWriteArraySet<String>(), CopyOnWriteArrayList<EditorProEffectInfo>(), null, null, null,
                null, false, ConcurrentHashMap<String, String>(), 0, null, false, false, null, false, false,
                false, false), EditorProSchemeModel(null, null, false, null),
            OpenPlatformModel(null, null, null, ""),
            MigrateModel(false), "",
            AISelfModel(false, 0, null, null, null, false, null, null, null, null, null, null, null, 2, null,
                null, null, null, 0, null, null, null, null, null, false), AISelfScanFaceModel(0),
            RestoreModel(0), null, null, GamePoiModel("", ""), ProductRecommendModel(null, null), null,
            LiveRecordModel(ArrayList()), ArrayList(), null, null,
            PropFromGroupModel("", "", "", ""), FeedPropPinModel(""),
            EffectShowModel(ParcelableConcurrentSet()), null,
            AIGCExtraModel(), null, null, null, null, null,
            null, null, null, null, CreativeConfig.initialValue(), false, null, false, null, null,
            AILivePhotoModel(null, null, null, AIAliveRestoreData(null, null), null, null, false, false,
                null, UsageStatus.NOT_APPLY, UsageStatus.NOT_APPLY, false, null, false, 0, false,
                AILivePhotoConsumptionModel(false, null, false, null, null, false), null,
                PromptPageMobParam(0L, -1L, -1L, false, "", false, false, false, false, false,
                    AILivePhotoRecallWay.NONE, false, false, null, null, 0, null, null, null),
                PageDataCache(PromptRequestState(),
                    PromptRequestState(), null,
                    PromptModel("", "", PromptType.NONE, "", "", "", false), false, false, false, false, false,
                    null),
                null, NewPromptPageModel(false)), AIGCBusinessModelSet(null),
            NewBackgroundVideoPipelineModel(0), DetailPageRecallDraftModel(0),
            DraftBoxModel(null, null, false, "", null, null, null), null,
            AIGCOfflineModel(),
            AigcMetadataModel(false, false, "", ""),
            LandscapeVideoModel(0.0f, 0.0f, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0), null, null, null, null,
            null, null, null, null, null
        )
        
        // Both locals are read from the model just built. The scheme model is filled from the
        // intent below, and the creative info supplies the id and version for the context,
        // workspace and bundle.
        val editorProSchemeModel = creativeModel.editorProSchemeModel
        val creativeInfo = creativeModel.creativeInfo
        // The camera component is created with the same creationId and version as the model's
        // CreativeInfo, so the context and the model start out describing the same creation.
        val shortVideoContext = ShortVideoContext(
            CameraComponentModel(0, creativeInfo.creationId, creativeInfo.version),
            creativeModel
        )
        
        // The workspace is made from the same creativeInfo and then hung on the camera component.
        // Afterwards the creation id is written onto the workspace the context returns, so the
        // context, camera component and workspace all carry one id.
        val workspaceWrapper: Workspace = WorkspaceFactory.create(creativeInfo)
        shortVideoContext.cameraComponentModel.mWorkspace = workspaceWrapper
        shortVideoContext.creativeInfo = creativeInfo
        shortVideoContext.getWorkspace().creationId = creativeInfo.creationId
        
        // Scene, deep-link state and enter_from are copied from the intent into the scheme model
        // before the when below. The when switches on this stored scene, so this assignment must
        // come first.
        editorProSchemeModel.scene = IntentParamReader.getScene(intent)
        editorProSchemeModel.isDeepLink = IntentParamReader.isDeepLink(intent)
        editorProSchemeModel.enterFrom = IntentParamReader.getParam(intent, "enter_from")
        
        // Only the three listed scenes add scene-specific keys. Any other scene value, including a
        // null scene, matches no branch and leaves the bundle with just the shared keys written
        // after this block. The shortVideoContext shoot way and entry fields are then left at the
        // context's own defaults.
        when (creativeModel.editorProSchemeModel.scene) {
            "default" -> {
                // An explicit shoot_way parameter wins. Without one, the fallback depends on
                // deep-link state: for example, no shoot_way on a deep link gives "ep_deeplink",
                // and no shoot_way on an ordinary scheme call gives "scheme".
                val shootWay = IntentParamReader.getParam(intent, "shoot_way")
                    ?: if (IntentParamReader.isDeepLink(intent)) "ep_deeplink" else "scheme"
                
                shortVideoContext.shootWay = shootWay
                
                // Unlike shoot way, enter_from and enter_method have no fallback here. They are
                // assigned only when the intent supplies them, otherwise the context keeps its
                // current value.
                IntentParamReader.getParam(intent, "enter_from")?.let {
                    shortVideoContext.enterFrom = it
                }
                
                IntentParamReader.getParam(intent, "enter_method")?.let {
                    shortVideoContext.enterMethod = it
                }
                
                // Default scene: single select is disabled, multiple videos are enabled, and
                // photos and videos each need at least 1 item, up to the same maximum count. Keys
                // are matched by their exact strings, so the mixed casing such as
                // "Key_enable_multi_video" is part of the key.
                albumBundle.putBoolean("key_disable_single_select", true)
                albumBundle.putInt("key_support_flag", 6)
                
                // One maximum from ChooseSceneHelper is used for both the photo and video limits.
                // The minimum of 1 means the page needs at least one pick of either kind.
                val maxCount = ChooseSceneHelper.getMaxSelectCount()
                albumBundle.putInt("key_photo_select_max_count", maxCount)
                albumBundle.putInt("key_photo_select_min_count", 1)
                albumBundle.putInt("key_video_select_max_count", maxCount)
                albumBundle.putInt("key_video_select_min_count", 1)
                albumBundle.putBoolean("Key_enable_multi_video", true)
            }
            
            "open_captions" -> {
                // The scene is read from the intent again here, and the branch body runs only when
                // that read also equals "open_captions". If it does not, the bundle gets no
                // captions settings.
                if (IntentParamReader.getScene(intent) == "open_captions") {
                    // Captions anchor data carries only the "captions" type. Its effect id,
                    // resource id and resource type stay null, unlike the magic branch, which
                    // fills them from the intent.
                    creativeModel.editorProSchemeModel.anchorData = EPAnchorData("captions", null, null, null)
                    
                    // The record context is built from the same creativeInfo and given this
                    // creativeModel, so the editor record entry refers to the same creation as
                    // shortVideoContext. Background music is turned off for the recording.
                    val editorProContext = EditorProRecordVideoContext(creativeModel.creativeInfo)
                    editorProContext.creativeModel = creativeModel
                    editorProContext.shootWay = "ep_anchor"
                    editorProContext.disableBGM = true
                    
                    // The record context goes in under "key_album_tab_editor_record_info". It is
                    // stored only in the captions and magic branches, so the default scene never
                    // has this key.
                    BundleHelper.putParcelable(
                        albumBundle,
                        "key_album_tab_editor_record_info",
                        editorProContext
                    )
                    
                    // The "ep_anchor" shoot way is set on both the record context and
                    // shortVideoContext, so the two report the same value.
                    shortVideoContext.shootWay = "ep_anchor"
                    // The default "personal_homepage" is used in three cases: the intent has no
                    // extra, the key is absent, or reading it throws. For example, a missing extra
                    // skips the let, and the outer elvis supplies the default.
                    shortVideoContext.enterFrom = intent.extra?.let {
                        try {
                            it.getStringExtra("enter_from") ?: "personal_homepage"
                        } catch (e: Exception) { "personal_homepage" }
                    } ?: "personal_homepage"
                    // Same fallback scheme as enter_from, with "video_anchor" as the default value
                    // when the extra, the key or the read is unavailable.
                    shortVideoContext.enterMethod = intent.extra?.let {
                        try {
                            it.getStringExtra("enter_method") ?: "video_anchor"
                        } catch (e: Exception) { "video_anchor" }
                    } ?: "video_anchor"
                    
                    // Captions scene: the editor record entrance is shown, the page lands on the
                    // video tab and the window is translucent. Photo and video limits run from 1
                    // up to the shared maximum, and multiple videos are allowed.
                    albumBundle.putBoolean("key_show_editor_pro_record_entrance", true)
                    albumBundle.putInt("key_default_landing_tab", LandingTab.VIDEO.type)
                    albumBundle.putInt("key_support_flag", 6)
                    
                    val maxCount = ChooseSceneHelper.getMaxSelectCount()
                    albumBundle.putInt("key_photo_select_max_count", maxCount)
                    albumBundle.putInt("key_photo_select_min_count", 1)
                    albumBundle.putInt("key_video_select_max_count", maxCount)
                    albumBundle.putInt("key_video_select_min_count", 1)
                    albumBundle.putBoolean("creative_saa_window_translucent", true)
                    albumBundle.putBoolean("Key_enable_multi_video", true)
                }
            }
            
            "open_ep_magic" -> {
                if (IntentParamReader.getScene(intent) == "open_ep_magic") {
                    // Effect id, resource type and resource id may each be null. They are passed
                    // unchanged into the anchor data, and the resource type alone decides which
                    // media kinds the page offers below.
                    val effectId = IntentParamReader.getParam(intent, "effect_id")
                    val resourceType = IntentParamReader.getParam(intent, "resource_type")
                    val resourceId = IntentParamReader.getParam(intent, "resource_id")
                    
                    // The anchor data type is "magic", and the three intent values are passed to
                    // EPAnchorData in the order effect id, resource id, resource type.
                    creativeModel.editorProSchemeModel.anchorData =
                        EPAnchorData("magic", effectId, resourceId, resourceType)
                    
                    // Built the same way as in the captions branch, but with the "magic_page"
                    // shoot way. Background music is again disabled for the recording.
                    val editorProContext = EditorProRecordVideoContext(creativeModel.creativeInfo)
                    editorProContext.creativeModel = creativeModel
                    editorProContext.shootWay = "magic_page"
                    editorProContext.disableBGM = true
                    
                    BundleHelper.putParcelable(
                        albumBundle,
                        "key_album_tab_editor_record_info",
                        editorProContext
                    )
                    
                    // Entry source defaults for the magic anchor are "magic_page" and
                    // "magic_anchor". They apply when the extra is missing, the key is absent or
                    // reading it throws.
                    shortVideoContext.shootWay = "magic_page"
                    shortVideoContext.enterFrom = intent.extra?.let {
                        try { it.getStringExtra("enter_from") ?: "magic_page" } catch (e: Exception) { "magic_page" }
                    } ?: "magic_page"
                    shortVideoContext.enterMethod = intent.extra?.let {
                        try { it.getStringExtra("enter_method") ?: "magic_anchor" } catch (e: Exception) { "magic_anchor" }
                    } ?: "magic_anchor"
                    
                    // Magic scene: a translucent window, single-select mode and need_mob_shoot. No
                    // select counts are written here, so none of the count keys are present for
                    // this scene.
                    albumBundle.putBoolean("creative_saa_window_translucent", true)
                    albumBundle.putBoolean("Key_enable_single_select_mode", true)
                    albumBundle.putBoolean("need_mob_shoot", true)
                    
                    // anchorData was assigned just above in this branch. The safe calls only
                    // satisfy its nullable type.
                    val anchorData = creativeModel.editorProSchemeModel.anchorData
                    
                    // 资源类型可为数字 (1/2/3) 或名称 (image/photo/video)；为空或无法识别时同时支持图片和视频
                    when (anchorData?.resourceType?.toIntOrNull() ?: anchorData?.resourceType?.lowercase()) {
                        // The when subject is either an Int or a lowercase String. Example:
                        // "Photo" does not parse as a number, becomes "photo" and selects this
                        // branch, writing flag 2 with the bp plural title. "2" parses to the Int 2
                        // and writes flag 4.
                        1, "image", "photo" -> {
                            albumBundle.putInt("key_support_flag", 2)
                            albumBundle.putInt("album_header_title", R.plurals.bp)
                        }
                        // "video" in any case, or the number 2, writes support flag 4 and the bq
                        // plural title.
                        2, "video" -> {
                            albumBundle.putInt("key_support_flag", 4)
                            albumBundle.putInt("album_header_title", R.plurals.bq)
                        }
                        // The number 3 writes the same flag 6 and m8u title as the else branch, so
                        // removing this case would not change the result.
                        3 -> {
                            albumBundle.putInt("key_support_flag", 6)
                            albumBundle.putInt("album_header_title", R.string.m8u)
                        }
                        else -> {
                            // Reached when the resource type is null, a number other than 1–3 (for
                            // example "4"), or an unknown name (for example "gif"). Support flag 6
                            // and the m8u title are written.
                            albumBundle.putInt("key_support_flag", 6)
                            albumBundle.putInt("album_header_title", R.string.m8u)
                        }
                    }
                }
            }
        }
        
        // From here on, keys are written for every scene. They come after the when, so a scene
        // branch cannot override them, while the choose scene is fixed at 22 for every route.
        albumBundle.putInt("key_choose_scene", 22)
        // Stores the same creativeInfo whose id was given to the context and workspace, keeping
        // the bundle consistent with them.
        CreationIdUtils.putCreativeInfo(albumBundle, creativeInfo)
        // shortVideoContext is stored only after every branch has set its shoot way and entry
        // fields, so the bundle receives the final values.
        BundleHelper.putParcelable(albumBundle, "key_short_video_context", shortVideoContext)
        // Clip processing items start as an empty list. Nothing in this method adds to it.
        BundleHelper.putParcelableList(albumBundle, "clip_arg_data_process_items", ArrayList<Any>())
        albumBundle.putBoolean("is_from_editor_pro", true)
        // The minimum clip duration comes from config at call time, not from the scene.
        albumBundle.putLong("Key_min_duration", MinDurationConfig.getMinDuration())
        // Records the moment the page was requested, using wall-clock milliseconds from
        // System.currentTimeMillis().
        albumBundle.putLong("invoke_uploadpage_time", System.currentTimeMillis())
        
        // The launch mode is "CLEAR_TASK" only when the route came as a deep link and ConfigFlagO
        // is enabled. Every other combination, such as a deep link with the flag off, gets
        // "STANDARD".
        if (creativeModel.editorProSchemeModel.isDeepLink && ConfigFlagO.isEnabled()) {
            BundleHelper.putString("extra_saa_scene_launch_mode", "CLEAR_TASK", albumBundle)
        } else {
            BundleHelper.putString("extra_saa_scene_launch_mode", "STANDARD", albumBundle)
        }
        
        // Set for every scene, after the branch, so it cannot be changed by a scene setup.
        albumBundle.putBoolean("key_set_dim_overlay_config", true)
        
        // The whole bundle is attached under "album_bundle_page_data". When the intent has no
        // extra, this call is skipped and the settings are not attached, but the callback below
        // still runs.
        intent.extra?.putExtra("album_bundle_page_data", albumBundle)
        
        // Routing continues only after the bundle has been attached, so the next step sees the
        // finished page data.
        callback.proceed()
    }
}
