/*
 * Toolbar entrance for the beauty panel. On init it observes composer change events from the
 * beauty contract and sets the item's icon from the current node name. On entry it logs a click
 * and toggles the panel's checked state. The panel comes from the injected LiveChallengeView, or
 * failing that from the record page's panel holder.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.beauty.BeautyPanelContract
import app.toolbar.ToolbarItemState

class BeautyPanelEntrance(
    sceneHost: SceneHost,
    diContainer: DiContainer
) : ToolbarPresenter(diContainer) {

    private val lifecycleOwner: LifecycleOwner = sceneHost
    private val activity by DiProvider.inject<HostActivity>(diContainer)
    private val beautyApiComponent by DiProvider.inject<BeautyPanelContract>(diContainer)
    private val beautyPanelApiComponent by DiProvider.injectOrNull<LiveChallengeView>(diContainer)
    private val recordAdapterApi by DiProvider.injectOrNull<RecordPageComponents>(diContainer)
    private val lazyBeautyFilter by DiProvider.injectOrNull<BeautyFilterConfig>(diContainer, "lazyBeautyFilter")

    override val entranceType: EntranceType = EntranceType.BEAUTY

    override fun onInit() {
        // When the filter is lazily loadable, observation waits for the contract to be registered,
        // and the early return keeps this path from touching beautyApiComponent. When injectOrNull
        // gives null, the eager branch below runs.
        if (lazyBeautyFilter?.isLazyLoadable() == true) {
            // The beauty component is loaded lazily, so wait until it is registered
            ComponentRegistry.registerComponent(diContainer, BeautyPanelContract::class.java) { component ->
                component.getComposerInfo().getChangeEvents().observe(lifecycleOwner, Observer {
                    updateState {
                        // The icon is derived only from the node name in each change event.
                        copy(drawable = MBeautyAbFeatureGate.getMBeautyIcon(it.currentNodeName).iconId)
                    }
                })
            }
            return
        }
        beautyApiComponent.getComposerInfo().getChangeEvents().observe(lifecycleOwner, Observer {
            updateState {
                copy(drawable = MBeautyAbFeatureGate.getMBeautyIcon(it.currentNodeName).iconId)
            }
        })
    }

    override val initialState: () -> ToolbarItemState = {
        ToolbarItemState(drawable = MBeautyFeatureGate.RES_ID_BEAUTY_OFF)
    }

    override fun onEnter(toolbarView: ToolbarView, state: ToolbarItemState) {
        super.onEnter(toolbarView, state)
        BeautyEventLogger.logEvent("click_beauty_entrance")
        var panelApi = beautyPanelApiComponent
        // Fallback chain in which any null (adapter, holder or held panel) ends the method
        // quietly. In that case the click has already been logged but nothing is toggled.
        if (panelApi == null) {
            val adapterApi = recordAdapterApi ?: return
            val holder = adapterApi.getBeautyPanelHolder() ?: return
            panelApi = holder.get() ?: return
        }
        panelApi.setChecked(!panelApi.isChecked())
    }

}
