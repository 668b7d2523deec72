/*
 * Drives the camera layout toolbar entrance and its option panel. It supplies the fragment's
 * initial state and action callbacks, turns entrance clicks into open and close dispatches, and
 * keeps the entrance in step with the layout state flow. State reaches the fragment only as
 * dispatched copies of CameraLayoutToolbarStates, while panelVisible mirrors whether the panel is
 * open. Subscriptions made in onCreate are disposed in onDestroy.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import ui.slot.UISlotComponent

class CameraLayoutToolbarComponent(
    private val sceneContext: SceneHost6,
    override val diContainer: DiContainer
) : UISlotComponent<SlotUIApiB, CameraLayoutFragment, CameraLayoutToolbarStates, CameraLayoutToolbarActions>(sceneContext),
    DiContainerOwner,
    SlotUIApiB {

    companion object {
        /**
         * Grid limit placed into the initial state by layoutStates.
         */
        const val MAX_GRID_COUNT = 8
    }

    val toolbarApi: ToolbarView2? by DiProvider.getLazy(this.diContainer, ToolbarView2::class.java, null)
    private val shortVideoContext: ShortVideoContext = this.diContainer.require(ShortVideoContext::class.java, null)
    private val planCUIApiComponent: ShortVideoComponent by DiProvider.get(this.diContainer, ShortVideoComponent::class.java, null)
    val layoutStateComponent: LayoutStateApi by DiProvider.get(this.diContainer, LayoutStateApi::class.java, null)
    val layoutMobComponent: InitResultAlt by DiProvider.get(this.diContainer, InitResultAlt::class.java, null)
    private val disposables = DisposableBag()

    /**
     * The HIDE_PANEL and SHOW_PANEL events observed in onCreate clear and set this flag; while it
     * is false, onToolbarClicked only logs and returns.
     */
    private var commonUiVisible = true

    /**
     * True between openPanel and closePanel; onToolbarClicked reads it to decide which of the two
     * to call.
     */
    val panelVisible = MutableLiveData(false)
    /**
     * The listeners decide whether the entrance is locked, and the first non-null hintTextRes
     * among them feeds the toast in onPanelOpened.
     */
    private val listeners = ConcurrentHashSet<EntranceMode>()

    /**
     * Every add unlocks the entrance, even when the set already held the value.
     */
    override fun addListener(value: EntranceMode) {
        listeners.add(value)
        toolbarApi?.controller?.setLocked(EntranceType5.LAYOUT, false)
    }

    /**
     * Locks the entrance only once the set is empty, so with two listeners added, removing one
     * leaves it unlocked.
     */
    override fun removeListener(value: EntranceMode) {
        listeners.remove(value)
        if (listeners.isEmpty()) {
            toolbarApi?.controller?.setLocked(EntranceType5.LAYOUT, true)
        }
    }

    override val panelVisibleLiveData: LiveData<Boolean>
        get() = panelVisible

    /**
     * Returns a factory: each call builds fresh callbacks, and the Boolean passed to
     * onLayoutItemClicked is ignored.
     */
    override val layoutActions: () -> CameraLayoutToolbarActions
        get() = {
            CameraLayoutToolbarActions(
                onLayoutItemClicked = { layoutMode, _ -> onLayoutSelected(layoutMode) },
                onOffItemClicked = { onLayoutSelected(LayoutMode9.OFF) },
                onPanelBackgroundClicked = { closePanel() }
            )
        }

    /**
     * Pushes the choice to the fragment for highlighting, then reports it. A shootMode of 0 is
     * first replaced by the mode of the default shoot tab, and the entrance label is "draft" for
     * content opened from a draft, otherwise "anchor".
     */
    override fun onLayoutSelected(value: LayoutMode9) {
        dispatch { copy(updateSelectionForUI = LiveValue(value)) }
        if (shortVideoContext.shootMode == 0) {
            val defaultTag = ServiceLocator30.get().shootTabs.getDefaultShootTabTag(shortVideoContext)
            shortVideoContext.shootMode = StickerPanelTags.getModeForTag(defaultTag)
        }
        val entrance = if (shortVideoContext.mIsFromDraft) "draft" else "anchor"
        LayoutAnalytics.reportLayoutModeChange(shortVideoContext, null, entrance, null, value.layoutName)
    }

    /**
     * Initial state: grid limit, no pending show, hide or selection event, and selecting allowed.
     */
    override val layoutStates: () -> CameraLayoutToolbarStates
        get() = { CameraLayoutToolbarStates(MAX_GRID_COUNT, null, null, null, true) }

    /**
     * Clears the muted and recording flags on toolbarApi before toggling. A null panelVisible
     * value counts as closed, so the panel opens.
     */
    override fun onToolbarClicked(anchor: View) {
        if (!commonUiVisible) {
            CameraLayoutRegistrar.logError("CameraLayoutToolbarComponent", "onToolbarClicked but the common UI is invisible")
            return
        }

        toolbarApi?.isMuted = false
        toolbarApi?.isRecording = false

        if (panelVisible.value == true) {
            closePanel()
        } else {
            openPanel(anchor)
        }

        val model = shortVideoContext.creativeModel.cameraLayoutModel
        LayoutAnalytics.reportLayoutEntranceClick(
            shortVideoContext,
            model?.layoutApplyFrom,
            model?.layoutMode,
            true
        )
    }

    /**
     * Shows a 1000 ms toast built from the first listener that provides a hint resource, skipped
     * when none does. It then reports the entrance click with false, where onToolbarClicked passes
     * true.
     */
    override fun onPanelOpened(anchor: View) {
        listeners.firstNotNullOfOrNull { it.hintTextRes }?.let {
            ToastHelper7.showToast(
                context,
                8012,
                CreativeToastBuilder().apply {
                    message(context.resources.getString(it))
                    duration(1000L)
                }
            )
        }

        val model = shortVideoContext.creativeModel.cameraLayoutModel
        LayoutAnalytics.reportLayoutEntranceClick(
            shortVideoContext,
            model?.layoutApplyFrom,
            model?.layoutMode,
            false
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Subscribed only when toolbarApi resolves at creation. distinctUntilChanged on the
        // (enabled, layoutType) pair rewrites the entrance only when either value changes, and
        // nothing happens while the controller is null.
        toolbarApi?.let { api ->
            disposables.add(
                CameraLayoutRegistrar.bindLifecycle(layoutStateComponent.flow, this)
                    .map { layoutStateComponent.isEnabled to it.layoutType }
                    .distinctUntilChanged()
                    .subscribe { (enabled, layoutType) ->
                        api.controller?.let { updateLayout(it, enabled, layoutType) }
                    }
            )
        }

        // Other actions leave commonUiVisible unchanged.
        planCUIApiComponent.liveData.observe(this) { value ->
            if (value.action == PlanCEvent.Action.HIDE_PANEL) {
                commonUiVisible = false
            }
            if (value.action == PlanCEvent.Action.SHOW_PANEL) {
                commonUiVisible = true
            }
        }

        // Mirrors each distinct layout type from the state flow into the fragment's selection,
        // whether or not a toolbar exists.
        disposables.add(
            CameraLayoutRegistrar.bindLifecycle(layoutStateComponent.flow, this)
                .map { it.layoutType }
                .distinctUntilChanged()
                .subscribe {
                    dispatch { copy(updateSelectionForUI = LiveValue(it)) }
                }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the state-flow subscriptions added in onCreate.
        disposables.dispose()
    }

    /**
     * Runs show() before dispatching showPanel, marks AnyPanelOpenedKey on the controller, and
     * passes layoutDisabled as the negation of isEnabled.
     */
    private fun openPanel(anchor: View) {
        show()

        toolbarApi?.controller?.put(AnyPanelOpenedKey, true)
        val layoutDisabled = !layoutStateComponent.isEnabled
        dispatch { copy(showPanel = LiveValue(anchor to layoutDisabled)) }
        panelVisible.value = true
    }

    fun closePanel() {
        // hide() is deferred by 200 ms, while the hidePanel event and panelVisible = false take
        // effect at once.
        postDelayed(200L) {
            hide()
        }
        dispatch { copy(hidePanel = LiveValue(Unit)) }
        panelVisible.value = false
    }

    fun updateLayout(controller: ToolbarDataManager, usingLayout: Boolean, layoutMode: LayoutMode9) {
        CameraLayoutRegistrar.logDebug(
            "CameraLayoutToolbarComponent",
            "updateLayout, isLayoutEnabled: $usingLayout, currentLayoutType: $layoutMode"
        )
        // Writes the layout mode and uses usingLayout as the selected flag of the LAYOUT entrance.
        controller.update(EntranceType5.LAYOUT) { it.copy(layoutMode = layoutMode, selected = usingLayout) }
        // While layouts are enabled the entrance toggles the panel, otherwise it shows the blocking hint.
        controller.setOnClickListener { view ->
            if (usingLayout) onToolbarClicked(view) else onPanelOpened(view)
        }
    }
}
