/*
 * Routes four positional callback arguments to one of four hosts, with the branch fixed by the
 * type passed at construction. Branch 0 loads an edit-icon image. Branch 1 forwards four flags to
 * the recorder's audio controller. Branches 2 and 3 bring picked images or a material into a
 * StickerRecorder, using DiyPropParser and IconRouter for DIY props and the recorder's import
 * methods otherwise. Branch 4 submits a prop request through PropActionHandler. Branch 5 reacts to
 * draft-detail state by updating the selection bar, nav bar and list adapter. Handled branches
 * return Unit, and unknown types return null.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.lambda.LiveEventObserver
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailAssem
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditIconAssem
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.StickerRecorder
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.DiyPropParser
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS163S1100000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS617S0100000_21

// Four-argument callback; [type] selects which handler runs against [host].
class EffectPanelCallbacks : ArityLambda, Callback4 {

    /**
     * Host pairing expected by invoke: 0 needs EffectEditIconAssem, 1 to 3 need StickerRecorder, 4
     * needs PropActionHandler and 5 needs EffectDraftDetailAssem. A mismatch throws
     * ClassCastException when the host is cast.
     */
    val type: Int
    var host: Any?

    constructor(handler: PropActionHandler, type: Int) : super(4) {
        this.type = type
        this.host = handler
    }

    constructor(panel: EffectDraftDetailAssem, type: Int) : super(4) {
        this.type = type
        this.host = panel
    }

    constructor(recorder: EffectEditIconAssem, type: Int) : super(4) {
        this.type = type
        this.host = recorder
    }

    constructor(stickerRecorder: StickerRecorder, type: Int) : super(4) {
        this.type = type
        this.host = stickerRecorder
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (type) {
        0 -> {
            val iconImage = p2 as EditImage?
            val url = p3 as UrlModel?
            val coverPath = p4 as String?
            val assem = host as EffectEditIconAssem
            val target = assem.iconView
            // An edited image wins outright. Without one, EDIT mode loads the url model, and
            // PUBLISH mode loads the local cover file only when coverPath is non-empty, leaving
            // the view untouched otherwise.
            if (iconImage != null) {
                IconLoader.loadIconImage(target, iconImage.url.toString())
            } else {
                when (assem.viewModel.mode) {
                    EditMode.EDIT -> ImageLoader.loadModel(target, url)
                    EditMode.PUBLISH -> if (!coverPath.isNullOrEmpty()) {
                        ImageLoader.loadUri(target, Uri.fromFile(LocalFile(coverPath)).toString(), -1, -1)
                    }
                }
            }
            Unit
        }
        1 -> {
            val recorder = host as StickerRecorder
            // The flags are passed in argument order p1 to p4, and any argument that is not a
            // Boolean throws on the cast.
            recorder.audioHolder.audioController.updateAudio(
                p1 as Boolean,
                p2 as Boolean,
                p3 as Boolean,
                p4 as Boolean,
            )
            Unit
        }
        2 -> {
            val effect = p1 as Effect?
            val allPaths = p2 as List<String>
            val selectedPaths = p3 as List<String>
            val importOriginal = p4 as Boolean
            val recorder = host as StickerRecorder
            // DIY props get bitmaps applied directly to the effect, while other effects go through
            // the recorder's picture import.
            if (DiyPropParser.isDiyProp(effect)) {
                if (selectedPaths.isEmpty()) {
                    // With nothing selected, an empty bitmap array is applied in DefaultIconMode.
                    DiyPropParser.applyIconBitmaps(DefaultIconMode, effect, emptyArray<Bitmap>(), null)
                } else {
                    val exportSize = DiyPropParser.getExportSize(effect)
                    val onBitmapsLoaded = AwS617S0100000_21(effect, 68)
                    if (selectedPaths.isEmpty()) {
                        onBitmapsLoaded.invoke(BitmapLoadStatus.UNKNOWN, EmptyBitmapList.INSTANCE)
                    } else {
                        val bitmaps = ArrayList<Bitmap>()
                        // START is reported with the same ArrayList instance handed to
                        // BitmapMergeTask below, which also receives onBitmapsLoaded and the
                        // export size.
                        onBitmapsLoaded.invoke(BitmapLoadStatus.START, bitmaps)
                        // Loads the selected images in the background and reports them to onBitmapsLoaded
                        CoroutineLauncher.launch(
                            CoroutineManager.scope,
                            CoroutineDispatchers.background,
                            null,
                            BitmapMergeTask(selectedPaths, exportSize, bitmaps, onBitmapsLoaded, null),
                            2,
                        )
                    }
                }
                // Set right away, before background loading finishes. For example, three selected
                // paths give 3.
                recorder.selectedCount = selectedPaths.size
            } else {
                val stickerImportResult = StickerImportResult()
                // sdkExtra is copied only when resize selection is enabled and an effect is
                // present; otherwise the import result keeps its defaults.
                if (AWEResizeSelection.isResizeEnabled() && effect != null) {
                    stickerImportResult.sdkExtra = effect.sdkExtra
                }
                // When importOriginal is true, the import is deferred until the camera-ready event
                // fires. The observer receives the recorder, both path lists and the import
                // result. Otherwise the pictures are imported immediately.
                if (importOriginal) {
                    val cameraEvent = recorder.cameraApiComponent.cameraReadyEvent()
                    recorder.lifecycleOwner
                    cameraEvent.observe(
                        recorder,
                        LiveEventObserver(recorder, allPaths, selectedPaths, stickerImportResult, 1),
                    )
                } else {
                    recorder.importPicMaterials(allPaths, selectedPaths, stickerImportResult)
                }
            }
            Unit
        }
        3 -> {
            val effect = p1 as Effect?
            val resourcePath = p2 as String?
            val materialPath = p3 as String?
            val replaceByPath = p4 as Boolean
            val recorder = host as StickerRecorder
            if (DiyPropParser.isDiyProp(effect)) {
                // Mode choice: replaceByPath always uses CustomIconMode. Otherwise CustomIconMode
                // is used only when the export config is enabled and resourcePath is empty, and
                // DefaultIconMode in every other case. resourcePath must be non-null when the
                // config is enabled, or the !! throws.
                if (replaceByPath) {
                    IconRouter.applyIcon(effect, materialPath, CustomIconMode)
                } else {
                    val exportConfig = DiyPropParser.getExportConfig(effect)
                    if (exportConfig?.enabled == true && resourcePath!!.isEmpty()) {
                        IconRouter.applyIcon(effect, materialPath, CustomIconMode)
                    } else {
                        IconRouter.applyIcon(effect, materialPath, DefaultIconMode)
                    }
                }
                // A single material is applied, so the count is fixed at 1.
                recorder.selectedCount = 1
            } else {
                val stickerImportResult = StickerImportResult()
                if (AWEResizeSelection.isResizeEnabled() && effect != null) {
                    stickerImportResult.sdkExtra = effect.sdkExtra
                }
                recorder.importLocalMaterial(
                    materialPath,
                    resourcePath,
                    stickerImportResult,
                )
            }
            Unit
        }
        4 -> {
            val propId = p1 as String?
            val taskId = p2 as String?
            val extra = p3 as Map<String, String>
            val callback = p4 as PropCallback
            val handler = host as PropActionHandler
            // The map's keys go as a list, and the callback is wrapped together with the full map.
            handler.submit(
                propId,
                taskId,
                CollectionUtils.toList(extra.keys),
                PropCallbackWrapper(callback, extra),
            )
            Unit
        }
        5 -> {
            val assemHost = p1 as AssemHost?
            val state = p2 as EffectDraftDetailStateRecyclerViewData
            val selection = p3 as EffectDraftSelection
            val items = p4 as EffectDraftItems
            val dataList = state.dataList
            ALog.d("EffectDraftDetailAssem", "onChanged, $selection, $dataList")
            when (selection) {
                EffectDraftSelection.SELECTED -> {
                    val panel = host as EffectDraftDetailAssem
                    val selectedItems = ArrayList<Any?>()
                    // Counts items tagged SelectedDraftTag. Entries that are not EffectDraftItem
                    // are treated as untagged and excluded.
                    for (item in dataList) {
                        var tag: EffectDraftItemTag? = null
                        if (item is EffectDraftItem) {
                            tag = item.tag
                        }
                        if (tag is SelectedDraftTag) {
                            selectedItems.add(item)
                        }
                    }
                    val selectedCount = selectedItems.size
                    val selectedBar = panel.selectedBar
                    if (selectedBar != null) {
                        // The bar is hidden when nothing is selected and shown otherwise.
                        ViewUtils.setVisibility(if (selectedCount == 0) View.GONE else View.VISIBLE, selectedBar)
                    }
                    val countView = panel.selectedCountView
                    if (countView != null) {
                        // The text stays empty when the panel has no context; otherwise it is the
                        // label followed by the count, e.g. "(3)" for three selected items.
                        var countText = ""
                        val context = panel.getContext_2()
                        if (context != null) {
                            countText = "${context.getString(R.string.l8)}($selectedCount)"
                        }
                        countView.setText(countText)
                    }
                    val navBar = panel.navBar
                    if (navBar != null) {
                        // items decides both the start action's label and the event name passed
                        // into its click action.
                        val (actionText, actionEvent) = when (items) {
                            EffectDraftItems.SELECT_ALL -> ResUtils.getString(R.string.rty) to "select_all"
                            EffectDraftItems.DESELECT_ALL -> ResUtils.getString(R.string.la) to "deselect_all"
                        }
                        val selectAction = NavActionText()
                        selectAction.text = actionText
                        selectAction.enabled = true
                        selectAction.style = NavActionStyle.SECONDARY
                        selectAction.setClickAction(AwS163S1100000_21(panel, actionEvent, 19))
                        val navTitle = NavTitle()
                        navTitle.title = ResUtils.getString(R.string.lc)
                        val trailingAction = NavActionText()
                        trailingAction.text = ResUtils.getString(R.string.l6)
                        trailingAction.enabled = true
                        trailingAction.style = NavActionStyle.SECONDARY
                        trailingAction.setClickAction(AwS548S0100000_21(panel, 915))
                        val navActions = NavActions()
                        navActions.setStartAction(selectAction)
                        navActions.title = navTitle
                        navActions.setEndAction(trailingAction)
                        navBar.setNavActions(navActions)
                    }
                    val adapter = panel.adapter.value as EffectDraftDetailAdapter
                    val currentList = adapter.currentList
                    // The diff is computed from the old list to the new one before the adapter's
                    // list is replaced. The list is then swapped before dispatching, so the
                    // dispatched updates refer to the new data.
                    val calculateDiff = DiffCalculator.calculate(EffectDraftDiffCallback(currentList, dataList), true)
                    adapter.currentList = dataList
                    calculateDiff.dispatchUpdatesTo(adapter)
                }
                EffectDraftSelection.UNSELECT -> {
                    // An empty list closes the screen when an activity can be resolved from
                    // assemHost, and the host is not used on this path.
                    if (dataList.isEmpty()) {
                        val activity = FragmentUtils.activityOf(assemHost)
                        if (activity != null) {
                            activity.finish()
                        }
                    } else {
                        val panel = host as EffectDraftDetailAssem
                        panel.refreshUi()
                        panel.refreshSelection()
                        // When the adapter is empty after the refresh, a page-show event is
                        // reported carrying the number of draft items from the view model state.
                        if ((panel.adapter.value as RecyclerAdapter).itemCount == 0) {
                            val params: HashMap<String, String> = LinkedHashMap()
                            params["effect_draft_cnt"] =
                                "${(panel.viewModel.state as EffectDraftState).draftData.items.size}"
                            EventReporter.report("prop_draft_page_show", params)
                        }
                        val adapter = panel.adapter.value as EffectDraftDetailAdapter
                        val currentList = adapter.currentList
                        val calculateDiff = DiffCalculator.calculate(EffectDraftDiffCallback(currentList, dataList), true)
                        adapter.currentList = dataList
                        calculateDiff.dispatchUpdatesTo(adapter)
                    }
                }
                EffectDraftSelection.NOT_SET -> {
                    val panel = host as EffectDraftDetailAssem
                    // NOT_SET only refreshes the UI and selection, and leaves the adapter's list
                    // unchanged.
                    panel.refreshUi()
                    panel.refreshSelection()
                }
            }
            Unit
        }
        else -> null
    }
}
