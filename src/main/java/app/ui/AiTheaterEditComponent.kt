/*
 * Connects the video edit page to AI theater creation: it reads the theater model held on the
 * shared VideoPublishEditModel, reports a finished generation result, asks for a draft load while
 * generation is still loading, and starts a new theater creation flow. Every collaborator comes
 * from the dependency container. The edit model is requested without an optional variant, while
 * the exit, toolbar and preview APIs are optional and skipped when absent. onCreate first
 * registers an observer on the preview's status stream that re-runs loadAiTheaterInfo on each
 * emission, then reports the apply status once. launchAiTheaterCreation builds a fresh
 * CreativeModel, maps the theater data into it through TheaterModelMapper, and hands it with
 * entrance parameters to the creation launcher. One loadRequested flag keeps the draft load from
 * being issued more than once per component instance.
 */
package app.ui

import android.app.Activity
import android.content.Context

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
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus as AILiveUsageStatus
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
import com.ss.android.ugc.aweme.creative.model.common.UsageStatus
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
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.upload.UploadSpeedInfo
import com.ss.android.ugc.aweme.sticker.model.GreenScreenMaterial
import com.ss.android.ugc.aweme.sticker.model.NewGreenScreenEffectModel
import com.ss.android.ugc.aweme.textsticker.TextStickerChallenges
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import com.ss.android.ugc.aweme.utils.ParcelableConcurrentSet
import com.ss.android.ugc.effectmanager.effect.model.Effect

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
 * Component bound to one DiContainer. It implements BeautyState itself and acts as its own API
 * object, so launchAiTheaterCreation is reached through that interface. Its fields are delegated
 * properties resolved through the container passed in, so the container must be able to supply a
 * VideoPublishEditModel before any method here reads editModel.
 */
