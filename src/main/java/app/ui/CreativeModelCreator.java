/*
 * Rebuilds a CreativeModel from an Android Parcel by reading every nested part in one fixed
 * sequence and passing each result straight into the CreativeModel constructor. A Parcel is a flat
 * buffer with a read cursor, and each read moves that cursor forward. Java evaluates constructor
 * arguments left to right, so the order of the arguments is the order in which bytes are consumed.
 * One helper reads the single nullable list argument. The last method builds typed arrays for
 * Android's Parcelable machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.commerce.tools.common.CommerceToolsModel;
import com.ss.android.ugc.aweme.creative.model.AICreateModel;
import com.ss.android.ugc.aweme.creative.model.AIDubbing;
import com.ss.android.ugc.aweme.creative.model.AIGCExtraModel;
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.creative.model.AIGroupShotTemplateModel;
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
import com.ss.android.ugc.aweme.creative.model.CelebrationData;
import com.ss.android.ugc.aweme.creative.model.ChangeAvatarModel;
import com.ss.android.ugc.aweme.creative.model.CheckPointModel;
import com.ss.android.ugc.aweme.creative.model.CollabInfoModel;
import com.ss.android.ugc.aweme.creative.model.CommonMobParamModel;
import com.ss.android.ugc.aweme.creative.model.CreativeFlowData;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.creative.model.CreativeInitialModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.CreatorModel;
import com.ss.android.ugc.aweme.creative.model.CutSameModel;
import com.ss.android.ugc.aweme.creative.model.DMMediaModel;
import com.ss.android.ugc.aweme.creative.model.DetailPageRecallDraftModel;
import com.ss.android.ugc.aweme.creative.model.DraftBoxModel;
import com.ss.android.ugc.aweme.creative.model.EditPageRestoreActivityModel;
import com.ss.android.ugc.aweme.creative.model.EditPostModel;
import com.ss.android.ugc.aweme.creative.model.EffectDataTransport;
import com.ss.android.ugc.aweme.creative.model.EffectShowModel;
import com.ss.android.ugc.aweme.creative.model.FeedPropPinModel;
import com.ss.android.ugc.aweme.creative.model.FilterModel;
import com.ss.android.ugc.aweme.creative.model.GpsConsumingOptModel;
import com.ss.android.ugc.aweme.creative.model.GreenScreenEffectModel;
import com.ss.android.ugc.aweme.creative.model.HDRModel;
import com.ss.android.ugc.aweme.creative.model.InlineCaptionExperimentInformation;
import com.ss.android.ugc.aweme.creative.model.InlineCaptionModel;
import com.ss.android.ugc.aweme.creative.model.LandingModel;
import com.ss.android.ugc.aweme.creative.model.LiveModel;
import com.ss.android.ugc.aweme.creative.model.LoadMusicAndEffectModel;
import com.ss.android.ugc.aweme.creative.model.LoudnessBalanceModel;
import com.ss.android.ugc.aweme.creative.model.MdpInfoModel;
import com.ss.android.ugc.aweme.creative.model.MediaLocationMetaDataModel;
import com.ss.android.ugc.aweme.creative.model.MicDataModel;
import com.ss.android.ugc.aweme.creative.model.MicroAppModel;
import com.ss.android.ugc.aweme.creative.model.MinisGameModel;
import com.ss.android.ugc.aweme.creative.model.MirrorMode;
import com.ss.android.ugc.aweme.creative.model.MobileEffectsModel2;
import com.ss.android.ugc.aweme.creative.model.MusicShareStoryData;
import com.ss.android.ugc.aweme.creative.model.MusicVolumeInfoModel;
import com.ss.android.ugc.aweme.creative.model.NLEInfoModel;
import com.ss.android.ugc.aweme.creative.model.NewBackgroundVideoPipelineModel;
import com.ss.android.ugc.aweme.creative.model.NowsShootModel;
import com.ss.android.ugc.aweme.creative.model.OnThisDayData;
import com.ss.android.ugc.aweme.creative.model.PUgcTemplateData;
import com.ss.android.ugc.aweme.creative.model.PaidContentVideoModel;
import com.ss.android.ugc.aweme.creative.model.PcsCourseVideoModel;
import com.ss.android.ugc.aweme.creative.model.PhotoModeEditingStage;
import com.ss.android.ugc.aweme.creative.model.PhotoModeTemplateData;
import com.ss.android.ugc.aweme.creative.model.PostLandingModel;
import com.ss.android.ugc.aweme.creative.model.PrivacySettingModel;
import com.ss.android.ugc.aweme.creative.model.PropFromGroupModel;
import com.ss.android.ugc.aweme.creative.model.PublishItemTrackModel;
import com.ss.android.ugc.aweme.creative.model.RecordEffectModel;
import com.ss.android.ugc.aweme.creative.model.ReuseAwemeTTSAndVCRefIDsModel;
import com.ss.android.ugc.aweme.creative.model.ReuseSoundAndEffectModel;
import com.ss.android.ugc.aweme.creative.model.SchedulePostTime;
import com.ss.android.ugc.aweme.creative.model.SoundEffectInfoModel;
import com.ss.android.ugc.aweme.creative.model.StoryShootModel;
import com.ss.android.ugc.aweme.creative.model.StreamVoiceConversionModel;
import com.ss.android.ugc.aweme.creative.model.TemplateAnchorData;
import com.ss.android.ugc.aweme.creative.model.TemplateData;
import com.ss.android.ugc.aweme.creative.model.TemplateDynamicSlotModel;
import com.ss.android.ugc.aweme.creative.model.TemplateSchemaData;
import com.ss.android.ugc.aweme.creative.model.TimePortalModel;
import com.ss.android.ugc.aweme.creative.model.UgcTemplateData;
import com.ss.android.ugc.aweme.creative.model.VEBytevc1Model;
import com.ss.android.ugc.aweme.creative.model.VoiceConversionModel;
import com.ss.android.ugc.aweme.creative.model.VolumeInfoModel;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCBusinessModelSet;
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel;
import com.ss.android.ugc.aweme.creative.model.album.AlbumMobModel;
import com.ss.android.ugc.aweme.creative.model.album.AlbumModel;
import com.ss.android.ugc.aweme.creative.model.album.ImportModel;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel;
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
import com.ss.android.ugc.aweme.creative.model.creatorapp.CreatorAppModel;
import com.ss.android.ugc.aweme.creative.model.declaration.DeclarationModel;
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
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateInfo;
import com.ss.android.ugc.aweme.creative.model.edit.SoundSyncModel;
import com.ss.android.ugc.aweme.creative.model.edit.Text2ImageModel;
import com.ss.android.ugc.aweme.creative.model.edit.VideoImageSeparateSwitchModel;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProDraftModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProSchemeModel;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCInfoModel;
import com.ss.android.ugc.aweme.creative.model.event.EventData;
import com.ss.android.ugc.aweme.creative.model.extra.CustomParcelableExtraInfo;
import com.ss.android.ugc.aweme.creative.model.filter.RecordFilterModel;
import com.ss.android.ugc.aweme.creative.model.grid.QuickGridModel;
import com.ss.android.ugc.aweme.creative.model.landscape.LandscapeVideoModel;
import com.ss.android.ugc.aweme.creative.model.live.GamePoiModel;
import com.ss.android.ugc.aweme.creative.model.live.LiveRecordModel;
import com.ss.android.ugc.aweme.creative.model.magic.MagicCombineEffectModel;
import com.ss.android.ugc.aweme.creative.model.migrate.MigrateModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.creative.model.music.StickPointModel;
import com.ss.android.ugc.aweme.creative.model.photomode.ImagePublishBackSaveModel;
import com.ss.android.ugc.aweme.creative.model.photomode.ImagePublishModel;
import com.ss.android.ugc.aweme.creative.model.photomode.template.ImageEffectTemplateReuseData;
import com.ss.android.ugc.aweme.creative.model.platform.OpenPlatformModel;
import com.ss.android.ugc.aweme.creative.model.poi.PoiLynxInfoModel;
import com.ss.android.ugc.aweme.creative.model.product.ProductRecommendModel;
import com.ss.android.ugc.aweme.creative.model.publish.FollowUpPublishTrackerModel;
import com.ss.android.ugc.aweme.creative.model.publish.PostPageModel;
import com.ss.android.ugc.aweme.creative.model.publish.PrePublishStatusModel;
import com.ss.android.ugc.aweme.creative.model.publish.PublishCustomCoverModel;
import com.ss.android.ugc.aweme.creative.model.publish.PublishMobParams;
import com.ss.android.ugc.aweme.creative.model.publish.PublishModel;
import com.ss.android.ugc.aweme.creative.model.publish.PublishPreviewModel;
import com.ss.android.ugc.aweme.creative.model.publish.PublishSecureModel;
import com.ss.android.ugc.aweme.creative.model.publish.SparkPublishModel;
import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel;
import com.ss.android.ugc.aweme.creative.model.record.FlashModel;
import com.ss.android.ugc.aweme.creative.model.record.RecordData;
import com.ss.android.ugc.aweme.creative.model.record.RecordDowngradeModel;
import com.ss.android.ugc.aweme.creative.model.record.RecordMobModel;
import com.ss.android.ugc.aweme.creative.model.restore.RestoreModel;
import com.ss.android.ugc.aweme.creative.model.search.CreationSearchModel;
import com.ss.android.ugc.aweme.creative.model.social.SocialModel;
import com.ss.android.ugc.aweme.creative.model.stickers.MusicAndTimeModel;
import com.ss.android.ugc.aweme.creative.model.stickers.PovModel;
import com.ss.android.ugc.aweme.creative.model.stickers.StickerNewEngineModel;
import com.ss.android.ugc.aweme.creative.model.stitch.StitchModel;
import com.ss.android.ugc.aweme.creative.model.story.StoryEditModel;
import com.ss.android.ugc.aweme.creative.model.story.StreaksData;
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StorySocialEventStickerModel;
import com.ss.android.ugc.aweme.creative.model.tangram.TangramPersistenceModel;
import com.ss.android.ugc.aweme.creative.model.tangram.TangramTempModel;
import com.ss.android.ugc.aweme.creative.model.template.MvModel;
import com.ss.android.ugc.aweme.creative.model.tns.AnsaPromptModel;
import com.ss.android.ugc.aweme.creative.model.trending.TrendingUploadModel;
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel;
import com.ss.android.ugc.aweme.edit.Cut2EditTransferModel;
import com.ss.android.ugc.aweme.edit.TTStoryUploadModel;
import com.ss.android.ugc.aweme.edit.TextPublishUploadModel;
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.feed.model.AbRollStruct;
import com.ss.android.ugc.aweme.feed.model.TtsVoiceInfo;
import com.ss.android.ugc.aweme.feed.model.im.MixStickerInfo;
import com.ss.android.ugc.aweme.infosticker.InfoStickerCategoryParams;
import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.poi.PoiMobParam;
import com.ss.android.ugc.aweme.shortvideo.AVUploadMiscInfoStruct;
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.AudioEffectParam;
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;
import com.ss.android.ugc.aweme.sticker.model.NewGreenScreenEffectModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSVoiceModel;

import java.util.ArrayList;

/**
 * Implements the raw, untyped Parcelable.Creator, so both methods are declared to return Object
 * and Object[]. Callers that go through this creator get CreativeModel instances, but only as
 * Object, and must cast them themselves.
 */
