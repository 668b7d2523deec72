/*
 * Holds a ContactProtocol and a set of helper objects. Each helper is built lazily on its getter's
 * first call and receives this state.
 */
package app.ui

internal class GroupInboxState(
    panelProtocol: ContactProtocol
) : ProtocolHolder {
    private val protocolLazy = LazyFactory2.lazy { panelProtocol }
    /**
     * The helpers are given this while construction is still running, but lazy delays creating
     * them until a getter is first called.
     */
    private val chatEntranceLazy = LazyFactory2.lazy { ChatEntranceConfig(this) }
    private val componentHostLazy = LazyFactory2.lazy { ComponentHost6(this) }
    private val groupRouterLazy = LazyFactory2.lazy { GroupRouter(this) }
    private val actionItemHostLazy = LazyFactory2.lazy { ActionItemHost(this) }
    private val contactSelectionLazy = LazyFactory2.lazy { ContactSelectionHost(this) }
    private val selectorProviderLazy = LazyFactory2.lazy { SelectorProvider(this) }
    private val dataSourceLazy = LazyFactory2.lazy { DataSourceProvider(this) }
    private val createPanelLazy = LazyFactory2.lazy { CreatePanelTracker(this) }
    private val searchPageLazy = LazyFactory2.lazy { SearchPageDataChecker(this) }
    /**
     * This line runs during construction and reads protocolLazy through getProtocol, so it must
     * stay below the protocolLazy declaration; Kotlin runs property initializers in order.
     */
    private val protocolHolder = GroupProtocolHolder(getProtocol())

    private var listener: ContactSelectorContract? = null

    fun getActionItemHost() = actionItemHostLazy.value

    fun getCreatePanelTracker() = createPanelLazy.value

    fun getSelectorProvider() = selectorProviderLazy.value

    fun getGroupTabs() = contactSelectionLazy.value

    fun getGroupFeatures() = searchPageLazy.value

    fun getGroupSettings() = componentHostLazy.value

    fun getGroupRouter() = groupRouterLazy.value

    fun getGroupEntries() = dataSourceLazy.value

    fun getGroupPolicy() = chatEntranceLazy.value

    override fun getProtocol(): ContactProtocol {
        return protocolLazy.value
    }

    /**
     * Each call replaces any listener set before.
     */
    override fun setCallback(l: ContactSelectorContract) {
        listener = l
    }
}
