/*
 * Serves as the abstract base for the view holders in a horizontal list of head cards. Helper
 * objects such as the page state, container, track, list and manager instances are looked up
 * through ScopeInjector with this holder as the key, and only on first access, so each one may be
 * null. The adapter stores the item in boundItem and the parsed model in boundData, then calls
 * bindItem. showIfCurrent runs its body once per holder instance, sends a "show" event for list
 * cards, and then hands off to the onPageShown hook.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.SeaHeadViewHolderScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.container.ISeaHeadContainerHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.list.ISeaListHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.track.ISeaTrackHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.goda.SeaGodaManagerV2

abstract class BaseHeadViewHolder<VO> constructor (
    contentView: SeaPdpMediaFrame,
    host: SearchTreeEntry,
) : SeaPdpViewHolder<SeaPdpHeadContentItemNode>(contentView), ParentScopeProvider {

    val contentView: SeaPdpMediaFrame = contentView
    val host:SearchTreeEntry = host
    /**
     * Resolved on first read and cached after that; null when the injector finds no
     * PageStateContext for this holder.
     */
    val pageStateContext: PageStateContext? by
        LazyFactory2.createLazy { ScopeInjector.get(this, PageStateContext::class.java) }
    private val extraLazy = LazyFactory2.createLazy { ScopeInjector.get(this, Any::class.java) }
    open fun createItemExtra(): ValueProvider6? = null
    var boundItem: SeaPdpHeadContentItemNode? = null
    var boundData: VO? = null
    /**
     * Set by the first showIfCurrent call even when the position check then fails, so every later
     * call returns at once.
     */
    var initialized = false
    var trackValueProvider: ValueProvider6? = null
    open fun onCreate() {}
    /**
     * False for any SeaHeaderListCard instance and true for every other holder, unless a subclass
     * overrides it.
     */
    open fun canAutoPlay() = this !is SeaHeaderListCard

    private val viewLazy = LazyFactory2.createLazy { ScopeInjector.get(this, Any::class.java) }

    private val pendantLazy = LazyFactory2.createLazy { ScopeInjector.get(this, Any::class.java) }
    val containerHelper: ISeaHeadContainerHelper? by
    LazyFactory2.createLazy { ScopeInjector.get(this, ISeaHeadContainerHelper::class.java) }
    val trackHelper: ISeaTrackHelper? by
    LazyFactory2.createLazy { ScopeInjector.get(this, ISeaTrackHelper::class.java) }
    private val godaManager: SeaGodaManagerV2? by
    LazyFactory2.createLazy { ScopeInjector.get(this, SeaGodaManagerV2::class.java) }

    val listHelper: ISeaListHelper? by
    LazyFactory2.createLazy { ScopeInjector.get(this, ISeaListHelper::class.java) }
    private val lifecycleLazy = LazyFactory2.createLazy { ScopeInjector.get(this, Any::class.java) }
    abstract fun bindItem(vo: VO)

    /**
     * Must name the same two scopes, in the same order, that getParentScopes returns.
     */
    final override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(SeaPdpFragmentScope::class.java, SeaHeadViewHolderScope::class.java))
    }

    final override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(SeaPdpFragmentScope::class.java)
        list.add(SeaHeadViewHolderScope::class.java)
        return list
    }

    open fun trackClick() {

    }
    open fun trackKey(): String? {
        return null
    }
    open fun onPageStateChanged(pageType: PageType19){}

    open fun onPageShown(position: Int, pageType: PageType19) {

    }
    var pendantTag: String? = null
    var pendantHelper: BlackLightRouterModel? = null
    /**
     * Does nothing unless the holder's current bindingAdapterPosition equals position; for
     * example, a holder at position 2 that is asked to show position 3 exits early.
     */
    fun showIfCurrent(position: Int, pageType: PageType19) {
        if (initialized) return
        initialized = true
        if (bindingAdapterPosition != position) {
            return
        }
        if (this is SeaHeaderListCard) {
            val currentBlackLightInfo = boundItem
            if (currentBlackLightInfo != null) {
                // Each link in this chain is null-safe, so if the manager, tree manager or
                // notifier cannot be resolved, no event is sent.
                val exposureHelper = godaManager?.treeManager?.notifier
                exposureHelper?.trackEvent("show", currentBlackLightInfo,null,null, false)
            }
        }
        onPageShown(position, pageType)


    }
}
