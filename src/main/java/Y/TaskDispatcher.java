/*
 * Each call to apply picks one of sixteen static helpers by the kind field and runs it with this
 * dispatcher and the input. Most helpers ignore the input and read the shared captured object,
 * cast to the type that helper needs. The helpers read video duration or file info, filter
 * selected regions, fill a value box, crop and text-merge cover bitmaps, build a creative model
 * from generation data, emit a timed countdown and turn a layout recording into an export result.
 * Kinds 4 and 6 work as a pair: the countdown maps each tick through a nested kind-6 dispatcher. A
 * captured object of the wrong type fails at the cast inside apply, not at construction.
 */
package Y;

import X.AigcInfoBuilder;
import X.BannerFeatureGate;
import X.BeautifyChecker;
import X.BoundedLinkedSet2;
import X.CameraLayoutGoNextComponent;
import X.CoverPathBuilder;
import X.CreativeIds;
import X.DurationProvider2;
import X.EditActionArgument;
import X.EditRootScene;
import X.EmptyResult7;
import X.ExportResult;
import X.GenerationComponent;
import X.GenerationData;
import X.LayoutMode9;
import X.ListUtils16;
import X.Observable4;
import X.Optional;
import X.PublishEditHelper3;
import X.PublishType3;
import X.RecordResult;
import X.ResultMapper4;
import X.AITheaterCreationUtils;
import X.SocialEditRootScene;
import X.StoryShootSource;
import X.TemplateType;
import X.TranslatedRegionAdapter;
import X.ValueBox;
import X.VideoFileInfoCache;
import X.ViewUtils5;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel;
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
import com.ss.android.ugc.aweme.creative.model.edit.SoundSyncModel;
import com.ss.android.ugc.aweme.creative.model.edit.Text2ImageModel;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingModel;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData;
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
import com.ss.android.ugc.aweme.creative.model.record.LayoutApplyFrom;
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType;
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
import com.ss.android.ugc.aweme.geofencing.model.TranslatedRegion;
import com.ss.android.ugc.aweme.infosticker.InfoStickerCategoryParams;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoShootUtilsKt;
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautifySegmentInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;
import com.ss.android.ugc.aweme.shortvideo.upload.UploadSpeedInfo;
import com.ss.android.ugc.aweme.sticker.model.GreenScreenMaterial;
import com.ss.android.ugc.aweme.sticker.model.NewGreenScreenEffectModel;
import com.ss.android.ugc.aweme.textsticker.TextStickerChallenges;
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher;
import com.ss.android.ugc.aweme.utils.ParcelableConcurrentSet;
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia;
import com.ss.android.vesdk.VEUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import p2l.InteractionMode;

/* Mapping function whose behaviour is selected by kind; captured holds the value the chosen mapping works on. */
public class TaskDispatcher implements ResultMapper4 {
    /**
     * It is public and not final, so it can be reassigned after construction, and the next apply
     * call sees the new value. Each helper casts it to its own type, for example DurationProvider2
     * for kind 0 and CameraLayoutGoNextComponent for kind 9. A non-null value of another type
     * makes apply throw ClassCastException.
     */
    public Object captured;
    /**
     * Fixed at construction and read only by apply. Values 0 through 15 select a helper; any other
     * value makes apply return null without touching captured.
     */
    public final int kind;

    /**
     * Stores both values without checking that captured suits kind, so a mismatch only shows when
     * apply runs.
     */
    public TaskDispatcher(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Kind 0 ignores the input and returns the captured provider's duration as an Integer. It
     * falls back to 0 when either the provider or its duration is null, so a caller cannot tell a
     * real duration of 0 from a missing one.
     */
    public static final Object durationOrZero(TaskDispatcher taskDispatcher, Object obj) {
        DurationProvider2 durationProvider2 = (DurationProvider2) taskDispatcher.captured;
        Integer duration;
        // The assignment inside the condition runs only after the null test on the provider
        // passes. getDuration is therefore never called on a null provider, and it is called at
        // most once per apply.
        if (!(durationProvider2 == null || (duration = durationProvider2.getDuration()) == null)) {
            return duration;
        }
        // Boxed to Integer 0, so callers receive the same type on both paths.
        return 0;
    }

    /**
     * Kind 1 ignores the input and asks VEUtils for file info on the captured model's video path
     * on every call. Unlike kinds 2 and 3, it uses no cache and checks no feature gate. The
     * possibly null result is passed to Optional.fromNullable.
     */
    public static final Object readVideoFileInfo(TaskDispatcher taskDispatcher, Object obj) {
        return Optional.fromNullable(VEUtils.getVideoFileInfo(((VideoPublishEditModel) taskDispatcher.captured).videoPath()));
    }

    /**
     * Kind 10 forwards the input to the captured Kotlin Function1 and returns whatever that
     * returns. Its body is the same as kind 15.
     */
    public static final Object invokeFunction(TaskDispatcher taskDispatcher, Object obj) {
        return ((Function1) taskDispatcher.captured).invoke(obj);
    }

    /**
     * Kind 11 ignores the input and returns a new ArrayList of the adapter's regions whose
     * getSelected is true, in list order. With no region selected the result is an empty list, not
     * null, and the adapter's own list is left unchanged. Example: regions A (selected), B, C
     * (selected) give [A, C].
     */
    public static final Object selectedRegions(TaskDispatcher taskDispatcher, Object obj) {
        List<TranslatedRegion> list = ((TranslatedRegionAdapter) taskDispatcher.captured).regions;
        ArrayList selected = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Selection is read at the moment of the call, so a later change in selection needs
            // another apply call to be reflected.
            if (((TranslatedRegion) next).getSelected()) {
                selected.add(next);
            }
        }
        return selected;
    }

