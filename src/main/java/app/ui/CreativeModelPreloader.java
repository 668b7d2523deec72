/*
 * Builds one throwaway CreativeModel filled with default and empty values, which makes the JVM
 * load and initialize every model class the call touches, and logs how long that took.
 * preloadModel does the construction and timing on whatever thread calls it. preload is the gated
 * entry point. A static flag is checked once outside and once inside a lock on the instance, which
 * lets the first caller through. That caller either runs preloadModel inline or hands a
 * CreativeModelPreloadTask to a coroutine launcher on the IO dispatcher.
 */
package app.ui;

import com.ss.android.ugc.aweme.commerce.tools.common.CommerceToolsModel;
import com.ss.android.ugc.aweme.commerce.tools.music.context.CommerceToolsMusicContext;
import com.ss.android.ugc.aweme.commerce.tools.music.model.CommerceToolsMusicModel;
import com.ss.android.ugc.aweme.commerce.tools.sticker.CommerceToolsStickerContext;
import com.ss.android.ugc.aweme.commerce.tools.sticker.IBEContext;
import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel;
import com.ss.android.ugc.aweme.creative.model.AIGCExtraModel;
import com.ss.android.ugc.aweme.creative.model.AIGCInfo;
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.creative.model.AISelfModel;
import com.ss.android.ugc.aweme.creative.model.AISelfScanFaceModel;
import com.ss.android.ugc.aweme.creative.model.AYMobCacheModel;
import com.ss.android.ugc.aweme.creative.model.AigcMetadataModel;
import com.ss.android.ugc.aweme.creative.model.AudioAlgorithmModel;
import com.ss.android.ugc.aweme.creative.model.AudioCopyrightDetectModel;
import com.ss.android.ugc.aweme.creative.model.AudioVolumeAdjustModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutAnchorModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.AutoPickModel;
import com.ss.android.ugc.aweme.creative.model.AutoSelectedAnchorInfos;
import com.ss.android.ugc.aweme.creative.model.CameraSlotModel;
import com.ss.android.ugc.aweme.creative.model.ChangeAvatarModel;
import com.ss.android.ugc.aweme.creative.model.CheckPointModel;
import com.ss.android.ugc.aweme.creative.model.CollabInfoModel;
import com.ss.android.ugc.aweme.creative.model.CollectMusicModel;
import com.ss.android.ugc.aweme.creative.model.CommonMobParamModel;
import com.ss.android.ugc.aweme.creative.model.ContentCheckInfo;
import com.ss.android.ugc.aweme.creative.model.CreativeDurationExtra;
import com.ss.android.ugc.aweme.creative.model.CreativeFlowData;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.CreativeInitialModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.CreatorModel;
import com.ss.android.ugc.aweme.creative.model.DMCameraModel;
import com.ss.android.ugc.aweme.creative.model.DetailPageRecallDraftModel;
import com.ss.android.ugc.aweme.creative.model.DraftBoxModel;
import com.ss.android.ugc.aweme.creative.model.EditPageFunctionTracking;
import com.ss.android.ugc.aweme.creative.model.EditPageRestoreActivityModel;
import com.ss.android.ugc.aweme.creative.model.EffectDataTransport;
import com.ss.android.ugc.aweme.creative.model.EffectShowModel;
import com.ss.android.ugc.aweme.creative.model.FeedPropPinModel;
import com.ss.android.ugc.aweme.creative.model.FilterModel;
import com.ss.android.ugc.aweme.creative.model.GpsConsumingOptModel;
import com.ss.android.ugc.aweme.creative.model.GreenScreenEffectModel;
import com.ss.android.ugc.aweme.creative.model.HDRModel;
import com.ss.android.ugc.aweme.creative.model.HighLightVideoParametersModel;
import com.ss.android.ugc.aweme.creative.model.LandingModel;
import com.ss.android.ugc.aweme.creative.model.LoadMusicAndEffectModel;
import com.ss.android.ugc.aweme.creative.model.LoudnessBalanceModel;
import com.ss.android.ugc.aweme.creative.model.MdpInfoModel;
import com.ss.android.ugc.aweme.creative.model.MicDataModel;
import com.ss.android.ugc.aweme.creative.model.MirrorMode;
import com.ss.android.ugc.aweme.creative.model.MobileEffectsModel2;
import com.ss.android.ugc.aweme.creative.model.MusicShareStoryData;
import com.ss.android.ugc.aweme.creative.model.MusicVolumeInfoModel;
import com.ss.android.ugc.aweme.creative.model.NLEInfoModel;
import com.ss.android.ugc.aweme.creative.model.NewBackgroundVideoPipelineModel;
import com.ss.android.ugc.aweme.creative.model.OnThisDayData;
import com.ss.android.ugc.aweme.creative.model.PUgcTemplateData;
import com.ss.android.ugc.aweme.creative.model.PaidContentVideoModel;
import com.ss.android.ugc.aweme.creative.model.PhotoModeEditingStage;
import com.ss.android.ugc.aweme.creative.model.PhotoModeTemplateData;
import com.ss.android.ugc.aweme.creative.model.PostLandingModel;
import com.ss.android.ugc.aweme.creative.model.PrivacySettingModel;
import com.ss.android.ugc.aweme.creative.model.ProfileParametersModel;
import com.ss.android.ugc.aweme.creative.model.PropFromGroupModel;
import com.ss.android.ugc.aweme.creative.model.RecordEffectModel;
import com.ss.android.ugc.aweme.creative.model.ReuseAwemeTTSAndVCRefIDsModel;
import com.ss.android.ugc.aweme.creative.model.ReuseSoundAndEffectModel;
import com.ss.android.ugc.aweme.creative.model.SoundEffectInfoModel;
import com.ss.android.ugc.aweme.creative.model.StoryLivePhotoMode;
import com.ss.android.ugc.aweme.creative.model.StoryShootModel;
import com.ss.android.ugc.aweme.creative.model.StreamVoiceConversionModel;
import com.ss.android.ugc.aweme.creative.model.TemplateAnchorData;
import com.ss.android.ugc.aweme.creative.model.TemplateData;
import com.ss.android.ugc.aweme.creative.model.TemplateSchemaData;
import com.ss.android.ugc.aweme.creative.model.TimePortalModel;
import com.ss.android.ugc.aweme.creative.model.UgcTemplateData;
import com.ss.android.ugc.aweme.creative.model.VEBytevc1Model;
import com.ss.android.ugc.aweme.creative.model.VoiceConversionModel;
import com.ss.android.ugc.aweme.creative.model.VolumeInfoModel;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCBusinessModelSet;
import com.ss.android.ugc.aweme.creative.model.ailive.AIAliveRestoreData;
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoConsumptionModel;
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel;
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoRecallWay;
import com.ss.android.ugc.aweme.creative.model.ailive.NewPromptPageModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PageDataCache;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptPageMobParam;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType;
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus;
import com.ss.android.ugc.aweme.creative.model.album.AlbumMobModel;
import com.ss.android.ugc.aweme.creative.model.album.AlbumModel;
import com.ss.android.ugc.aweme.creative.model.album.ImportModel;
import com.ss.android.ugc.aweme.creative.model.audio.AudioAECModel;
import com.ss.android.ugc.aweme.creative.model.audio.AudioLoudnessModel;
import com.ss.android.ugc.aweme.creative.model.audio.CapcutVcTTSModel;
import com.ss.android.ugc.aweme.creative.model.audio.InstantCloneConsumptionModel;
import com.ss.android.ugc.aweme.creative.model.audio.OriginalSoundModel;
import com.ss.android.ugc.aweme.creative.model.audio.TTSModel;
import com.ss.android.ugc.aweme.creative.model.audio.TTSStickerModel;
import com.ss.android.ugc.aweme.creative.model.beauty.BeautyModel;
import com.ss.android.ugc.aweme.creative.model.countdown.CountDownModel;
import com.ss.android.ugc.aweme.creative.model.creation.CreationTypeModel;
import com.ss.android.ugc.aweme.creative.model.draft.DraftInfoModel;
import com.ss.android.ugc.aweme.creative.model.duet.DuetModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditBackSaveModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditEffectModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditPhotoModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditSaveLocalModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditStickerModel;
import com.ss.android.ugc.aweme.creative.model.edit.EditVideoEnhanceModel;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.ImageEditModel;
import com.ss.android.ugc.aweme.creative.model.edit.NLEEditModel;
import com.ss.android.ugc.aweme.creative.model.edit.SoundSyncModel;
import com.ss.android.ugc.aweme.creative.model.edit.Text2ImageModel;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProDraftModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProSchemeModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundSchemaModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AiPlaygroundCameraModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCInfoModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorTabAlbumAICreate;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.TaskInfoInCreativeModel;
import com.ss.android.ugc.aweme.creative.model.event.EventData;
import com.ss.android.ugc.aweme.creative.model.filter.RecordFilterModel;
import com.ss.android.ugc.aweme.creative.model.landscape.LandscapeVideoModel;
import com.ss.android.ugc.aweme.creative.model.live.GamePoiModel;
import com.ss.android.ugc.aweme.creative.model.live.LiveRecordModel;
import com.ss.android.ugc.aweme.creative.model.magic.MagicCombineEffectModel;
import com.ss.android.ugc.aweme.creative.model.migrate.MigrateModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzCompatModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.creative.model.music.StickPointModel;
import com.ss.android.ugc.aweme.creative.model.photomode.ImagePublishBackSaveModel;
import com.ss.android.ugc.aweme.creative.model.photomode.ImagePublishModel;
import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.AIRewriteModel;
import com.ss.android.ugc.aweme.creative.model.photomode.template.ImageEffectTemplateReuseData;
import com.ss.android.ugc.aweme.creative.model.platform.OpenPlatformModel;
import com.ss.android.ugc.aweme.creative.model.poi.PoiLynxInfoModel;
import com.ss.android.ugc.aweme.creative.model.product.ProductRecommendModel;
import com.ss.android.ugc.aweme.creative.model.publish.EditDescMobModel;
import com.ss.android.ugc.aweme.creative.model.publish.FollowUpPublishTrackerModel;
import com.ss.android.ugc.aweme.creative.model.publish.PostPageModel;
import com.ss.android.ugc.aweme.creative.model.publish.PrePublishStatusModel;
import com.ss.android.ugc.aweme.creative.model.publish.PublishConfig;
import com.ss.android.ugc.aweme.creative.model.publish.PublishCustomCoverModel;
import com.ss.android.ugc.aweme.creative.model.publish.PublishMobParams;
import com.ss.android.ugc.aweme.creative.model.publish.PublishModel;
import com.ss.android.ugc.aweme.creative.model.publish.PublishPreviewModel;
import com.ss.android.ugc.aweme.creative.model.publish.PublishSecureModel;
import com.ss.android.ugc.aweme.creative.model.publish.SparkPublishModel;
import com.ss.android.ugc.aweme.creative.model.record.FlashModel;
import com.ss.android.ugc.aweme.creative.model.record.RecordData;
import com.ss.android.ugc.aweme.creative.model.record.RecordDowngradeModel;
import com.ss.android.ugc.aweme.creative.model.record.RecordMobModel;
import com.ss.android.ugc.aweme.creative.model.restore.RestoreModel;
import com.ss.android.ugc.aweme.creative.model.social.SocialModel;
import com.ss.android.ugc.aweme.creative.model.stickers.StickerNewEngineModel;
import com.ss.android.ugc.aweme.creative.model.stitch.StitchModel;
import com.ss.android.ugc.aweme.creative.model.story.StoryEditModel;
import com.ss.android.ugc.aweme.creative.model.story.StoryStreakStickerState;
import com.ss.android.ugc.aweme.creative.model.story.StreaksData;
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StoryCommonStickerModel;
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StorySocialEventStickerMobParam;
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StorySocialEventStickerModel;
import com.ss.android.ugc.aweme.creative.model.template.MvModel;
import com.ss.android.ugc.aweme.creative.model.tns.AnsaPromptModel;
import com.ss.android.ugc.aweme.creative.model.trending.TrendingUploadModel;
import com.ss.android.ugc.aweme.editSticker.model.CoverPreviewInfo;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.editSticker.model.UploadCustomizeCoverInfo;
import com.ss.android.ugc.aweme.feed.model.TtsVoiceInfo;
import com.ss.android.ugc.aweme.infosticker.InfoStickerCategoryParams;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.upload.UploadSpeedInfo;
import com.ss.android.ugc.aweme.sticker.model.GreenScreenMaterial;
import com.ss.android.ugc.aweme.sticker.model.NewGreenScreenEffectModel;
import com.ss.android.ugc.aweme.textsticker.TextStickerChallenges;
import com.ss.android.ugc.aweme.utils.ParcelableConcurrentSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 预加载 CreativeModel
 */
