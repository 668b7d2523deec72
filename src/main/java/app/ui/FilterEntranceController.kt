/*
 * Handles a tap on the edit filter entrance. openFilterPanel logs the click and returns early
 * unless the edit API, its NLE model and the edit model are all available. If
 * hasMultipleFilterSlots is false, it hides the filter panel. Otherwise it shows an AI-live
 * confirm dialog, shows a remove-filter dialog, or opens the filter panel scene, taking the first
 * condition that matches. Every path past the early returns records the entrance with a source
 * string and whether the panel opened. Collaborators come from lazy values built over the
 * constructor's providers.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS374S0200000_15
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS542S0100000_15

class FilterEntranceController(
    val diContainerProvider: Function0<DiContainer>,
    val sceneProvider: Function0<Scene?>,
    val onPanelOpened: Function0<Unit>?,
) {
    var dialog: Dialog? = null
    var popupHelper: FilterPanelState2? = null

    val diContainerLazy: DeferredValue2<DiContainer?> = LazyFactory3.create(AwS542S0100000_15(this, 1137))
    val contextLazy: DeferredValue2<Context?> = LazyFactory3.create(AwS542S0100000_15(this, 1132))
    val editApiLazy: DeferredValue2<VideoPublishEditView?> = LazyFactory3.create(AwS542S0100000_15(this, 1134))
    val filterPanelLazy: DeferredValue2<CaptionEditorView?> = LazyFactory3.create(AwS542S0100000_15(this, 1136))
    val previewLazy: DeferredValue2<EditFilterApi?> = LazyFactory3.create(AwS542S0100000_15(this, 1133))
    val liveDataLazy: DeferredValue2<CreativeViewModel?> = LazyFactory3.create(AwS542S0100000_15(this, 1135))

    fun openFilterPanel() {
        BeautyEventLogger.logEvent("click_edit_filter_entrance")
        val editApi = currentEditApi() ?: return
        val nleEditorContext = editApi.nleModel ?: return
        val model = currentEditModel() ?: return

        val hasMultiple = TimelineQueries.hasMultipleFilterSlots(nleEditorContext)
        var panelOpened = false
        // source is "edit_page" on every branch except the one that opens the panel, which uses
        // the enter mode's value.
        val source = if (!hasMultiple) {
            hideFilterPanel()
            "edit_page"
        } else {
            // Checks run in order: AI live mode, template use, auto-cut eligibility or filter
            // enablement, then visibility of tab 15.
            when {
                model.aiLivePhotoModel.isAiLiveModeOn() -> {
                    AiLiveComponentRegistrar.showFilterConfirmDialog(
                        contextLazy.value,
                        "filter",
                        AwS409S0200000_15(this, model, 182)
                    )
                    "edit_page"
                }

                // The == true comparison treats a null edit API as not using a template.
                currentEditApi()?.let { TemplateUsageKt.isUsingAnyTemplate(it.templateState().value, model) } == true -> {
                    showRemoveFilterDialog()
                    "edit_page"
                }

                !VideoEditPageUtils.isAutoCutEligible(model) || !FilterTrackChecker.shouldEnableFilter(model, nleEditorContext) -> {
                    showRemoveFilterDialog()
                    "edit_page"
                }

                // Only an explicit false matches; a null view model or null tab value falls
                // through to opening the panel.
                liveDataLazy.value?.getTabVisible(15)?.value == false -> {
                    showRemoveFilterDialog()
                    "edit_page"
                }

                else -> {
                    val enterMode = InitIntent.OPEN_FILTER_PANEL_FROM_FILTER_ICON
                    val screenId = enterMode.value
                    // onPanelOpened runs first, and panelOpened becomes true even when the scene
                    // or filter panel is null and nothing actually opens.
                    onPanelOpened?.invoke()
                    sceneProvider.invoke()?.let { scene ->
                        filterPanelLazy.value?.openScene(
                            scene,
                            EditorProEnterMode(
                                null, false, false, false, false,
                                true, false, false, enterMode, false,
                                false, false, null, false, false, 64991
                            )
                        )
                    }
                    panelOpened = true
                    screenId
                }
            }
        }
        // Runs after every branch, including the hide and dialog branches.
        EditModelHolder3.recordFilterEntrance(model, source, panelOpened, 2)
    }

    /**
     * Looks up the edit model in the DI container; returns null when no container is available.
     */
    fun currentEditModel(): VideoPublishEditModel? {
        return currentDiContainer()?.let {
            it.get(null, VideoPublishEditModel::class.java) as VideoPublishEditModel?
        }
    }

    fun currentEditApi(): VideoPublishEditView? = editApiLazy.value

    fun currentDiContainer(): DiContainer? = diContainerLazy.value

    /**
     * Returns silently unless both context and edit model exist. The dialog cannot be cancelled,
     * and its show event is tracked with parameters that FilterReporter fills in.
     */
    fun showRemoveFilterDialog() {
        val activity = contextLazy.value ?: return
        val model = currentEditModel() ?: return
        val builder = TextSheetBuilder(activity).apply {
            setMessageRes(R.string.i2y)
            cancelable = false
            DialogHelper.configure(this, AwS374S0200000_15(this@FilterEntranceController, model, 279))
        }
        CoinTaskDialog(builder).show()
        val param = linkedMapOf<String, Any>().apply {
            FilterReporter.reportRemoveWindow(model, this)
        }
        EventLogger13.trackEventAll("ep_filter_remove_window_show", param)
    }

    fun hideFilterPanel() {
        // Hides the filter panel in the preview, then resets the edit API's panel state.
        previewLazy.value?.updateFilterPanel(true, false)
        currentEditApi()?.updatePanelState(false, false, false, false)
    }
}
