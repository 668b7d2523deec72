/*
 * Drives the AI dubbing toggle among the publish options. It decides whether the option is on,
 * writes that choice into the shared VideoPublishEditModel, and mirrors it into enabledLiveData
 * and the option state. initByAnchors sets the model's default and registers a listener, so each
 * anchor added later runs refresh, which re-reads eligibility and rebuilds the description. A tap
 * that changes the check goes through optionCallback to setDubbingEnabled, and a click on the
 * disabled cell shows a toast explaining why it is unavailable.
 */
package app.ui

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class AiDubbingPresenter(container: DiContainer) :
    PublishComponent(container), VisibilityView {

    val fragmentActivity: FragmentActivity by provide(diContainer, FragmentActivity::class.java, null)
    val model: VideoPublishEditModel by provide(diContainer, VideoPublishEditModel::class.java, null)
    private val rootScene: OnAddAnchorListenerReceiver by provide(diContainer, OnAddAnchorListenerReceiver::class.java, null)
    val moreOptionApiComponent: MoreOptionApiComponent by provideLazy(diContainer, MoreOptionApiComponent::class.java, null)

    /**
     * Holds the current on/off value. isVisible reads it and treats null as false, so any write
     * here changes what optionCallback reports as checked.
     */
    private val enabledLiveData = MutableLiveData(false)

    override val scene: StateProvider = DefaultStateProvider

    override val anchorType: CellKey = AnchorTypes.AI_DUBBING

    override val enabledData: LiveData<Boolean> = enabledLiveData

    /**
     * The lambda reads isVisible each time it is invoked, so it returns whatever enabledLiveData
     * holds at that moment.
     */
    override val initialState: () -> AiDubbingOptionState = {
        AiDubbingOptionState(isEnabled = isVisible)
    }

    override val optionCallback: OptionCallback = OptionCallback(
        isChecked = { isVisible },
        onDisabledClick = { showAuthorizationTip() },
        onCheckedChange = { checked -> setDubbingEnabled(checked) },
    )

    override val isVisible: Boolean
        get() = enabledLiveData.value ?: false

    override fun refresh() {
        val enabled = AiDubbingUtils.isAiDubbingEnabled(model)
        // Init DubbingEnabled
        if (enabled && model.creativeModel.aiDubbing?.enableVideoAIDubbing == null) {
            AiDubbingUtils.setAiDubbingEnabled(model, true)
        }

        enabledLiveData.value = enabled
        setState { state ->
            state.copy(
                isEnabled = enabled,
                description = AiDubbingUtils.buildLearnMoreText(fragmentActivity, model)
            )
        }
    }

    /**
     * Unlike setDubbingEnabled, this also rebuilds the description and sends no tracking event.
     */
    override fun setVisible(enabled: Boolean) {
        enabledLiveData.value = enabled
        AiDubbingUtils.setAiDubbingEnabled(model, enabled)
        setState { state ->
            state.copy(
                isEnabled = enabled,
                description = AiDubbingUtils.buildLearnMoreText(fragmentActivity, model)
            )
        }
    }

    fun setDubbingEnabled(enabled: Boolean) {
        // This must be read before enabledLiveData is written, because isVisible reads that value.
        // Read afterwards, it would always equal enabled and the event would never fire.
        val previousEnabled = isVisible
        AiDubbingUtils.setAiDubbingEnabled(model, enabled)
        enabledLiveData.value = enabled
        setState { state -> state.copy(isEnabled = enabled) }
        reportAuthChange(previousEnabled, enabled)
    }

    fun showAuthorizationTip() {
        val context: Context = fragmentActivity
        // Branches are checked in order. Photo mode or a missing dubbing anchor gives g1w, and a
        // missing translate option gives g1x. When the option is usable the result is null and the
        // method returns without a toast.
        val text = when {
            model.isPhotoCreationMode -> context.getString(R.string.g1w)
            !AiDubbingUtils.hasAiDubbingAnchor(model) -> context.getString(R.string.g1w)
            !AiDubbingUtils.hasAiVideoTranslateOption(model) -> context.getString(R.string.g1x)
            else -> null
        } ?: return

        val toast = ToastBuilder(fragmentActivity)
        toast.setAutoDismiss(true)
        toast.setText(text)
        toast.show()
    }

    override fun initByAnchors() {
        // Sets true only when the model has no AIDubbing object at all. refresh, by contrast, also
        // fills in a missing flag inside an existing object.
        if (AiDubbingUtils.canUseAiDubbing(model) && model.creativeModel.aiDubbing == null) {
            AiDubbingUtils.setAiDubbingEnabled(model, true)
        }

        val enabled = AiDubbingUtils.isAiDubbingEnabled(model)
        enabledLiveData.value = enabled
        setState { state -> state.copy(isEnabled = enabled) }

        // Registers with rootScene so that anchors added later re-run refresh.
        registerAnchorListener()
    }

    private fun registerAnchorListener() {
        rootScene.registerOnAddAnchorListener {
            refresh()
        }
    }

    // Logs only when the toggle actually changes state.
    private fun reportAuthChange(previousEnabled: Boolean, enabled: Boolean) {
        if (previousEnabled != enabled) {
            EventTracker.trackEventAll(
                "ai_dubbing_toggle",
                EventParams().apply {
                    putString("enter_from", model.enterFrom)
                    putString("content_type", model.getContentTypeStr())
                    putString("content_source", model.contentSourceType)
                    // Example: a change from off to on sends creator_auth_on. The other three
                    // parameters come straight from the edit model.
                    putString("action_type", if (enabled) "creator_auth_on" else "creator_auth_off")
                }.params
            )
        }
    }
}
