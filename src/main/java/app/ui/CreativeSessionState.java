/*
 * Holds the working state of one creative session as plain public fields, and has no methods apart
 * from the constructor. The constructor fills in a creative identity record, a large CreativeModel
 * tree whose nested sub-models start with empty collections, nulls and fixed placeholder values, a
 * separate CreativeFlowData and two empty lists. Last, it sets pageMode from ComplianceConfig
 * according to DeviceSupport. Every other field keeps the Java default for its type (null, false,
 * 0 or 0L) until outside code assigns it. All state is public and nothing here locks it, so
 * callers read and write the fields directly and handle any ordering between those writes
 * themselves.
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
import com.ss.android.ugc.aweme.creative.model.MicroAppModel;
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
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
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
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProSchemeModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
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
import com.ss.android.ugc.aweme.shortvideo.AVChallenge;
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace;
import com.ss.android.ugc.aweme.shortvideo.cut.BackgroundVideoCompileConfigure;
import com.ss.android.ugc.aweme.shortvideo.cut.DiyPropVideoCompileConfigure;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchParams;
import com.ss.android.ugc.aweme.shortvideo.upload.UploadSpeedInfo;
import com.ss.android.ugc.aweme.sticker.model.GreenScreenMaterial;
import com.ss.android.ugc.aweme.sticker.model.NewGreenScreenEffectModel;
import com.ss.android.ugc.aweme.sticker.types.ar.uploadpicsticker.DiyPropUploadVideoAutoCutConfigure;
import com.ss.android.ugc.aweme.textsticker.TextStickerChallenges;
import com.ss.android.ugc.aweme.utils.ParcelableConcurrentSet;

import settings.ComplianceConfig;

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
 * Declared final, with a single no-argument constructor, so every instance starts from the same
 * defaults. Values that can differ between instances at construction come from static calls such
 * as the two generateUuid calls and the DeviceSupport check. Nothing here validates fields or
 * links them to each other, so the code that assigns related flags and models (for example
 * isMicroApp and microAppModel) must keep them consistent.
 */
@StrategyMarker
public final class CreativeSessionState {

    /**
     * Starts false because the constructor never sets it. The DuetModel nested in creativeModel is
     * built on its own from null and empty values, and this class copies nothing between the two.
     * Changing one therefore leaves the other as it was.
     */
    public boolean isDuet;
    /**
     * Left null by the constructor, so readers must handle null until a caller stores a
     * DiyPropVideoCompileConfigure here. It has no link to diyPropAutoCutConfig, which is also
     * null at first, so either one can be set without the other.
     */
    public DiyPropVideoCompileConfigure diyPropCompileConfig;
    /**
     * Null after construction rather than an empty string, so comparisons against it need to be
     * null-safe, for example with Objects.equals or with the literal as the receiver.
     */
    public String stickerName;
    /**
     * Defaults to false. The constructor also leaves microAppModel null, so a true value here does
     * not by itself mean that microAppModel has been filled in.
     */
    public boolean isMicroApp;
    /**
     * Null until assigned, because the constructor builds no BackgroundVideoCompileConfigure. Any
     * reader must check for null or supply one first.
     */
    public BackgroundVideoCompileConfigure backgroundCompileConfig;
    /**
     * Null after construction. The creativeModel tree separately holds a StitchModel built from
     * four nulls. This field is not derived from that model, and this class does not keep the two
     * in step.
     */
    public StitchParams stitchParams;
    /**
     * A plain string left null by the constructor. It has no link to the PoiLynxInfoModel and
     * GamePoiModel created inside creativeModel, which start with nulls and with empty strings
     * respectively.
     */
    public String location;

