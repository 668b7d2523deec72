/*
 * Fragment scene for the tools page that routes events from its state flow to APIs backed by the
 * scene context. On activity creation it attaches its state, seeded with a CreativeModel from the
 * actions. It then binds each event type to its target APIs. Visibility and init-param events are
 * handled only while the scene is at least STARTED. Finally the root view is padded by the status
 * bar height.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R

internal class AIPlaygroundToolsScene : BaseFragment2<AiPlaygroundToolsStates, AIPlaygroundToolsActions>() {

    /**
     * Each API is the same scene context cast to another interface. If the context does not
     * implement one, the cast throws on first use.
     */
    val uploadState: AIPlaygroundUploadApi by lazy { requireSceneContext() as AIPlaygroundUploadApi }
    private val headerState: AIPlaygroundHeaderApi by lazy { requireSceneContext() as AIPlaygroundHeaderApi }
    private val promptState: AIPlaygroundPromptApi by lazy { requireSceneContext() as AIPlaygroundPromptApi }
    private val logicState: AIPlaygroundLogicApi by lazy { requireSceneContext() as AIPlaygroundLogicApi }
    private val settingsState: AIPlaygroundSettingsApi by lazy { requireSceneContext() as AIPlaygroundSettingsApi }
    private val loadingState: AIPlaygroundLoadingApi by lazy { requireSceneContext() as AIPlaygroundLoadingApi }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils5.inflate(inflater, R.layout.kc, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AlsVmConfigurator.observe(this) {
        }

        configureSceneDefaults("AIPlaygroundToolsScene") {
        }

        // This is read before attachToScene so that the initial state carries this model.
        val sceneData: CreativeModel = getActions().creativeModelSupplier()
        attachToScene(this, "AIPlaygroundToolsScene") {
            AiPlaygroundToolsStates(sceneContext = getSceneContext(), creativeModel = sceneData)
        }

        bindState(stateFlow, ImageSelectEvent) { event ->
            uploadState.updateUploadImages(event.jsonMump)
        }
        bindState(stateFlow, PromptChangeEvent) { event ->
            promptState.updatePrompt(event.jsonMump)
        }

        bindState(stateFlow, SubmitEvent) {
            loadingState.handleSubmitUi(it.jsonMump)
        }

        bindState(stateFlow, CancelEvent) {
            promptState.handleCancelUi(it.jsonMump)
        }


        bindState(stateFlow, ErrorEvent) {
            // Inside updateUiState, it is the current UI state and shadows the event, so the event
            // payload is never read. Only errorEvent is replaced with a new one.
            updateUiState {
                it.copy(errorEvent = it.errorEvent.makeNewEvent())
            }
        }

        // When visible, it subscribes, sets the title if one is given, and passes the payload to
        // the upload and prompt APIs. When hidden, it unsubscribes and clears both.
        bindStateAtLifecycle(stateFlow, VisibilityEvent, Lifecycle.State.STARTED) { visibilityEvent ->
            if (visibilityEvent.visible) {
                logicState.subscribeAigcStatus()
                if (visibilityEvent.title != null) {
                    headerState.updateTitle(visibilityEvent.title?:"")
                }

                uploadState.handleSubscribeAigcResponse(visibilityEvent.jsonMump)
                promptState.handleSubscribeAigcResponse(visibilityEvent.jsonMump)

            } else {
                logicState.unSubscribeAigcStatus()
                uploadState.cleanSubscribeAigcResponse()
                promptState.cleanSubscribeAigcResponse()

            }
        }

        bindStateAtLifecycle(stateFlow, InitParamsProperty, Lifecycle.State.STARTED) {
            // The same params go to the header, prompt and settings APIs, in that order.
            headerState.handleAigcParamsUi(it)
            promptState.handleAigcParamsUi(it)
            settingsState.handleAigcParamsUi(it)
        }

        val statusBarHeight = ScreenUtils.getStatusBarHeight(getSceneContext())

        // The top padding keeps content below the status bar. If mView is null, no padding is
        // applied.
        mView?.setPadding(0, statusBarHeight, 0, 0)
    }
}