public final class CreativeModelPreloader {
    /**
     * Gate flag for preload; it starts false and the first call that passes the check inside the
     * lock flips it to true. It is set before any model is built, so it means "a preload has been
     * started", not "finished". A preload that throws still leaves it true, and later calls will
     * not retry. Nothing in this class resets it. Being static and public, every instance and any
     * outside code see the same value. preloadModel never reads it, so calling preloadModel
     * directly bypasses the gate.
     */
    public static boolean preloaded = false;

    /**
     * Shared instance for callers of preload. The lock in preload is taken on the receiving
     * object, so the check-and-set is serialized among callers that go through this same instance.
     * The flag it guards is static and is shared regardless of which instance is used.
     */
    public static final CreativeModelPreloader INSTANCE = new CreativeModelPreloader();

    /**
     * Runs synchronously on the calling thread. Every argument is positional, so changing the
     * parameter list of CreativeModel or of any nested model means editing this call. Long runs of
     * null, false and 0 sit next to each other, so a shifted argument can still compile while
     * landing in the wrong slot. MusicModel.FromSection.OTHER.ordinal() depends on the enum's
     * declaration order, so reordering that enum changes the number passed.
     * CreativeIds.generateUuid() is invoked on every call. If any constructor throws, the
     * exception leaves this method before the finish log line.
     */
    public static void preloadModel() {
        // One tag is used for both the start and the finish message, together with the same
        // "preloader" label, so the two lines can be matched up in the log output.
        LogTag TAG = LogTag.PRELOADER;
        // Logged before the clock is read, so the time spent writing this message is not counted
        // in the reported cost.
        ToolsLog.info(TAG, "preloader", "start preload CreativeModel");
        // Wall-clock milliseconds from System.currentTimeMillis. The measured window runs from
        // here to the read after the constructor call. It covers building the whole nested
        // argument tree plus any class loading and static initialization that this triggers. The
        // first call in a process pays for that loading; a later direct call to preloadModel
        // measures construction of classes that are already loaded.
        long start = System.currentTimeMillis();
        // 仅构造一个默认的 CreativeModel，结果不使用
        new CreativeModel(
                new CreativeInitialModel(
                        new ProfileParametersModel(""),
                        new DMCameraModel(
                                false,
                                null,
                                "",
                                false,
                                false,
                                false,
                                "",
                                null,
                                -1,
                                false,
                                0,
                                "",
                                -1,
                                "",
                                false,
                                false,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                false,
                                false,
                                null,
                                null,
                                null,
                                false,
                                null,
                                true,
                                false,
                                "",
                                null,
                                null,
                                null,
                                null),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        new HighLightVideoParametersModel(
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                false,
                                false,
                                2097151,
                                null),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        new CollectMusicModel(null, false, false, false, false, null)),
                new EventData(null, null, "", null, "", ""),
                new RecordData(
                        "",
                        "",
                        null,
                        null,
                        null,
                        0,
                        0,
                        0,
                        null,
                        15000L,
                        0.0f,
                        0,
                        false,
                        null,
                        null,
                        null,
                        0,
                        null,
                        -1,
                        null,
                        false,
                        "",
                        "",
                        null),
                new RecordEffectModel(null, null, null, null, null, false, false, null, 0, null, null, null, null, 0, false, null, null, null, false, null, false, 2097151, null),
                new LoadMusicAndEffectModel(0),
                new RecordDowngradeModel(false, false, null, null, false),
                new ReuseSoundAndEffectModel(null, null, false),
                new AYMobCacheModel(new ArrayList<>()),
                new LandingModel(null, null),
                null,
                new FlashModel(false, false, new HashSet<>(), new HashSet<>()),
                new BeautyModel(null, null, null, null, null, 0, null, 127, null),
                new CountDownModel(null, null),
                new RecordMobModel(""),
                new AlbumModel(
                        null,
                        new ArrayList<>(),
                        0,
                        0,
                        false,
                        null,
                        "",
                        null,
                        new LinkedHashSet<>(),
                        new LinkedHashSet<>(),
                        null,
                        0),
                new GreenScreenEffectModel(0),
                new NewGreenScreenEffectModel(false, true, GreenScreenMaterial.DEFAULT, false),
                new ImportModel(0),
                new AlbumMobModel(0),
                new VolumeInfoModel(-1.0f, -1.0f),
                new MusicVolumeInfoModel(null, null, Float.MIN_VALUE),
                new SoundEffectInfoModel(new ArrayList<>(), false, true),
                new MusicBuzModel(
                        false,
                        null,
                        null,
                        null,
                        1.0f,
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        0,
                        MusicModel.FromSection.OTHER.ordinal(),
                        false,
                        false,
                        0L,
                        0,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        false,
                        false,
                        Boolean.FALSE,
                        false,
                        null,
                        0,
                        null,
                        0,
                        0,
                        0,
                        null,
                        false,
                        false,
                        0,
                        0,
                        0,
                        Boolean.FALSE,
                        0,
                        0,
                        null,
                        "",
                        null,
                        false,
                        null,
                        null,
                        null,
                        0L,
                        false,
                        false,
                        "",
                        null,
                        null,
                        false,
                        0.0f,
                        "",
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        false,
                        false,
                        false,
                        null,
                        null,
                        true,
                        false,
                        0,
                        0,
                        0,
                        0,
                        new MusicBuzCompatModel(null, null)),
                new MdpInfoModel(false),
                new StickPointModel(0),
                null,
                new EditModel(null, null, false, null, -1L, -1L, false, false, true, -1, null, false, true, new LinkedHashSet<>(), ""),
                null,
                new TimePortalModel(false, false, false, null, null, "", "", null, null, 0, -1, true, null),
                new EditEffectModel(
                        new ArrayList<>(), null, -1, false, "", false, false,
                        new ArrayList<>(),
                        new ArrayList<>(),
                        new ArrayList<>(),
                        new ArrayList<>(),
                        new ArrayList<>(),
                        new ArrayList<>(),
                        new ArrayList<>(),
                        new ArrayList<>(),
                        new ArrayList<>(),
                        0),
                new EditBackSaveModel(false, "shoot"),
                new NLEInfoModel("", "", 0, null, true, null),
                new EditStickerModel(false, null, null, 0.0f, 0.0f, "", "", new TextStickerChallenges(new LinkedList<>())),
                new EditorProAIGCInfoModel(
                        new ArrayList<>(),
                        new TaskInfoInCreativeModel(false, true, 0),
                        new HashMap<>(),
                        new HashMap<>(),
                        new EditorTabAlbumAICreate("", "", ""),
                        new AiPlaygroundCameraModel(
                                "",
                                "",
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                new AIPlaygroundSchemaModel(0, 0, ""),
                                false)),
                null,
                new InfoStickerCategoryParams(),
                new EditVideoEnhanceModel(0),
                new EditSaveLocalModel(0),
                null,
                new EditPageRestoreActivityModel(false),
                0,
                new CreationTypeModel(0),
                null,
                new EditPhotoModel(false),
                new ImageEditModel(0),
                new ImagePublishModel(0),
                new ImagePublishBackSaveModel(false, new HashMap<>(), new BoundedLinkedSet<>(100), new BoundedLinkedSet<>(100), new BoundedLinkedSet<>(100), new ArrayList<>(), new ArrayList<>(), "", "", new ArrayList<>(), null, new AIRewriteModel(null, false, new LinkedHashMap<>(), false, false)),
                new SoundSyncModel(null),
                new FilterModel(false, 0, null, null, null, null, -1.0f, null),
                new RecordFilterModel(null, null, null, null, null, null, null),
                new MirrorMode(false, false),
                new DuetModel(null, null, null, 0, null, "", 0, null, 0, null, "", false, null, null, false, ""),
                "null",
                "",
                -1,
                new StitchModel(null, null, null, null),
                new MobileEffectsModel2(new ArrayList<>(), new LinkedHashMap<>()),
                new PrePublishStatusModel(0),
                new PostPageModel(
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        0,
                        0L,
                        null,
                        false,
                        null,
                        0,
                        null,
                        false,
                        null,
                        0,
                        0.0f,
                        0L,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        134217727,
                        null),
                new FollowUpPublishTrackerModel("", "", false, null, null, null),
                new PostLandingModel(false, 31),
                new PublishPreviewModel(""),
                new PublishModel(0, 0, 0, 0, 0, null, 0, null, null, null, new UploadSpeedInfo(-6L, "", -6L, -6L, -1), null),
                new PublishSecureModel("", ""),
                new SparkPublishModel(false, false),
                new Text2ImageModel(null, new ArrayList<>(), new CopyOnWriteArrayList<>(), "", null, null, null, null, null, null, null, false, "", true, "", true, "", "", "", "", "", null, null, null, null, false, null, false, new ArrayList<>(), null, null),
                new PublishCustomCoverModel(0, 0, 0, 0, 0, "select_type"),
                new PublishMobParams(0, -2, -2, -2, PublishType.NONE.getValue(), 0.0, new ArrayList<>()),
                new CoverPublishModel(
                        new EffectTextModel(false, null, null, null, null),
                        -1.0f,
                        false,
                        0,
                        new ArrayList<>(),
                        "",
                        false,
                        new UploadCustomizeCoverInfo(0, "", 0, 0, 0.0, 0),
                        new CopyOnWriteArrayList<>(),
                        new CoverPreviewInfo(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0, 0)
                ),
                new DraftInfoModel(false, false, false, 0L, "", false, "scene", null, -1, 0, "", 0L, 0, false, -1, "", 0L, "", false, true, false, false, 0L),
                new MicDataModel(-1.0f, false, false, false, false, -1),
                new CheckPointModel(0),
                new LoudnessBalanceModel(new ArrayList<>(), 0.0, 0.0, "", Collections.synchronizedMap(new LinkedHashMap<>())),
                new AudioAlgorithmModel(false, false, false, false, false, -1.0f, -1.0f, -1.0f, -1.0f, false, false),
                new AudioVolumeAdjustModel(-1.0),
                new AudioCopyrightDetectModel(false, false, "", false, null, null, new ArrayList<>(), -1, new HashMap<>(), false, false, 0L, false, false, 0L),
                new VoiceConversionModel(null, null, null, null, null, false, false, null, null, null, false, 2047, null),
                new ReuseAwemeTTSAndVCRefIDsModel(null, null, null, null, null, null),
                new TtsVoiceInfo(null, null, null, null, null),
                new InstantCloneConsumptionModel("", null),
                new MixEditingModel(null, new ArrayList<>(), null, null, "", "", null, null, null, false),
                new TTSModel(Collections.synchronizedMap(new LinkedHashMap<>()), 0, null),
                new CapcutVcTTSModel(null, null, null, null, 15, null),
                new StreamVoiceConversionModel(null, null, "", new HashMap<>(), "", "", false, "", "", false),
                null,
                new OriginalSoundModel(0),
                null,
                new TTSStickerModel(),
                new AudioAECModel(0),
                new AudioLoudnessModel(0),
                false,
                null,
                null,
                null,
                new EffectDataTransport(null, null, null, null, null, null),
                new CommerceToolsModel(
                        new CommerceToolsTcmModel(false, null, null, null, null, null, "0", null, 0, false, false, false, null, 0, false),
                        null,
                        null,
                        false,
                        false,
                        null,
                        0,
                        new CommerceToolsStickerContext(),
                        new CommerceToolsMusicModel(),
                        new CommerceToolsMusicContext(),
                        new IBEContext()),
                null,
                null,
                null,
                null,
                new AutoCutModel(null, null, null, null, 0, 0, false, false, null, null, null, null, 0, 0, false, null, null, null, null, null, null, null, null, 0, null, false, null, 0, 0, null, false, false, null, null, -1, 3, null),
                new AutoPickModel(new ArrayList<>(), null, null, "", false, null, false, false),
                new AutoCutAnchorModel(null, TemplateType.CUT_SAME.getValue(), null, null, null, null, null, null, null, null, null, null, new ArrayList<>(), null, null, 0, null, null),
                new ImageAlbumData(null, 0, false, null, 0, 0, null, null, null, null, false, false, false, false, false, false, false, false, null, 0, (1 << 20) - 1, null),
                new PhotoModeEditingStage(null, null, false, false, false),
                new TemplateSchemaData(null, null, null, null, false),
                new UgcTemplateData(false, false, null, null, null, null, null, null, null, false, false, "", false, false, null, null, null, null, null),
                new PhotoModeTemplateData(null, null, false, null, false, true, null, null, false),
                null,
                new ImageEffectTemplateReuseData(null, false, null),
                new PUgcTemplateData(null, false, null, null, null, 0, null, false, null, null, false, false, null, null, null, null, false, 0.0f, false, null, 0, null, 0, false, 0, null, null, 0, null, false, 0, 0, 0, null, null, null, -1, 15, null),
                new MvModel(null, -1, null, null, null, -1, null, -1, false, null, false, null, null, false, false, false),
                null,
                new TemplateData(null, null, null, new CameraSlotModel(new ArrayList<>(), -1, new ArrayList<>(), -1, null, false)),
                new TemplateAnchorData(Boolean.FALSE, false, null, null), null,
                null,
                new TrendingUploadModel("", "", 0, null),
                new HDRModel(0),
                new VEBytevc1Model(0),
                new CommonMobParamModel(false, "", false, "", false, false, false, null, null, false, null, null, null, null, new EditDescMobModel(0), new ArrayList<>(), null, false, "", false, -1L, -1, -1, -1, -1, new EditPageFunctionTracking(false, false, false, false, false, false), 0, "", new ArrayList<>(), "video", null, null, null),
                new PrivacySettingModel(0, 0, 0, 0, false, null, new AIGCInfo(0, false, 0), true, new ContentCheckInfo(false, false, -1), null, 0, "", new CopyOnWriteArrayList<>()),
                new CreatorModel(0L),
                new AnsaPromptModel(0),
                new ChangeAvatarModel(false, false, false, null, null, false, false, null, null, null, null, null, null, null, 16383, null),
                new OnThisDayData(false, 0, 0, "", 0L, new ArrayList<>(), false, 0, "", 0, 0, 0, null, 0, 0L, true, false, false, "", 0, null, false, false),
                null,
                new MusicShareStoryData(null, null, -16777216, -16777216, null, null, null, null, null, null, null, null),
                new StickerNewEngineModel(null, null, null, null, false, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, null, null, 0, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null, null, null, null, -1, 131071, null),
                null,
                new MagicCombineEffectModel(new ArrayList<>(), new TaskInfoInCreativeModel(false, true, 0)),
                new PaidContentVideoModel("", "", "", "", ""),
                new StoryShootModel(null, null, null, false, false, null, false, 0, 0.0f, false, null, false, null, "", null, StoryLivePhotoMode.NONE, false, null, null, StoryShootSource.UNKNOWN.getValue(), null, null, false),
                new StoryEditModel(0),
                null,
                null,
                new CollabInfoModel(null),
                new StreaksData("", "", false, false, -1, "", 0, 0, null, new StoryStreakStickerState(false, false, null, null, false, null, false, null, false, null, false, null), "", "", "", "", false, false),
                new StorySocialEventStickerModel(false, 0, new StoryCommonStickerModel(720, 1280, null, "", new ArrayList<>(), new ArrayList<>(), false, null), null, null, new StorySocialEventStickerMobParam("", "", "")),
                null,
                new SocialModel(null, 1, 1, null),
                new CreativeFlowData(null, null, null, null, null, null, new AutoSelectedAnchorInfos(null, null, null, null, null, null), null, new CreativeDurationExtra(0L, 0L, 0L), null, new NLEEditModel(false, true), false, null, null, new PublishConfig(0)),
                new CreativeInfo(CreativeIds.generateUuid(), 0, null),
                null,
                null,
                null,
                null,
                null,
                new PoiLynxInfoModel(null, null),
                null,
                new GpsConsumingOptModel(0),
                null,
                new EditorProDraftModel(null, new CopyOnWriteArraySet<>(), new CopyOnWriteArraySet<>(), new CopyOnWriteArraySet<>(), new CopyOnWriteArrayList<>(), null, null, null, null, false, new ConcurrentHashMap<>(), 0, null, false, false, null, false, false, false, false),
                new EditorProSchemeModel(null, null, false, null),
                new OpenPlatformModel(null, null, null, ""),
                new MigrateModel(false),
                "",
                new AISelfModel(false, 0, null, null, null, false, null, null, null, null, null, null, null, 2, null, null, null, null, 0, null, null, null, null, null, false),
                new AISelfScanFaceModel(0),
                new RestoreModel(0),
                null,
                null,
                new GamePoiModel("", ""),
                new ProductRecommendModel(null, null),
                null,
                new LiveRecordModel(new ArrayList<>()),
                new ArrayList<>(),
                null,
                null,
                new PropFromGroupModel("", "", "", ""),
                new FeedPropPinModel(""),
                new EffectShowModel(new ParcelableConcurrentSet()),
                null,
                new AIGCExtraModel(null, null, false, null, null, false, null, 127, null),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                ListUtils.newList(), false, null, false, null, null, new AILivePhotoModel(null, null, null, new AIAliveRestoreData(null, null), null, null, false, false, null, UsageStatus.NOT_APPLY, UsageStatus.NOT_APPLY, false, null, false, 0, false, new AILivePhotoConsumptionModel(false, null, false, null, null, false), null, new PromptPageMobParam(0L, -1L, -1L, false, "", false, false, false, false, false, AILivePhotoRecallWay.NONE, false, false, null, null, 0, null, null, null), new PageDataCache(new PromptRequestState(null, null, false, null, 15, null), new PromptRequestState(null, null, false, null, 15, null), null, new PromptModel("", "", PromptType.NONE, "", "", "", false), false, false, false, false, false, null), null, new NewPromptPageModel(false)),
                new AIGCBusinessModelSet(null),
                new NewBackgroundVideoPipelineModel(0),
                new DetailPageRecallDraftModel(0),
                new DraftBoxModel(null, null, false, "", null, null, null),
                null,
                new AIGCOfflineModel(false, false, false, null, null, null, null, null, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, 0, null, null, 0, null, false, null, false, false, null, false, 0, -1, (1 << 13) - 1, null),
                new AigcMetadataModel(false, false, "", ""),
                new LandscapeVideoModel(0.0f, 0.0f, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null);
        // Read immediately after the constructor returns and before the second log call, so
        // logging stays outside the measured time. This line is not reached when construction
        // throws, because nothing in the method catches exceptions.
        long end = System.currentTimeMillis();
        // Plain subtraction of the two readings: for example, start 1700 and end 1742 give a cost
        // of 42. Both readings come from the wall clock, so a system clock change between them
        // goes straight into the result, which can then even be negative.
        long cost = end - start;
        // The long is appended by string concatenation, so a cost of 42 produces the message
        // "finish preload CreativeModel, cost: 42 ms". It is written at info level under the same
        // tag and label as the start line.
        ToolsLog.info(TAG, "preloader", "finish preload CreativeModel, cost: " + cost + " ms");
    }

    /**
     * Entry point that lets the first caller start a preload and turns later callers away. With
     * async true the work goes to a coroutine task; with false it runs preloadModel on the
     * caller's thread. The flag is set before either branch, so the first caller's mode decides. A
     * later call asking for the other mode returns without doing anything.
     */
    public void preload(boolean async) {
        // Unlocked fast path: once the flag is true, callers return here without touching the
        // monitor, which keeps every call after the first one cheap.
        if (preloaded) {
            // Returning here means a preload was already started, not necessarily completed. The
            // method is void, so callers get no signal about which case they hit.
            return;
        }
        // Lock on this instance so that reading the flag and setting it happen as one step among
        // threads entering through the same object. Without it, two threads could both see false
        // at the first check and both start a preload.
        synchronized (this) {
            // Re-check under the lock, because another thread may have set the flag while this one
            // waited for the monitor. For example, threads A and B both see false above. A enters
            // and sets true, then B enters, sees true here and leaves.
            if (preloaded) {
                return;
            }
            // Set inside the lock but before any work, and the work runs after the lock is
            // released. Other callers are therefore neither blocked for the length of the build
            // nor allowed to start a second one. The price is that the flag only reports
            // "started": a caller arriving while the first build is still running, or after it
            // failed, returns immediately.
            preloaded = true;
        }
        // Chooses where the build runs. The choice belongs to the caller that won the gate;
        // callers turned away above have no say.
        if (async) {
            // Hands a new CreativeModelPreloadTask to CoroutineLauncher.launch with a scope
            // created from the IO dispatcher, so the work is aimed at a background dispatcher
            // rather than the caller's thread. The two null arguments and the trailing 3 are
            // passed as they stand, and the task itself is constructed with null. The flag is
            // already true, so any preload call made while this task is pending or running returns
            // at once.
            CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher),
                    null,
                    null, new CreativeModelPreloadTask(null), 3);
        } else {
            // Synchronous branch: the build and both log lines happen on the calling thread, which
            // is held for the whole cost reported in the log. Calling with false from a thread
            // that must stay responsive stalls it for that long. An exception from preloadModel
            // propagates to the caller, and the flag stays true, so no later preload call retries.
            preloadModel();
        }
    }
}