    /**
     * Left null. Nothing in this class creates the ShareContext4 instance or calls it, so the code
     * that assigns it decides how long it lives.
     */
    public ShareContext4 draftHelper;
    /**
     * Null after construction, like diyPropCompileConfig, so the two may be assigned in either
     * order.
     */
    public DiyPropUploadVideoAutoCutConfigure diyPropAutoCutConfig;
    /**
     * Null until outside code attaches a Workspace. The constructor never creates one, so any
     * access before that assignment yields null.
     */
    public Workspace workspace;
    /**
     * Null by default. It is separate from the music sub-models nested in creativeModel
     * (MusicBuzModel, CollectMusicModel), which get their own defaults here and are never copied
     * into this field.
     */
    public String musicTitle;
    /**
     * Starts at 0 through Java's default for int. No code here increments, resets or caps it, so
     * any limit on retries has to be enforced wherever it is read.
     */
    public int retryCount;
    /**
     * Null by default, while challengeList is given an empty ArrayList. Right after construction
     * only this tag needs a null check; the list is already non-null.
     */
    public String challengeTag;
    /**
     * False after construction, and this class never writes it again. Its value is whatever
     * outside code last stored, because nothing here tracks changes to other fields automatically.
     */
    public boolean dirty;
    /**
     * Set in the constructor to an empty ArrayList, so code can call add or size straight after
     * construction without a null check. ArrayList is not synchronized, so concurrent writers must
     * coordinate among themselves.
     */
    public ArrayList<MediaModel> mediaList;
    /**
     * Defaults to false. Nothing in this class reads it or derives it from another field.
     */
    public boolean hasNoWatermark;
    /**
     * False by default. It has no link to the StoryShootModel or StoryEditModel in creativeModel,
     * which are built on their own, so setting it changes neither sub-model.
     */
    public boolean isStory;
    /**
     * Like mediaList, it is set to an empty ArrayList in the constructor, so it is non-null from
     * the start. ArrayList accepts repeated elements, so the same challenge can appear more than
     * once unless callers prevent it.
     */
    public ArrayList<AVChallenge> challengeList;
    /**
     * Null after construction even though isMicroApp sits beside it. A reader that sees isMicroApp
     * set to true should still null-check this reference before using it.
     */
    public MicroAppModel microAppModel;

    /**
     * Assigned first in the constructor, from croco_native.generateUuid(), 0 and null. Another
     * CreativeInfo is built inside creativeModel from its own generateUuid call, so the two are
     * different objects. Replacing this field does not touch the one nested in creativeModel.
     */
    public CreativeInfo creativeInfo;

    /**
     * Stays 0 until assigned, because the constructor does not stamp it. Readers see 0 before
     * outside code stores a value.
     */
    public long lastSavedTime;
    /**
     * Also left at 0 rather than set to the current time during construction. Code that needs a
     * creation timestamp has to assign it itself.
     */
    public long createdTime;

    /**
     * Null after construction and not filled from the identifier generated for creativeInfo. If a
     * session identifier string is needed, outside code must set it.
     */
    public String sessionId;
    /**
     * A long that stays 0 until assigned. Nothing here computes it from the entries in mediaList
     * or from the duration data nested in creativeModel.
     */
    public long durationMs;
    /**
     * Null until outside code assigns a path. The cover models inside creativeModel, such as
     * CoverPublishModel and PublishCustomCoverModel, are created separately and do not fill this
     * field.
     */
    public String coverPath;
    /**
     * Null after construction. No other field in this class is derived from it, and it is derived
     * from none.
     */
    public String title;
    /**
     * The last field the constructor assigns, using a value from ComplianceConfig. It holds 0
     * until that final step, but no code in the constructor reads it in between.
     */
    public int pageMode;

    /**
     * Assigned a new CreativeFlowData after creativeModel is built. The constructor passes the
     * same argument values to another CreativeFlowData inside creativeModel, but these are two
     * distinct objects, so changing one leaves the other unchanged.
     */
    public CreativeFlowData creativeFlowData;

    /**
     * Root of the large tree of nested sub-models built in the constructor. This class never
     * replaces it after construction, but the field is public, so any caller may swap the whole
     * tree.
     */
    public CreativeModel creativeModel;