public final class CreativeModelCreator implements Parcelable.Creator {
    /**
     * Builds one CreativeModel from the current parcel position in a single pass. Each nested
     * CREATOR consumes exactly the bytes of its own part and leaves the cursor at the start of the
     * next one. The parcel must therefore hold the parts in this exact order and encoding. If one
     * argument is added, removed or moved without the same change on the writing side, every later
     * read lands on the wrong bytes.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new CreativeModel(
                CreativeInitialModel.CREATOR.createFromParcel(parcel),
                EventData.CREATOR.createFromParcel(parcel),
                RecordData.CREATOR.createFromParcel(parcel),
                RecordEffectModel.CREATOR.createFromParcel(parcel),
                LoadMusicAndEffectModel.CREATOR.createFromParcel(parcel),
                RecordDowngradeModel.CREATOR.createFromParcel(parcel),
                ReuseSoundAndEffectModel.CREATOR.createFromParcel(parcel),
                AYMobCacheModel.CREATOR.createFromParcel(parcel),
                LandingModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : MusicAndTimeModel.CREATOR.createFromParcel(parcel),
                FlashModel.CREATOR.createFromParcel(parcel),
                BeautyModel.CREATOR.createFromParcel(parcel),
                CountDownModel.CREATOR.createFromParcel(parcel),
                RecordMobModel.CREATOR.createFromParcel(parcel),
                AlbumModel.CREATOR.createFromParcel(parcel),
                GreenScreenEffectModel.CREATOR.createFromParcel(parcel),
                (NewGreenScreenEffectModel) parcel.readParcelable(CreativeModel.class.getClassLoader()),
                ImportModel.CREATOR.createFromParcel(parcel),
                AlbumMobModel.CREATOR.createFromParcel(parcel),
                VolumeInfoModel.CREATOR.createFromParcel(parcel),
                MusicVolumeInfoModel.CREATOR.createFromParcel(parcel),
                SoundEffectInfoModel.CREATOR.createFromParcel(parcel),
                MusicBuzModel.CREATOR.createFromParcel(parcel),
                MdpInfoModel.CREATOR.createFromParcel(parcel),
                StickPointModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : CutSameModel.CREATOR.createFromParcel(parcel),
                EditModel.CREATOR.createFromParcel(parcel),
                (CanvasVideoData) parcel.readSerializable(),
                TimePortalModel.CREATOR.createFromParcel(parcel),
                EditEffectModel.CREATOR.createFromParcel(parcel),
                EditBackSaveModel.CREATOR.createFromParcel(parcel),
                NLEInfoModel.CREATOR.createFromParcel(parcel),
                EditStickerModel.CREATOR.createFromParcel(parcel),
                EditorProAIGCInfoModel.CREATOR.createFromParcel(parcel),
                (InfoStickerModel) parcel.readParcelable(CreativeModel.class.getClassLoader()),
                (InfoStickerCategoryParams) parcel.readParcelable(CreativeModel.class.getClassLoader()),
                EditVideoEnhanceModel.CREATOR.createFromParcel(parcel),
                EditSaveLocalModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : Cut2EditTransferModel.CREATOR.createFromParcel(parcel),
                EditPageRestoreActivityModel.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                CreationTypeModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : ImageAlbumData.CREATOR.createFromParcel(parcel),
                EditPhotoModel.CREATOR.createFromParcel(parcel),
                ImageEditModel.CREATOR.createFromParcel(parcel),
                ImagePublishModel.CREATOR.createFromParcel(parcel),
                ImagePublishBackSaveModel.CREATOR.createFromParcel(parcel),
                SoundSyncModel.CREATOR.createFromParcel(parcel),
                FilterModel.CREATOR.createFromParcel(parcel),
                RecordFilterModel.CREATOR.createFromParcel(parcel),
                MirrorMode.CREATOR.createFromParcel(parcel),
                DuetModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                StitchModel.CREATOR.createFromParcel(parcel),
                MobileEffectsModel2.CREATOR.createFromParcel(parcel),
                PrePublishStatusModel.CREATOR.createFromParcel(parcel),
                PostPageModel.CREATOR.createFromParcel(parcel),
                FollowUpPublishTrackerModel.CREATOR.createFromParcel(parcel),
                PostLandingModel.CREATOR.createFromParcel(parcel),
                PublishPreviewModel.CREATOR.createFromParcel(parcel),
                PublishModel.CREATOR.createFromParcel(parcel),
                PublishSecureModel.CREATOR.createFromParcel(parcel),
                SparkPublishModel.CREATOR.createFromParcel(parcel),
                Text2ImageModel.CREATOR.createFromParcel(parcel),
                PublishCustomCoverModel.CREATOR.createFromParcel(parcel),
                PublishMobParams.CREATOR.createFromParcel(parcel),
                (CoverPublishModel) parcel.readParcelable(CreativeModel.class.getClassLoader()),
                DraftInfoModel.CREATOR.createFromParcel(parcel),
                MicDataModel.CREATOR.createFromParcel(parcel),
                CheckPointModel.CREATOR.createFromParcel(parcel),
                LoudnessBalanceModel.CREATOR.createFromParcel(parcel),
                AudioAlgorithmModel.CREATOR.createFromParcel(parcel),
                AudioVolumeAdjustModel.CREATOR.createFromParcel(parcel),
                AudioCopyrightDetectModel.CREATOR.createFromParcel(parcel),
                VoiceConversionModel.CREATOR.createFromParcel(parcel),
                ReuseAwemeTTSAndVCRefIDsModel.CREATOR.createFromParcel(parcel),
                (TtsVoiceInfo) parcel.readSerializable(),
                InstantCloneConsumptionModel.CREATOR.createFromParcel(parcel),
                MixEditingModel.CREATOR.createFromParcel(parcel),
                TTSModel.CREATOR.createFromParcel(parcel),
                CapcutVcTTSModel.CREATOR.createFromParcel(parcel),
                StreamVoiceConversionModel.CREATOR.createFromParcel(parcel),
                (AudioEffectParam) parcel.readParcelable(CreativeModel.class.getClassLoader()),
                OriginalSoundModel.CREATOR.createFromParcel(parcel),
                (TTSVoiceModel) parcel.readParcelable(CreativeModel.class.getClassLoader()),
                TTSStickerModel.CREATOR.createFromParcel(parcel),
                AudioAECModel.CREATOR.createFromParcel(parcel),
                AudioLoudnessModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() == 0 ? null : NowsShootModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : DMMediaModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : PcsCourseVideoModel.CREATOR.createFromParcel(parcel),
                EffectDataTransport.CREATOR.createFromParcel(parcel),
                (CommerceToolsModel) parcel.readParcelable(CreativeModel.class.getClassLoader()),
                parcel.readInt() == 0 ? null : SchedulePostTime.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : AIDubbing.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : InlineCaptionModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : InlineCaptionExperimentInformation.CREATOR.createFromParcel(parcel),
                AutoCutModel.CREATOR.createFromParcel(parcel),
                AutoPickModel.CREATOR.createFromParcel(parcel),
                AutoCutAnchorModel.CREATOR.createFromParcel(parcel),
                ImageAlbumData.CREATOR.createFromParcel(parcel),
                PhotoModeEditingStage.CREATOR.createFromParcel(parcel),
                TemplateSchemaData.CREATOR.createFromParcel(parcel),
                UgcTemplateData.CREATOR.createFromParcel(parcel),
                PhotoModeTemplateData.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : PhotoTemplateInfo.CREATOR.createFromParcel(parcel),
                ImageEffectTemplateReuseData.CREATOR.createFromParcel(parcel),
                PUgcTemplateData.CREATOR.createFromParcel(parcel),
                MvModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : TemplateDynamicSlotModel.CREATOR.createFromParcel(parcel),
                TemplateData.CREATOR.createFromParcel(parcel),
                TemplateAnchorData.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : EditPostModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : Video2StickerModel.CREATOR.createFromParcel(parcel),
                TrendingUploadModel.CREATOR.createFromParcel(parcel),
                HDRModel.CREATOR.createFromParcel(parcel),
                VEBytevc1Model.CREATOR.createFromParcel(parcel),
                CommonMobParamModel.CREATOR.createFromParcel(parcel),
                PrivacySettingModel.CREATOR.createFromParcel(parcel),
                CreatorModel.CREATOR.createFromParcel(parcel),
                AnsaPromptModel.CREATOR.createFromParcel(parcel),
                ChangeAvatarModel.CREATOR.createFromParcel(parcel),
                OnThisDayData.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : CelebrationData.CREATOR.createFromParcel(parcel),
                MusicShareStoryData.CREATOR.createFromParcel(parcel),
                StickerNewEngineModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : PublishItemTrackModel.CREATOR.createFromParcel(parcel),
                MagicCombineEffectModel.CREATOR.createFromParcel(parcel),
                PaidContentVideoModel.CREATOR.createFromParcel(parcel),
                StoryShootModel.CREATOR.createFromParcel(parcel),
                StoryEditModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : TTStoryUploadModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : TextPublishUploadModel.CREATOR.createFromParcel(parcel),
                CollabInfoModel.CREATOR.createFromParcel(parcel),
                (StreaksData) parcel.readSerializable(),
                StorySocialEventStickerModel.CREATOR.createFromParcel(parcel),
                (ExtractFramesModel) parcel.readSerializable(),
                SocialModel.CREATOR.createFromParcel(parcel),
                CreativeFlowData.CREATOR.createFromParcel(parcel),
                CreativeInfo.CREATOR.createFromParcel(parcel),
                (MicroAppModel) parcel.readSerializable(),
                (AVUploadMiscInfoStruct) parcel.readSerializable(),
                (PoiData) parcel.readSerializable(),
                (ValueTriple) parcel.readSerializable(),
                (PoiData) parcel.readSerializable(),
                PoiLynxInfoModel.CREATOR.createFromParcel(parcel),
                (PoiMobParam) parcel.readSerializable(),
                GpsConsumingOptModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : CustomParcelableExtraInfo.CREATOR.createFromParcel(parcel),
                EditorProDraftModel.CREATOR.createFromParcel(parcel),
                EditorProSchemeModel.CREATOR.createFromParcel(parcel),
                OpenPlatformModel.CREATOR.createFromParcel(parcel),
                MigrateModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                AISelfModel.CREATOR.createFromParcel(parcel),
                AISelfScanFaceModel.CREATOR.createFromParcel(parcel),
                RestoreModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : TangramTempModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : TangramPersistenceModel.CREATOR.createFromParcel(parcel),
                GamePoiModel.CREATOR.createFromParcel(parcel),
                ProductRecommendModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : AICreateModel.CREATOR.createFromParcel(parcel),
                LiveRecordModel.CREATOR.createFromParcel(parcel),
                readMediaLocationList(parcel),
                parcel.readString(),
                parcel.readString(),
                PropFromGroupModel.CREATOR.createFromParcel(parcel),
                FeedPropPinModel.CREATOR.createFromParcel(parcel),
                EffectShowModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                AIGCExtraModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 0 ? null : CreatorAppModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                (AbRollStruct) parcel.readSerializable(),
                parcel.readInt() == 0 ? null : AIGroupShotTemplateModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : MinisGameModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                AILivePhotoModel.CREATOR.createFromParcel(parcel),
                AIGCBusinessModelSet.CREATOR.createFromParcel(parcel),
                NewBackgroundVideoPipelineModel.CREATOR.createFromParcel(parcel),
                DetailPageRecallDraftModel.CREATOR.createFromParcel(parcel),
                DraftBoxModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : LivePhotoModel.CREATOR.createFromParcel(parcel),
                AIGCOfflineModel.CREATOR.createFromParcel(parcel),
                AigcMetadataModel.CREATOR.createFromParcel(parcel),
                LandscapeVideoModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : CameraLayoutModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : AIChatGenModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : CreationSearchModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : VideoImageSeparateSwitchModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : QuickGridModel.CREATOR.createFromParcel(parcel),
                (MixStickerInfo) parcel.readSerializable(),
                parcel.readInt() == 0 ? null : DeclarationModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : LiveModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : PovModel.CREATOR.createFromParcel(parcel)
        );
    }

    // Nullable list: a presence flag, then the size, then the items
    private static ArrayList<MediaLocationMetaDataModel> readMediaLocationList(Parcel parcel) {
        // Reads the presence flag that comes before the list. Zero means the list is absent. Any
        // non-zero value means a size and that many items follow.
        if (parcel.readInt() == 0) {
            // Returns null instead of an empty list, so the constructor can tell a missing list
            // from one that was written with zero items. No further bytes are consumed here. The
            // next read, the string argument after this slot in createFromParcel, starts right
            // after the flag.
            return null;
        }
        // Reads the size only after a non-zero flag. For example, the ints 1 and 2 followed by two
        // encoded items give a list of two. The ints 1 and 0 give an empty, non-null list with
        // nothing more consumed.
        int size = parcel.readInt();
        // Pre-sizes the list to the stored count. A negative size makes the ArrayList constructor
        // throw IllegalArgumentException before the loop starts, so the loop below never runs with
        // a negative bound.
        ArrayList<MediaLocationMetaDataModel> list = new ArrayList<>(size);
        // Counts from zero up to size using "!=". Because a negative size has already been
        // rejected, the loop runs exactly size times, and it runs zero times when size is zero.
        for (int i = 0; i != size; i++) {
            // Each element is decoded in sequence by MediaLocationMetaDataModel's own CREATOR,
            // which consumes that item's bytes and moves the cursor to the next item. There is no
            // per-item presence flag, so every slot is read as a full item.
            list.add(MediaLocationMetaDataModel.CREATOR.createFromParcel(parcel));
        }
        // Hands the list to the constructor slot it fills. At this point the cursor sits just past
        // the last item, which is where the following string argument in createFromParcel expects
        // to begin.
        return list;
    }

    /**
     * Parcel calls this when it needs an array of CreativeModel, for example when reading a typed
     * array. The length it passes is the element count read from the parcel.
     */
    @Override
    public final Object[] newArray(int i) {
        // Creates a CreativeModel array whose slots all start as null. The caller fills them
        // afterwards. Because the runtime element type is CreativeModel, storing any other kind of
        // object in the array throws ArrayStoreException, even though the method is declared to
        // return Object[].
        return new CreativeModel[i];
    }
}
