/*
 * Sends a saved draft whose AI theater generation failed back into the AI theater creation scene.
 * canHandle accepts a creative model only when its theater, creation and generation models are all
 * present and the generation reports failure. handleDraft first checks the feature service's
 * creation config and shows an alert when creation is unavailable. Otherwise it rebuilds a default
 * CreativeModel, copies the draft's data into it and rewrites the theater entrance info with a
 * draft recall way. It then wraps the result in EnterParams inside a Bundle and launches the
 * scene. The class holds no fields, so nothing is shared between calls, and handleDraft does not
 * repeat canHandle's status check.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo;
import com.ss.android.ugc.aweme.aikit.api.common.AIAlertService;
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
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.upload.UploadSpeedInfo;
import com.ss.android.ugc.aweme.sticker.model.GreenScreenMaterial;
import com.ss.android.ugc.aweme.sticker.model.NewGreenScreenEffectModel;
import com.ss.android.ugc.aweme.textsticker.TextStickerChallenges;
import com.ss.android.ugc.aweme.theater.model.AITheaterContextModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterGenerationModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterModel;
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;
import com.ss.android.ugc.aweme.utils.ParcelableConcurrentSet;
import com.ss.android.ugc.tiktok.lite.R;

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
 * The handler has no state: each call looks up the feature service, the alert service and the
 * scene launcher when it runs. The same instance can therefore handle any number of drafts without
 * setup, and the two methods can be called in any order.
 */
