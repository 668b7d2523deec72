/*
 * Keeps the panel configuration for a video tag container and turns it, on first demand, into one
 * priority presenter per panel. Each presenter is launched through its own FcpRootContainer, and
 * its view is added to the container view. The presenter map and the tag-to-panel map are built
 * once while empty and then cached, so panelConfig and containerView must be set before the first
 * getProtocolMap call. Node queries, reset and visibility updates all go through getProtocolMap
 * and fan out to each presenter, with results merged into flat maps.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.VideoTagContainer
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility
import com.ss.android.ugc.feed.platform.componentmanager.createFcpNodeProtocol
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FcpPolicyState(
    videoTagContainer: VideoTagContainer,
    val componentPriorityData: () -> FeedComponentPriorityData?,
    private val videoParamsProvider: () -> VideoItemParams?,
    private val enableDynamic: Boolean,
    private val componentType: ComponentType,
    private val ability: IFcpPolicyAbility
) : FcpNodeWrapper<PriorityProtocol> {
    /**
     * Every launched root container uses this host.
     */
    private val tagContainerHost: AssemHost = videoTagContainer

    /** Panel pattern configuration */
    var panelConfig: PanelConfigSource? = null

    /** Container view */
    var containerView: ViewGroup? = null

    /** Panel key to presenter */
    private val protocolMap = ConcurrentHashMap<String, BindingPresenter>()
    /** Tag key to panel key */
    private val keyToPanelMap = ConcurrentHashMap<String, String>()

    /** Observable list of priority protocols */
    val protocolsLiveData: MutableLiveData<CopyOnWriteArrayList<PriorityProtocol>> =
        MutableLiveData<CopyOnWriteArrayList<PriorityProtocol>>()

    init {
        // LiveData.setValue requires the main thread, so construction must happen there. The list
        // is non-null from the start.
        protocolsLiveData.value = CopyOnWriteArrayList()
    }

    /**
     * Merges each presenter's nodes into one map. If two panels share a key, the one iterated last
     * wins, and ConcurrentHashMap gives no fixed order.
     */
    override fun getNodes(): Map<String, PriorityProtocol> {
        return getProtocolMap()
            .mapValues { (_, presenter) -> presenter.getNodes() }
            .toMutableMap()
            .values
            .flatMap { it.entries }
            .associate { (key, value) -> key to value }
    }

    override fun getTagNodes(): Map<String, PriorityProtocol> {
        return getGroupedProtocols()
            .values
            .flatMap { it.entries }
            .associate { (key, value) -> key to value }
    }

    override fun getExtraNodes(): Map<String, PriorityProtocol> {
        return getNestedProtocols()
            .values
            .flatMap { it.entries }
            .associate { (key, value) -> key to value }
    }

    /**
     * Builds the presenters first if none exist yet, then resets each one.
     */
    override fun unBind() {
        reset()
    }

    override fun setActive(active: Boolean) {
    }

    override fun getComponentType(): ComponentType {
        return componentType
    }

    override fun onParamsChanged(itemParams: VideoItemParams) {
    }

    override fun onPause() {
    }

    fun getKeyToPanelMap(): ConcurrentHashMap<String, String> {
        // Built only while empty. If panelConfig is null or yields no tags, the build is retried
        // on the next call.
        if (keyToPanelMap.isEmpty()) {
            val newMap = ConcurrentHashMap<String, String>()
            panelConfig?.config?.forEach { (_, panelConfig) ->
                val tagSources = panelConfig.tagSource.keys()
                val componentKey = panelConfig.key
                if (!tagSources.isNullOrEmpty()) {
                    // A tag listed by two panels maps to whichever panel is iterated last.
                    tagSources.forEach { tag ->
                        newMap[tag] = componentKey
                    }
                }

            }
            keyToPanelMap.putAll(newMap)
        }
        return keyToPanelMap
    }

    /**
     * Generate all protocols based on configuration
     */
    fun getProtocolMap(): ConcurrentHashMap<String, BindingPresenter> {
        // A null or empty panelConfig leaves the map empty, so the next call tries again. Once
        // filled, the map is never rebuilt here.
        if (protocolMap.isEmpty()) {
            val newMap = ConcurrentHashMap<String, BindingPresenter>()
            panelConfig?.config?.forEach { (_, panelConfig) ->
                val container = PriorityContainer(panelConfig.componentType)
                // The same box feeds both the node protocol key and ComponentMatchPredicate, so
                // both compare against this panel's component type.
                val type = ValueBox<ComponentType>()
                type.element = panelConfig.componentType
                val rootContainer = FcpRootContainer()
                // Passes this state back as both the primary and the secondary policy provider,
                // along with the shared priority-data supplier.
                rootContainer.launchComponents(
                    FcpNodeContext(
                        tagContainerHost,
                        createFcpNodeProtocol(type.element.key),
                        HolderPolicySecondaryProvider(this)
                    ),
                    type.element.key,
                    ForkJoinPoolHolder.pool(),
                    componentPriorityData,
                    VideoItemParamsSource(videoParamsProvider) { },
                    HolderPolicyPrimaryProvider(this),
                    ComponentMatchPredicate(this, type),
                    MainHandlerExecutor,
                    panelConfig.callback,
                    null,
                    scope = {}
                )
                val policy = FcpPriorityContainer(
                    container,
                    rootContainer,
                    enableDynamic
                )
                // Stored under the panel key, the same key that getKeyToPanelMap maps tags to.
                newMap[panelConfig.key] = policy
                policy.bindContainer(panelConfig.view, panelConfig.tagSource, null)
                // If containerView is still null here, the panel view is never added, because
                // later calls reuse the cached map.
                containerView?.addView(panelConfig.view)

                // Priority container tag
                if (ShakeDetectConfigHolder.isEnabled()) {
                    ComponentTagUtils.attachTag(
                        rootView = panelConfig.view,
                        componentTag = panelConfig.key,
                        containerView = containerView,
                        config = null
                    )
                }
            }
            protocolMap.putAll(newMap)
        }
        return protocolMap
    }

    /** Get tag nodes, grouped by panel key */
    fun getGroupedProtocols(): Map<String, Map<String, PriorityProtocol>> {
        // Keys are panel keys, and an empty config gives an empty map.
        return getProtocolMap().mapValues { it.value.getTagNodes() }.toMutableMap()
    }

    /** Get extra nodes, grouped by panel key */
    fun getNestedProtocols(): Map<String, Map<String, PriorityProtocol>> {
        return getProtocolMap().mapValues { it.value.getExtraNodes() }.toMutableMap()
    }

    /** Reset components */
    fun reset() {
        getProtocolMap().forEach { (_, p) -> p.reset() }
    }

    /** Update visibility of all presenters */
    fun updateVisibility(visible: Boolean) {
        // Each presenter gets a null protocol together with the visibility flag.
        getProtocolMap().forEach { (_, p) ->
            p.onPriorityUpdate(null, visible, true)
        }
    }
}