class AiTheaterEditComponent(
    override val diContainer: DiContainer
) : BaseComponent(), BeautyState, DiContainerOwner {

    /**
     * Points the component's API at this instance, so anything asking this component for its
     * BeautyState API gets the same object and its launchAiTheaterCreation override.
     */
    override val apiComponent: BeautyState = this

    /**
     * Shared edit-page model. Every method here reads aigcBusinessModel.aiTheaterModel from it and
     * returns early when that is null, so an edit page without theater data gets no reporting, no
     * draft load and no launch from this component.
     */
    private val editModel: VideoPublishEditModel by diContainer.injectLazy(VideoPublishEditModel::class.java, null)
    /**
     * Optional, and used only to call loadDraft. If the container has no ClipState,
     * loadAiTheaterInfo still sets loadRequested to true but no draft load is issued, and later
     * calls will not try again.
     */
    private val editExitApi: ClipState? by diContainer.injectLazyOptional(ClipState::class.java, null)
    /**
     * Optional. launchAiTheaterCreation refreshes the toolbar only when this resolves to an
     * EditToolbarView; a null value or any other EditStateContract implementation is skipped
     * without error.
     */
    private val editToolbarApi: EditStateContract? by diContainer.injectLazyOptional(EditStateContract::class.java, null)
    /**
     * Optional source of the status stream observed in onCreate. When it is absent, status changes
     * never re-run loadAiTheaterInfo, and within this class only launchAiTheaterCreation calls it.
     */
    private val editPreviewApi: VideoPublishEditView? by diContainer.injectLazyOptional(VideoPublishEditView::class.java, null)

    /**
     * Becomes true only when a LOADING status leads to the draft-load request. Nothing in this
     * class sets it back to false, so at most one loadDraft call is made per component instance,
     * however often the status stream emits.
     */
    private var loadRequested = false

    companion object

    /**
     * Sends the create-result event for a theater generation that has ended. It needs a theater
     * model, a generation model and a non-empty clientTaskId, and any missing piece returns
     * without reporting. Within this class it is called only from onCreate, so a generation that
     * ends while the page stays open is not reported here.
     */
    private fun reportApplyStatus() {
        // Kept so it can be merged into the reported data source further down.
        val model = editModel.aigcBusinessModel.aiTheaterModel ?: return
        // Reads the same chain again with safe calls. A null creationModel or generationModel ends
        // the method here without reporting.
        val generationModel = editModel.aigcBusinessModel.aiTheaterModel?.creationModel?.generationModel ?: return
        // Rejects both null and empty task ids, since the id is one of the keys passed to the
        // first-result check below.
        if (generationModel.clientTaskId.isNullOrEmpty()) return
        // Only the two end states qualify: SUCCESS_APPLY or FAIL. A generation in any other state,
        // LOADING for example, falls through and nothing is sent on this pass.
        if (listOf(UsageStatus.SUCCESS_APPLY, UsageStatus.FAIL).contains(generationModel.status)) {
            // Reports only the first time a finished task is seen
            val shouldReport = AIGCMobKeva.consumeFirstResult(generationModel.clientTaskId, generationModel.resultKey())
            // The check is passed both clientTaskId and generationModel.resultKey(); when it
            // returns false, the event is skipped entirely, including the data-source conversion.
            if (shouldReport) {
                // Converts the creative model and merges the result with the theater model. If the
                // conversion yields null, the let block is skipped, aigcDataSource stays null, and
                // the event is still reported with a null source.
                val aigcDataSource = ObjectConverter.convert(editModel.creativeModel)?.let {
                    AigcDataSourceMerger.merge(it, model)
                }
                // The completion callback is empty, so nothing in this component waits on or
                // reacts to the report finishing.
                AITheaterMobReporter.reportCreateResult(
                    AigcMobEvent.CreateButtonResultEvent,
                    aigcDataSource,
                    { }
                )
            }
        }
    }

    /**
     * Asks the exit API to load the draft named by the AI theater navigation config, but only
     * while the theater generation is still loading. The guards run in order: a theater model is
     * present, no earlier request was made, TheaterModelMapper.shouldCreate returns true, and the
     * status is LOADING. Once one request has been made, every later call returns at the flag
     * check. It is called from the preview status observer and from launchAiTheaterCreation.
     */
    fun loadAiTheaterInfo() {
        val model = editModel.aigcBusinessModel.aiTheaterModel ?: return
        // Checked before shouldCreate and the status lookup, so repeated status emissions after
        // the request do no further work.
        if (loadRequested) return
        // Skips models that the mapper does not accept. The flag stays false in that case, so a
        // later call checks the model again.
        if (!TheaterModelMapper.shouldCreate(model)) return
        // Uses currentStatus(), while reportApplyStatus reads the status property directly.
        val status = model.creationModel.generationModel.currentStatus()
        // Example: a first call with status LOADING sets the flag and requests the draft, and a
        // second call returns at the flag check. A call with any other status leaves the flag
        // false, so a later emission that finds LOADING still triggers the request.
        if (status == UsageStatus.LOADING) {
            // Set before navigation is resolved and loadDraft is called. The request therefore
            // counts as made even when navInfo is null or editExitApi is missing, and no retry
            // happens in those cases.
            loadRequested = true
            // Navigation info for the AI theater config key. It may be null, in which case both
            // draft fields below fall back to defaults.
            val navInfo = BusinessResolver.resolveNavigation(AIConfigKey.AITheater)
            // A null config gives an empty save scene and a draft id of 0 in the call below.
            val draftConfig = navInfo?.draftConfig
            editExitApi?.apply {
                // All three callbacks are empty, so whether the load succeeds or fails does not
                // change this component's state, and loadRequested stays true either way.
                loadDraft(
                    draftConfig?.saveScene ?: "",
                    draftConfig?.draftId ?: 0,
                    { },
                    { },
                    { }
                )
            }
        }
    }

    /**
     * Starts a separate AI theater creation flow seeded from the current edit page. It needs an
     * Activity from the container and a theater model on the edit model, and returns silently if
     * either is missing. The steps run in this order: build a fresh CreativeModel, map the theater
     * data into it, run loadAiTheaterInfo, assemble entrance parameters, start the launcher, then
     * refresh the toolbar.
     */
    override fun launchAiTheaterCreation() {
        // The container is asked for an Activity. The value is held as a Context and passed to
        // startCreation, and a null result ends the launch before anything is built.
        val activity: Context = diContainer.resolve(null, Activity::class.java) ?: return
        // Source of the theater data mapped into the new model and of the entrance info used for
        // the enter parameters.
        val model = editModel.aigcBusinessModel.aiTheaterModel ?: return
        // Builds a new CreativeModel with positional arguments, so every argument must stay in the
        // constructor's parameter order. Most slots receive null, zero, false, empty strings,
        // fixed constants or collections created right here, not values taken from editModel. One
        // slot is filled by CreativeModelDefaults.create(). CreativeInfo gets
        // CreationIdProvider.newCreationId(), which gives the new flow its own creation id, read
        // back through creativeInfo below.
        val creationVideoModel = CreativeModel(
            CreativeInitialModel(
                ProfileParametersModel(""),
                DMCameraModel(
                    false, null, "", false, false, false, "", null, -1, false, 0, "", -1,
                    "", false, false, null, false, null, null, null, null, null, null, false, false, false, null, null,
                    null, false, null, true, false, "", null, null, null, null
                ),
                null, null, null, null, null, null,
                HighLightVideoParametersModel(),
                null, null, null, null, null, null, null, null, null, null, null, null,
                CollectMusicModel(null, false, false, false, false, null)
            ),
            EventData(null, null, "", null, "", ""),
            RecordData(
                "", "", null, null, null, 0, 0, 0, null, 15000L, 0.0f, 0, false, null, null,
                null, 0, null, -1, null, false, "", "", null
            ),
            RecordEffectModel(),
            LoadMusicAndEffectModel(0),
            RecordDowngradeModel(false, false, null, null, false),
            ReuseSoundAndEffectModel(null, null, false),
            AYMobCacheModel(ArrayList<AYCacheUnit>()),
            LandingModel(null, null),
            null,
            FlashModel(false, false, HashSet<String>(), HashSet<Int>()),
            BeautyModel(),
            CountDownModel(null, null),
            RecordMobModel(""),
            AlbumModel(
                null, ArrayList<ImportVideoInfo>(), 0, 0, false, null, "", null,
                LinkedHashSet<String>(), LinkedHashSet<String>(), null, 0
            ),
            GreenScreenEffectModel(0),
            NewGreenScreenEffectModel(false, true, GreenScreenMaterial.DEFAULT, false),
            ImportModel(0),
            AlbumMobModel(0),
            VolumeInfoModel(-1.0f, -1.0f),
            MusicVolumeInfoModel(null, null, Float.MIN_VALUE),
            SoundEffectInfoModel(ArrayList<SoundEffect>(), false, true),
            MusicBuzModel(
                false, null, null, null, 1.0f, false, null, null, false, null, null,
                0, MusicModel.FromSection.OTHER.ordinal, false, false, 0L, 0, null, null, null, 0, 0, false, null,
                null, 0, 0, null, null, null,
                false, null, null, false, false, null, null, null, false, null, false, false, false, false, false,
                null, 0,
                null, 0, 0, 0, null, false, false, 0, 0, 0, false, 0, 0, null, "", null, false, null, null, null, 0L,
                false, false, "", null, null, false, 0.0f, "", 0, null, null, null, null, null, null, 0, false, false,
                null, null, null, null, null, null, null, 0, false, false, false, null, null, true, false, 0, 0, 0, 0,
                MusicBuzCompatModel(null, null)
            ),
            MdpInfoModel(false),
            StickPointModel(0),
            null,
            EditModel(null, null, false, null, -1L, -1L, false, false, true, -1, null, false, true, LinkedHashSet<String>(), ""),
            null,
            TimePortalModel(false, false, false, null, null, "", "", null, null, 0, -1, true, null),
            EditEffectModel(
                ArrayList<EffectPointModel>(), null, -1, false, "", false, false, ArrayList<String>(),
                ArrayList<Effect>(), ArrayList<VideoAnimModel>(), ArrayList<String>(), ArrayList<String>(),
                ArrayList<String>(), ArrayList<String>(), ArrayList<String>(), ArrayList<String>(), 0
            ),
            EditBackSaveModel(false, "shoot"),
            NLEInfoModel("", "", 0, null, true, null),
            EditStickerModel(false, null, null, 0.0f, 0.0f, "", "", TextStickerChallenges(LinkedList<AVChallenge>())),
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
                false,
                HashMap<String, String>(),
                BoundedLinkedSet<String>(100),
                BoundedLinkedSet<String>(100),
                BoundedLinkedSet<String>(100),
                ArrayList<String>(),
                ArrayList<String>(),
                "",
                "",
                ArrayList<GenItem>(),
                null,
                AIRewriteModel(null, false, LinkedHashMap<Int, CachePoweredTexts>(), false, false)
            ),
            SoundSyncModel(null),
            FilterModel(false, 0, null, null, null, null, -1.0f, null),
            RecordFilterModel(null, null, null, null, null, null, null),
            MirrorMode(false, false),
            DuetModel(null, null, null, 0, null, "", 0, null, 0, null, "", false, null, null, false, ""),
            "null",
            "",
            -1,
            StitchModel(null, null, null, null),
            MobileEffectsModel2(ArrayList<UploadableMobileEffect2>(), LinkedHashMap<String, MobileEffectsModelExtraValue>()),
            PrePublishStatusModel(0),
            PostPageModel(),
            FollowUpPublishTrackerModel("", "", false, null, null, null),
            PostLandingModel(false, 31),
            PublishPreviewModel(""),
            PublishModel(0, 0, 0, 0, 0, null, 0, null, null, null, UploadSpeedInfo(-6L, "", -6L, -6L, -1), null),
            PublishSecureModel("", ""),
            SparkPublishModel(false, false),
            Text2ImageModel(
                null, ArrayList<String>(), CopyOnWriteArrayList<TextImageTaskInfo>(), "", null, null, null, null,
                null, null, null, false, "", true, "", true, "", "", "", "", "", null, null, null, null, false, null,
                false, ArrayList<TextImageTaskInfo>(), null, null
            ),
            PublishCustomCoverModel(0, 0, 0, 0, 0, "select_type"),
            PublishMobParams(0, -2, -2, -2, PublishMobParamType.NONE.value, 0.0, ArrayList<MainTrackMediaInfo>()),
            CoverPublishModel(
                EffectTextModel(false, null, null, null, null),
                -1.0f,
                false,
                0,
                ArrayList<Float>(),
                "",
                false,
                UploadCustomizeCoverInfo(0, "", 0, 0, 0.0, 0),
                CopyOnWriteArrayList<CoverNewItem>(),
                CoverPreviewInfo(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0, 0)
            ),
            DraftInfoModel(
                false, false, false, 0L, "", false, "scene", null, -1, 0, "", 0L, 0,
                false, -1, "", 0L, "", false, true, false, false, 0L
            ),
            MicDataModel(-1.0f, false, false, false, false, -1),
            CheckPointModel(0),
            LoudnessBalanceModel(ArrayList<Int>(), 0.0, 0.0, "", Collections.synchronizedMap(LinkedHashMap())),
            AudioAlgorithmModel(false, false, false, false, false, -1.0f, -1.0f, -1.0f, -1.0f, false, false),
            AudioVolumeAdjustModel(-1.0),
            AudioCopyrightDetectModel(
                false, false, "", false, null, null, ArrayList<Int>(), -1, HashMap<String, String>(),
                false, false, 0L, false, false, 0L
            ),
            VoiceConversionModel(),
            ReuseAwemeTTSAndVCRefIDsModel(null, null, null, null, null, null),
            TtsVoiceInfo(null, null, null, null, null),
            InstantCloneConsumptionModel("", null),
            MixEditingModel(null, ArrayList<EffectMobParams>(), null, null, "", "", null, null, null, false),
            TTSModel(Collections.synchronizedMap(LinkedHashMap()), 0, null),
            CapcutVcTTSModel(),
            StreamVoiceConversionModel(null, null, "", HashMap<String, String>(), "", "", false, "", "", false),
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
                CommerceToolsTcmModel(false, null, null, null, null, null, "0", null, 0, false, false, false, null, 0, false),
                null,
                null,
                false,
                false,
                null,
                0,
                CommerceToolsStickerContext(),
                CommerceToolsMusicModel(),
                CommerceToolsMusicContext(),
                IBEContext()
            ),
            null,
            null,
            null,
            null,
            AutoCutModel(),
            AutoPickModel(ArrayList<AutoPickMediaModel>(), null, null, "", false, null, false, false),
            AutoCutAnchorModel(
                null, AutoCutAnchorType.CUT_SAME.value, null, null, null, null, null, null, null, null, null, null,
                ArrayList<AutoCutMediaModel>(), null, null, 0, null, null
            ),
            ImageAlbumData(),
            PhotoModeEditingStage(null, null, false, false, false),
            TemplateSchemaData(null, null, null, null, false),
            UgcTemplateData(
                false, false, null, null, null, null, null, null, null, false,
                false, "", false, false, null, null, null, null, null
            ),
            PhotoModeTemplateData(null, null, false, null, false, true, null, null, false),
            null,
            ImageEffectTemplateReuseData(null, false, null),
            PUgcTemplateData(),
            MvModel(null, -1, null, null, null, -1, null, -1, false, null, false, null, null, false, false, false),
            null,
            TemplateData(
                null, null, null,
                CameraSlotModel(ArrayList<VideoTemplateSlot>(), -1, ArrayList<MediaModel>(), -1, null, false)
            ),
            TemplateAnchorData(false, false, null, null),
            null,
            null,
            TrendingUploadModel("", "", 0, null),
            HDRModel(0),
            VEBytevc1Model(0),
            CommonMobParamModel(
                false, "", false, "", false, false, false, null, null,
                false, null, null, null, null, EditDescMobModel(0), ArrayList<String>(), null, false, "", false, -1L,
                -1, -1, -1, -1, EditPageFunctionTracking(false, false, false, false, false, false),
                0, "", ArrayList<String>(), "video", null, null, null
            ),
            PrivacySettingModel(
                0, 0, 0, 0, false, null, AIGCInfo(0, false, 0), true, ContentCheckInfo(false, false, -1), null, 0, "",
                CopyOnWriteArrayList<String>()
            ),
            CreatorModel(0L),
            AnsaPromptModel(0),
            ChangeAvatarModel(),
            OnThisDayData(
                false, 0, 0, "", 0L, ArrayList<Int>(), false, 0, "", 0, 0, 0, null, 0, 0L, true,
                false, false, "", 0, null, false, false
            ),
            null,
            MusicShareStoryData(null, null, -16777216, -16777216, null, null, null, null, null, null, null, null),
            StickerNewEngineModel(),
            null,
            MagicCombineEffectModel(ArrayList<CombineEffectPointModel>(), TaskInfoInCreativeModel(false, true, 0)),
            PaidContentVideoModel("", "", "", "", ""),
            StoryShootModel(
                null, null, null, false, false, null, false, 0, 0.0f, false,
                null, false, null, "", null, StoryLivePhotoMode.NONE, false, null, null,
                StoryShootType.UNKNOWN.value, null, null, false
            ),
            StoryEditModel(0),
            null,
            null,
            CollabInfoModel(null),
            StreaksData(
                "", "", false, false, -1, "", 0, 0, null,
                StoryStreakStickerState(false, false, null, null, false, null, false, null, false, null, false, null),
                "", "", "", "", false, false
            ),
            StorySocialEventStickerModel(
                false,
                0,
                StoryCommonStickerModel(720, 1280, null, "", ArrayList<String>(), ArrayList<String>(), false, null),
                null,
                null,
                StorySocialEventStickerMobParam("", "", "")
            ),
            null,
            SocialModel(null, 1, 1, null),
            CreativeFlowData(
                null, null, null, null, null, null,
                AutoSelectedAnchorInfos(null, null, null, null, null, null),
                null,
                CreativeDurationExtra(0L, 0L, 0L),
                null,
                NLEEditModel(false, true),
                false,
                null,
                null,
                PublishConfig(0)
            ),
            CreativeInfo(CreationIdProvider.newCreationId(), 0, null),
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
                null, CopyOnWriteArraySet<String>(), CopyOnWriteArraySet<String>(), CopyOnWriteArraySet<String>(),
                CopyOnWriteArrayList<EditorProEffectInfo>(), null, null, null, null,
                false, ConcurrentHashMap<String, String>(), 0, null, false, false, null, false, false, false, false
            ),
            EditorProSchemeModel(null, null, false, null),
            OpenPlatformModel(null, null, null, ""),
            MigrateModel(false),
            "",
            AISelfModel(
                false, 0, null, null, null, false, null, null, null, null, null, null,
                null, 2, null, null, null, null, 0, null, null, null, null, null, false
            ),
            AISelfScanFaceModel(0),
            RestoreModel(0),
            null,
            null,
            GamePoiModel("", ""),
            ProductRecommendModel(null, null),
            null,
            LiveRecordModel(ArrayList<Long>()),
            ArrayList<MediaLocationMetaDataModel>(),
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
                null, null, null, AIAliveRestoreData(null, null), null, null, false, false, null,
                AILiveUsageStatus.NOT_APPLY, AILiveUsageStatus.NOT_APPLY, false, null, false, 0, false,
                AILivePhotoConsumptionModel(false, null, false, null, null, false),
                null,
                PromptPageMobParam(
                    0L, -1L, -1L, false, "", false, false, false, false, false,
                    AILivePhotoRecallWay.NONE, false, false, null, null, 0, null, null, null
                ),
                PageDataCache(
                    PromptRequestState(),
                    PromptRequestState(),
                    null,
                    PromptModel("", "", PromptType.NONE, "", "", "", false),
                    false, false, false, false, false, null
                ),
                null,
                NewPromptPageModel(false)
            ),
            AIGCBusinessModelSet(null),
            NewBackgroundVideoPipelineModel(0),
            DetailPageRecallDraftModel(0),
            DraftBoxModel(null, null, false, "", null, null, null),
            null,
            AIGCOfflineModel(),
            AigcMetadataModel(false, false, "", ""),
            LandscapeVideoModel(0.0f, 0.0f, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0),
            null, null, null, null, null, null, null, null, null
        )
        // Must come after construction because the mapper needs the new model's creativeInfo. The
        // mapped result is stored on the new model's aigcBusinessModel; editModel's own theater
        // model is left as it is.
        creationVideoModel.aigcBusinessModel.aiTheaterModel = TheaterModelMapper.mapTo(model, creationVideoModel.creativeInfo, false)
        // Runs against editModel's own theater model, not the one just mapped. Launching can
        // therefore also issue the pending draft load when the current generation is LOADING and
        // no request has been made yet.
        loadAiTheaterInfo()
        // Supplies the scene name, ref page name and recall way used to build the entrance info
        // below.
        val entranceInfo = model.contextModel.aigcEntranceInfo
        // Read from the new model, so it is the creative info created with the fresh creation id.
        val creativeInfo = creationVideoModel.creativeInfo
        // The entrance info starts from the factory with the shoot way (an empty string when
        // mShootWay is null), the scene name and the ref page name. copy() then sets needFixScene
        // to true, takes the page type and enter method from editModel, and sets both mix flags to
        // false. Example: when entranceInfo.recallWay is null, the recall way becomes
        // RecallWay.VIDEO_EDIT_PAGE.
        val enterParams = IAITheaterCreationLauncher.EnterParams(
            creativeInfo,
            creationVideoModel,
            null,
            null,
            AIGCEntranceInfoFactory.create(editModel.mShootWay ?: "", entranceInfo.sceneName, entranceInfo.refPageName)
                .copy(
                    needFixScene = true,
                    fromPageType = editModel.enterFrom,
                    createEnterMethod = editModel.shootEnterMethod,
                    recallWay = entranceInfo.recallWay ?: RecallWay.VIDEO_EDIT_PAGE,
                    isShootMix = false,
                    isMultimodalMix = false
                )
        )
        // If the feature service or its launcher is null, no creation starts and no error is
        // raised. The toolbar refresh below runs in either case.
        IAITheaterFeatureService.get()?.creationLauncher?.startCreation(enterParams, activity, true)
        (editToolbarApi as? EditToolbarView)?.apply {
            // Runs only when the toolbar API resolved to an EditToolbarView.
            updateToolbar()
        }
    }

    /**
     * Lifecycle entry. It registers the status observer before reporting, and the report runs once
     * per onCreate call.
     */
    override fun onCreate() {
        // The base class's onCreate runs first, before this component is used as the observer
        // owner.
        super.onCreate()
        // Observed with this component as the owner. When there is no preview API or no status
        // stream, no observer is registered and status changes never trigger the load.
        editPreviewApi?.statusLiveData()?.observe(this@AiTheaterEditComponent) {
            // The emitted value is ignored. Each emission only re-runs the guarded load, which
            // returns at the flag check once a request has been made.
            loadAiTheaterInfo()
        }
        // Runs independently of the load. A generation already in SUCCESS_APPLY or FAIL is
        // reported here even if no draft load is ever requested.
        reportApplyStatus()
    }
}