public final class AITheaterFailedDraftHandler implements RouteHandler2<VideoPublishEditModel> {
   /**
    * handleDraft runs three stages in a fixed order: feature gating, building a fresh model from
    * the draft, and launching. Each exit before the launch returns without a result or an
    * exception. A disabled feature shows an alert if one is available. A draft without a theater
    * model only produces the log line. The generation status is not checked here; that test is
    * done only in canHandle.
    */
   @Override
   public void handleDraft(Context context, VideoPublishEditModel draft) {
      // The holder may hand back null. A null service is handled like a missing or disabled
      // config, so the user gets the alert path rather than a dereference of a null service.
      IAITheaterFeatureService impl = FeatureServiceHolder.getService();
      // This starts as null so that two cases fall through to the single check below: no service
      // at all, and a service whose getCreationConfig() returns null.
      AigcSettings settings = null;
      if (impl != null) {
         // This is only reached with a non-null service. The config it returns may still be null,
         // and the check below covers that case.
         settings = impl.getCreationConfig();
      }

      // The short-circuit order matters: isEnabled() is only called once settings is known to be
      // non-null. For example, if the service is present but returns no config, the first test is
      // true and the alert path runs. If the config is present and isEnabled() is false, the
      // second test sends the call to the same alert path. Only a non-null, enabled config reaches
      // the logging and launch code.
      if (settings == null || !settings.isEnabled()) {
         // AI Theater creation is unavailable: show an alert instead of opening the draft
         AIAlertService alertService = AlertServiceHolder.getAlertService();
         // The alert service also comes from a holder and may be null. In that case nothing is
         // shown, but the method still returns, so a disabled feature never reaches the launch
         // code either way.
         if (alertService != null) {
            // The alert receives a numeric code, a message resolved through the caller's context
            // resources and a false flag. The context passed to handleDraft must therefore be able
            // to resolve the app's string resources. The values are forwarded unchanged.
            alertService.showAlert(8012, context.getString(R.string.d35), false);
            // This return and the one after the if block have the same effect. Whether the alert
            // was shown or skipped, the draft is not opened when creation is unavailable.
            return;
         }
         // This return is reached only when no alert service exists. The gate stays silent to the
         // user but still stops the launch.
         return;
      }

      // This is logged once per call that passes the gate, so calls rejected by the feature config
      // leave no log entry here. The log context is derived from the draft's creative model, which
      // is the same model that is copied from below.
      AiKitLogger.debug(CreativeModelUtils2.getLogContext(draft.creativeModel), AigcSceneConfigs.AI_THEATER, "AITheaterFailedDraftHandler", "handle route");
      // The theater model is read through the draft's getAIGCBusinessModel() getter. canHandle
      // reaches the theater model through the aigcBusinessModel field of a CreativeModel instead,
      // so the routing decision and this handling read it by different paths.
      AITheaterModel aiTheaterModel = draft.getAIGCBusinessModel().aiTheaterModel;
      // When the draft has no theater model, the if block is skipped entirely. The method then
      // ends after the log line with no alert, no model building and no launch.
      if (aiTheaterModel != null) {
         // The original entrance info supplies four values for the rebuilt entrance info: shoot
         // way, scene name, reference page name and enterFrom. The context model and its entrance
         // info are read without checks, so both are expected to exist whenever the theater model
         // does.
         AIGCEntranceInfo entranceInfo = aiTheaterModel.getContextModel().aigcEntranceInfo;
         // This is copied into a local so that a default can be substituted without changing the
         // draft's own entrance info.
         String shootWay = entranceInfo.shootWay;
         // A missing shoot way falls back to the literal "draft". For example, if shootWay is
         // null, the factory receives "draft". A non-null value recorded on the draft's first
         // entry passes through unchanged. Only null triggers the fallback; an empty string is
         // kept as is.
         if (shootWay == null) {
            shootWay = "draft";
         }

         // The new entrance info is built in two steps. The factory first creates a base from the
         // shoot way, scene name and reference page name. copyWithDefaults then overlays the
         // original enterFrom and RecallWay.DRAFT, leaves the other nullable slots null and passes
         // the remaining booleans and the trailing integer as they stand. The result is used twice
         // below: written into the new model's theater context, and passed directly in
         // EnterParams.
         AIGCEntranceInfo newEntranceInfo = AIGCEntranceInfo.copyWithDefaults(
            AIGCEntranceInfoFactory.create(shootWay, entranceInfo.sceneName, entranceInfo.refPageName), null, null, true, null, null, entranceInfo.enterFrom, null, RecallWay.DRAFT, null, true, false, 60127
         );
         // Fresh creative model with default values; the draft's data is copied into it below
         CreativeModel newModel = new CreativeModel(
            new CreativeInitialModel(
               new ProfileParametersModel(""),
               new DMCameraModel(false, null, "", false, false, false, "", null, -1, false, 0, "", -1, "", false, false, null, false, null, null, null, null, null, null, false, false, false, null, null, null, false, null, true, false, "", null, null, null, null),
               null,
               null,
               null,
               null,
               null,
               null,
               new HighLightVideoParametersModel(null, null, null, null, false, null, null, false, null, null, null, null, null, null, null, null, false, null, null, false, false, 2097151, null),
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
               new CollectMusicModel(null, false, false, false, false, null)
            ),
            new EventData(null, null, "", null, "", ""),
            new RecordData("", "", null, null, null, 0, 0, 0, null, 15000L, 0.0F, 0, false, null, null, null, 0, null, -1, null, false, "", "", null),
            new RecordEffectModel(null, null, null, null, null, false, false, null, 0, null, null, null, null, 0, false, null, null, null, false, null, false, 2097151, null),
            new LoadMusicAndEffectModel(0),
            new RecordDowngradeModel(false, false, null, null, false),
            new ReuseSoundAndEffectModel(null, null, false),
            new AYMobCacheModel(new ArrayList<>()),
            new LandingModel(null, null),
            null,
            new FlashModel(false, false, new HashSet(), new HashSet()),
            new BeautyModel(null, null, null, null, null, 0, null, 127, null),
            new CountDownModel(null, null),
            new RecordMobModel(""),
            new AlbumModel(null, new ArrayList<>(), 0, 0, false, null, "", null, new LinkedHashSet(), new LinkedHashSet(), null, 0),
            new GreenScreenEffectModel(0),
            new NewGreenScreenEffectModel(false, true, GreenScreenMaterial.DEFAULT, false),
            new ImportModel(0),
            new AlbumMobModel(0),
            new VolumeInfoModel(-1.0F, -1.0F),
            new MusicVolumeInfoModel(null, null, Float.MIN_VALUE),
            new SoundEffectInfoModel(new ArrayList<>(), false, true),
            new MusicBuzModel(false, null, null, null, 1.0F, false, null, null, false, null, null, 0, MusicModel.FromSection.OTHER.ordinal(), false, false, 0L, 0, null, null, null, 0, 0, false, null, null, 0, 0, null, null, null, false, null, null, false, false, null, null, null, false, null, false, false, false, false, false, null, 0, null, 0, 0, 0, null, false, false, 0, 0, 0, false, 0, 0, null, "", null, false, null, null, null, 0L, false, false, "", null, null, false, 0.0F, "", 0, null, null, null, null, null, null, 0, false, false, null, null, null, null, null, null, null, 0, false, false, false, null, null, true, false, 0, 0, 0, 0, new MusicBuzCompatModel(null, null)),
            new MdpInfoModel(false),
            new StickPointModel(0),
            null,
            new EditModel(null, null, false, null, -1L, -1L, false, false, true, -1, null, false, true, new LinkedHashSet(), ""),
            null,
            new TimePortalModel(false, false, false, null, null, "", "", null, null, 0, -1, true, null),
            new EditEffectModel(new ArrayList<>(), null, -1, false, "", false, false, new ArrayList(), new ArrayList(), new ArrayList<>(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), 0),
            new EditBackSaveModel(false, "shoot"),
            new NLEInfoModel("", "", 0, null, true, null),
            new EditStickerModel(false, null, null, 0.0F, 0.0F, "", "", new TextStickerChallenges(new LinkedList())),
            new EditorProAIGCInfoModel(
               new ArrayList<>(),
               new TaskInfoInCreativeModel(false, true, 0),
               new HashMap(),
               new HashMap(),
               new EditorTabAlbumAICreate("", "", ""),
               new AiPlaygroundCameraModel("", "", false, false, false, false, false, false, false, new AIPlaygroundSchemaModel(0, 0, ""), false)
            ),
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
            new ImagePublishBackSaveModel(
               false, new HashMap(), new BoundedLinkedSet(100), new BoundedLinkedSet(100), new BoundedLinkedSet(100), new ArrayList(), new ArrayList(), "", "", new ArrayList(), null, new AIRewriteModel(null, false, new LinkedHashMap(), false, false)
            ),
            new SoundSyncModel(null),
            new FilterModel(false, 0, null, null, null, null, -1.0F, null),
            new RecordFilterModel(null, null, null, null, null, null, null),
            new MirrorMode(false, false),
            new DuetModel(null, null, null, 0, null, "", 0, null, 0, null, "", false, null, null, false, ""),
            "null",
            "",
            -1,
            new StitchModel(null, null, null, null),
            new MobileEffectsModel2(new ArrayList(), new LinkedHashMap()),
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
               0.0F,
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
               null
            ),
            new FollowUpPublishTrackerModel("", "", false, null, null, null),
            new PostLandingModel(false, 31),
            new PublishPreviewModel(""),
            new PublishModel(0, 0, 0, 0, 0, null, 0, null, null, null, new UploadSpeedInfo(-6L, "", -6L, -6L, -1), null),
            new PublishSecureModel("", ""),
            new SparkPublishModel(false, false),
            new Text2ImageModel(null, new ArrayList(), new CopyOnWriteArrayList(), "", null, null, null, null, null, null, null, false, "", true, "", true, "", "", "", "", "", null, null, null, null, false, null, false, new ArrayList<>(), null, null),
            new PublishCustomCoverModel(0, 0, 0, 0, 0, "select_type"),
            new PublishMobParams(0, -2, -2, -2, PublishType3.NONE.getValue(), 0.0, new ArrayList<>()),
            new CoverPublishModel(
               new EffectTextModel(false, null, null, null, null),
               -1.0F,
               false,
               0,
               new ArrayList<>(),
               "",
               false,
               new UploadCustomizeCoverInfo(0, "", 0, 0, 0.0, 0),
               new CopyOnWriteArrayList(),
               new CoverPreviewInfo(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0, 0)
            ),
            new DraftInfoModel(false, false, false, 0L, "", false, "scene", null, -1, 0, "", 0L, 0, false, -1, "", 0L, "", false, true, false, false, 0L),
            new MicDataModel(-1.0F, false, false, false, false, -1),
            new CheckPointModel(0),
            new LoudnessBalanceModel(new ArrayList(), 0.0, 0.0, "", Collections.synchronizedMap(new LinkedHashMap())),
            new AudioAlgorithmModel(false, false, false, false, false, -1.0F, -1.0F, -1.0F, -1.0F, false, false),
            new AudioVolumeAdjustModel(-1.0),
            new AudioCopyrightDetectModel(false, false, "", false, null, null, new ArrayList(), -1, new HashMap(), false, false, 0L, false, false, 0L),
            new VoiceConversionModel(null, null, null, null, null, false, false, null, null, null, false, 2047, null),
            new ReuseAwemeTTSAndVCRefIDsModel(null, null, null, null, null, null),
            new TtsVoiceInfo(null, null, null, null, null),
            new InstantCloneConsumptionModel("", null),
            new MixEditingModel(null, new ArrayList(), null, null, "", "", null, null, null, false),
            new TTSModel(Collections.synchronizedMap(new LinkedHashMap()), 0, null),
            new CapcutVcTTSModel(null, null, null, null, 15, null),
            new StreamVoiceConversionModel(null, null, "", new HashMap(), "", "", false, "", "", false),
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
            new CommerceToolsModel(new CommerceToolsTcmModel(false, null, null, null, null, null, "0", null, 0, false, false, false, null, 0, false), null, null, false, false, null, 0, new CommerceToolsStickerContext(), new CommerceToolsMusicModel(), new CommerceToolsMusicContext(), new IBEContext()),
            null,
            null,
            null,
            null,
            new AutoCutModel(
               null, null, null, null, 0, 0, false, false, null, null, null, null, 0, 0, false, null, null, null, null, null, null, null, null, 0, null, false, null, 0, 0, null, false, false, null, null, -1, 3, null
            ),
            new AutoPickModel(new ArrayList(), null, null, "", false, null, false, false),
            new AutoCutAnchorModel(
               null, TemplateType.CUT_SAME.getValue(), null, null, null, null, null, null, null, null, null, null, new ArrayList(), null, null, 0, null, null
            ),
            new ImageAlbumData(null, 0, false, null, 0, 0, null, null, null, null, false, false, false, false, false, false, false, false, null, 0, 1048575, null),
            new PhotoModeEditingStage(null, null, false, false, false),
            new TemplateSchemaData(null, null, null, null, false),
            new UgcTemplateData(false, false, null, null, null, null, null, null, null, false, false, "", false, false, null, null, null, null, null),
            new PhotoModeTemplateData(null, null, false, null, false, true, null, null, false),
            null,
            new ImageEffectTemplateReuseData(null, false, null),
            new PUgcTemplateData(null, false, null, null, null, 0, null, false, null, null, false, false, null, null, null, null, false, 0.0F, false, null, 0, null, 0, false, 0, null, null, 0, null, false, 0, 0, 0, null, null, null, -1, 15, null),
            new MvModel(null, -1, null, null, null, -1, null, -1, false, null, false, null, null, false, false, false),
            null,
            new TemplateData(null, null, null, new CameraSlotModel(new ArrayList<>(), -1, new ArrayList(), -1, null, false)),
            new TemplateAnchorData(false, false, null, null),
            null,
            null,
            new TrendingUploadModel("", "", 0, null),
            new HDRModel(0),
            new VEBytevc1Model(0),
            new CommonMobParamModel(
               false,
               "",
               false,
               "",
               false,
               false,
               false,
               null,
               null,
               false,
               null,
               null,
               null,
               null,
               new EditDescMobModel(0),
               new ArrayList(),
               null,
               false,
               "",
               false,
               -1L,
               -1,
               -1,
               -1,
               -1,
               new EditPageFunctionTracking(false, false, false, false, false, false),
               0,
               "",
               new ArrayList(),
               "video",
               null,
               null,
               null
            ),
            new PrivacySettingModel(0, 0, 0, 0, false, null, new AIGCInfo(0, false, 0), true, new ContentCheckInfo(false, false, -1), null, 0, "", new CopyOnWriteArrayList()),
            new CreatorModel(0L),
            new AnsaPromptModel(0),
            new ChangeAvatarModel(false, false, false, null, null, false, false, null, null, null, null, null, null, null, 16383, null),
            new OnThisDayData(false, 0, 0, "", 0L, new ArrayList(), false, 0, "", 0, 0, 0, null, 0, 0L, true, false, false, "", 0, null, false, false),
            null,
            new MusicShareStoryData(null, null, -16777216, -16777216, null, null, null, null, null, null, null, null),
            new StickerNewEngineModel(null, null, null, null, false, null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, null, null, 0, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null, null, null, null, -1, 131071, null),
            null,
            new MagicCombineEffectModel(new ArrayList(), new TaskInfoInCreativeModel(false, true, 0)),
            new PaidContentVideoModel("", "", "", "", ""),
            new StoryShootModel(
               null,
               null,
               null,
               false,
               false,
               null,
               false,
               0,
               0.0F,
               false,
               null,
               false,
               null,
               "",
               null,
               StoryLivePhotoMode.NONE,
               false,
               null,
               null,
               StoryShootSource.UNKNOWN.getValue(),
               null,
               null,
               false
            ),
            new StoryEditModel(0),
            null,
            null,
            new CollabInfoModel(null),
            new StreaksData("", "", false, false, -1, "", 0, 0, null, new StoryStreakStickerState(false, false, null, null, false, null, false, null, false, null, false, null), "", "", "", "", false, false),
            new StorySocialEventStickerModel(
               false, 0, new StoryCommonStickerModel(720, 1280, null, "", new ArrayList(), new ArrayList(), false, null), null, null, new StorySocialEventStickerMobParam("", "", "")
            ),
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
            new EditorProDraftModel(
               null,
               new CopyOnWriteArraySet(),
               new CopyOnWriteArraySet(),
               new CopyOnWriteArraySet(),
               new CopyOnWriteArrayList(),
               null,
               null,
               null,
               null,
               false,
               new ConcurrentHashMap(),
               0,
               null,
               false,
               false,
               null,
               false,
               false,
               false,
               false
            ),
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
            ListUtils16.newList(),
            false,
            null,
            false,
            null,
            null,
            new AILivePhotoModel(
               null,
               null,
               null,
               new AIAliveRestoreData(null, null),
               null,
               null,
               false,
               false,
               null,
               UsageStatus.NOT_APPLY,
               UsageStatus.NOT_APPLY,
               false,
               null,
               false,
               0,
               false,
               new AILivePhotoConsumptionModel(false, null, false, null, null, false),
               null,
               new PromptPageMobParam(0L, -1L, -1L, false, "", false, false, false, false, false, AILivePhotoRecallWay.NONE, false, false, null, null, 0, null, null, null),
               new PageDataCache(
                  new PromptRequestState(null, null, false, null, 15, null),
                  new PromptRequestState(null, null, false, null, 15, null),
                  null,
                  new PromptModel("", "", PromptType.NONE, "", "", "", false),
                  false,
                  false,
                  false,
                  false,
                  false,
                  null
               ),
               null,
               new NewPromptPageModel(false)
            ),
            new AIGCBusinessModelSet(null),
            new NewBackgroundVideoPipelineModel(0),
            new DetailPageRecallDraftModel(0),
            new DraftBoxModel(null, null, false, "", null, null, null),
            null,
            new AIGCOfflineModel(
               false,
               false,
               false,
               null,
               null,
               null,
               null,
               null,
               0,
               0,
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
               0L,
               0,
               null,
               null,
               0,
               null,
               false,
               null,
               false,
               false,
               null,
               false,
               0,
               -1,
               8191,
               null
            ),
            new AigcMetadataModel(false, false, "", ""),
            new LandscapeVideoModel(0.0F, 0.0F, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
         );
         // This must run after the default model is constructed and before the new model's theater
         // model is read. Until the copy, newModel holds only the defaults built above, and the
         // theater lookup that follows would not see the draft's data. The new model is passed
         // first and the draft's creative model second.
         CreativeModelUtils2.copyDraftData(newModel, draft.creativeModel);
         // The theater model is taken from the new model rather than reused from the draft. The
         // entrance info override below is therefore applied to the model that is actually
         // launched.
         AITheaterModel newAITheaterModel = newModel.aigcBusinessModel.aiTheaterModel;
         // If the copy produced no theater model, the override is skipped silently. The rebuilt
         // entrance info still reaches the scene through EnterParams, so the launch goes ahead
         // either way.
         if (newAITheaterModel != null) {
            // Here the context model is read with a null check, unlike the read from the draft's
            // theater model above, so a missing context on the copy only skips the override.
            AITheaterContextModel contextModel = newAITheaterModel.getContextModel();
            if (contextModel != null) {
               // This replaces whatever entrance info the copy carried. The relaunched scene's
               // model then shows RecallWay.DRAFT, the original enterFrom and the defaulted shoot
               // way. Without this line, the model would keep the values from the draft's first
               // entry while EnterParams carried the new ones.
               contextModel.aigcEntranceInfo = newEntranceInfo;
            }
         }

         // The parameters mix two sources. The creativeInfo and the model come from the rebuilt
         // newModel. The consumption model comes from the draft's original theater model,
         // aiTheaterModel, not from the copy. The fourth argument is null, and the last is the
         // same entrance info written into the context above.
         IAITheaterCreationLauncher.EnterParams params = new IAITheaterCreationLauncher.EnterParams(
            newModel.creativeInfo, newModel, aiTheaterModel.getConsumptionModel(), null, newEntranceInfo
         );
         // A fresh Bundle is created for each launch and carries only the enter params, so nothing
         // from earlier calls leaks into it.
         Bundle bundle = new Bundle();
         // The launched scene has to read the parameters under the same "enter_params" key.
         // Renaming the key here alone would start the scene without its parameters.
         ViewUtils5.putExtra(bundle, "enter_params", params);
         // The scene is started with the caller's context and a false flag. handleDraft returns
         // void, so the caller gets no signal about whether the scene actually opened. This line
         // is only reached when a theater model was present.
         SceneLauncher.launch(context, bundle, false);
      }
   }

