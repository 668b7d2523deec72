/*
 * Shows and hides a filter panel scene whose panel object, FilterPanelScene3, is built lazily from
 * filter data found in the DI container. The first showPanel call attaches the panel to the host;
 * later calls only animate it in. hidePanel goes through the panel's touch handler. panelConfig is
 * created during construction and passed to the optional touchInterceptProvider in init, before
 * any panel exists.
 */
package app.ui

import android.app.Activity
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import kotlin.jvm.functions.Function0

class FilterPanelScene2(
    private val sceneHost: SceneHost6,
    override val diContainer: DiContainer,
    private val sceneIndex: Int,
    private val categoryBinder: CategoryBinder,
    private val editorProvider: EditorProvider,
    private val useChildLookup: Boolean,
    touchInterceptProvider: ((FilterPanelConfig) -> Unit)?
) : AbstractScene2<FilterPanelViewModel>(), DiContainerOwner {

    private val filterName: String = "build_in"

    /**
     * Set after the first sceneHost.add, so the panel is added to the host only once however often
     * showPanel runs.
     */
    private var sceneAttached = false

    // Host Activity, looked up in the DI container.
    private val context: Activity by DiProvider.bindContext(diContainer, Activity::class.java, null)

    override val parentScene: SceneHost6
        get() = sceneHost

    override val viewModelFactory: Function0<FilterPanelViewModel> = { FilterPanelViewModel(panelConfig) }

    override fun showPanel() {
        if (!sceneAttached) {
            sceneHost.add(sceneIndex, panelViewModel, "RecordFilterPanelScene")
            sceneAttached = true
        }
        val panel = panelViewModel
        panel.showAnimated()
        // pendingFlagUpdate is cleared before the preference is written, so the flag is stored at
        // most once per panel.
        if (panel.pendingFlagUpdate && !FilterPanelSettings.isFlagSet()) {
            panel.pendingFlagUpdate = false
            FilterPanelPrefs.setFlag(panel.requireApplicationContext(), true)
        }
    }

    override fun hidePanel() {
        val panel = panelViewModel
        // Does nothing if the panel isn't shown or has no touch handler.
        if (panel.isPanelShown) {
            panel.touchHandler?.hide()
        }
    }

    fun findFilterSourceData(): FilterSourceData? {
        // Looks the filter list up in this container or via the component registry;
        // throws if the list has no filter named filterName.
        return if (useChildLookup) {
            val items = diContainer.resolve(FilterResource::class.java, null).filterItemsLiveData?.value ?: return null
            items.first { filter -> filter.name == filterName }
        } else {
            // Registry path: returns null if no FilterResource is registered or its list has no
            // value yet.
            val registry = diContainer.resolve(ComponentRegistry4::class.java, null)
            val repo: FilterResource = registry.resolveOrNull(FilterResource::class.java) ?: return null
            val items = repo.filterItemsLiveData?.value ?: return null
            items.first { filter -> filter.name == filterName }
        }
    }

    /**
     * Lazy and unsynchronized, so panelConfig (declared below) is set before the first access,
     * which should come from a single thread. If no source data is found, the panel still gets
     * built with null repository, intensity source and logic.
     */
    private val panelViewModel: FilterPanelScene3 by lazy(LazyThreadSafetyMode.NONE) {
        val source = findFilterSourceData()

        FilterPanelScene3(
            context = context,
            sceneHost = sceneHost,
            categoryBinder = categoryBinder,
            editorProvider = editorProvider,
            repository = source?.repository,
            intensitySource = source?.intensitySource,
            filterLogic = source?.logicStore,
            config = panelConfig
        )
    }

    /**
     * Must stay declared before init, which passes this config to touchInterceptProvider.
     */
    val panelConfig = FilterPanelConfig(0)

    init {
        touchInterceptProvider?.invoke(panelConfig)
    }
}
