/*
 * Manages the add-yours sticker during editing. It reads and rewrites that sticker through the
 * sticker API, applies topics to it, and closes the popup of a lazily built recommend presenter on
 * preview, mode and visibility events. Dependencies resolve lazily from the DI container.
 * Observers are bound only in onCreate, after the base setup. Topic handling picks either a
 * follow-topic update or a plain sticker rewrite, based on the follow-sticker test and
 * FeatureFlags4.followTopicEnabled.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class AddYoursStickerPresenter(override val diContainer: DiContainer) :
    AddYoursPanel2, BaseComponent2(), DiContainerOwner
{
    // The edit model is used without null checks. The lookups below are nullable, and stickerApi,
    // editPreviewApi and imageModeSwitchApi are reached only through safe calls.
    val model by Di.lazyGet(diContainer, VideoPublishEditModel::class.java, null)

    val stickerApi by Di.lazyGetOptional(diContainer, GlobalStickerApi::class.java, null)

    private val editSecondPageState by Di.lazyGetOptional(diContainer, AudioController::class.java, null)

    val editPreviewApi by Di.lazyGetOptional(diContainer, EditPreviewApi2::class.java, null)

    private val imageModeSwitchApi by Di.lazyGetOptional(diContainer, BundleProvider::class.java, null)

    private var addYoursModel: AddYoursStickerModel? = null

    // There is one presenter per instance, built on first access and shared by bindObservers,
    // applyTopic and getAddYoursRecommend, so every dismiss targets the same popup.
    val secondPageState by lazy {
        AddYoursRecommendPresenter(diContainer)
    }

    private var checked: Boolean = false

    val newEngineFlag by lazy {
        DistinctLiveData<Boolean>()
    }

    private val addYoursHelper: AbilityState by lazy {
        AddYoursTrackPanelHelper(diContainer)
    }

    // Reads the sticker fresh on each call. It is null when the API is absent, when no add-yours
    // item exists, or when the item's model is not an AddYoursStickerModel.
    override fun getAddYoursModel(): AddYoursStickerModel? {
        return stickerApi?.getStickerItems(StickerType4.ADD_YOURS)?.firstOrNull()?.getStickerModel() as? AddYoursStickerModel
    }

    override fun getTrackPanel(): AbilityState {
        return addYoursHelper
    }

    override fun applyTopic(topicId: String) {
        val findFirstOrNull = stickerApi?.getStickers()?.firstOrNull { it.stickerType == StickerType4.ADD_YOURS }

        // The follow path needs a follow add-yours model, the flag on and an existing sticker. A
        // follow sticker with the flag off, or no sticker at all, falls to the else branch.
        if (v4.isFollowAddYoursSticker(model) && FeatureFlags4.followTopicEnabled && findFirstOrNull != null) {
            // Captured before the update so the report gets the previous topic text.
            val topicText = (findFirstOrNull as? AddYoursStickerModel)?.topicText
            stickerApi?.updateTopic(StickerType4.ADD_YOURS, findFirstOrNull, topicId) { sticker, result ->
                if (result is StickModelOperationResult.Success) {
                    CreationStickerPluginReporter.reportModifyTopic(model, sticker, topicText)
                }
            }
        } else {
            if (findFirstOrNull is AddYoursStickerModel) {
                // A candidate sticker is now shown for real, so the recommend popup closes and a
                // "Displaying" card event is logged.
                if (findFirstOrNull.isCandidateState()) {
                    secondPageState.getRecommendPopup().dismiss()
                    AddYoursStickerHelper2.sendAddYoursCardEvent(model, findFirstOrNull, "Displaying")
                }
                // The copy is rebuilt positionally from the sticker's own fields, with two slots
                // fixed to the literals false and true.
                stickerApi?.updateSticker(
                    findFirstOrNull.copy(
                        findFirstOrNull.baseStickerModel,
                        findFirstOrNull.topicID,
                        findFirstOrNull.topicText,
                        findFirstOrNull.topicTextFromRecommendTopicList,
                        findFirstOrNull.visible,
                        findFirstOrNull.editable,
                        findFirstOrNull.clickable,
                        findFirstOrNull.addYoursInvitees,
                        findFirstOrNull.addYoursEnterMethod,
                        findFirstOrNull.isOperationSet,
                        findFirstOrNull.fontSize,
                        findFirstOrNull.topicType,
                        findFirstOrNull.followTopicText,
                        findFirstOrNull.followTopicId,
                        findFirstOrNull.needRemindUserCanChangeTopic,
                        findFirstOrNull.isEdited,
                        findFirstOrNull.sourceOfTrendsAddYoursInVideo,
                        false,
                        findFirstOrNull.initialRecommendTopicByContent,
                        findFirstOrNull.videoCount,
                        true,
                        findFirstOrNull.recommendAyInitialScale
                    )
                )
            }
            // Runs in every non-follow case, even with a null sticker, and ignores the outcome.
            stickerApi?.updateTopic(StickerType4.ADD_YOURS, findFirstOrNull, topicId) { _, _ -> }
        }
    }

    // When the recommend feature is off for this model, nothing is bound.
    private fun bindObservers() {
        if (!AddYoursRecommendHelper.canShowAddYoursRecommend(model)) {
            return
        }

        // Mode switches and preview readiness both close the popup. Preview readiness uses the
        // image event when NewFrontEndImageModeSetting is enabled and the video event otherwise.
        imageModeSwitchApi?.getModeSwitchEvent()?.observe(this) {
            secondPageState.getRecommendPopup().dismiss()
        }

        (if (NewFrontEndImageModeSetting.enabled) editPreviewApi?.getImagePreviewReadyEvent() else editPreviewApi?.getPreviewReadyEvent())?.observe(this) {
            secondPageState.getRecommendPopup().dismiss()
        }

        secondPageState.recommendSticker.observe(this) { sticker ->
            if (sticker?.stickerType == StickerType4.ADD_YOURS) {
                addSticker(sticker)
            }
        }

        if (PublishEditModelUtils.isPhotoCreationNotNows(model)) {
            val api = editPreviewApi
            // Applies only to photo creation with a PhotoEditPreviewApi, and dismisses only on a
            // true value.
            if (api is PhotoEditPreviewApi) {
                api.getImageLoadedData()?.observe(this) {
                    if (it == true) {
                        secondPageState.getRecommendPopup().dismiss()
                    }
                }
            }
        }

        if (v4.isAddYoursEntryEligible(model)) {
            val stickerModel = model.creativeModel.stickerModel
            secondPageState.updateTosTimeStamp(stickerModel.tosTimeStampForAyCommend)
        }

        ShowFlagBinder.bindShowFlags(newEngineFlag, this, editSecondPageState) {
            if (!it) {
                secondPageState.getRecommendPopup().dismiss()
            }
        }

    }

    override fun getAddYoursRecommend(): AddYoursRecommend {
        return secondPageState
    }

    // The parameter shadows the model property, hence this.model. A follow sticker with the flag
    // off goes to addSticker; otherwise the current sticker is reapplied with an empty topic id.
    override fun setAddYoursModel(model: AddYoursStickerModel?) {
        if (v4.isFollowAddYoursSticker(this.model) && FeatureFlags4.followTopicEnabled.not()) {
            addSticker(model)
        } else {
            applyTopic("")
        }
    }

    fun asApiComponent(): AddYoursPanel2 {
        return this
    }

    override fun getApiComponent(): ApiComponent {
        asApiComponent()
        return this
    }

    override fun onCreate() {
        super.onCreate()
        bindObservers()
    }

    override fun addSticker(model: StickerModel?) {
        // The fallback lookup runs at call time, before scheduling. A null result makes the task
        // return without reporting.
        val stickerModel = model ?: stickerApi?.getStickers()?.find { it.stickerType == StickerType4.ADD_YOURS }

        ProcessRunner.run {
            execute(this@AddYoursStickerPresenter.getActivity(), defaultPriority()) {
                stickerModel ?: return@execute

                EditPluginReporter.sendLaunchPopUpWindowEnterEvent(
                    model = this@AddYoursStickerPresenter.model,
                    stickerType = StickerType4.ADD_YOURS.name,
                    launchType = "click",
                )

            }
        }
    }

    fun sendTopic(param: AddYoursStickerModel, type: String) {
        // Each call creates a new IO scope. Nothing awaits the Deferred, so the report runs
        // detached from the caller.
        CoroutineScope(Dispatchers.IO).async {
            EditPluginReporter(
                model = model,
                stickerModel = param,
                drawType = type,
                isPublishPreview = false,
            ).reportPostWithSticker()
        }
    }
}