    /**
     * Kind 12 writes the input into the captured ValueBox's element, replacing whatever was there,
     * and returns EmptyResult7.instance(). The mapped value carries no data; the step runs only
     * for its side effect. A null input is stored as null.
     */
    public static final Object storeElement(TaskDispatcher taskDispatcher, Object obj) {
        ((ValueBox) taskDispatcher.captured).element = obj;
        return EmptyResult7.instance();
    }

    /**
     * Kind 13 returns one of three bitmaps. When every step succeeds it returns the text-merged
     * crop, drawing the watermark first if PublishEditHelper3.needsWatermark says so. It returns
     * the plain crop when the cover model, its text model or the merge result is null. It returns
     * the input unchanged when no crop is possible. Kind 7 runs the same steps for EditRootScene.
     */
    public static final Object cropSocialCover(TaskDispatcher taskDispatcher, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        SocialEditRootScene socialEditRootScene = (SocialEditRootScene) taskDispatcher.captured;
        // Both sizes are read before any crop. The width scales the video height, and the height
        // bounds the fit test below.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Crop the cover to the video's aspect ratio, centred vertically, then merge the cover text into it.
        if (!(width == 0 || socialEditRootScene.getEditModel().videoWidth() == 0)) {
            // Scales the video's height to the bitmap's width so the crop keeps the video ratio;
            // integer division truncates. Example: a 1080x1920 bitmap and a 720x900 video give 900
            // * 1080 / 720 = 1350 rows.
            int videoHeight = (socialEditRootScene.getEditModel().videoHeight() * width) / socialEditRootScene.getEditModel().videoWidth();
            // The vertical offset that centres the crop, computed in float and truncated toward
            // zero. Continuing the example, (1920 - 1350) / 2 = 285, so rows 285 to 1634 are kept.
            // An odd gap such as 571 gives 285.5, truncated to 285.
            int height2 = (int) (((float) (bitmap.getHeight() - videoHeight)) / 2.0f);
            // Rejects a crop that would reach past the bitmap. When the scaled height exceeds the
            // bitmap's, the gap is negative and truncation toward zero keeps the offset at or
            // above half the gap, so offset plus height overshoots. For example, a 1920-row bitmap
            // and a 1921-row crop give offset 0 and sum 1921. Without this test, createBitmap
            // would be asked for a region outside its source and would throw.
            if (height2 + videoHeight <= height) {
                // From here on, bitmap is the crop, so every later fallback returns the cropped
                // image rather than the original.
                bitmap = Bitmap.createBitmap(bitmap, 0, height2, width, videoHeight);
                CoverPublishModel coverPublishModel = socialEditRootScene.getEditModel().getCoverPublishModel();
                if (coverPublishModel != null) {
                    EffectTextModel effectTextModel = coverPublishModel.getEffectTextModel();
                    if (effectTextModel != null) {
                        // When needed, the watermark is drawn on the crop before the text is
                        // merged, so the text lies on top of it. The watermarked bitmap is only an
                        // argument here: if the merge returns null, the crop without the watermark
                        // is returned.
                        Bitmap mergeCoverText = effectTextModel.mergeCoverText(PublishEditHelper3.needsWatermark(socialEditRootScene.getEditModel()) ? socialEditRootScene.applyWatermark(bitmap) : bitmap);
                        if (mergeCoverText != null) {
                            return mergeCoverText;
                        }
                    }
                }
            }
        }
        // Reached when the bitmap width or video width is 0, when the crop does not fit, or when a
        // text step produced nothing. In the first two cases this is the input bitmap itself.
        return bitmap;
    }

    /**
     * Kind 14 merges cover text into the input bitmap with no crop and no watermark. Kind 8 does
     * the same for EditRootScene.
     */
    public static final Object mergeSocialCoverText(TaskDispatcher taskDispatcher, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        CoverPublishModel coverPublishModel = ((SocialEditRootScene) taskDispatcher.captured).getEditModel().getCoverPublishModel();
        // With no cover model there is nothing to merge, so the input is returned as is; the same
        // holds for a missing text model or a null merge result below.
        if (coverPublishModel == null) {
            return bitmap;
        }
        EffectTextModel effectTextModel = coverPublishModel.getEffectTextModel();
        if (effectTextModel == null) {
            return bitmap;
        }
        Bitmap mergeCoverText = effectTextModel.mergeCoverText(bitmap);
        if (mergeCoverText != null) {
            return mergeCoverText;
        }
        return bitmap;
    }

    /**
     * Kind 15 forwards the input to the captured Function1. Its body matches kind 10, so both
     * kinds give the same result for the same function.
     */
    public static final Object invokeCallback(TaskDispatcher taskDispatcher, Object obj) {
        return ((Function1) taskDispatcher.captured).invoke(obj);
    }

    /**
     * Kind 2 ignores the input. When BannerFeatureGate is enabled and the model is an uploaded
     * video, the info comes from VideoFileInfoCache, or is null when
     * PublishEditHelper3.skipVideoFileInfo is true. Otherwise VEUtils reads the file directly, as
     * in kind 1. Every outcome, null included, goes through Optional.fromNullable.
     */
    public static final Object resolveVideoFileInfo(TaskDispatcher taskDispatcher, Object obj) {
        return BannerFeatureGate.isEnabled() && ((VideoPublishEditModel) taskDispatcher.captured).isUploadVideo() ? Optional.fromNullable(PublishEditHelper3.skipVideoFileInfo((VideoPublishEditModel) taskDispatcher.captured) ? null : VideoFileInfoCache.get(((VideoPublishEditModel) taskDispatcher.captured).videoPath())) : Optional.fromNullable(VEUtils.getVideoFileInfo(((VideoPublishEditModel) taskDispatcher.captured).videoPath()));
    }

