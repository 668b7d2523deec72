/*
 * Provides a shared base for an invite contact-selector template. It builds its collaborators
 * (route table, list presenter, item list, content presenter, navigator, section state and header
 * source) from the factory's config on first access and caches them, and subclasses swap pieces by
 * overriding the create methods. bindView then pushes the selector view into each collaborator's
 * view holder, and the getters it reads build any collaborator that does not exist yet. Most
 * lifecycle callbacks are empty; a few forward to the factory's eventHandler, and nothing happens
 * when that handler is null.
 */
package app.ui

abstract class BaseInviteTemplate(open val factory: ChatSessionBase) : ContactProtocol {

    /**
     * Holds the last view passed to bindView; it stays null until then.
     */
    var chatInfo: ContactSelectorContract? = null

    override fun dispatchPanelEvent(event: ContactSelectorAutoShowEvent) {
    }

    final override fun onAttach() {
    }

    override fun onPause() {
    }

    final override fun onStop() {
    }

    override fun onDetach() {
        factory.eventHandler?.onResume()
    }

    override fun onStart() {
        factory.eventHandler?.onFinish()
    }

    final override fun onSearch(query: String) {
    }

    override fun onFilter(filterId: String) {
    }

    final override fun dispatchPageEvent(event: DeferredCallback) {
        factory.eventHandler?.onHeader(event)
    }

    final override fun onResume() {
    }

    /**
     * Each getter read here creates and caches its collaborator if it is absent, so binding forces
     * all of them into existence. The hard casts hold because the final sectionState, itemList and
     * headerHolder getters only ever build DefaultRepository, ContactSelectorItems and
     * ResolvedContext. Navigator and the two presenters can be overridden, so they use as? and are
     * skipped when a subclass returns another type.
     */
    final override fun bindView(view: ContactSelectorContract) {
        chatInfo = view
        (navigator as? BaseStateHandler)?.let {
            it.viewHolder.chatInfo = view
        }
        (sectionState as DefaultRepository).viewHolder.chatInfo = view
        (itemList as ContactSelectorItems).items.forEach { source ->
            (source.configSource as? NoOpPagedDataSource)?.let {
                it.viewHolder.chatInfo = view
            }
            source.items.forEach { item ->
                (item as? GroupHeaderController)?.let {
                    it.viewHolder.chatInfo = view
                }
            }
        }
        ((headerHolder as ResolvedContext).content as? NoOpDataSource)?.let {
            it.viewHolder.chatInfo = view
        }
        (listPresenter as? SelectorItemHandler)?.let {
            it.viewHolder.chatInfo = view
        }
        (contentPresenter as? BaseContactPresenter)?.let {
            it.attachView(view)
        }
    }

    open fun dispatchAction(action: SelectorAction) {
        factory.eventHandler?.onAction(action)
    }

    open fun onItemClicked(item: SelectorContactItem) {
    }

    override fun dispatchActionEvent(action: ContactAction) {
    }

    /**
     * Caches only a non-null value. Because the default createRouteTable returns null, the getter
     * calls it again on every access until a subclass returns a table.
     */
    var routeTableCache: CreatePanelTracker? = null
    final override val routeTable: CreatePanelTracker?
        get() {
            var newObj = routeTableCache
            return if (newObj != null) newObj else {
                newObj = createRouteTable()
                routeTableCache = newObj
                newObj
            }
        }

    open fun createRouteTable(): CreatePanelTracker? {
        return null
    }

    /**
     * Uses the same lazy-cache pattern as the getters below: the first access builds through the
     * create method and later accesses return the cached instance.
     */
    var listPresenterCache: ContactSelectionHost? = null
    final override val listPresenter: ContactSelectionHost
        get() {
            var newObj = listPresenterCache
            return if (newObj != null) newObj else {
                newObj = createListPresenter()
                listPresenterCache = newObj
                newObj
            }
        }

    open fun createListPresenter(): ContactSelectionHost {
        return SelectorItemHandler(this, factory.listConfig)
    }

    /**
     * Not cached: each read returns factory.stateHandler directly.
     */
    final override val config: ChatEntranceConfig
        get() = factory.stateHandler

    /**
     * The cache is typed as the concrete ContactSelectorItems while the getter exposes
     * SelectorProvider, and bindView relies on casting it back.
     */
    var itemListCache: ContactSelectorItems? = null
    final override val itemList: SelectorProvider
        get() {
            var newObj = itemListCache
            return if (newObj != null) newObj else {
                newObj = ContactSelectorItems(this, factory.repository)
                itemListCache = newObj
                newObj
            }
        }

    var contentPresenterCache: ActionItemHost? = null
    final override val contentPresenter: ActionItemHost
        get() {
            var newObj = contentPresenterCache
            return if (newObj != null) newObj else {
                newObj = createContentPresenter()
                contentPresenterCache = newObj
                newObj
            }
        }

    open fun createContentPresenter(): ActionItemHost {
        return BaseContactPresenter(this, factory.presenterConfig)
    }

    var navigatorCache: ComponentHost6? = null
    final override val navigator: ComponentHost6
        get() {
            var newObj = navigatorCache
            return if (newObj != null) newObj else {
                newObj = createNavigator()
                navigatorCache = newObj
                newObj
            }
        }

    open fun createNavigator(): ComponentHost6 {
        return BaseStateHandler(this, factory.viewData)
    }

    /**
     * The section state cannot be overridden; it is always a DefaultRepository built from
     * factory.animHandler.
     */
    var sectionStateCache: DefaultRepository? = null
    final override val sectionState: SectionState
        get() {
            var newObj = sectionStateCache
            return if (newObj != null) newObj else {
                newObj = DefaultRepository(this, factory.animHandler)
                sectionStateCache = newObj
                newObj
            }
        }

    /**
     * Only the data source is cached. Each read of headerHolder wraps it in a new ResolvedContext
     * with the factory's contextHolder, so two reads give different wrappers over the same source.
     */
    var headerStateCache: NoOpDataSource? = null
    final override val headerHolder: DataSourceProvider
        get() {
            val cache = headerStateCache
            return if (cache != null) ResolvedContext(
                factory.contextHolder,
                cache
            ) else createHeaderState().also {
                headerStateCache = it
            }.let {
                ResolvedContext(
                    factory.contextHolder,
                    it
                )
            }
        }

    open fun createHeaderState(): NoOpDataSource {
        return NoOpDataSource(this, factory.contextHolder.headerSource)
    }

    /**
     * Builds the tag text from the instance's toString through LazyFactory2.defer; tag reads its
     * value.
     */
    val tagValue: DeferredValue2<String> = LazyFactory2.defer { "InviteTemplate ${this}" }
    final override val tag: String
        get() = tagValue.value
}
