/*
 * Builds a share panel's state from a ShareRequestBuilder3 in a single construction pass, since
 * Kotlin runs property initializers and init blocks in declaration order. The first init block
 * starts a config timer, the second dedups, orders, filters and badges the panel items, the run of
 * properties after it copies builder settings, and the last init block copies the mutable page
 * fields and stops the timer. Item availability is written into the companion badgeFlags map,
 * which every instance shares. Timings go to ShareDurationTracker, ShareTimingReporter and
 * ShareOrderLogger.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import Y.ItemOrderComparator

/**
 * The builder is only a constructor parameter and is not kept as a property, so every builder
 * value the panel needs is copied during construction.
 */
class ProductListState2(builder: ShareRequestBuilder3) {
    var isShowing = false
    var panelController: PanelController? = null
    /**
     * items, loadMode and itemKeys are replaced in the second init block, so these empty defaults
     * are never seen after construction.
     */
    var items: List<PanelItem> = ArrayList()
    var loadMode: LoadStrategy = LoadStrategy.SYNC
    var itemKeys: List<String> = ArrayList()
    /**
     * These defaults last only until the final init block, which overwrites them and parentView
     * from the builder.
     */
    var clickToRespondDuration = 100L
    var defaultEnabled = true
    var itemsCache: ShareItemFilterChain<PanelItem> = ShareItemFilterChain.create(NoOpComparator.INSTANCE)
    var pageUrl = ""
    var pageId = ""
    var pageTitle = ""
    var parentView: View? by WeakLazyHolder<View> { null }
    /**
     * Declared without values here, so the second init block must assign all three on every path
     * for the class to compile.
     */
    var extraItems: List<SharePanelItem>
    val panelEmpty: Boolean
    val hideUnavailable: Boolean

    /**
     * Closes click_to_respond_duration if an entry exists and opens config_duration at the same
     * instant; the final init block closes config_duration, so that span covers the whole
     * constructor.
     */
    init {
        val now = SystemClock.elapsedRealtime()
        ShareDurationTracker.timings["click_to_respond_duration"]?.endTime = now
        ShareDurationTracker.timings["config_duration"] = TimeSpanAlt(now, 2)
    }

    val sharePackage: BaseSharePackage = builder.sharePackage

    init {
        val rawList = builder.items
        // removeAll works on builder.items itself, so the hidden entries also disappear from the
        // builder's list.
        rawList.removeAll { it.key() in builder.hiddenKeys }
        // distinctBy keeps the first item seen for each key, so with keys a, b, a the list becomes
        // a, b.
        items = rawList.distinctBy { it.key() }.toMutableList()
        loadMode = builder.loadMode
        itemKeys = builder.itemKeys

        val loadStart = SystemClock.elapsedRealtime()
        // True when the items were ordered by the share package's cached order.
        val usedCache: Boolean = when (loadMode) {
            // A non-empty cached order from the share package wins; otherwise builder.itemsCache
            // sorts the items, not this.itemsCache, which still holds the no-op default at this
            // point.
            LoadStrategy.SYNC -> {
                val cachedOrder = builder.sharePackage.getCachedItemOrder()
                if (cachedOrder.isNullOrEmpty()) {
                    val fetched = builder.itemsCache.sort(items)
                    items = fetched
                    val keys = fetched.map { it.key() }
                    ShareTimingReporter.report(SystemClock.elapsedRealtime() - loadStart, builder.sharePackage.itemType)
                    ShareOrderLogger.logger.log(CostLogMessage(loadStart, 1))
                    false
                } else {
                    val sorted = items.sortedWith(ItemOrderComparator(cachedOrder, 2))
                    items = ArrayList(sorted)
                    ShareTimingReporter.report(SystemClock.elapsedRealtime() - loadStart, builder.sharePackage.itemType)
                    val keys = items.map { it.key() }
                    keys.toString()
                    true
                }
            }
            // With no cached order, the items stay as they are when the registry cache reports
            // they already match itemKeys; otherwise they are sorted as in SYNC.
            LoadStrategy.USE_CACHE -> {
                val cachedOrder = builder.sharePackage.getCachedItemOrder()
                if (cachedOrder.isNullOrEmpty()) {
                    if (SharePanelRegistry.cache.isSameOrder(items, itemKeys)) {
                        ShareTimingReporter.report(SystemClock.elapsedRealtime() - loadStart, builder.sharePackage.itemType)
                        ShareOrderLogger.logger.log(CostLogMessage(loadStart, 2))
                        false
                    } else {
                        val fetched = builder.itemsCache.sort(items)
                        items = fetched
                        val keys = fetched.map { it.key() }
                        ShareTimingReporter.report(SystemClock.elapsedRealtime() - loadStart, builder.sharePackage.itemType)
                        ShareOrderLogger.logger.log(CostLogMessage(loadStart, 0))
                        false
                    }
                } else {
                    val sorted = items.sortedWith(ItemOrderComparator(cachedOrder, 3))
                    items = ArrayList(sorted)
                    ShareTimingReporter.report(SystemClock.elapsedRealtime() - loadStart, builder.sharePackage.itemType)
                    val keys = items.map { it.key() }
                    keys.toString()
                    true
                }
            }
        }

        // The filter is told whether the cached order was used, so it can treat the two orderings
        // differently.
        val filteredItems = items.filter { builder.itemFilter(it, usedCache) }
        items = filteredItems.toMutableList()

        // With extraEnabled false, the extras pass through unchanged and extraCallback is not
        // called; otherwise they are deduped, filtered and sorted, and the callback gets the
        // result.
        extraItems = if (!builder.extraEnabled) {
            builder.extraItems
        } else {
            val deduped = builder.extraItems.distinctBy { it.key() }
            val inVisible = deduped.filter { builder.extraItemFilter(it) }
            val sortedExtras = inVisible.toMutableList()
            val sorted = builder.itemsSorter.sort(sortedExtras)
            builder.extraCallback?.onChanged(sorted)
            sorted
        }

        // Example: hideEmpty true with five items gives panelEmpty true. It is computed before
        // unavailable items are removed below, so it reflects the list at this point.
        val hasItems = !builder.hideEmpty && items.isNotEmpty()
        panelEmpty = !hasItems
        hideUnavailable = builder.hideUnavailable

        // Availability is recorded only when the registry host supplies an application context;
        // without one, no entries are written.
        val appContext: Context? = SharePanelRegistry.host?.getApplicationContext()
        appContext?.let { ctx ->
            items.forEach { item ->
                badgeFlags[item.key()] = item.isAvailable(ctx)
            }
        }

        if (hideUnavailable) {
            (items as MutableList<PanelItem>).removeAll { badgeFlags[it.key()] == false }
        }
    }

