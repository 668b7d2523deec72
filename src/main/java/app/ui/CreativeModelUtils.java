/*
 * Reads, builds and stores the CreativeModel that carries an editing session between screens, and
 * answers a few yes-or-no and list questions about it. The two getters pull a parcelable model
 * from an Intent or Bundle under "creative_model" and build a default model when none is there.
 * They then let a separate "creative_initial_model" entry replace the initial sub-model, and
 * switch checkpointing off when that initial model has a vq evaluation config. The two putters
 * write to the same key, copying the model first unless its isCopiedModel flag is already set;
 * newCopiedCreativeModel sets that flag on a fresh default. The other helpers only read a model or
 * draft and keep nothing between calls.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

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
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCGenerationModel;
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
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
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
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.SoundSyncModel;
import com.ss.android.ugc.aweme.creative.model.edit.SrcLiveVideoInfo;
import com.ss.android.ugc.aweme.creative.model.edit.Text2ImageModel;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProDraftModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProSchemeModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundSchemaModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AiPlaygroundCameraModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCInfoModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorTabAlbumAICreate;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.MagicI2InfoModel;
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
import com.ss.android.ugc.aweme.creative.model.template.VideoTemplateSlot;
import com.ss.android.ugc.aweme.creative.model.tns.AnsaPromptModel;
import com.ss.android.ugc.aweme.creative.model.trending.TrendingUploadModel;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.editSticker.model.CoverNewItem;
import com.ss.android.ugc.aweme.editSticker.model.CoverPreviewInfo;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.editSticker.model.UploadCustomizeCoverInfo;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.effect.VideoAnimModel;
import com.ss.android.ugc.aweme.feed.model.TtsVoiceInfo;
import com.ss.android.ugc.aweme.infosticker.InfoStickerCategoryParams;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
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
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds static methods only and declares no fields, so nothing is shared between calls except the
 * model, draft, Intent or Bundle each caller passes in.
 */
public final class CreativeModelUtils {