   /**
    * canHandle is the routing predicate. It returns true only when the chain from theater model to
    * creation model to generation model is complete and the generation model reports failure. Any
    * missing link yields false rather than an exception. For example, a model with a theater model
    * but no creation model returns false. So does a complete chain whose generation is not in a
    * failed state.
    */
   @Override
   public boolean canHandle(CreativeModel creativeModel) {
      // The theater model is read directly from the creative model's aigcBusinessModel field.
      // handleDraft uses a getter on the publish model for the same lookup.
      AITheaterModel aiTheaterModel = creativeModel.aigcBusinessModel.aiTheaterModel;
      // The result starts as false, so every path that stops early at a null link ends in the
      // single return at the bottom.
      boolean matched = false;
      // Each nested null check guards the next getter call. The order theater, creation,
      // generation mirrors how the models contain one another.
      if (aiTheaterModel != null) {
         // The creation model holds the generation state. A theater model without a creation model
         // is not treated as a failed draft.
         AITheaterCreationModel creationModel = aiTheaterModel.getCreationModel();
         if (creationModel != null) {
            // A missing generation model means there is no generation result to judge, so the
            // predicate stays false.
            AITheaterGenerationModel generationModel = creationModel.generationModel;
            if (generationModel != null) {
               // Whether the generation counts as failed is decided entirely by isFailed. Any
               // status for which it returns false leaves matched at false, and this handler is
               // not chosen.
               if (AIGCGenerationStatusKt.isFailed(generationModel)) {
                  // This is the only assignment to true. It is reachable only after all three
                  // models were found non-null and the failure test passed.
                  matched = true;
               }
            }
         }
      }

      // This is the single exit point. It returns true only for a complete chain with a failed
      // generation and false in every other case, including each null link checked above.
      return matched;
   }
}