    /**
     * Kind 3 repeats kind 2 step for step, so both kinds return equal results for the same
     * captured model and gate state.
     */
    public static final Object lookupVideoFileInfo(TaskDispatcher taskDispatcher, Object obj) {
        return BannerFeatureGate.isEnabled() && ((VideoPublishEditModel) taskDispatcher.captured).isUploadVideo() ? Optional.fromNullable(PublishEditHelper3.skipVideoFileInfo((VideoPublishEditModel) taskDispatcher.captured) ? null : VideoFileInfoCache.get(((VideoPublishEditModel) taskDispatcher.captured).videoPath())) : Optional.fromNullable(VEUtils.getVideoFileInfo(((VideoPublishEditModel) taskDispatcher.captured).videoPath()));
    }

    /**
     * Kind 4 builds a stream with Observable4.intervalRange, passing the captured component's
     * countdownSeconds with 1 and TimeUnit.SECONDS. Each emitted value is mapped by a new kind-6
     * dispatcher that captures the input GenerationData and ignores the tick, so every element
     * downstream is that same GenerationData. countdownSeconds is read once here, so later changes
     * to it do not affect the returned stream.
     */
    public static final Object countdownTicks(TaskDispatcher taskDispatcher, Object obj) {
        return Observable4.intervalRange(0L, ((GenerationComponent) taskDispatcher.captured).countdownSeconds, 0L, 1L, TimeUnit.SECONDS).map(new TaskDispatcher((GenerationData) obj, 6));
    }