    /**
     * These copies run after the second init block, so that block cannot read them and must use
     * the builder directly.
     */
    var displayContext = builder.displayContext
    val layoutPriority = builder.layoutPriority
    val fallbackDisplayContext = builder.fallbackDisplayContext
    val fallbackLayoutPriority = builder.fallbackLayoutPriority
    val topLayoutPriority = builder.topLayoutPriority
    val topDisplayContext = builder.topDisplayContext
    val bottomDisplayContext = builder.bottomDisplayContext
    val bottomLayoutPriority = builder.bottomLayoutPriority
    val extraLayoutPriority = builder.extraLayoutPriority
    val visibleKeys: List<Int> = builder.visibleKeys
    val layoutStyle = builder.layoutStyle
    val backgroundColor = builder.backgroundColor
    val cornerRadius = builder.cornerRadius
    val textColor = builder.textColor
    val showTitle = builder.showTitle
    val anchorView = builder.anchorView
    val panelTheme = builder.panelTheme
    var panelLayout = builder.panelLayout
    val panelAppearance = builder.panelAppearance
    val shouldShow = builder.shouldShow
    val dimBehind = builder.dimBehind
    val dimAmount = builder.dimAmount
    val cancelable = builder.cancelable
    val cancelOnTouchOutside = builder.cancelOnTouchOutside
    val showCancelButton = builder.showCancelButton
    val animationStyle = builder.animationStyle
    val title = builder.title
    val showDivider = builder.showDivider
    val fullScreen = builder.fullScreen
    val headerViewProvider = builder.headerViewProvider
    var darkMode = builder.darkMode
    val backgroundDrawable = builder.backgroundDrawable
    val onPanelEvent = builder.onPanelEvent
    val autoDismiss = builder.autoDismiss
    val enableAnimation = builder.enableAnimation
    val itemComparator = builder.itemComparator
    val reuseCache = builder.reuseCache
    var selectedPosition = builder.selectedPosition
    val initialPosition = builder.initialPosition
    val scrollEnabled = builder.scrollEnabled
    val eventReporter = builder.eventReporter
    var panelListener = builder.panelListener
    var itemClickListener = builder.itemClickListener
    var dismissListener = builder.dismissListener
    val useNewStyle = builder.useNewStyle
    val actionProvider = builder.actionProvider
    val asyncLoad = builder.asyncLoad
    val logConfig = builder.logConfig
    val preloadEnabled = builder.preloadEnabled
    val lazyInit = builder.lazyInit
    var battleTeamResult = builder.battleTeamResult
    var shareConfig = builder.shareConfig
    val sourceTag = builder.sourceTag
    val sceneTag = builder.sceneTag

    /**
     * Runs last, so any value the builder holds here replaces the field defaults declared at the
     * top.
     */
    init {
        defaultEnabled = builder.defaultEnabled
        pageTitle = builder.pageTitle
        pageUrl = builder.pageUrl
        pageId = builder.pageId
        itemsCache = builder.itemsCache
        clickToRespondDuration = builder.clickToRespondDuration
        parentView = builder.parentView

        ShareDurationTracker.timings["config_duration"]?.endTime = SystemClock.elapsedRealtime()
    }

    companion object {
        /**
         * One insertion-ordered map shared by all instances; an entry stays until overwritten by a
         * later panel with the same item key.
         */
        val badgeFlags: MutableMap<String, Boolean> = LinkedHashMap()
    }
}
