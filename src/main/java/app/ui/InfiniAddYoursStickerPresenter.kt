/*
 * Handles the add-yours sticker through the infinite-sticker panel API: it reads and commits the
 * sticker there, applies topics, and closes the recommend popup on preview, canvas and mode
 * events. When the recommend presenter reports itself shown, or the show flag turns true, it asks
 * the panel to load the follow topic for follow stickers. onCreate binds a sticker-selected
 * listener that starts a performance track and then binds the other observers; onDestroy cancels
 * that track.
 */
package app.ui

import appinfo.AppInfo2
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.utils.CreativePerformanceMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class InfiniAddYoursStickerPresenter(override val diContainer: DiContainer) :
    AddYoursPanel2,
    BaseComponent2(),
    DiContainerOwner
{
    val model by Di.lazyGet(diContainer, VideoPublishEditModel::class.java, null)

    // Nullable. applyTopic stops at once without it, and every other use goes through safe calls.
    val infiniStickerApi by Di.lazyGetOptional(diContainer, StickerPanelView2::class.java, null)

    val editPreviewApi by Di.lazyGetOptional(diContainer, EditPreviewApi2::class.java, null)

    private val editSecondPageState by Di.lazyGetOptional(diContainer, AudioController::class.java, null)

    private val imageModeSwitchApi by Di.lazyGetOptional(diContainer, BundleProvider::class.java, null)

    private var addYoursModel: AddYoursStickerModel? = null

    private var checked: Boolean = false

    val secondPageState: AddYoursRecommend by lazy {
        AddYoursRecommendPresenter(diContainer)
    }

    val newEngineFlag by lazy {
        DistinctLiveData<Boolean>()
    }

    private val addYoursHelper: AbilityState by lazy {
        AddYoursTrackPanelHelper(diContainer)
    }

    // Takes the first add-yours sticker from the panel. It is null when the panel is absent, the
    // list is empty, or the entry is not an AddYoursStickerModel.
    override fun getAddYoursModel(): AddYoursStickerModel? {
        return infiniStickerApi?.getInfiniStickers(StickerType4.ADD_YOURS)?.firstOrNull() as? AddYoursStickerModel
    }

    override fun getTrackPanel(): AbilityState {
        return addYoursHelper
    }

    override fun applyTopic(topicId: String) {
        val stickerApi = infiniStickerApi ?: return
        val type = StickerType4.ADD_YOURS
        val findFirstOrNull = stickerApi.getInfiniStickers(type).firstOrNull()
        // With no sticker, only the topic update is sent, with a null target and a no-op callback.
        if (findFirstOrNull == null) {
            stickerApi.updateInfiniTopic(type, null, topicId) { _, _ -> }
            return
        }

        // The follow path targets the panel's sticker item rather than the list entry and stops
        // silently if no item exists. The topic text is read first, so a Success report carries
        // the old text.
        if (v4.isFollowAddYoursSticker(model) && FeatureFlags4.followTopicEnabled) {
            val topicText = (findFirstOrNull as? AddYoursStickerModel)?.topicText
            val infinity = stickerApi.getInfiniStickerItems(type).firstOrNull() ?: return
            stickerApi.updateInfiniTopic(type, infinity, topicId) { _, result ->
                if (result is StickModelOperationResult.Success) {
                    CreationStickerPluginReporter.reportModifyTopic(model, infinity.getStickerModel(), topicText)
                }
            }
            return
        }

        if (findFirstOrNull is AddYoursStickerModel) {
            // A candidate sticker is now displayed, so the popup closes and a "Displaying" event
            // is logged.
            if (findFirstOrNull.isCandidateState()) {
                secondPageState.getRecommendPopup().dismiss()
                AddYoursStickerHelper2.sendAddYoursCardEvent(model, findFirstOrNull, "Displaying")
            }
            // Committed with StickerUpdateMode.COMMIT as a positional copy of the sticker's own
            // fields, with two slots fixed to the literals false and true.
            stickerApi.updateInfiniSticker(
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
                ),
                StickerUpdateMode.COMMIT
            )
        }

        // Reached for any non-follow sticker, including one that is not an AddYoursStickerModel.
        // This path sends no topic update, so topicId goes unused here.
        stickerApi.notifyStickerChanged(findFirstOrNull)
    }

    private fun bindObservers() {
        // Nothing is bound when the recommend feature is off for this model.
        if (!AddYoursRecommendHelper.canShowAddYoursRecommend(model)) {
            return
        }

        imageModeSwitchApi?.getModeSwitchEvent()?.observe(this) {
            secondPageState.getRecommendPopup().dismiss()
        }

        editPreviewApi?.getPreviewReadyEvent()?.observe(this) {
            secondPageState.getRecommendPopup().dismiss()
        }

        // Each true show state triggers a follow-topic load attempt.
        secondPageState.getShowState().observe(this) {
            if (it == true) {
                checkEditPreview()
            }
        }
        if (PublishEditModelUtils.isCanvasVideoType(model)) {
            editPreviewApi?.getCanvasPreviewReadyEvent()?.observe(this) {
                secondPageState.getRecommendPopup().dismiss()
            }
        }
        if (v4.isAddYoursEntryEligible(model)) {
            secondPageState.updateTosTimeStamp(model.creativeModel.stickerModel.tosTimeStampForAyCommend)
        }

        // False closes the popup and stops. True triggers the follow-topic load, the same as a
        // true show state.
        ShowFlagBinder.bindShowFlags(newEngineFlag, this, editSecondPageState) {
            if (!it) {
                secondPageState.getRecommendPopup().dismiss()
                return@bindShowFlags
            }
            checkEditPreview()
        }
    }

    // Only follow stickers load the topic. checked becomes true inside the panel's callback, not
    // at call time.
    private fun checkEditPreview() {
        if (!v4.isFollowAddYoursSticker(model)) {
            return
        }
        infiniStickerApi?.loadFollowTopic {
            checked = true
        }
    }

    fun asApiComponent(): AddYoursPanel2 {
        return this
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

    override fun addSticker(model: StickerModel?) {
        // Resolved at call time. Inside the task, a null sticker ends it without the launch
        // report.
        val stickerModel = model ?: infiniStickerApi?.getInfiniStickers(StickerType4.ADD_YOURS)?.firstOrNull()

        ProcessRunner.run {
            execute(this@InfiniAddYoursStickerPresenter.getActivity(), defaultPriority()) {
                stickerModel ?: return@execute

                EditPluginReporter.sendLaunchPopUpWindowEnterEvent(
                    model = this@InfiniAddYoursStickerPresenter.model,
                    stickerType = StickerType4.ADD_YOURS.name,
                    launchType = "click",
                )
            }
        }
    }

    // Binds the model to AddYoursPerfTracker in both cases. It then either starts the named track
    // at the current time, with -1L and null extras, or cancels the same track name.
    fun reportPerformance(isTrackStart: Boolean) {
        AddYoursPerfTracker.bindModel(model)
        if (isTrackStart) {
            CreativePerformanceMonitor.startTrack(
                "tool_performance_add_yours_edit",
                AppInfo2.currentTimeMillis(),
                -1L,
                null,
                null
            )
        } else {
            CreativePerformanceMonitor.cancelTrack("tool_performance_add_yours_edit")
        }
    }

    fun sendTopic(param: AddYoursStickerModel, type: String) {
        // Each call creates a new IO scope. The Deferred is not awaited, so the report runs
        // detached.
        CoroutineScope(Dispatchers.IO).async {
            EditPluginReporter(
                model = model,
                stickerModel = param,
                drawType = type,
                isPublishPreview = false,
            ).reportPostWithSticker()
        }
    }

    override fun getApiComponent(): ApiComponent {
        asApiComponent()
        return this
    }

    override fun onCreate() {
        super.onCreate()
        // Every sticker-selected event starts a track. The listener is bound before bindObservers,
        // so it exists even when the recommend feature is off.
        infiniStickerApi?.getStickerSelectedEvent()?.observe(this) {
            reportPerformance(true)
        }
        bindObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        reportPerformance(false)
    }

}
