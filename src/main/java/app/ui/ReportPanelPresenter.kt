/*
 * Drives the report panel. On create it registers a keyboard listener. It shows the panel for a
 * chosen media item and records the typed reason and picked phrases in state. On generate it sends
 * a ReportModel through a lazily made generation runner. Every input goes through setState copies
 * of EditorProAIGCReportPanelStates, and generation reads them back with getState. Showing
 * registers a back-press handler with NavigationUtils and closing unregisters it, so the two calls
 * come in pairs.
 */
package app.ui

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener

import ui.slot.UISlotComponent

class ReportPanelPresenter(
    val parentScene: SceneHost,
    override val diContainer: DiContainer
) : UISlotComponent<AigcPanelApi, ReportPanelView,
        EditorProAIGCReportPanelStates, ReportPanelEvent>(parentScene), DiContainerOwner, AigcPanelApi {
    private val repository by lazy { get<AigcRepository>() }

    private val keyboardListener by lazy { get<SoftKeyBoardListener>() }
    private val reportParamDialogClickListener by lazy { get<BackPressHandler>() }
    private fun observeKeyboard() {
        // Adds a new ReportOptionListener on each call. In this class only onCreate calls it.
        keyboardListener.addListener(ReportOptionListener(this))
    }

    override fun onMediaSelected(model: EditorProAIGCMediaItemModel) {
        // While the panel is already visible, new selections are ignored, so register is not
        // called a second time.
        if (hasPendingResults()) return
        NavigationUtils.get(parentScene).register(this, reportParamDialogClickListener)
        setState { copy(itemModelState = model) }
        show()
    }

    override fun getEventFactory(): () -> ReportPanelEvent {
        return { ReportPanelEvent(this) }
    }

    override fun closePanel() {
        NavigationUtils.get(parentScene).unregister(reportParamDialogClickListener)
        // Emits closeKeyboard before hiding, so an open keyboard gets the signal too.
        setState { copy(closeKeyboard = ConsumeOnce(Unit)) }
        hide()
    }

    override fun hasPendingResults(): Boolean {
        // Only SHOW and SHOW_WITH_ANIMATION count as pending. NONE or any other state returns
        // false.
        return getState().panelUIState == PanelUiState.SHOW || getState().panelUIState == PanelUiState.SHOW_WITH_ANIMATION
    }

    override fun onPromptChanged(s: String) {
        setState { copy(reportInputState = s) }
    }

    override fun onResultsLoaded(list: List<String>) {
        setState { copy(reportInputSelectionsState = list) }
    }

    override fun onGenerateClicked() {
        // Loading begins before the request. The callback below sends ConsumeOnce(false) to end
        // it.
        setState { copy(showLoading = ConsumeOnce(true)) }
        // category_id is 3 for TEXT_TO_IMAGE_REPORT panels and 4 for any other type. The video URL
        // is filled only for T2V items and the image URL only for T2I items. The other URL, or
        // both when no item is set, gets an empty string.
        generationRunner.generate(
            type = AIGCGenerationParamType.T2I_TYPE,
            param = ReportModel(
                category_id = if (getState().panelUIType == CreationType.TEXT_TO_IMAGE_REPORT) 3 else 4,
                report_reason = getState().reportInputState.orEmpty(),
                report_expectations = getState().itemModelState?.param?.promptDescription.orEmpty(),
                report_reference_image_path = getState().itemModelState?.referenceImagePath.orEmpty(),
                report_video_url = if (getState().itemModelState?.type == AIGCGenerationParamType.T2V_TYPE) getState().itemModelState?.serverDownloadUrl else "",
                report_image_url = if (getState().itemModelState?.type == AIGCGenerationParamType.T2I_TYPE) getState().itemModelState?.serverDownloadUrl else "",
                magic_report_phrases = getState().reportInputSelectionsState.orEmpty()
            ),
            callback = {
                setState { copy(showLoading = ConsumeOnce(false)) }
            }
        )
    }

    fun createGenerationApi(): AigcGenerationApi {
        return AigcGenerationRunner(diContainer, lifecycleScope)
    }

    override fun clearData() {
        // Emits only a one-shot clear signal. The stored item, reason and phrases stay in state.
        setState { copy(clearData = ConsumeOnce(Unit)) }
    }

    override fun onCreate() {
        super.onCreate()
        observeKeyboard()
    }

    override fun getPanelStateFactory(): () -> EditorProAIGCReportPanelStates {
        return { EditorProAIGCReportPanelStates() }
    }

    /**
     * Built on first use in onGenerateClicked. By then the presenter is created, so lifecycleScope
     * is in use.
     */
    private val generationRunner by lazy { createGenerationApi() }
}