    /**
     * Returns the model for a screen opened by an Intent. The result is never null, because a
     * missing or null extra is replaced by a default model. The intent must not be null, since its
     * methods are called on it directly. This pairs with putCreativeModelIntoIntent, which writes
     * the same "creative_model" key. Example: an Intent that carries only "creative_initial_model"
     * gets a fresh default model, with initialModel set to the object read from that entry.
     */
    public static final CreativeModel getCreativeModelFromIntent(Intent intent) {
        // getParcelableExtra gives null when the key is absent, which leads to the default branch
        // below. A value of another Parcelable type under this key makes the cast throw
        // ClassCastException instead of falling back.
        CreativeModel model = (CreativeModel) intent.getParcelableExtra("creative_model");
        // The large default is built only when the Intent gave no model. A model read from the
        // Intent is returned as that same object, changed at most in its initialModel reference
        // and its checkpoint flag.
        if (model == null) {
            // Builds the whole default model in one constructor call. Every sub-model passed here
            // is new, filled with empty strings, zeros, false, -1 or -1.0F placeholders and new
            // empty collections, and some slots are passed null. Each call creates fresh lists,
            // sets and maps, so two default models never share a mutable collection.
            // getCreativeModelFromBundle and newCopiedCreativeModel repeat this same argument
            // list. To keep all three entry points starting from the same state, a default changed
            // here has to be changed in all three.
            model = new CreativeModel(new CreativeInitialModel(new ProfileParametersModel(""),
                    new DMCameraModel(false, null, "", false, false, false, "", null, -1, false, 0, "", -1, "", false,
                    false, null, false, null, null, null, null, null, null, false, false, false, null, null, null,
                    false, null, true, false, "", null, null, null, null), null, null, null, null, null, null,
                    new HighLightVideoParametersModel(null, null, null, null, false, null, null, false, null, null,
                    null, null, null, null, null, null, false, null, null, false, false, 2097151, null), null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    new CollectMusicModel(null, false, false, false, false, null)),
                    new EventData(null, null, "", null, "", ""),
                    new RecordData("", "", null, null, null, 0, 0, 0, null, 15000L, 0.0F, 0, false, null, null, null, 0,
                    null, -1, null, false, "", "", null),
                    new RecordEffectModel(null, null, null, null, null, false, false, null, 0, null, null, null, null,
                    0, false, null, null, null, false, null, false, 2097151, null), new LoadMusicAndEffectModel(0),
                    new RecordDowngradeModel(false, false, null, null, false),
                    new ReuseSoundAndEffectModel(null, null, false), new AYMobCacheModel(new ArrayList()),
                    new LandingModel(null, null), null,
                    new FlashModel(false, false, new HashSet<String>(), new HashSet<Integer>()),
                    new BeautyModel(null, null, null, null, null, 0, null, 127, null), new CountDownModel(null, null),
                    new RecordMobModel(""),
                    new AlbumModel(null, new ArrayList<ImportVideoInfo>(), 0, 0, false, null, "", null,
                    new LinkedHashSet(), new LinkedHashSet(), null, 0), new GreenScreenEffectModel(0),
                    new NewGreenScreenEffectModel(false, true, GreenScreenMaterial.DEFAULT, false), new ImportModel(0),
                    new AlbumMobModel(0), new VolumeInfoModel(-1.0F, -1.0F),
                    new MusicVolumeInfoModel(null, null, Float.MIN_VALUE),
                    new SoundEffectInfoModel(new ArrayList(), false, true),
                    new MusicBuzModel(false, null, null, null, 1.0F, false, null, null, false, null, null, 0,
                    MusicModel.FromSection.OTHER.ordinal(), false, false, 0L, 0, null, null, null, 0, 0, false, null,
                    null, 0, 0, null, null, null, false, null, null, false, false, null, null, null, false, null, false,
                    false, false, Boolean.FALSE, false, null, 0, null, 0, 0, 0, null, false, false, 0, 0, 0,
                    Boolean.FALSE, 0, 0, null, "", null, false, null, null, null, 0L, false, false, "", null, null,
                    false, 0.0F, "", 0, null, null, null, null, null, null, 0, false, false, null, null, null, null,
                    null, null, null, 0, false, false, false, null, null, true, false, 0, 0, 0, 0,
                    new MusicBuzCompatModel(null, null)), new MdpInfoModel(false), new StickPointModel(0), null,
                    new EditModel(null, null, false, null, -1L, -1L, false, false, true, -1, null, false, true,
                    new LinkedHashSet(), ""), null,
                    new TimePortalModel(false, false, false, null, null, "", "", null, null, 0, -1, true, null),
                    new EditEffectModel(new ArrayList<EffectPointModel>(), null, -1, false, "", false, false,
                    new ArrayList(), new ArrayList(), new ArrayList<VideoAnimModel>(), new ArrayList(), new ArrayList(),
                    new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), 0),
                    new EditBackSaveModel(false, "shoot"), new NLEInfoModel("", "", 0, null, true, null),
                    new EditStickerModel(false, null, null, 0.0F, 0.0F, "", "",
                    new TextStickerChallenges(new LinkedList())),
                    new EditorProAIGCInfoModel(new ArrayList<EditorProAIGCMediaItemModel>(),
                    new TaskInfoInCreativeModel(false, true, 0), new HashMap<String, AIGCGenerationParam>(),
                    new HashMap<String, MagicI2InfoModel>(), new EditorTabAlbumAICreate("", "", ""),
                    new AiPlaygroundCameraModel("", "", false, false, false, false, false, false, false,
                    new AIPlaygroundSchemaModel(0, 0, ""), false)), null, new InfoStickerCategoryParams(),
                    new EditVideoEnhanceModel(0), new EditSaveLocalModel(0), null,
                    new EditPageRestoreActivityModel(false), 0, new CreationTypeModel(0), null,
                    new EditPhotoModel(false), new ImageEditModel(0), new ImagePublishModel(0),
                    new ImagePublishBackSaveModel(false, new HashMap<String, String>(), new BoundedList<String>(100),
                    new BoundedList<String>(100), new BoundedList<String>(100), new ArrayList(), new ArrayList(), "", "",
                    new ArrayList(), null, new AIRewriteModel(null, false, new LinkedHashMap(), false, false)),
                    new SoundSyncModel(null), new FilterModel(false, 0, null, null, null, null, -1.0F, null),
                    new RecordFilterModel(null, null, null, null, null, null, null), new MirrorMode(false, false),
                    new DuetModel(null, null, null, 0, null, "", 0, null, 0, null, "", false, null, null, false, ""),
                    "null", "", -1, new StitchModel(null, null, null, null),
                    new MobileEffectsModel2(new ArrayList(), new LinkedHashMap()), new PrePublishStatusModel(0),
                    new PostPageModel(null, null, null, null, false, 0, 0, 0L, null, false, null, 0, null, false, null,
                    0, 0.0F, 0L, null, null, null, null, null, false, false, false, null, 134217727, null),
                    new FollowUpPublishTrackerModel("", "", false, null, null, null), new PostLandingModel(false, 31),
                    new PublishPreviewModel(""),
                    new PublishModel(0, 0, 0, 0, 0, null, 0, null, null, null,
                    new UploadSpeedInfo(-6L, "", -6L, -6L, -1), null), new PublishSecureModel("", ""),
                    new SparkPublishModel(false, false),
                    new Text2ImageModel(null, new ArrayList(), new CopyOnWriteArrayList(), "", null, null, null, null,
                    null, null, null, false, "", true, "", true, "", "", "", "", "", null, null, null, null, false,
                    null, false, new ArrayList(), null, null),
                    new PublishCustomCoverModel(0, 0, 0, 0, 0, "select_type"),
                    new PublishMobParams(0, -2, -2, -2, PublishMobType.NONE.getValue(), 0.0, new ArrayList()),
                    new CoverPublishModel(new EffectTextModel(false, null, null, null, null), -1.0F, false, 0,
                    new ArrayList(), "", false, new UploadCustomizeCoverInfo(0, "", 0, 0, 0.0, 0),
                    new CopyOnWriteArrayList<CoverNewItem>(),
                    new CoverPreviewInfo(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0, 0)),
                    new DraftInfoModel(false, false, false, 0L, "", false, "scene", null, -1, 0, "", 0L, 0, false, -1,
                    "", 0L, "", false, true, false, false, 0L), new MicDataModel(-1.0F, false, false, false, false, -1),
                    new CheckPointModel(0),
                    new LoudnessBalanceModel(new ArrayList(), 0.0, 0.0, "",
                    Collections.synchronizedMap(new LinkedHashMap<>())),
                    new AudioAlgorithmModel(false, false, false, false, false, -1.0F, -1.0F, -1.0F, -1.0F, false, false),
                    new AudioVolumeAdjustModel(-1.0),
                    new AudioCopyrightDetectModel(false, false, "", false, null, null, new ArrayList<Integer>(), -1,
                    new HashMap<String, String>(), false, false, 0L, false, false, 0L),
                    new VoiceConversionModel(null, null, null, null, null, false, false, null, null, null, false, 2047,
                    null), new ReuseAwemeTTSAndVCRefIDsModel(null, null, null, null, null, null),
                    new TtsVoiceInfo(null, null, null, null, null), new InstantCloneConsumptionModel("", null),
                    new MixEditingModel(null, new ArrayList(), null, null, "", "", null, null, null, false),
                    new TTSModel(Collections.synchronizedMap(new LinkedHashMap<>()), 0, null),
                    new CapcutVcTTSModel(null, null, null, null, 15, null),
                    new StreamVoiceConversionModel(null, null, "", new HashMap<String, String>(), "", "", false, "", "",
                    false), null, new OriginalSoundModel(0), null, new TTSStickerModel(), new AudioAECModel(0),
                    new AudioLoudnessModel(0), false, null, null, null,
                    new EffectDataTransport(null, null, null, null, null, null),
                    new CommerceToolsModel(new CommerceToolsTcmModel(false, null, null, null, null, null, "0", null, 0,
                    false, false, false, null, 0, false), null, null, false, false, null, 0,
                    new CommerceToolsStickerContext(), new CommerceToolsMusicModel(), new CommerceToolsMusicContext(),
                    new IBEContext()), null, null, null, null,
                    new AutoCutModel(null, null, null, null, 0, 0, false, false, null, null, null, null, 0, 0, false,
                    null, null, null, null, null, null, null, null, 0, null, false, null, 0, 0, null, false, false,
                    null, null, -1, 3, null),
                    new AutoPickModel(new ArrayList(), null, null, "", false, null, false, false),
                    new AutoCutAnchorModel(null, TemplateType.CUT_SAME.getValue(), null, null, null, null, null, null, null,
                    null, null, null, new ArrayList(), null, null, 0, null, null),
                    new ImageAlbumData(null, 0, false, null, 0, 0, null, null, null, null, false, false, false, false,
                    false, false, false, false, null, 0, 1048575, null),
                    new PhotoModeEditingStage(null, null, false, false, false),
                    new TemplateSchemaData(null, null, null, null, false),
                    new UgcTemplateData(false, false, null, null, null, null, null, null, null, false, false, "", false,
                    false, null, null, null, null, null),
                    new PhotoModeTemplateData(null, null, false, null, false, true, null, null, false), null,
                    new ImageEffectTemplateReuseData(null, false, null),
                    new PUgcTemplateData(null, false, null, null, null, 0, null, false, null, null, false, false, null,
                    null, null, null, false, 0.0F, false, null, 0, null, 0, false, 0, null, null, 0, null, false, 0, 0,
                    0, null, null, null, -1, 15, null),
                    new MvModel(null, -1, null, null, null, -1, null, -1, false, null, false, null, null, false, false,
                    false), null,
                    new TemplateData(null, null, null,
                    new CameraSlotModel(new ArrayList<VideoTemplateSlot>(), -1, new ArrayList<MediaModel>(), -1, null,
                    false)), new TemplateAnchorData(Boolean.FALSE, false, null, null), null, null,
                    new TrendingUploadModel("", "", 0, null), new HDRModel(0), new VEBytevc1Model(0),
                    new CommonMobParamModel(false, "", false, "", false, false, false, null, null, false, null, null,
                    null, null, new EditDescMobModel(0), new ArrayList<String>(), null, false, "", false, -1L, -1, -1,
                    -1, -1, new EditPageFunctionTracking(false, false, false, false, false, false), 0, "",
                    new ArrayList(), "video", null, null, null),
                    new PrivacySettingModel(0, 0, 0, 0, false, null, new AIGCInfo(0, false, 0), true,
                    new ContentCheckInfo(false, false, -1), null, 0, "", new CopyOnWriteArrayList()),
                    new CreatorModel(0L), new AnsaPromptModel(0),
                    new ChangeAvatarModel(false, false, false, null, null, false, false, null, null, null, null, null,
                    null, null, 16383, null),
                    new OnThisDayData(false, 0, 0, "", 0L, new ArrayList(), false, 0, "", 0, 0, 0, null, 0, 0L, true,
                    false, false, "", 0, null, false, Boolean.FALSE), null,
                    new MusicShareStoryData(null, null, -16777216, -16777216, null, null, null, null, null, null, null,
                    null),
                    new StickerNewEngineModel(null, null, null, null, false, null, null, null, null, null, null, null,
                    null, false, false, null, null, null, null, null, null, null, null, null, null, 0, false, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null,
                    false, null, null, null, null, -1, 131071, null), null,
                    new MagicCombineEffectModel(new ArrayList(), new TaskInfoInCreativeModel(false, true, 0)),
                    new PaidContentVideoModel("", "", "", "", ""),
                    new StoryShootModel(null, null, null, false, false, null, false, 0, 0.0F, false, null, false, null,
                    "", null, StoryLivePhotoMode.NONE, false, null, null, StoryShootSource.UNKNOWN.getValue(), null, null, false),
                    new StoryEditModel(0), null, null, new CollabInfoModel(null),
                    new StreaksData("", "", false, false, -1, "", 0, 0, null,
                    new StoryStreakStickerState(false, false, null, null, false, null, false, null, false, null, false,
                    null), "", "", "", "", false, false),
                    new StorySocialEventStickerModel(false, 0,
                    new StoryCommonStickerModel(720, 1280, null, "", new ArrayList(), new ArrayList(), false, null),
                    null, null, new StorySocialEventStickerMobParam("", "", "")), null,
                    new SocialModel(null, 1, 1, null),
                    new CreativeFlowData(null, null, null, null, null, null,
                    new AutoSelectedAnchorInfos(null, null, null, null, null, null), null,
                    new CreativeDurationExtra(0L, 0L, 0L), null, new NLEEditModel(false, true), false, null, null,
                    new PublishConfig(0)), new CreativeInfo(CreativeIds.generateUuid(), 0, null), null, null, null, null, null,
                    new PoiLynxInfoModel(null, null), null, new GpsConsumingOptModel(0), null,
                    new EditorProDraftModel(null, new CopyOnWriteArraySet<String>(), new CopyOnWriteArraySet<String>(),
                    new CopyOnWriteArraySet<String>(), new CopyOnWriteArrayList<EditorProEffectInfo>(), null, null,
                    null, null, false, new ConcurrentHashMap<String, String>(), 0, null, false, false, null, false,
                    false, false, false), new EditorProSchemeModel(null, null, false, null),
                    new OpenPlatformModel(null, null, null, ""), new MigrateModel(false), "",
                    new AISelfModel(false, 0, null, null, null, false, null, null, null, null, null, null, null, 2,
                    null, null, null, null, 0, null, null, null, null, null, false), new AISelfScanFaceModel(0),
                    new RestoreModel(0), null, null, new GamePoiModel("", ""), new ProductRecommendModel(null, null),
                    null, new LiveRecordModel(new ArrayList()), new ArrayList(), null, null,
                    new PropFromGroupModel("", "", "", ""), new FeedPropPinModel(""),
                    new EffectShowModel(new ParcelableConcurrentSet()), null,
                    new AIGCExtraModel(null, null, false, null, null, false, null, 127, null), null, null, null, null,
                    null, null, null, null, null, CollectionFactory.emptyList(), false, null, false, null, null,
                    new AILivePhotoModel(null, null, null, new AIAliveRestoreData(null, null), null, null, false, false,
                    null, UsageStatus.NOT_APPLY, UsageStatus.NOT_APPLY, false, null, false, 0, false,
                    new AILivePhotoConsumptionModel(false, null, false, null, null, false), null,
                    new PromptPageMobParam(0L, -1L, -1L, false, "", false, false, false, false, false,
                    AILivePhotoRecallWay.NONE, false, false, null, null, 0, null, null, null),
                    new PageDataCache(new PromptRequestState(null, null, false, null, 15, null),
                    new PromptRequestState(null, null, false, null, 15, null), null,
                    new PromptModel("", "", PromptType.NONE, "", "", "", false), false, false, false, false, false,
                    null), null, new NewPromptPageModel(false)), new AIGCBusinessModelSet(null),
                    new NewBackgroundVideoPipelineModel(0), new DetailPageRecallDraftModel(0),
                    new DraftBoxModel(null, null, false, "", null, null, null), null,
                    new AIGCOfflineModel(false, false, false, null, null, null, null, null, 0, 0, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, 0L, 0, null, null, 0, null, false, null, false, false, null, false, 0, -1, 8191,
                    null), new AigcMetadataModel(false, false, "", ""),
                    new LandscapeVideoModel(0.0F, 0.0F, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0), null, null, null,
                    null, null, null, null, null, null);
        }
        // The initial model is looked up whether the main model came from the Intent or from the
        // default. A caller can therefore send only a new initial model and still receive a
        // complete CreativeModel around it.
        CreativeInitialModel initialModel = (CreativeInitialModel) intent.getParcelableExtra("creative_initial_model");
        // A missing entry gives null and leaves the current initialModel untouched. Only a
        // non-null entry replaces it.
        if (initialModel != null) {
            // Swaps the whole initial sub-model by reference rather than merging fields. Values
            // that the parcelled model's own initialModel held are dropped, not combined with the
            // incoming ones.
            model.initialModel = initialModel;
        }
        // 如果指定了 vq 评估配置，强制关闭 checkpoint
        if (model.initialModel.vqEvaluationConfig != null) {
            // This runs after the possible replacement above, so the config tested is the one on
            // the final initialModel. If the order were reversed, a replacing initial model that
            // carries a config could leave checkpointing on. The step only ever sets the flag to
            // false. A model that arrived with checkpointing off stays off when there is no
            // config. model.initialModel and model.checkPointModel are dereferenced without null
            // checks, so both must be present at this point.
            model.checkPointModel.enableCheckPoint = false;
        }
        // When control reaches here the reference is non-null: it is either the object from the
        // Intent or the default built above.
        return model;
    }

    /**
     * Bundle counterpart of getCreativeModelFromIntent, with the same four steps in the same
     * order: read "creative_model", fall back to a default, apply "creative_initial_model", then
     * turn checkpointing off when a vq evaluation config is present. It pairs with
     * putCreativeModelIntoBundle, which writes the same key. A null bundle fails at the first call
     * on it rather than producing a default.
     */
    public static final CreativeModel getCreativeModelFromBundle(Bundle bundle) {
        // Bundle.getParcelable returns null for a missing key, which leads to the default branch.
        // A stored value that is not a CreativeModel makes the cast throw ClassCastException.
        CreativeModel model = (CreativeModel) bundle.getParcelable("creative_model");
        // Only a missing or null entry triggers the default. A model that is present is kept as
        // the same object the Bundle returns.
        if (model == null) {
            // Several defaults come from enums at call time:
            // MusicModel.FromSection.OTHER.ordinal(), TemplateType.CUT_SAME.getValue(),
            // PublishMobType.NONE.getValue(), StoryShootSource.UNKNOWN.getValue(), plus constants
            // such as GreenScreenMaterial.DEFAULT, StoryLivePhotoMode.NONE, UsageStatus.NOT_APPLY
            // and PromptType.NONE. The ordinal default depends on the order of the enum's
            // constants, so reordering FromSection changes the stored number. Some sub-models get
            // synchronized maps, copy-on-write lists and sets or a ConcurrentHashMap, and others
            // get plain ArrayList and HashMap. Switching a collection type here changes which
            // thread-safety that sub-model starts with.
            model = new CreativeModel(new CreativeInitialModel(new ProfileParametersModel(""),
                    new DMCameraModel(false, null, "", false, false, false, "", null, -1, false, 0, "", -1, "", false,
                    false, null, false, null, null, null, null, null, null, false, false, false, null, null, null,
                    false, null, true, false, "", null, null, null, null), null, null, null, null, null, null,
                    new HighLightVideoParametersModel(null, null, null, null, false, null, null, false, null, null,
                    null, null, null, null, null, null, false, null, null, false, false, 2097151, null), null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    new CollectMusicModel(null, false, false, false, false, null)),
                    new EventData(null, null, "", null, "", ""),
                    new RecordData("", "", null, null, null, 0, 0, 0, null, 15000L, 0.0F, 0, false, null, null, null, 0,
                    null, -1, null, false, "", "", null),
                    new RecordEffectModel(null, null, null, null, null, false, false, null, 0, null, null, null, null,
                    0, false, null, null, null, false, null, false, 2097151, null), new LoadMusicAndEffectModel(0),
                    new RecordDowngradeModel(false, false, null, null, false),
                    new ReuseSoundAndEffectModel(null, null, false), new AYMobCacheModel(new ArrayList()),
                    new LandingModel(null, null), null,
                    new FlashModel(false, false, new HashSet<String>(), new HashSet<Integer>()),
                    new BeautyModel(null, null, null, null, null, 0, null, 127, null), new CountDownModel(null, null),
                    new RecordMobModel(""),
                    new AlbumModel(null, new ArrayList<ImportVideoInfo>(), 0, 0, false, null, "", null,
                    new LinkedHashSet(), new LinkedHashSet(), null, 0), new GreenScreenEffectModel(0),
                    new NewGreenScreenEffectModel(false, true, GreenScreenMaterial.DEFAULT, false), new ImportModel(0),
                    new AlbumMobModel(0), new VolumeInfoModel(-1.0F, -1.0F),
                    new MusicVolumeInfoModel(null, null, Float.MIN_VALUE),
                    new SoundEffectInfoModel(new ArrayList(), false, true),
                    new MusicBuzModel(false, null, null, null, 1.0F, false, null, null, false, null, null, 0,
                    MusicModel.FromSection.OTHER.ordinal(), false, false, 0L, 0, null, null, null, 0, 0, false, null,
                    null, 0, 0, null, null, null, false, null, null, false, false, null, null, null, false, null, false,
                    false, false, Boolean.FALSE, false, null, 0, null, 0, 0, 0, null, false, false, 0, 0, 0,
                    Boolean.FALSE, 0, 0, null, "", null, false, null, null, null, 0L, false, false, "", null, null,
                    false, 0.0F, "", 0, null, null, null, null, null, null, 0, false, false, null, null, null, null,
                    null, null, null, 0, false, false, false, null, null, true, false, 0, 0, 0, 0,
                    new MusicBuzCompatModel(null, null)), new MdpInfoModel(false), new StickPointModel(0), null,
                    new EditModel(null, null, false, null, -1L, -1L, false, false, true, -1, null, false, true,
                    new LinkedHashSet(), ""), null,
                    new TimePortalModel(false, false, false, null, null, "", "", null, null, 0, -1, true, null),
                    new EditEffectModel(new ArrayList<EffectPointModel>(), null, -1, false, "", false, false,
                    new ArrayList(), new ArrayList(), new ArrayList<VideoAnimModel>(), new ArrayList(), new ArrayList(),
                    new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), 0),
                    new EditBackSaveModel(false, "shoot"), new NLEInfoModel("", "", 0, null, true, null),
                    new EditStickerModel(false, null, null, 0.0F, 0.0F, "", "",
                    new TextStickerChallenges(new LinkedList())),
                    new EditorProAIGCInfoModel(new ArrayList<EditorProAIGCMediaItemModel>(),
                    new TaskInfoInCreativeModel(false, true, 0), new HashMap<String, AIGCGenerationParam>(),
                    new HashMap<String, MagicI2InfoModel>(), new EditorTabAlbumAICreate("", "", ""),
                    new AiPlaygroundCameraModel("", "", false, false, false, false, false, false, false,
                    new AIPlaygroundSchemaModel(0, 0, ""), false)), null, new InfoStickerCategoryParams(),
                    new EditVideoEnhanceModel(0), new EditSaveLocalModel(0), null,
                    new EditPageRestoreActivityModel(false), 0, new CreationTypeModel(0), null,
                    new EditPhotoModel(false), new ImageEditModel(0), new ImagePublishModel(0),
                    new ImagePublishBackSaveModel(false, new HashMap<String, String>(), new BoundedList<String>(100),
                    new BoundedList<String>(100), new BoundedList<String>(100), new ArrayList(), new ArrayList(), "", "",
                    new ArrayList(), null, new AIRewriteModel(null, false, new LinkedHashMap(), false, false)),
                    new SoundSyncModel(null), new FilterModel(false, 0, null, null, null, null, -1.0F, null),
                    new RecordFilterModel(null, null, null, null, null, null, null), new MirrorMode(false, false),
                    new DuetModel(null, null, null, 0, null, "", 0, null, 0, null, "", false, null, null, false, ""),
                    "null", "", -1, new StitchModel(null, null, null, null),
                    new MobileEffectsModel2(new ArrayList(), new LinkedHashMap()), new PrePublishStatusModel(0),
                    new PostPageModel(null, null, null, null, false, 0, 0, 0L, null, false, null, 0, null, false, null,
                    0, 0.0F, 0L, null, null, null, null, null, false, false, false, null, 134217727, null),
                    new FollowUpPublishTrackerModel("", "", false, null, null, null), new PostLandingModel(false, 31),
                    new PublishPreviewModel(""),
                    new PublishModel(0, 0, 0, 0, 0, null, 0, null, null, null,
                    new UploadSpeedInfo(-6L, "", -6L, -6L, -1), null), new PublishSecureModel("", ""),
                    new SparkPublishModel(false, false),
                    new Text2ImageModel(null, new ArrayList(), new CopyOnWriteArrayList(), "", null, null, null, null,
                    null, null, null, false, "", true, "", true, "", "", "", "", "", null, null, null, null, false,
                    null, false, new ArrayList(), null, null),
                    new PublishCustomCoverModel(0, 0, 0, 0, 0, "select_type"),
                    new PublishMobParams(0, -2, -2, -2, PublishMobType.NONE.getValue(), 0.0, new ArrayList()),
                    new CoverPublishModel(new EffectTextModel(false, null, null, null, null), -1.0F, false, 0,
                    new ArrayList(), "", false, new UploadCustomizeCoverInfo(0, "", 0, 0, 0.0, 0),
                    new CopyOnWriteArrayList<CoverNewItem>(),
                    new CoverPreviewInfo(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0, 0)),
                    new DraftInfoModel(false, false, false, 0L, "", false, "scene", null, -1, 0, "", 0L, 0, false, -1,
                    "", 0L, "", false, true, false, false, 0L), new MicDataModel(-1.0F, false, false, false, false, -1),
                    new CheckPointModel(0),
                    new LoudnessBalanceModel(new ArrayList(), 0.0, 0.0, "",
                    Collections.synchronizedMap(new LinkedHashMap<>())),
                    new AudioAlgorithmModel(false, false, false, false, false, -1.0F, -1.0F, -1.0F, -1.0F, false, false),
                    new AudioVolumeAdjustModel(-1.0),
                    new AudioCopyrightDetectModel(false, false, "", false, null, null, new ArrayList<Integer>(), -1,
                    new HashMap<String, String>(), false, false, 0L, false, false, 0L),
                    new VoiceConversionModel(null, null, null, null, null, false, false, null, null, null, false, 2047,
                    null), new ReuseAwemeTTSAndVCRefIDsModel(null, null, null, null, null, null),
                    new TtsVoiceInfo(null, null, null, null, null), new InstantCloneConsumptionModel("", null),
                    new MixEditingModel(null, new ArrayList(), null, null, "", "", null, null, null, false),
                    new TTSModel(Collections.synchronizedMap(new LinkedHashMap<>()), 0, null),
                    new CapcutVcTTSModel(null, null, null, null, 15, null),
                    new StreamVoiceConversionModel(null, null, "", new HashMap<String, String>(), "", "", false, "", "",
                    false), null, new OriginalSoundModel(0), null, new TTSStickerModel(), new AudioAECModel(0),
                    new AudioLoudnessModel(0), false, null, null, null,
                    new EffectDataTransport(null, null, null, null, null, null),
                    new CommerceToolsModel(new CommerceToolsTcmModel(false, null, null, null, null, null, "0", null, 0,
                    false, false, false, null, 0, false), null, null, false, false, null, 0,
                    new CommerceToolsStickerContext(), new CommerceToolsMusicModel(), new CommerceToolsMusicContext(),
                    new IBEContext()), null, null, null, null,
                    new AutoCutModel(null, null, null, null, 0, 0, false, false, null, null, null, null, 0, 0, false,
                    null, null, null, null, null, null, null, null, 0, null, false, null, 0, 0, null, false, false,
                    null, null, -1, 3, null),
                    new AutoPickModel(new ArrayList(), null, null, "", false, null, false, false),
                    new AutoCutAnchorModel(null, TemplateType.CUT_SAME.getValue(), null, null, null, null, null, null, null,
                    null, null, null, new ArrayList(), null, null, 0, null, null),
                    new ImageAlbumData(null, 0, false, null, 0, 0, null, null, null, null, false, false, false, false,
                    false, false, false, false, null, 0, 1048575, null),
                    new PhotoModeEditingStage(null, null, false, false, false),
                    new TemplateSchemaData(null, null, null, null, false),
                    new UgcTemplateData(false, false, null, null, null, null, null, null, null, false, false, "", false,
                    false, null, null, null, null, null),
                    new PhotoModeTemplateData(null, null, false, null, false, true, null, null, false), null,
                    new ImageEffectTemplateReuseData(null, false, null),
                    new PUgcTemplateData(null, false, null, null, null, 0, null, false, null, null, false, false, null,
                    null, null, null, false, 0.0F, false, null, 0, null, 0, false, 0, null, null, 0, null, false, 0, 0,
                    0, null, null, null, -1, 15, null),
                    new MvModel(null, -1, null, null, null, -1, null, -1, false, null, false, null, null, false, false,
                    false), null,
                    new TemplateData(null, null, null,
                    new CameraSlotModel(new ArrayList<VideoTemplateSlot>(), -1, new ArrayList<MediaModel>(), -1, null,
                    false)), new TemplateAnchorData(Boolean.FALSE, false, null, null), null, null,
                    new TrendingUploadModel("", "", 0, null), new HDRModel(0), new VEBytevc1Model(0),
                    new CommonMobParamModel(false, "", false, "", false, false, false, null, null, false, null, null,
                    null, null, new EditDescMobModel(0), new ArrayList<String>(), null, false, "", false, -1L, -1, -1,
                    -1, -1, new EditPageFunctionTracking(false, false, false, false, false, false), 0, "",
                    new ArrayList(), "video", null, null, null),
                    new PrivacySettingModel(0, 0, 0, 0, false, null, new AIGCInfo(0, false, 0), true,
                    new ContentCheckInfo(false, false, -1), null, 0, "", new CopyOnWriteArrayList()),
                    new CreatorModel(0L), new AnsaPromptModel(0),
                    new ChangeAvatarModel(false, false, false, null, null, false, false, null, null, null, null, null,
                    null, null, 16383, null),
                    new OnThisDayData(false, 0, 0, "", 0L, new ArrayList(), false, 0, "", 0, 0, 0, null, 0, 0L, true,
                    false, false, "", 0, null, false, Boolean.FALSE), null,
                    new MusicShareStoryData(null, null, -16777216, -16777216, null, null, null, null, null, null, null,
                    null),
                    new StickerNewEngineModel(null, null, null, null, false, null, null, null, null, null, null, null,
                    null, false, false, null, null, null, null, null, null, null, null, null, null, 0, false, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null,
                    false, null, null, null, null, -1, 131071, null), null,
                    new MagicCombineEffectModel(new ArrayList(), new TaskInfoInCreativeModel(false, true, 0)),
                    new PaidContentVideoModel("", "", "", "", ""),
                    new StoryShootModel(null, null, null, false, false, null, false, 0, 0.0F, false, null, false, null,
                    "", null, StoryLivePhotoMode.NONE, false, null, null, StoryShootSource.UNKNOWN.getValue(), null, null, false),
                    new StoryEditModel(0), null, null, new CollabInfoModel(null),
                    new StreaksData("", "", false, false, -1, "", 0, 0, null,
                    new StoryStreakStickerState(false, false, null, null, false, null, false, null, false, null, false,
                    null), "", "", "", "", false, false),
                    new StorySocialEventStickerModel(false, 0,
                    new StoryCommonStickerModel(720, 1280, null, "", new ArrayList(), new ArrayList(), false, null),
                    null, null, new StorySocialEventStickerMobParam("", "", "")), null,
                    new SocialModel(null, 1, 1, null),
                    new CreativeFlowData(null, null, null, null, null, null,
                    new AutoSelectedAnchorInfos(null, null, null, null, null, null), null,
                    new CreativeDurationExtra(0L, 0L, 0L), null, new NLEEditModel(false, true), false, null, null,
                    new PublishConfig(0)), new CreativeInfo(CreativeIds.generateUuid(), 0, null), null, null, null, null, null,
                    new PoiLynxInfoModel(null, null), null, new GpsConsumingOptModel(0), null,
                    new EditorProDraftModel(null, new CopyOnWriteArraySet<String>(), new CopyOnWriteArraySet<String>(),
                    new CopyOnWriteArraySet<String>(), new CopyOnWriteArrayList<EditorProEffectInfo>(), null, null,
                    null, null, false, new ConcurrentHashMap<String, String>(), 0, null, false, false, null, false,
                    false, false, false), new EditorProSchemeModel(null, null, false, null),
                    new OpenPlatformModel(null, null, null, ""), new MigrateModel(false), "",
                    new AISelfModel(false, 0, null, null, null, false, null, null, null, null, null, null, null, 2,
                    null, null, null, null, 0, null, null, null, null, null, false), new AISelfScanFaceModel(0),
                    new RestoreModel(0), null, null, new GamePoiModel("", ""), new ProductRecommendModel(null, null),
                    null, new LiveRecordModel(new ArrayList()), new ArrayList(), null, null,
                    new PropFromGroupModel("", "", "", ""), new FeedPropPinModel(""),
                    new EffectShowModel(new ParcelableConcurrentSet()), null,
                    new AIGCExtraModel(null, null, false, null, null, false, null, 127, null), null, null, null, null,
                    null, null, null, null, null, CollectionFactory.emptyList(), false, null, false, null, null,
                    new AILivePhotoModel(null, null, null, new AIAliveRestoreData(null, null), null, null, false, false,
                    null, UsageStatus.NOT_APPLY, UsageStatus.NOT_APPLY, false, null, false, 0, false,
                    new AILivePhotoConsumptionModel(false, null, false, null, null, false), null,
                    new PromptPageMobParam(0L, -1L, -1L, false, "", false, false, false, false, false,
                    AILivePhotoRecallWay.NONE, false, false, null, null, 0, null, null, null),
                    new PageDataCache(new PromptRequestState(null, null, false, null, 15, null),
                    new PromptRequestState(null, null, false, null, 15, null), null,
                    new PromptModel("", "", PromptType.NONE, "", "", "", false), false, false, false, false, false,
                    null), null, new NewPromptPageModel(false)), new AIGCBusinessModelSet(null),
                    new NewBackgroundVideoPipelineModel(0), new DetailPageRecallDraftModel(0),
                    new DraftBoxModel(null, null, false, "", null, null, null), null,
                    new AIGCOfflineModel(false, false, false, null, null, null, null, null, 0, 0, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, 0L, 0, null, null, 0, null, false, null, false, false, null, false, 0, -1, 8191,
                    null), new AigcMetadataModel(false, false, "", ""),
                    new LandscapeVideoModel(0.0F, 0.0F, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0), null, null, null,
                    null, null, null, null, null, null);
        }
        // As in the Intent path, the override is read after the main model is settled. A Bundle
        // can hold an initial model alone and still yield a complete CreativeModel.
        CreativeInitialModel initialModel = (CreativeInitialModel) bundle.getParcelable("creative_initial_model");
        // Null means the key is absent or holds null. Either way the existing initialModel stays.
        if (initialModel != null) {
            // The replacement is by reference, so the Bundle's CreativeInitialModel object becomes
            // the model's initial sub-model as is.
            model.initialModel = initialModel;
        }
        // 如果指定了 vq 评估配置，强制关闭 checkpoint
        if (model.initialModel.vqEvaluationConfig != null) {
            // Follows the override so that the final initialModel decides. The flag is only
            // cleared here, never set. model.initialModel must be non-null for the config read
            // above this assignment to succeed.
            model.checkPointModel.enableCheckPoint = false;
        }
        // Never null when reached; it is either the Bundle's model or the default.
        return model;
    }

    /**
     * 创建一个已标记为副本的默认 CreativeModel
     */
    public static final CreativeModel newCopiedCreativeModel() {
        // Uses the same default construction as the two getters, called afresh each time.
        // CreativeInfo receives the value of CreativeIds.generateUuid(), which is evaluated once
        // per construction, so each default model gets its own call's result rather than a value
        // shared between models. The DMCameraModel, RecordData, AlbumModel, EditModel and other
        // sub-models are all new objects, each with its own empty collections.
        CreativeModel model = new CreativeModel(new CreativeInitialModel(new ProfileParametersModel(""),
                new DMCameraModel(false, null, "", false, false, false, "", null, -1, false, 0, "", -1, "", false,
                false, null, false, null, null, null, null, null, null, false, false, false, null, null, null,
                false, null, true, false, "", null, null, null, null), null, null, null, null, null, null,
                new HighLightVideoParametersModel(null, null, null, null, false, null, null, false, null, null,
                null, null, null, null, null, null, false, null, null, false, false, 2097151, null), null, null,
                null, null, null, null, null, null, null, null, null, null,
                new CollectMusicModel(null, false, false, false, false, null)),
                new EventData(null, null, "", null, "", ""),
                new RecordData("", "", null, null, null, 0, 0, 0, null, 15000L, 0.0F, 0, false, null, null, null, 0,
                null, -1, null, false, "", "", null),
                new RecordEffectModel(null, null, null, null, null, false, false, null, 0, null, null, null, null,
                0, false, null, null, null, false, null, false, 2097151, null), new LoadMusicAndEffectModel(0),
                new RecordDowngradeModel(false, false, null, null, false),
                new ReuseSoundAndEffectModel(null, null, false), new AYMobCacheModel(new ArrayList()),
                new LandingModel(null, null), null,
                new FlashModel(false, false, new HashSet<String>(), new HashSet<Integer>()),
                new BeautyModel(null, null, null, null, null, 0, null, 127, null), new CountDownModel(null, null),
                new RecordMobModel(""),
                new AlbumModel(null, new ArrayList<ImportVideoInfo>(), 0, 0, false, null, "", null,
                new LinkedHashSet(), new LinkedHashSet(), null, 0), new GreenScreenEffectModel(0),
                new NewGreenScreenEffectModel(false, true, GreenScreenMaterial.DEFAULT, false), new ImportModel(0),
                new AlbumMobModel(0), new VolumeInfoModel(-1.0F, -1.0F),
                new MusicVolumeInfoModel(null, null, Float.MIN_VALUE),
                new SoundEffectInfoModel(new ArrayList(), false, true),
                new MusicBuzModel(false, null, null, null, 1.0F, false, null, null, false, null, null, 0,
                MusicModel.FromSection.OTHER.ordinal(), false, false, 0L, 0, null, null, null, 0, 0, false, null,
                null, 0, 0, null, null, null, false, null, null, false, false, null, null, null, false, null, false,
                false, false, Boolean.FALSE, false, null, 0, null, 0, 0, 0, null, false, false, 0, 0, 0,
                Boolean.FALSE, 0, 0, null, "", null, false, null, null, null, 0L, false, false, "", null, null,
                false, 0.0F, "", 0, null, null, null, null, null, null, 0, false, false, null, null, null, null,
                null, null, null, 0, false, false, false, null, null, true, false, 0, 0, 0, 0,
                new MusicBuzCompatModel(null, null)), new MdpInfoModel(false), new StickPointModel(0), null,
                new EditModel(null, null, false, null, -1L, -1L, false, false, true, -1, null, false, true,
                new LinkedHashSet(), ""), null,
                new TimePortalModel(false, false, false, null, null, "", "", null, null, 0, -1, true, null),
                new EditEffectModel(new ArrayList<EffectPointModel>(), null, -1, false, "", false, false,
                new ArrayList(), new ArrayList(), new ArrayList<VideoAnimModel>(), new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), 0),
                new EditBackSaveModel(false, "shoot"), new NLEInfoModel("", "", 0, null, true, null),
                new EditStickerModel(false, null, null, 0.0F, 0.0F, "", "",
                new TextStickerChallenges(new LinkedList())),
                new EditorProAIGCInfoModel(new ArrayList<EditorProAIGCMediaItemModel>(),
                new TaskInfoInCreativeModel(false, true, 0), new HashMap<String, AIGCGenerationParam>(),
                new HashMap<String, MagicI2InfoModel>(), new EditorTabAlbumAICreate("", "", ""),
                new AiPlaygroundCameraModel("", "", false, false, false, false, false, false, false,
                new AIPlaygroundSchemaModel(0, 0, ""), false)), null, new InfoStickerCategoryParams(),
                new EditVideoEnhanceModel(0), new EditSaveLocalModel(0), null,
                new EditPageRestoreActivityModel(false), 0, new CreationTypeModel(0), null,
                new EditPhotoModel(false), new ImageEditModel(0), new ImagePublishModel(0),
                new ImagePublishBackSaveModel(false, new HashMap<String, String>(), new BoundedList<String>(100),
                new BoundedList<String>(100), new BoundedList<String>(100), new ArrayList(), new ArrayList(), "", "",
                new ArrayList(), null, new AIRewriteModel(null, false, new LinkedHashMap(), false, false)),
                new SoundSyncModel(null), new FilterModel(false, 0, null, null, null, null, -1.0F, null),
                new RecordFilterModel(null, null, null, null, null, null, null), new MirrorMode(false, false),
                new DuetModel(null, null, null, 0, null, "", 0, null, 0, null, "", false, null, null, false, ""),
                "null", "", -1, new StitchModel(null, null, null, null),
                new MobileEffectsModel2(new ArrayList(), new LinkedHashMap()), new PrePublishStatusModel(0),
                new PostPageModel(null, null, null, null, false, 0, 0, 0L, null, false, null, 0, null, false, null,
                0, 0.0F, 0L, null, null, null, null, null, false, false, false, null, 134217727, null),
                new FollowUpPublishTrackerModel("", "", false, null, null, null), new PostLandingModel(false, 31),
                new PublishPreviewModel(""),
                new PublishModel(0, 0, 0, 0, 0, null, 0, null, null, null,
                new UploadSpeedInfo(-6L, "", -6L, -6L, -1), null), new PublishSecureModel("", ""),
                new SparkPublishModel(false, false),
                new Text2ImageModel(null, new ArrayList(), new CopyOnWriteArrayList(), "", null, null, null, null,
                null, null, null, false, "", true, "", true, "", "", "", "", "", null, null, null, null, false,
                null, false, new ArrayList(), null, null),
                new PublishCustomCoverModel(0, 0, 0, 0, 0, "select_type"),
                new PublishMobParams(0, -2, -2, -2, PublishMobType.NONE.getValue(), 0.0, new ArrayList()),
                new CoverPublishModel(new EffectTextModel(false, null, null, null, null), -1.0F, false, 0,
                new ArrayList(), "", false, new UploadCustomizeCoverInfo(0, "", 0, 0, 0.0, 0),
                new CopyOnWriteArrayList<CoverNewItem>(),
                new CoverPreviewInfo(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0, 0)),
                new DraftInfoModel(false, false, false, 0L, "", false, "scene", null, -1, 0, "", 0L, 0, false, -1,
                "", 0L, "", false, true, false, false, 0L), new MicDataModel(-1.0F, false, false, false, false, -1),
                new CheckPointModel(0),
                new LoudnessBalanceModel(new ArrayList(), 0.0, 0.0, "",
                Collections.synchronizedMap(new LinkedHashMap<>())),
                new AudioAlgorithmModel(false, false, false, false, false, -1.0F, -1.0F, -1.0F, -1.0F, false, false),
                new AudioVolumeAdjustModel(-1.0),
                new AudioCopyrightDetectModel(false, false, "", false, null, null, new ArrayList<Integer>(), -1,
                new HashMap<String, String>(), false, false, 0L, false, false, 0L),
                new VoiceConversionModel(null, null, null, null, null, false, false, null, null, null, false, 2047,
                null), new ReuseAwemeTTSAndVCRefIDsModel(null, null, null, null, null, null),
                new TtsVoiceInfo(null, null, null, null, null), new InstantCloneConsumptionModel("", null),
                new MixEditingModel(null, new ArrayList(), null, null, "", "", null, null, null, false),
                new TTSModel(Collections.synchronizedMap(new LinkedHashMap<>()), 0, null),
                new CapcutVcTTSModel(null, null, null, null, 15, null),
                new StreamVoiceConversionModel(null, null, "", new HashMap<String, String>(), "", "", false, "", "",
                false), null, new OriginalSoundModel(0), null, new TTSStickerModel(), new AudioAECModel(0),
                new AudioLoudnessModel(0), false, null, null, null,
                new EffectDataTransport(null, null, null, null, null, null),
                new CommerceToolsModel(new CommerceToolsTcmModel(false, null, null, null, null, null, "0", null, 0,
                false, false, false, null, 0, false), null, null, false, false, null, 0,
                new CommerceToolsStickerContext(), new CommerceToolsMusicModel(), new CommerceToolsMusicContext(),
                new IBEContext()), null, null, null, null,
                new AutoCutModel(null, null, null, null, 0, 0, false, false, null, null, null, null, 0, 0, false,
                null, null, null, null, null, null, null, null, 0, null, false, null, 0, 0, null, false, false,
                null, null, -1, 3, null),
                new AutoPickModel(new ArrayList(), null, null, "", false, null, false, false),
                new AutoCutAnchorModel(null, TemplateType.CUT_SAME.getValue(), null, null, null, null, null, null, null,
                null, null, null, new ArrayList(), null, null, 0, null, null),
                new ImageAlbumData(null, 0, false, null, 0, 0, null, null, null, null, false, false, false, false,
                false, false, false, false, null, 0, 1048575, null),
                new PhotoModeEditingStage(null, null, false, false, false),
                new TemplateSchemaData(null, null, null, null, false),
                new UgcTemplateData(false, false, null, null, null, null, null, null, null, false, false, "", false,
                false, null, null, null, null, null),
                new PhotoModeTemplateData(null, null, false, null, false, true, null, null, false), null,
                new ImageEffectTemplateReuseData(null, false, null),
                new PUgcTemplateData(null, false, null, null, null, 0, null, false, null, null, false, false, null,
                null, null, null, false, 0.0F, false, null, 0, null, 0, false, 0, null, null, 0, null, false, 0, 0,
                0, null, null, null, -1, 15, null),
                new MvModel(null, -1, null, null, null, -1, null, -1, false, null, false, null, null, false, false,
                false), null,
                new TemplateData(null, null, null,
                new CameraSlotModel(new ArrayList<VideoTemplateSlot>(), -1, new ArrayList<MediaModel>(), -1, null,
                false)), new TemplateAnchorData(Boolean.FALSE, false, null, null), null, null,
                new TrendingUploadModel("", "", 0, null), new HDRModel(0), new VEBytevc1Model(0),
                new CommonMobParamModel(false, "", false, "", false, false, false, null, null, false, null, null,
                null, null, new EditDescMobModel(0), new ArrayList<String>(), null, false, "", false, -1L, -1, -1,
                -1, -1, new EditPageFunctionTracking(false, false, false, false, false, false), 0, "",
                new ArrayList(), "video", null, null, null),
                new PrivacySettingModel(0, 0, 0, 0, false, null, new AIGCInfo(0, false, 0), true,
                new ContentCheckInfo(false, false, -1), null, 0, "", new CopyOnWriteArrayList()),
                new CreatorModel(0L), new AnsaPromptModel(0),
                new ChangeAvatarModel(false, false, false, null, null, false, false, null, null, null, null, null,
                null, null, 16383, null),
                new OnThisDayData(false, 0, 0, "", 0L, new ArrayList(), false, 0, "", 0, 0, 0, null, 0, 0L, true,
                false, false, "", 0, null, false, Boolean.FALSE), null,
                new MusicShareStoryData(null, null, -16777216, -16777216, null, null, null, null, null, null, null,
                null),
                new StickerNewEngineModel(null, null, null, null, false, null, null, null, null, null, null, null,
                null, false, false, null, null, null, null, null, null, null, null, null, null, 0, false, null,
                null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null,
                false, null, null, null, null, -1, 131071, null), null,
                new MagicCombineEffectModel(new ArrayList(), new TaskInfoInCreativeModel(false, true, 0)),
                new PaidContentVideoModel("", "", "", "", ""),
                new StoryShootModel(null, null, null, false, false, null, false, 0, 0.0F, false, null, false, null,
                "", null, StoryLivePhotoMode.NONE, false, null, null, StoryShootSource.UNKNOWN.getValue(), null, null, false),
                new StoryEditModel(0), null, null, new CollabInfoModel(null),
                new StreaksData("", "", false, false, -1, "", 0, 0, null,
                new StoryStreakStickerState(false, false, null, null, false, null, false, null, false, null, false,
                null), "", "", "", "", false, false),
                new StorySocialEventStickerModel(false, 0,
                new StoryCommonStickerModel(720, 1280, null, "", new ArrayList(), new ArrayList(), false, null),
                null, null, new StorySocialEventStickerMobParam("", "", "")), null,
                new SocialModel(null, 1, 1, null),
                new CreativeFlowData(null, null, null, null, null, null,
                new AutoSelectedAnchorInfos(null, null, null, null, null, null), null,
                new CreativeDurationExtra(0L, 0L, 0L), null, new NLEEditModel(false, true), false, null, null,
                new PublishConfig(0)), new CreativeInfo(CreativeIds.generateUuid(), 0, null), null, null, null, null, null,
                new PoiLynxInfoModel(null, null), null, new GpsConsumingOptModel(0), null,
                new EditorProDraftModel(null, new CopyOnWriteArraySet<String>(), new CopyOnWriteArraySet<String>(),
                new CopyOnWriteArraySet<String>(), new CopyOnWriteArrayList<EditorProEffectInfo>(), null, null,
                null, null, false, new ConcurrentHashMap<String, String>(), 0, null, false, false, null, false,
                false, false, false), new EditorProSchemeModel(null, null, false, null),
                new OpenPlatformModel(null, null, null, ""), new MigrateModel(false), "",
                new AISelfModel(false, 0, null, null, null, false, null, null, null, null, null, null, null, 2,
                null, null, null, null, 0, null, null, null, null, null, false), new AISelfScanFaceModel(0),
                new RestoreModel(0), null, null, new GamePoiModel("", ""), new ProductRecommendModel(null, null),
                null, new LiveRecordModel(new ArrayList()), new ArrayList(), null, null,
                new PropFromGroupModel("", "", "", ""), new FeedPropPinModel(""),
                new EffectShowModel(new ParcelableConcurrentSet()), null,
                new AIGCExtraModel(null, null, false, null, null, false, null, 127, null), null, null, null, null,
                null, null, null, null, null, CollectionFactory.emptyList(), false, null, false, null, null,
                new AILivePhotoModel(null, null, null, new AIAliveRestoreData(null, null), null, null, false, false,
                null, UsageStatus.NOT_APPLY, UsageStatus.NOT_APPLY, false, null, false, 0, false,
                new AILivePhotoConsumptionModel(false, null, false, null, null, false), null,
                new PromptPageMobParam(0L, -1L, -1L, false, "", false, false, false, false, false,
                AILivePhotoRecallWay.NONE, false, false, null, null, 0, null, null, null),
                new PageDataCache(new PromptRequestState(null, null, false, null, 15, null),
                new PromptRequestState(null, null, false, null, 15, null), null,
                new PromptModel("", "", PromptType.NONE, "", "", "", false), false, false, false, false, false,
                null), null, new NewPromptPageModel(false)), new AIGCBusinessModelSet(null),
                new NewBackgroundVideoPipelineModel(0), new DetailPageRecallDraftModel(0),
                new DraftBoxModel(null, null, false, "", null, null, null), null,
                new AIGCOfflineModel(false, false, false, null, null, null, null, null, 0, 0, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, 0L, 0, null, null, 0, null, false, null, false, false, null, false, 0, -1, 8191,
                null), new AigcMetadataModel(false, false, "", ""),
                new LandscapeVideoModel(0.0F, 0.0F, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0), null, null, null,
                null, null, null, null, null, null);
        // Setting the flag before returning lets putCreativeModelIntoIntent and
        // putCreativeModelIntoBundle store this object as it is, without calling copy() on it.
        model.isCopiedModel = true;
        // The caller receives the flagged object. Changes it makes before putting the model into
        // an Intent or Bundle are therefore stored as they are.
        return model;
    }

    /**
     * 写入 Intent 前，尚未复制的模型先复制一份并标记为副本
     */
    public static final void putCreativeModelIntoIntent(Intent intent, CreativeModel creativeModel) {
        // A model not yet flagged is copied, so the object the caller keeps editing is not the one
        // placed in the Intent. A model already flagged, such as one from newCopiedCreativeModel,
        // is stored directly, and the caller keeps sharing it with the Intent.
        if (!creativeModel.isCopiedModel) {
            // Only the local parameter is reassigned. The caller's variable still points at the
            // original model, which remains unflagged.
            creativeModel = creativeModel.copy();
            // The flag is set on the copy alone. Putting the same original model a second time
            // therefore makes a second, separate copy.
            creativeModel.isCopiedModel = true;
        }
        // Uses the key that getCreativeModelFromIntent reads, so a model written here comes back
        // through that getter instead of the default.
        intent.putExtra("creative_model", creativeModel);
    }

    /**
     * Bundle counterpart of putCreativeModelIntoIntent, with the same rule: an unflagged model is
     * copied and the copy is flagged before storing, and a flagged model is stored as it is. The
     * caller's own reference is never changed.
     */
    public static final void putCreativeModelIntoBundle(Bundle bundle, CreativeModel creativeModel) {
        // A model already flagged, for example one from newCopiedCreativeModel or one returned
        // earlier from this copy step, skips copy() and is shared with the Bundle.
        if (!creativeModel.isCopiedModel) {
            // copy() creates the object to store, so later edits the caller makes through its own
            // reference do not reach the stored model's top-level object.
            creativeModel = creativeModel.copy();
            // Marking the copy means that, if this exact object is put again somewhere else, it is
            // stored directly rather than copied again.
            creativeModel.isCopiedModel = true;
        }
        // Written under "creative_model", the key getCreativeModelFromBundle reads, through
        // BundleHelper rather than calling the Bundle directly.
        BundleHelper.putParcelable(bundle, "creative_model", creativeModel);
    }


    /**
     * True when any of four flags on ugcTemplateData is set; the flags are read as they stand,
     * with no other checks. model.ugcTemplateData is dereferenced without a null check, so it must
     * be present.
     */
    public static final boolean hasAnchorTemplate(CreativeModel model) {
        UgcTemplateData ugcTemplateData = model.ugcTemplateData;
        // The || chain stops at the first true flag. Example: with isPUGCTemplateFromAutoCutAnchor
        // false and isUgcTemplateFromAnchor true, the result is true and the two later flags are
        // never read.
        return ugcTemplateData.isPUGCTemplateFromAutoCutAnchor || ugcTemplateData.isUgcTemplateFromAnchor || ugcTemplateData.isPUgcTemplateFromAnchor || ugcTemplateData.isPUGCTemplateFromMVAnchor;
    }

    /**
     * Reports whether at least one image in the image album has a source live video whose preview
     * mode is LOOP or LIVE_PHOTO. It returns false early when the album or its image list is null,
     * so a model without any image album gives false, not an exception.
     */
    public static final boolean hasLivePhotoPreviewImage(CreativeModel model) {
        ImageAlbumData imageAlbumModel = model.imageAlbumModel;
        // Null album data is treated as having no live-photo images.
        if (imageAlbumModel == null) {
            return false;
        }
        List<SingleImageData> imageList = imageAlbumModel.getImageList();
        // A null list from getImageList is treated like an empty one.
        if (imageList == null) {
            return false;
        }
        // Goes through the images in list order. Each element is later cast to SingleImageData, so
        // an element of any other type would throw ClassCastException.
        for (Object obj : imageList) {
            LivePhotoPreviewMode livePhotoPreviewMode = LivePhotoPreviewMode.LOOP;
            LivePhotoPreviewMode livePhotoPreviewMode2 = LivePhotoPreviewMode.LIVE_PHOTO;
            // The two accepted modes are put into a new list on each pass. Only LOOP and
            // LIVE_PHOTO count; any other LivePhotoPreviewMode value does not match.
            List previewModes = CollectionFactory.listOf(new LivePhotoPreviewMode[]{livePhotoPreviewMode, livePhotoPreviewMode2});
            // An image may have no source live info. In that case the check below receives null in
            // place of a preview mode.
            SrcLiveVideoInfo srcLiveInfo = ((SingleImageData) obj).getSrcLiveInfo();
            // Tests the image's mode against the two accepted modes through
            // CollectionOperations.contains. Example: images whose modes are [none, LOOP] give no
            // match on the first and a match on the second.
            if (CollectionOperations.contains(previewModes, srcLiveInfo == null ? null : srcLiveInfo.getLivePhotoPreviewMode())) {
                // Returns at the first matching image; later images are not examined.
                return true;
            }
        }
        // Reached when the list is empty or no image has LOOP or LIVE_PHOTO as its preview mode.
        return false;
    }

    /**
     * Tells an article post apart only by whether initialModel has an articlePostModel. Its
     * contents are not checked. model.initialModel must be non-null.
     */
    public static final boolean isArticlePost(CreativeModel model) {
        return model.initialModel.articlePostModel != null;
    }

    /**
     * A draft qualifies only if it is not marked as advanced edit and its AI live photo model
     * reports in-flight or failed. The advanced-edit test runs first and overrides the AI state.
     * draft.creationInfo and draft.creativeModel are dereferenced directly, so both must be
     * present.
     */
    public static final boolean isEligibleAiLivePhotoDraft(AwemeDraft draft) {
        EditorProModel editorProModel2;
        EditorProModel editorProModel;
        // creativeFlowData may be null. The guards below treat that case as not being advanced
        // edit.
        CreativeFlowData creativeFlowData = draft.creationInfo.creativeFlowData;
        // The assignment inside the condition runs only when the flow data is non-null, and
        // isAdvancedEdit is called only when getEditorProModel returned non-null. A draft with no
        // flow data or no editor model falls through to the AI check.
        if (creativeFlowData != null && (editorProModel2 = creativeFlowData.getEditorProModel()) != null && editorProModel2.isAdvancedEdit()) {
            // An advanced-edit draft is rejected whatever its AI live photo state is.
            return false;
        }
        CreativeFlowData creativeFlowData2 = draft.creationInfo.creativeFlowData;
        if (creativeFlowData2 != null && (editorProModel = creativeFlowData2.getEditorProModel()) != null && editorProModel.isAdvancedEdit()) {
            return false;
        }
        // With no advanced-edit marking found, eligibility is decided entirely by
        // isInFlightOrFailed on the draft's AI live photo model. That model must be non-null.
        return draft.creativeModel.aiLivePhotoModel.isInFlightOrFailed();
    }


    /**
     * Returns a tool name for the AIGC generation type of the first media item, or null when there
     * is no item, no param, or the type is NONE. Only the first entry of
     * editorProAIGCMediaItemModelList is looked at. Items after it never affect the result, even
     * when the first has no usable type.
     */
    public static final String getAigcGenerationTypeName(CreativeModel creativeModel) {
        AIGenerationType aIGenerationType;
        // The first element is taken through CollectionOperations.firstOrNull and cast to
        // EditorProAIGCMediaItemModel. editorProAIGCInfoModel must be non-null.
        EditorProAIGCMediaItemModel editorProAIGCMediaItemModel = (EditorProAIGCMediaItemModel) CollectionOperations.firstOrNull(creativeModel.editorProAIGCInfoModel.editorProAIGCMediaItemModelList);
        // No first item means there is no type to name.
        if (editorProAIGCMediaItemModel == null) {
            return null;
        }
        AIGCGenerationParam param = editorProAIGCMediaItemModel.param;
        // A null param or a NONE type yields null. When param is non-null, its
        // aiPlaygroundGenerateParams is read without a null check, so it must be present. The
        // assignment inside the condition stores the type for the lookup below.
        if (param == null || (aIGenerationType = param.aiPlaygroundGenerateParams.aiPlaygroundGenerationType) == AIGenerationType.NONE) {
            return null;
        }
        // Converts the remaining non-NONE type into a name through AIVideoToolNames.getToolName.
        return AIVideoToolNames.getToolName(aIGenerationType);
    }

    /**
     * 汇总异步任务、AI 实况照片任务以及 AIGC 生成任务的 id
     */
    public static final List<String> getAllTaskIds(CreativeModel model) {
        // Collects the ids into a new list, so the model's own asyncTaskIds list is never changed
        // by this method.
        ArrayList<String> taskIds = new ArrayList<>();
        // Async task ids go first, in their stored order and with no filtering. model.asyncTaskIds
        // must be non-null.
        taskIds.addAll(model.asyncTaskIds);
        // The AI live photo task id is added after the async ids, and only when it is non-null and
        // has at least one character.
        String taskId = model.aiLivePhotoModel.getTaskId();
        if (taskId != null && taskId.length() > 0) {
            taskIds.add(taskId);
        }
        // Generation models come from AigcModelHelper. Their client task ids are gathered in the
        // order that helper returns them.
        List<AIGCGenerationModel> generationModels = AigcModelHelper.getGenerationModels(model);
        ArrayList<String> clientTaskIds = new ArrayList<>();
        for (AIGCGenerationModel generationModel : generationModels) {
            String clientTaskId = generationModel.getClientTaskId();
            // Only null ids are skipped here; there is no length check, unlike the live photo id
            // above.
            if (clientTaskId != null) {
                clientTaskIds.add(clientTaskId);
            }
        }
        // The gathered client ids go last. No duplicate check is done anywhere, so an id found in
        // two sources appears twice. Example: async ids ["a","b"], a null live photo id and client
        // ids [null,"c"] give ["a","b","c"].
        if (!clientTaskIds.isEmpty()) {
            taskIds.addAll(clientTaskIds);
        }
        // Hands the collected list to CollectionOperations.toList. The order built above is async
        // ids, then the live photo id, then the client ids.
        return CollectionOperations.toList(taskIds);
    }


}