    /**
     * Builds all default state in a fixed order: creativeInfo, creativeModel, creativeFlowData,
     * the two lists, then pageMode. No step reads a field set by an earlier one, so the order
     * carries no data dependency. Every nested new creates a fresh object, so two instances never
     * share those mutable sub-objects.
     */
    public CreativeSessionState() {
        // Calls croco_native.generateUuid() once for this field. The CreativeInfo nested in
        // creativeModel makes its own separate call, so code must not assume the two are the same
        // instance.
        this.creativeInfo = new CreativeInfo(croco_native.generateUuid(), 0, null);
        // Builds the whole CreativeModel in one positional constructor call, so each argument's
        // meaning depends only on its position, and inserting or moving one argument shifts every
        // later one. Sub-models get fresh empty containers, some of them concurrent
        // (CopyOnWriteArrayList, ConcurrentHashMap, Collections.synchronizedMap over
        // LinkedHashMap), and many slots are null. Several defaults are -1, -1f or Float.MIN_VALUE
        // rather than zero. Float.MIN_VALUE is the smallest positive float (about 1.4e-45), so a
        // test such as value > 0 is true for it. FromSection.OTHER is passed by ordinal, so
        // reordering that enum's constants changes the stored int.
        this.creativeModel = new CreativeModel(
                new CreativeInitialModel(new ProfileParametersModel(""), new DMCameraModel(false, null, "", false, false, false, "", null, -1, false, 0, "", -1, "", false, false, null,
                        false, null, null, null, null, null, null,
                        false, false, false, null, null, null, false,
                        null, true, false, "", null, null,
                        null, null),
                        null, null, null, null, null, null, new HighLightVideoParametersModel(null, null, null,
                        null, false, null, null, false, null, null,
                        null, null, null, null, null, null, false,
                        null, null, false, false, 2097151, null),
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        new CollectMusicModel(null, false, false, false, false,
                        null)),
                new EventData(null, null, "", null, "", ""), // EventData
                new RecordData("", "", null, null, null, 0, 0, 0, null,
                        15000L, 0.0f, 0, false, null, null, null,
                        0, null, -1, null, false, "",
                        "", null), // recordData
                new RecordEffectModel(null, null, null, null, null, false, false, null, 0, null, null, null, null, 0, false,
                        null, null, null, false, null, false, 2097151, null),// RecordEffectModel
                new LoadMusicAndEffectModel(0), // LoadMusicAndEffectModel
                new RecordDowngradeModel(false, false, null, null, false), //RecordDowngradeModel
                new ReuseSoundAndEffectModel(null, null, false), // ReuseSoundAndEffectModel
                new AYMobCacheModel(new ArrayList()),// AYMobCacheModel
                new LandingModel(null, null), // LandingModel
                null,
                new FlashModel(false, false, new HashSet(), new HashSet()), // FlashModel
                new BeautyModel(null, null, null, null, null, 0, null, 127, null), // BeautyModel
                new CountDownModel(null, null),
                new RecordMobModel(""),
                new AlbumModel(null, new ArrayList<ImportVideoInfo>(), 0, 0, false,
                        null, "", null, new LinkedHashSet(),
                        new LinkedHashSet(), null, 0), // albumModel
                new GreenScreenEffectModel(0),
                new NewGreenScreenEffectModel(false, true, GreenScreenMaterial.DEFAULT, false),
                new ImportModel(0), // importModel
                new AlbumMobModel(0), //AlbumMobModel
                new VolumeInfoModel(-1f, -1f), // VolumeInfoModel
                new MusicVolumeInfoModel(null, null, Float.MIN_VALUE), // MusicVolumeInfoModel
                new SoundEffectInfoModel(new ArrayList(), false, true), // SoundEffectInfoModel
                new MusicBuzModel(false, null, null, null, 1.0f,
                        false, null, null, false, null, null,
                        0, MusicModel.FromSection.OTHER.ordinal(), false, false, 0L, 0,
                        null, null, null, 0, 0,
                        false, null, null, 0, 0,
                        null, null, null, false, null,
                        null, false, false, null,
                        null, null, false, null,
                        false, false, false, Boolean.FALSE, false,
                        null, 0, null, 0, 0,
                        0, null, false, false, 0,
                        0, 0, Boolean.FALSE, 0, 0,
                        null, "", null, false,
                        null, null, null, 0L, false,
                        false, "", null, null,
                        false, 0.0f, "", 0,
                        null, null, null, null,
                        null, null, 0, false,
                        false, null, null, null,
                        null, null, null, null,
                        0, false, false, false, null,
                        null, true, false, 0, 0,
                        0, 0, new MusicBuzCompatModel(null, null)), // MusicBuzModel
                new MdpInfoModel(false), // MdpInfoModel
                new StickPointModel(0), // StickPointModel
                null,
                new EditModel(null, null, false, null, -1L,
                        -1L, false, false, true,
                        -1, null, false, true,
                        new LinkedHashSet(), ""), // EditModel
                null,
                new TimePortalModel(false, false, false, null, null,
                        "", "", null, null, 0, -1, true, null),
                new EditEffectModel(new ArrayList<EffectPointModel>(), null, -1, false, "",
                        false, false, new ArrayList(), new ArrayList(),
                        new ArrayList<VideoAnimModel>(), new ArrayList(), new ArrayList(),
                        new ArrayList(), new ArrayList(), new ArrayList(),
                        new ArrayList(), 0), // EditEffectModel
                new EditBackSaveModel(
                        false,
                        "shoot"),
                new NLEInfoModel("", "", 0, null, true,
                        null),
                new EditStickerModel(false, null, null, 0.0f,
                        0.0f, "", "", new TextStickerChallenges(new LinkedList())), // EditStickerModel
                new EditorProAIGCInfoModel(new ArrayList<EditorProAIGCMediaItemModel>(), new TaskInfoInCreativeModel(false, true, 0),
                        new HashMap<String, AIGCGenerationParam>(), new HashMap<String, MagicI2InfoModel>(),
                        new EditorTabAlbumAICreate("", "", ""),
                        new AiPlaygroundCameraModel("", "", false, false, false, false, false, false, false, new
                                AIPlaygroundSchemaModel(0,
                                        0, ""), false)),
                null,
                new InfoStickerCategoryParams(),
                new EditVideoEnhanceModel(0),
                new EditSaveLocalModel(0),
                null,
                new EditPageRestoreActivityModel(false),
                0,
                new CreationTypeModel(0),// CreationTypeModel
                null,
                new EditPhotoModel(false), // EditPhotoModel
                new ImageEditModel(0),
                new ImagePublishModel(0),
                new ImagePublishBackSaveModel(false, new HashMap(),
                        new BoundedLinkedSet(100),
                        new BoundedLinkedSet(100), new BoundedLinkedSet(100), new ArrayList(), new ArrayList(),
                        "", "", new ArrayList(),
                        null, new AIRewriteModel(null, false, new LinkedHashMap(), false, false)), // ImagePublishBackSaveModel
                new SoundSyncModel(null),
                new FilterModel(false, 0, null, null, null, null, -1.0f, null), // FilterModel
                new RecordFilterModel(null, null, null, null, null, null, null), // recordFilterModel
                new MirrorMode(false, false),
                new DuetModel(null, null, null, 0, null,
                        "", 0, null, 0, null,
                        "", false, null, null, false, ""), // DuetModel
                "null",
                "", -1,
                new StitchModel(null, null, null, null), // StitchModel
                new MobileEffectsModel2(new ArrayList(), new LinkedHashMap()),
                new PrePublishStatusModel(0), // PrePublishStatusModel
                new PostPageModel(null, null, null, null,
                        false, 0, 0, 0L, null,
                        false, null, 0, null,
                        false, null, 0, 0.0f,
                        0L, null, null, null,
                        null, null, false, false,
                        false, null, 134217727, null),
                new FollowUpPublishTrackerModel("", "", false, null, null,
                        null),
                new PostLandingModel(false, 31), // PostLandingModel
                new PublishPreviewModel(""), // PublishPreviewModel
                new PublishModel(0, 0, 0, 0, 0,
                        null, 0, null, null, null,
                        new UploadSpeedInfo(-6L, "", -6L, -6L, -1), null), // publishModel
                new PublishSecureModel("", ""),
                new SparkPublishModel(false, false),
                new Text2ImageModel(null, new ArrayList(),
                        new CopyOnWriteArrayList(), "",
                        null, null, null, null,
                        null, null, null, false,
                        "", true, "", true,
                        "", "", "",
                        "", "", null,
                        null, null, null, false,
                        null, false, new ArrayList(), null, null),
                new PublishCustomCoverModel(0, 0, 0, 0, 0, "select_type"),
                new PublishMobParams(0, -2, -2, -2, PublishType3.NONE.getValue(),
                        0.0, new ArrayList()), // PublishMobParams
                new CoverPublishModel(new EffectTextModel(false, null, null, null, null), -1.0f,
                        false, 0, new ArrayList(),
                        "", false,
                        new UploadCustomizeCoverInfo(0, "", 0, 0, 0.0, 0),
                        new CopyOnWriteArrayList<CoverNewItem>(),
                        new CoverPreviewInfo(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0, 0)),
                new DraftInfoModel(false, false, false, 0L, "",
                        false, "scene", null, -1, 0,
                        "", 0L, 0, false,
                        -1, "", 0L, "",
                        false, true, false, false, 0L
                ),
                new MicDataModel(-1f, false, false, false,
                        false, -1), // MicDataModel
                new CheckPointModel(0),
                new LoudnessBalanceModel(new ArrayList(), 0.0,
                        0.0, "",
                        Collections.synchronizedMap(new LinkedHashMap())), // LoudnessBalanceModel
                new AudioAlgorithmModel(false, false, false, false,
                        false, -1.0f, -1.0f, -1.0f, -1.0f, false, false), //AudioAlgorithmModel
                new AudioVolumeAdjustModel(-1.0),
                new AudioCopyrightDetectModel(false, false, "", false,
                        null, null, new ArrayList(),
                        -1, new HashMap(), false, false, 0L,
                        false, false, 0L), // AudioCopyrightDetectModel
                new VoiceConversionModel(null, null, null, null, null,
                        false, false, null, null,
                        null, false, 2047, null), // VoiceConversionModel
                new ReuseAwemeTTSAndVCRefIDsModel(null, null, null,
                        null, null, null), // ReuseAwemeTTSAndVCRefIDsModel
                new TtsVoiceInfo(null, null, null, null, null),
                new InstantCloneConsumptionModel("", null),
                new MixEditingModel(null, new ArrayList(), null,
                        null, "", "", null,
                        null, null, false), // MixEditingModel
                new TTSModel(Collections.synchronizedMap(new LinkedHashMap()), 0,
                        null),
                new CapcutVcTTSModel(null, null, null, null, 15, null),
                new StreamVoiceConversionModel(null, null,
                        "", new HashMap(),
                        "", "", false,
                        "", "", false),
                null, new OriginalSoundModel(0), // OriginalSoundModel
                null, new TTSStickerModel(),
                new AudioAECModel(0),
                new AudioLoudnessModel(0),
                false, null, null, null,
                new EffectDataTransport(null, null, null, null,
                        null, null), // EffectDataTransport
                new CommerceToolsModel(
                        new CommerceToolsTcmModel(
                                false, null, null, null, null, null, "0", null,
                                0, false, false, false, null, 0, false), null, null,
                        false, false, null, 0,
                        new CommerceToolsStickerContext(), new CommerceToolsMusicModel(),
                        new CommerceToolsMusicContext(), new IBEContext()),
                null, null, null, null,
                new AutoCutModel(null, null, null, null, 0,
                        0, false, false, null, null,
                        null, null, 0, 0, false,
                        null, null, null, null,
                        null, null, null, null,
                        0, null, false, null,
                        0, 0, null, false,
                        false, null, null, -1, 3, null), // AutoCutModel
                new AutoPickModel(new ArrayList(), null, null, "", false,
                        null, false, false), // AutoPickModel
                new AutoCutAnchorModel(null, TemplateType.CUT_SAME.getValue(), null,
                        null, null, null, null,
                        null, null, null, null,
                        null, new ArrayList(), null,
                        null, 0, null, null),
                new ImageAlbumData(null, 0, false, null,
                        0, 0, null, null,
                        null, null, false,
                        false, false, false, false,
                        false, false, false,
                        null, 0, 1048575, null),
                new PhotoModeEditingStage(null, null, false, false,
                        false), // PhotoModeEditingStage
                new TemplateSchemaData(null, null, null, null,
                        false),
                new UgcTemplateData(false, false, null, null,
                        null, null, null, null,
                        null, false, false, "", false, false,
                        null, null, null, null,
                        null), // UgcTemplateData
                new PhotoModeTemplateData(null, null,
                        false, null, false,
                        true, null,
                        null, false
                ),
                null,
                new ImageEffectTemplateReuseData(null, false, null),
                new PUgcTemplateData(null, false, null, null,
                        null, 0, null,
                        false, null, null, false,
                        false, null, null,
                        null, null, false,
                        0.0f, false, null, 0, null, 0, false, 0, null,
                        null, 0, null, false, 0,
                        0, 0, null, null, null,
                        -1, 15, null),
                new MvModel(null, -1,
                        null, null, null, -1, null,
                        -1, false, null, false, null,
                        null, false, false,
                        false),
                null,
                new TemplateData(null, null, null,
                        new CameraSlotModel(new ArrayList<VideoTemplateSlot>(), -1, new ArrayList<MediaModel>(), -1, null,
                                false)),
                new TemplateAnchorData(Boolean.FALSE, false,
                        null, null),
                null, null,
                new TrendingUploadModel("", "", 0, null), new HDRModel(0), new VEBytevc1Model(0),
                new CommonMobParamModel(false, "", false, "", false, false, false, null,
                        null, false, null, null,
                        null, null, new EditDescMobModel(0), new ArrayList(), null, false, "",
                        false, -1L,
                        -1, -1, -1, -1,
                        new EditPageFunctionTracking(false, false, false, false, false, false), 0,
                        "", new ArrayList(), "video", null, null,
                        null), // CommonMobParamModel
                new PrivacySettingModel(0, 0, 0, 0, false,
                        null, new AIGCInfo(0, false, 0), true, new ContentCheckInfo(false, false, -1),
                        null, 0, "", new CopyOnWriteArrayList()),
                new CreatorModel(0L),
                new AnsaPromptModel(0),
                new ChangeAvatarModel(false, false, false, null,
                        null, false, false, null,
                        null, null, null, null, null, null, 16383,
                        null), // ChangeAvatarModel
                new OnThisDayData(false, 0, 0, "", 0L,
                        new ArrayList(), false, 0, "", 0,
                        0, 0, null,
                        0, 0L, true,
                        false, false, "", 0, null, false, Boolean.FALSE), // OnThisDayData
                null,
                new MusicShareStoryData(
                        null, null, -16777216,
                        -16777216, null, null, null, null, null,
                        null, null, null), // MusicShareStoryData
                new StickerNewEngineModel(null, null, null, null,
                        false, null, null,
                        null, null, null,
                        null, null, null,
                        false, false,
                        null, null, null, null,
                        null, null, null,
                        null, null, null, 0,
                        false, null, null, null,
                        null, null, null,
                        null, null, null,
                        null, null, null,
                        null, false, null,
                        null, null, false,
                        null, null, null,
                        null, -1, 131071,
                        null

                        ), // StickerNewEngineModel
                null,
                new MagicCombineEffectModel(new ArrayList(), new TaskInfoInCreativeModel(false, true, 0)),
                new PaidContentVideoModel("", "", "", "", ""),
                new StoryShootModel(null, null, null, false,
                        false, null, false, 0, 0.0f,
                        false, null, false,
                        null, "", null,
                        StoryLivePhotoMode.NONE,
                        false, null,
                        null, StoryShootSource.UNKNOWN.getValue(), null, null, false
                        ), // StoryShootModel
                new StoryEditModel(0), //StoryEditModel
                null,
                null,
                new CollabInfoModel(null), //CollabInfoModel
                new StreaksData("", "", false, false, //StreaksData
                        -1, "", 0, 0,
                        null,
                        new StoryStreakStickerState(false, false, null, null, false,
                                null, false, null,
                                false, null, false, null), "",
                        "", "", "", false, false),
                new StorySocialEventStickerModel(false, 0, //StorySocialEventStickerModel
                        new StoryCommonStickerModel(720, 1280,
                                null, "",
                                new ArrayList(), new ArrayList(), false, null), null, null,
                        new StorySocialEventStickerMobParam("",
                                "", ""
                        )),
                null,
                new SocialModel(null, 1, 1, null),
                new CreativeFlowData(null, null, null, null, null, null,
                        new AutoSelectedAnchorInfos(null, null, null, null, null, null), null,
                        new CreativeDurationExtra(0L, 0L, 0L), null, new NLEEditModel(false,
                        true), false, null, null, new PublishConfig(0)),
                new CreativeInfo(croco_native.generateUuid(), 0, null),
                null,
                null,
                null,
                null,
                null,
                new PoiLynxInfoModel(null, null),
                null,
                new GpsConsumingOptModel(0),
                null,
                new EditorProDraftModel(null, new CopyOnWriteArraySet<>(),
                        new CopyOnWriteArraySet<>(),
                        new CopyOnWriteArraySet<>(),
                        new CopyOnWriteArrayList<EditorProEffectInfo>(), null,
                        null, null, null, false, new ConcurrentHashMap<>(),
                        0, null, false, false, null, false,
                        false, false, false),
                new EditorProSchemeModel(null, null, false, null),
                new OpenPlatformModel(null, null, null, ""),
                new MigrateModel(false), "",
                new AISelfModel(false, 0, null, null, null, false, null,
                        null, null, null, null, null, null, 2, null, null, null, null, 0,
                        null, null, null, null, null, false),
                new AISelfScanFaceModel(0),
                new RestoreModel(0),
                null,
                null,
                new GamePoiModel("", ""),
                new ProductRecommendModel(null, null),
                null,
                new LiveRecordModel(new ArrayList()),
                new ArrayList(),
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
                ListUtils16.emptyList(),
                false,
                null,
                false,
                null,
                null,
                new AILivePhotoModel(null, null, null, new AIAliveRestoreData(null, null), null,
                        null, false, false,
                        null,
                        UsageStatus.NOT_APPLY,
                        UsageStatus.NOT_APPLY, false, null, false,
                        0, false,
                        new AILivePhotoConsumptionModel(false, null, false, null, null, false), null,
                        new PromptPageMobParam(0L,
                                -1L, -1L, false, "", false, false, false, false, false, AILivePhotoRecallWay.NONE,
                                false, false, null, null, 0,
                                null, null, null),
                        new PageDataCache(new PromptRequestState(null, null, false, null, 15, null),
                                new PromptRequestState(null, null, false, null, 15, null),
                                null,
                                new PromptModel("", "", PromptType.NONE, "", "", "", false),
                                false, false, false, false, false, null),
                        null, new NewPromptPageModel(false)),
                new AIGCBusinessModelSet(null),
                new NewBackgroundVideoPipelineModel(0),
                new DetailPageRecallDraftModel(0),
                new DraftBoxModel(null, null, false, "", null, null, null),
                null,
                new AIGCOfflineModel(false, false, false,
                        null, null, null, null, null, 0, 0, null, null,
                        null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, 0L, 0, null, null,
                        0, null, false, null, false, false, null, false, 0, -1, 8191, null),
                new AigcMetadataModel(false, false, "", ""),
                new LandscapeVideoModel(0.0f, 0.0f, false, false, 0.0f,
                        0.0f, 0.0f, 0.0f, 0), // LandscapeVideoModel
                null, null, null, null,
                null, null,
                null, null, null);
        // Built from the same argument values as the CreativeFlowData nested inside creativeModel.
        // It still gets its own AutoSelectedAnchorInfos, its own CreativeDurationExtra of three 0L
        // values, its own NLEEditModel and its own PublishConfig, so the two copies share none of
        // these inner objects.
        this.creativeFlowData = new CreativeFlowData(null, null, null, null,
                null, null, new AutoSelectedAnchorInfos(null, null, null, null,
                null, null), null, new CreativeDurationExtra(0L, 0L, 0L),
                null, new NLEEditModel(false, true), false, null, null,
                new PublishConfig(0));

        // After this line each instance has its own empty list, so mediaList is non-null once
        // construction finishes and no caller has to create it.
        this.mediaList = new ArrayList();
        // A separate ArrayList from mediaList, so clearing or filling one never affects the other.
        this.challengeList = new ArrayList();

        // A local holder, so pageMode is assigned in one place after the branch, whichever source
        // is chosen.
        int value;
        // The device check runs only at construction. If support changes later, pageMode keeps the
        // value chosen here until some caller overwrites it.
        if (DeviceSupport.isSupported()) {
            // The supported-device path. The other branch covers the rest, so each construction
            // calls exactly one of the two ComplianceConfig getters.
            value = ComplianceConfig.getSupportedValue();
        } else {
            // Any false result from the device check lands here. pageMode therefore always takes a
            // getter result, and it ends up 0 only if that getter itself returns 0.
            value = ComplianceConfig.getFallbackValue();
        }
        // Runs after every other field is set. If the device check or either ComplianceConfig
        // getter throws, construction ends after the model tree has already been allocated, and no
        // instance is returned.
        this.pageMode = value;
    }
}