    /**
     * Kind 5 turns the input GenerationData into a fresh CreativeModel. It first builds the model
     * with default values for every sub-model, then copies in the captured component's enter
     * parameters, and finally applies the generation data, which is therefore written last.
     * CreativeIds.generateUuid is called once per model for its CreativeInfo.
     */
    public static final Object buildCreativeModel(TaskDispatcher taskDispatcher, Object obj) {
        GenerationData generationData = (GenerationData) obj;
        // Every argument here is positional, so each literal must stay in the slot its constructor
        // expects. Moving a value shifts later fields silently whenever the types still match. The
        // lists, sets and maps built with new are fresh for each call, so models from different
        // calls do not share them. The two TaskInfoInCreativeModel arguments are separate
        // instances.
        CreativeModel creativeModel = new CreativeModel(new CreativeInitialModel(new ProfileParametersModel(""),
                new DMCameraModel(false, null, "", false, false, false, "", null, -1, false, 0, "", -1, "", false,
                false, null, false, null, null, null, null, null, null, false, false, false, null, null, null, false,
                null, true, false, "", null, null, null, null), null, null, null, null, null, null,
                new HighLightVideoParametersModel(null, null, null, null, false, null, null, false, null, null, null,
                null, null, null, null, null, false, null, null, false, false, 2097151, null), null, null, null, null,
                null, null, null, null, null, null, null, null,
                new CollectMusicModel(null, false, false, false, false, null)),
                new EventData(null, null, "", null, "", ""),
                new RecordData("", "", null, null, null, 0, 0, 0, null, 15000L, 0.0F, 0, false, null, null, null, 0,
                null, -1, null, false, "", "", null),
                new RecordEffectModel(null, null, null, null, null, false, false, null, 0, null, null, null, null, 0,
                false, null, null, null, false, null, false, 2097151, null), new LoadMusicAndEffectModel(0),
                new RecordDowngradeModel(false, false, null, null, false),
                new ReuseSoundAndEffectModel(null, null, false), new AYMobCacheModel(new ArrayList()),
                new LandingModel(null, null), null,
                new FlashModel(false, false, new HashSet<String>(), new HashSet<Integer>()),
                new BeautyModel(null, null, null, null, null, 0, null, 127, null), new CountDownModel(null, null),
                new RecordMobModel(""),
                new AlbumModel(null, new ArrayList<ImportVideoInfo>(), 0, 0, false, null, "", null, new LinkedHashSet(),
                new LinkedHashSet(), null, 0), new GreenScreenEffectModel(0),
                new NewGreenScreenEffectModel(false, true, GreenScreenMaterial.DEFAULT, false), new ImportModel(0),
                new AlbumMobModel(0), new VolumeInfoModel(-1.0F, -1.0F),
                new MusicVolumeInfoModel(null, null, Float.MIN_VALUE),
                new SoundEffectInfoModel(new ArrayList(), false, true),
                new MusicBuzModel(false, null, null, null, 1.0F, false, null, null, false, null, null, 0,
                MusicModel.FromSection.OTHER.ordinal(), false, false, 0L, 0, null, null, null, 0, 0, false, null, null,
                0, 0, null, null, null, false, null, null, false, false, null, null, null, false, null, false, false,
                false, Boolean.FALSE, false, null, 0, null, 0, 0, 0, null, false, false, 0, 0, 0, Boolean.FALSE, 0, 0,
                null, "", null, false, null, null, null, 0L, false, false, "", null, null, false, 0.0F, "", 0, null,
                null, null, null, null, null, 0, false, false, null, null, null, null, null, null, null, 0, false,
                false, false, null, null, true, false, 0, 0, 0, 0, new MusicBuzCompatModel(null, null)),
                new MdpInfoModel(false), new StickPointModel(0), null,
                new EditModel(null, null, false, null, -1L, -1L, false, false, true, -1, null, false, true,
                new LinkedHashSet(), ""), null,
                new TimePortalModel(false, false, false, null, null, "", "", null, null, 0, -1, true, null),
                new EditEffectModel(new ArrayList<EffectPointModel>(), null, -1, false, "", false, false,
                new ArrayList(), new ArrayList(), new ArrayList<VideoAnimModel>(), new ArrayList(), new ArrayList(),
                new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), 0),
                new EditBackSaveModel(false, "shoot"), new NLEInfoModel("", "", 0, null, true, null),
                new EditStickerModel(false, null, null, 0.0F, 0.0F, "", "", new TextStickerChallenges(new LinkedList())),
                new EditorProAIGCInfoModel(new ArrayList<EditorProAIGCMediaItemModel>(),
                new TaskInfoInCreativeModel(false, true, 0), new HashMap<String, AIGCGenerationParam>(),
                new HashMap<String, MagicI2InfoModel>(), new EditorTabAlbumAICreate("", "", ""),
                new AiPlaygroundCameraModel("", "", false, false, false, false, false, false, false,
                new AIPlaygroundSchemaModel(0, 0, ""), false)), null, new InfoStickerCategoryParams(),
                new EditVideoEnhanceModel(0), new EditSaveLocalModel(0), null, new EditPageRestoreActivityModel(false),
                0, new CreationTypeModel(0), null, new EditPhotoModel(false), new ImageEditModel(0),
                new ImagePublishModel(0),
                new ImagePublishBackSaveModel(false, new HashMap<String, String>(), new BoundedLinkedSet2<String>(100),
                new BoundedLinkedSet2<String>(100), new BoundedLinkedSet2<String>(100), new ArrayList(), new ArrayList(), "", "",
                new ArrayList(), null, new AIRewriteModel(null, false, new LinkedHashMap(), false, false)),
                new SoundSyncModel(null), new FilterModel(false, 0, null, null, null, null, -1.0F, null),
                new RecordFilterModel(null, null, null, null, null, null, null), new MirrorMode(false, false),
                new DuetModel(null, null, null, 0, null, "", 0, null, 0, null, "", false, null, null, false, ""),
                "null", "", -1, new StitchModel(null, null, null, null),
                new MobileEffectsModel2(new ArrayList(), new LinkedHashMap()), new PrePublishStatusModel(0),
                new PostPageModel(null, null, null, null, false, 0, 0, 0L, null, false, null, 0, null, false, null, 0,
                0.0F, 0L, null, null, null, null, null, false, false, false, null, 134217727, null),
                new FollowUpPublishTrackerModel("", "", false, null, null, null), new PostLandingModel(false, 31),
                new PublishPreviewModel(""),
                new PublishModel(0, 0, 0, 0, 0, null, 0, null, null, null, new UploadSpeedInfo(-6L, "", -6L, -6L, -1),
                null), new PublishSecureModel("", ""), new SparkPublishModel(false, false),
                new Text2ImageModel(null, new ArrayList(), new CopyOnWriteArrayList(), "", null, null, null, null, null,
                null, null, false, "", true, "", true, "", "", "", "", "", null, null, null, null, false, null, false,
                new ArrayList(), null, null), new PublishCustomCoverModel(0, 0, 0, 0, 0, "select_type"),
                new PublishMobParams(0, -2, -2, -2, PublishType3.NONE.getValue(), 0.0, new ArrayList()),
                new CoverPublishModel(new EffectTextModel(false, null, null, null, null), -1.0F, false, 0,
                new ArrayList(), "", false, new UploadCustomizeCoverInfo(0, "", 0, 0, 0.0, 0),
                new CopyOnWriteArrayList<CoverNewItem>(),
                new CoverPreviewInfo(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0, 0)),
                new DraftInfoModel(false, false, false, 0L, "", false, "scene", null, -1, 0, "", 0L, 0, false, -1, "",
                0L, "", false, true, false, false, 0L), new MicDataModel(-1.0F, false, false, false, false, -1),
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
                new AutoCutModel(null, null, null, null, 0, 0, false, false, null, null, null, null, 0, 0, false, null,
                null, null, null, null, null, null, null, 0, null, false, null, 0, 0, null, false, false, null, null,
                -1, 3, null), new AutoPickModel(new ArrayList(), null, null, "", false, null, false, false),
                new AutoCutAnchorModel(null, TemplateType.CUT_SAME.getValue(), null, null, null, null, null, null, null, null,
                null, null, new ArrayList(), null, null, 0, null, null),
                new ImageAlbumData(null, 0, false, null, 0, 0, null, null, null, null, false, false, false, false,
                false, false, false, false, null, 0, 1048575, null),
                new PhotoModeEditingStage(null, null, false, false, false),
                new TemplateSchemaData(null, null, null, null, false),
                new UgcTemplateData(false, false, null, null, null, null, null, null, null, false, false, "", false,
                false, null, null, null, null, null),
                new PhotoModeTemplateData(null, null, false, null, false, true, null, null, false), null,
                new ImageEffectTemplateReuseData(null, false, null),
                new PUgcTemplateData(null, false, null, null, null, 0, null, false, null, null, false, false, null,
                null, null, null, false, 0.0F, false, null, 0, null, 0, false, 0, null, null, 0, null, false, 0, 0, 0,
                null, null, null, -1, 15, null),
                new MvModel(null, -1, null, null, null, -1, null, -1, false, null, false, null, null, false, false,
                false), null,
                new TemplateData(null, null, null,
                new CameraSlotModel(new ArrayList<VideoTemplateSlot>(), -1, new ArrayList<MediaModel>(), -1, null,
                false)), new TemplateAnchorData(Boolean.FALSE, false, null, null), null, null,
                new TrendingUploadModel("", "", 0, null), new HDRModel(0), new VEBytevc1Model(0),
                new CommonMobParamModel(false, "", false, "", false, false, false, null, null, false, null, null, null,
                null, new EditDescMobModel(0), new ArrayList<String>(), null, false, "", false, -1L, -1, -1, -1, -1,
                new EditPageFunctionTracking(false, false, false, false, false, false), 0, "", new ArrayList(), "video",
                null, null, null),
                new PrivacySettingModel(0, 0, 0, 0, false, null, new AIGCInfo(0, false, 0), true,
                new ContentCheckInfo(false, false, -1), null, 0, "", new CopyOnWriteArrayList()), new CreatorModel(0L),
                new AnsaPromptModel(0),
                new ChangeAvatarModel(false, false, false, null, null, false, false, null, null, null, null, null, null,
                null, 16383, null),
                new OnThisDayData(false, 0, 0, "", 0L, new ArrayList(), false, 0, "", 0, 0, 0, null, 0, 0L, true, false,
                false, "", 0, null, false, Boolean.FALSE), null,
                new MusicShareStoryData(null, null, -16777216, -16777216, null, null, null, null, null, null, null,
                null),
                new StickerNewEngineModel(null, null, null, null, false, null, null, null, null, null, null, null, null,
                false, false, null, null, null, null, null, null, null, null, null, null, 0, false, null, null, null,
                null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, null, null,
                null, null, -1, 131071, null), null,
                new MagicCombineEffectModel(new ArrayList(), new TaskInfoInCreativeModel(false, true, 0)),
                new PaidContentVideoModel("", "", "", "", ""),
                new StoryShootModel(null, null, null, false, false, null, false, 0, 0.0F, false, null, false, null, "",
                null, StoryLivePhotoMode.NONE, false, null, null, StoryShootSource.UNKNOWN.getValue(), null, null, false),
                new StoryEditModel(0), null, null, new CollabInfoModel(null),
                new StreaksData("", "", false, false, -1, "", 0, 0, null,
                new StoryStreakStickerState(false, false, null, null, false, null, false, null, false, null, false,
                null), "", "", "", "", false, false),
                new StorySocialEventStickerModel(false, 0,
                new StoryCommonStickerModel(720, 1280, null, "", new ArrayList(), new ArrayList(), false, null), null,
                null, new StorySocialEventStickerMobParam("", "", "")), null, new SocialModel(null, 1, 1, null),
                new CreativeFlowData(null, null, null, null, null, null,
                new AutoSelectedAnchorInfos(null, null, null, null, null, null), null,
                new CreativeDurationExtra(0L, 0L, 0L), null, new NLEEditModel(false, true), false, null, null,
                new PublishConfig(0)), new CreativeInfo(CreativeIds.generateUuid(), 0, null), null, null, null, null, null,
                new PoiLynxInfoModel(null, null), null, new GpsConsumingOptModel(0), null,
                new EditorProDraftModel(null, new CopyOnWriteArraySet<String>(), new CopyOnWriteArraySet<String>(),
                new CopyOnWriteArraySet<String>(), new CopyOnWriteArrayList<EditorProEffectInfo>(), null, null, null,
                null, false, new ConcurrentHashMap<String, String>(), 0, null, false, false, null, false, false, false,
                false), new EditorProSchemeModel(null, null, false, null), new OpenPlatformModel(null, null, null, ""),
                new MigrateModel(false), "",
                new AISelfModel(false, 0, null, null, null, false, null, null, null, null, null, null, null, 2, null,
                null, null, null, 0, null, null, null, null, null, false), new AISelfScanFaceModel(0),
                new RestoreModel(0), null, null, new GamePoiModel("", ""), new ProductRecommendModel(null, null), null,
                new LiveRecordModel(new ArrayList()), new ArrayList(), null, null,
                new PropFromGroupModel("", "", "", ""), new FeedPropPinModel(""),
                new EffectShowModel(new ParcelableConcurrentSet()), null,
                new AIGCExtraModel(null, null, false, null, null, false, null, 127, null), null, null, null, null, null,
                null, null, null, null, ListUtils16.emptyList(), false, null, false, null, null,
                new AILivePhotoModel(null, null, null, new AIAliveRestoreData(null, null), null, null, false, false,
                null, UsageStatus.NOT_APPLY, UsageStatus.NOT_APPLY, false, null, false, 0, false,
                new AILivePhotoConsumptionModel(false, null, false, null, null, false), null,
                new PromptPageMobParam(0L, -1L, -1L, false, "", false, false, false, false, false,
                AILivePhotoRecallWay.NONE, false, false, null, null, 0, null, null, null),
                new PageDataCache(new PromptRequestState(null, null, false, null, 15, null),
                new PromptRequestState(null, null, false, null, 15, null), null,
                new PromptModel("", "", PromptType.NONE, "", "", "", false), false, false, false, false, false, null),
                null, new NewPromptPageModel(false)), new AIGCBusinessModelSet(null),
                new NewBackgroundVideoPipelineModel(0), new DetailPageRecallDraftModel(0),
                new DraftBoxModel(null, null, false, "", null, null, null), null,
                new AIGCOfflineModel(false, false, false, null, null, null, null, null, 0, 0, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, 0L, 0, null, null, 0, null, false, null, false, false, null, false, 0, -1, 8191, null),
                new AigcMetadataModel(false, false, "", ""),
                new LandscapeVideoModel(0.0F, 0.0F, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0), null, null, null, null,
                null, null, null, null, null);
        // The getClass result below is discarded; the work is done by the two static calls that
        // follow.
        AITheaterCreationUtils aITheaterCreationUtils = AITheaterCreationUtils.INSTANCE;
        // Read from the captured component on every call, so the enter parameters in effect at
        // mapping time are the ones used.
        IAITheaterCreationLauncher.EnterParams enterParams = ((GenerationComponent) taskDispatcher.captured).getEnterParams();
        aITheaterCreationUtils.getClass();
        AITheaterCreationUtils.fillEnterParams(creativeModel, enterParams);
        // Runs after fillEnterParams, with a null third argument. Neither call's result is used;
        // the model returned is the one both utilities were handed.
        AITheaterCreationUtils.applyGenerationData(creativeModel, generationData, null);
        return creativeModel;
    }

    /**
     * Kind 6 ignores the input and returns the captured GenerationData. countdownTicks creates
     * this kind to replace each countdown tick with its data.
     */
    public static final Object capturedGenerationData(TaskDispatcher taskDispatcher, Object obj) {
        return (GenerationData) taskDispatcher.captured;
    }

    /**
     * Kind 7 follows the same crop-then-merge steps as kind 13. It reads the model from
     * EditRootScene.editModel and draws the watermark with applyStickerWatermark instead of
     * applyWatermark.
     */
    public static final Object cropEditCover(TaskDispatcher taskDispatcher, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        EditRootScene editRootScene = (EditRootScene) taskDispatcher.captured;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Crop the cover to the video's aspect ratio, centred vertically, then merge the cover text into it.
        if (!(width == 0 || editRootScene.editModel.videoWidth() == 0)) {
            // Crop height in rows for the bitmap's width at the video's ratio. A 1080-wide bitmap
            // and a 1080x1350 video give 1350.
            int videoHeight = (editRootScene.editModel.videoHeight() * width) / editRootScene.editModel.videoWidth();
            // Centring offset, truncated toward zero. A 1920-row bitmap and a 1350-row crop give
            // 285.
            int height2 = (int) (((float) (bitmap.getHeight() - videoHeight)) / 2.0f);
            // Same fit test as in kind 13. When the crop is taller than the bitmap, offset plus
            // height exceeds the bitmap height, so the input is returned uncropped and
            // createBitmap never gets an out-of-range region.
            if (height2 + videoHeight <= height) {
                bitmap = Bitmap.createBitmap(bitmap, 0, height2, width, videoHeight);
                CoverPublishModel coverPublishModel = editRootScene.editModel.getCoverPublishModel();
                if (coverPublishModel != null) {
                    EffectTextModel effectTextModel = coverPublishModel.getEffectTextModel();
                    if (effectTextModel != null) {
                        // When needsWatermark is true, text is merged over the watermarked crop. A
                        // null merge falls through and returns the plain crop.
                        Bitmap mergeCoverText = effectTextModel.mergeCoverText(PublishEditHelper3.needsWatermark(editRootScene.editModel) ? editRootScene.applyStickerWatermark(bitmap) : bitmap);
                        if (mergeCoverText != null) {
                            return mergeCoverText;
                        }
                    }
                }
            }
        }
        // Either the untouched input, when no crop was possible, or the crop without text.
        return bitmap;
    }

    /**
     * Kind 8 only merges text, using the EditRootScene's cover model. Any missing piece returns
     * the input bitmap unchanged.
     */
    public static final Object mergeEditCoverText(TaskDispatcher taskDispatcher, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // The cover model is read from the scene's edit model at call time, not at construction.
        CoverPublishModel coverPublishModel = ((EditRootScene) taskDispatcher.captured).editModel.getCoverPublishModel();
        if (coverPublishModel == null) {
            return bitmap;
        }
        EffectTextModel effectTextModel = coverPublishModel.getEffectTextModel();
        if (effectTextModel == null) {
            return bitmap;
        }
        Bitmap mergeCoverText = effectTextModel.mergeCoverText(bitmap);
        if (mergeCoverText != null) {
            return mergeCoverText;
        }
        return bitmap;
    }

    /**
     * Kind 9 turns a finished layout recording into an ExportResult. First it replaces the camera
     * model's recorded durations with one segment tagged with the current sticker and the beautify
     * segment count. Then, only if a layout mode is set, it checks whether every layout item is a
     * live photo, sets or clears the live photo model, and builds single-segment multi-edit data
     * around the recorded video. With a null layout mode it returns null, but the durations have
     * already been replaced.
     */
    public static final Object buildLayoutExport(TaskDispatcher taskDispatcher, Object obj) {
        RecordResult recordResult = (RecordResult) obj;
        Bundle bundle = new Bundle();
        // The sticker active at call time goes into the first bundle, which the new segment
        // receives through begin.
        ViewUtils5.putValue(bundle, "currentSticker", ((CameraLayoutGoNextComponent) taskDispatcher.captured).getStickerApiComponent().getCurrentSticker());
        Bundle bundle2 = new Bundle();
        CameraLayoutGoNextComponent cameraLayoutGoNextComponent = (CameraLayoutGoNextComponent) taskDispatcher.captured;
        // This is the shared camera model's own durations list. It is read here and then cleared
        // and refilled, so every other holder of that model sees the change.
        ArrayList<TimeSpeedModelExtension> durings = cameraLayoutGoNextComponent.shortVideoContext.cameraComponentModel.mDurings;
        ArrayList<BeautifySegmentInfo> segmentInfos = new ArrayList<>();
        // Collects the beautify info of each recorded segment and skips segments that have none.
        // An empty durations list gives an empty list here.
        Iterator it = durings.iterator();
        while (it.hasNext()) {
            BeautifySegmentInfo beautifySegmentInfo = ((TimeSpeedModelExtension) it.next()).getBeautifySegmentInfo();
            if (beautifySegmentInfo != null) {
                segmentInfos.add(beautifySegmentInfo);
            }
        }
        // Counted before the durations are cleared, because clearing discards the segments the
        // count comes from. The count is stored under beauty_segment_info in the second bundle.
        int countBeautifySegments = BeautifyChecker.countBeautifySegments(segmentInfos);
        ViewUtils5.putValue(bundle2, "beauty_segment_info", new BeautifySegmentInfo(countBeautifySegments));
        ((CameraLayoutGoNextComponent) taskDispatcher.captured).shortVideoContext.cameraComponentModel.mDurings.clear();
        ((CameraLayoutGoNextComponent) taskDispatcher.captured).shortVideoContext.cameraComponentModel.mDurings.begin(InteractionMode.NORMAL, bundle, bundle2);
        ((CameraLayoutGoNextComponent) taskDispatcher.captured).shortVideoContext.cameraComponentModel.mDurings.end(((CameraLayoutGoNextComponent) taskDispatcher.captured).getLayoutCaptureFlowComponent4().getDurationMs(), null);
        // At this point the old segments are gone. One segment lasting the capture flow's duration
        // has been recorded with NORMAL interaction mode and both bundles.
        CameraLayoutGoNextComponent cameraLayoutGoNextComponent2 = (CameraLayoutGoNextComponent) taskDispatcher.captured;
        // A null mode skips the whole export and makes this helper return null.
        LayoutMode9 value = cameraLayoutGoNextComponent2.getLayoutStateComponent5().getLayoutMode();
        ExportResult result;
        if (value != null) {
            // This holder supplies the rest of the export: the context, creative model, editor id,
            // session id and export source.
            AigcInfoBuilder layoutTypeHolder = cameraLayoutGoNextComponent2.getLayoutTypeHolder();
            // Paths and size come from the recorder's result passed in as input.
            String videoPath = recordResult.videoPath;
            String audioPath = recordResult.audioPath;
            int width = recordResult.width;
            int height = recordResult.height;
            // The duration comes from the capture flow, not the recorder's result. It sets the
            // segment end, the cover path and the live photo media duration below.
            long durationMs = cameraLayoutGoNextComponent2.getLayoutCaptureFlowComponent4().getDurationMs();
            LayoutApplyFrom applyFrom = cameraLayoutGoNextComponent2.getLayoutStateComponent5().getApplyFrom();
            List<LayoutItemMedia> layoutItemMediaList = cameraLayoutGoNextComponent2.getLayoutWorkspaceComponent4().getLayoutItemMediaList();
            layoutTypeHolder.getClass();
            // True when at least one layout item is not a live photo.
            boolean hasNonLivePhoto = false;
            // For a non-null list the instanceof test always holds, so the loop is skipped only
            // for an empty list. That leaves hasNonLivePhoto false and treats the capture as all
            // live photos. The loop stops at the first other media type: [LIVE_PHOTO, LIVE_PHOTO]
            // leaves it false, while [LIVE_PHOTO, other] sets it true on the second item.
            if (!(layoutItemMediaList instanceof Collection) || !layoutItemMediaList.isEmpty()) {
                Iterator<LayoutItemMedia> it2 = layoutItemMediaList.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    } else if (it2.next().mediaType != LayoutMediaType.LIVE_PHOTO) {
                        hasNonLivePhoto = true;
                        break;
                    }
                }
            }
            // The third argument is true only when every item is a live photo, or when there are
            // no items.
            layoutTypeHolder.updateAigcInfo(videoPath, true, !hasNonLivePhoto, value, applyFrom, layoutItemMediaList);
            // The creative model of the holder's context; its livePhotoModel field is overwritten
            // below.
            CreativeModel creativeModel = layoutTypeHolder.context.creativeModel;
            LivePhotoModel livePhotoModel = null;
            // For an all-live-photo capture, the recorded video is wrapped in a single MediaModel
            // with a random id, the capture duration and the recorded size. That MediaModel goes
            // inside a LivePhotoModel with LOOP preview.
            if (!hasNonLivePhoto) {
                MediaModel mediaModel = new MediaModel(UUID.randomUUID().toString());
                mediaModel.relativePath = videoPath;
                mediaModel.setFileName(videoPath);
                mediaModel.duration = durationMs;
                mediaModel.width = width;
                mediaModel.height = height;
                mediaModel.type = 1;
                mediaModel.subType = 1;
                livePhotoModel = new LivePhotoModel(LivePhotoPreviewMode.LOOP, null, Collections.singletonList(mediaModel), null, null, true, false, 0, 0L, 0, null, 2010, null);
            }
            // Assigned on both paths, so a live photo model left by an earlier capture is cleared
            // when this capture contains other media.
            creativeModel.livePhotoModel = livePhotoModel;
            // For an all-live-photo capture the audio path becomes an empty string. That string
            // then goes into both segment audio paths, the record data and the ExportResult.
            if (!hasNonLivePhoto) {
                audioPath = "";
            }
            // The long duration is cast to int for this call. The resulting path is stored later
            // as the status record's videoMetaData.
            String buildCoverPath = CoverPathBuilder.buildCoverPath(videoPath, (int) durationMs, width, height, null);
            ShortVideoContext shortVideoContext = layoutTypeHolder.context;
            AVMusicWaveBean aVMusicWaveBean = shortVideoContext.musicWaveBean;
            // The music wave is kept only when the camera has a non-empty music path and the wave
            // belongs to that same path. A wave for a different track is replaced by null before
            // it reaches the ExportResult.
            if (TextUtils.isEmpty(shortVideoContext.cameraComponentModel.mMusicPath) || aVMusicWaveBean == null || !TextUtils.equals(aVMusicWaveBean.getMusicPath(), shortVideoContext.cameraComponentModel.mMusicPath)) {
                aVMusicWaveBean = null;
            }
            ShortVideoContext shortVideoContext2 = layoutTypeHolder.context;
            // Music is used only when three things hold: there is no audio graph output segment, a
            // music path exists, and original sound is not being recorded along with the
            // background music.
            boolean useMusic = !ShortVideoShootUtilsKt.hasAudioGraphOutputSegment(shortVideoContext2) && shortVideoContext2.getMusicPath() != null && !shortVideoContext2.creativeModel.micDataModel.recordOriginalSoundWithBGM;
            // The status record holds the original and current multi-edit data plus the cover
            // path.
            MultiEditVideoStatusRecordData multiEditVideoStatusRecordData = new MultiEditVideoStatusRecordData();
            MultiEditVideoRecordData multiEditVideoRecordData = new MultiEditVideoRecordData();
            multiEditVideoRecordData.useMusic = useMusic;
            multiEditVideoRecordData.concatVideo = videoPath;
            multiEditVideoRecordData.concatAudio = audioPath;
            // The record spans 0 to durationMs as one video; the end time is set after the segment
            // is added.
            multiEditVideoRecordData.startTime = 0;
            // Capacity 1 because exactly one segment is added below.
            multiEditVideoRecordData.setThreadSafeSegmentDataList(new ArrayList(1));
            MultiEditVideoSegmentRecordData multiEditVideoSegmentRecordData = new MultiEditVideoSegmentRecordData();
            multiEditVideoSegmentRecordData.videoPath = videoPath;
            multiEditVideoSegmentRecordData.audioPath = audioPath;
            multiEditVideoSegmentRecordData.setStartTime(0);
            multiEditVideoSegmentRecordData.setEndTime(durationMs);
            multiEditVideoSegmentRecordData.draftVideoPath = videoPath;
            multiEditVideoSegmentRecordData.draftAudioPath = audioPath;
            // Both lengths are the duration times 1000, so a duration of 3000 becomes 3000000.
            // Speeds of 1 and rotation 0 keep the segment as recorded.
            multiEditVideoSegmentRecordData.audioLength = durationMs * 1000;
            multiEditVideoSegmentRecordData.videoLength = durationMs * 1000;
            multiEditVideoSegmentRecordData.setVideoSpeed(1.0f);
            multiEditVideoSegmentRecordData.audioSpeed = 1.0f;
            multiEditVideoSegmentRecordData.rotate = 0;
            multiEditVideoSegmentRecordData.width = width;
            multiEditVideoSegmentRecordData.height = height;
            multiEditVideoSegmentRecordData.videoKey = 0;
            // The segment's AIGC info is derived from the layout items here, separately from the
            // earlier updateAigcInfo call.
            multiEditVideoSegmentRecordData.aigcInfo = AigcInfoBuilder.fromMediaItems(layoutItemMediaList);
            // The only segment; its end matches the record's end time of durationMs.
            multiEditVideoRecordData.segmentDataList.add(multiEditVideoSegmentRecordData);
            multiEditVideoRecordData.endTime = durationMs;
            multiEditVideoRecordData.isSingleVideo = true;
            // The clone is taken after the segment, end time and single-video flag are set, so the
            // original copy includes them. The current field holds the record itself.
            multiEditVideoStatusRecordData.originMultiEditRecordData = multiEditVideoRecordData.cloneData();
            multiEditVideoStatusRecordData.curMultiEditVideoRecordData = multiEditVideoRecordData;
            multiEditVideoStatusRecordData.videoMetaData = buildCoverPath;
            // Timestamped with the current wall-clock milliseconds. The editor id and session id
            // are read now from the holder's editor and session holders.
            result = new ExportResult(layoutTypeHolder.exportSource, new EditActionArgument(layoutTypeHolder.editorHolder.getEditorId(), System.currentTimeMillis(), layoutTypeHolder.context, layoutTypeHolder.sessionHolder.getSessionId(), aVMusicWaveBean, multiEditVideoStatusRecordData, videoPath, audioPath));
        } else {
            result = null;
        }
        return result;
    }

    @Override // X.ResultMapper4
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return durationOrZero(this, obj);
            case 1:
                return readVideoFileInfo(this, obj);
            case 2:
                return resolveVideoFileInfo(this, obj);
            case 3:
                return lookupVideoFileInfo(this, obj);
            case 4:
                return countdownTicks(this, obj);
            case 5:
                return buildCreativeModel(this, obj);
            case 6:
                return capturedGenerationData(this, obj);
            case 7:
                return cropEditCover(this, obj);
            case 8:
                return mergeEditCoverText(this, obj);
            case 9:
                return buildLayoutExport(this, obj);
            case 10:
                return invokeFunction(this, obj);
            case 11:
                return selectedRegions(this, obj);
            case 12:
                return storeElement(this, obj);
            case 13:
                return cropSocialCover(this, obj);
            case 14:
                return mergeSocialCoverText(this, obj);
            case 15:
                return invokeCallback(this, obj);
            // Unknown kinds give null instead of an exception, so a wrong kind shows up only as a
            // null result downstream.
            default:
                return null;
        }
    }
}
