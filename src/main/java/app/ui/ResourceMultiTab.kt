/*
 * Inflates a tab strip and turns a list of ResourceCategory entries into custom tab views inside a
 * MultiTabLayout, with a reset icon, optional fade edge, dividers and an extension area. A host
 * normally calls applyConfig first, because setupTabsView styles tabs from whatever config holds
 * at the time. It then binds either to a pager through bindViewPager or to a list through
 * bindLinkedData, and both end in setupTabsView. The categories, config and linkedAdapter fields
 * are shared by every method, and updateSelectedTabState repaints the selected tab whenever
 * selection is synced or requested. In linked mode, two lazily built listeners keep the tab
 * selection and the recycler's scroll position in step with each other.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import unnamed.CurveFeatureFlags
import unnamed.FeatureGate

class ResourceMultiTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Views from the inflated layout are looked up once and cached.
    private var cachedTabContainer: ConstraintLayout? = null
    private var cachedTabBottomDivideLine: View? = null
    private var cachedTabDivider: View? = null
    private var cachedTabFadeEnd: View? = null
    private var cachedTabReset: TuxIconView? = null
    private var cachedExtensionArea: LinearLayout? = null
    private var cachedMultiTab: MultiTabLayout? = null

    /**
     * The getter calls findViewById only while the cache is null, then stores the result.
     * Assigning a view replaces the cached one, so later reads return the assigned view instead of
     * the one from the layout. The other FromXml properties below follow the same pattern.
     */
    var tabContainerFromXml: ConstraintLayout
        get() = cachedTabContainer ?: findViewById<ConstraintLayout>(R.id.w_n).also { cachedTabContainer = it }
        set(value) {
            cachedTabContainer = value
        }

    var tabBottomDivideLineFromXml: View
        get() = cachedTabBottomDivideLine ?: findViewById<View>(R.id.w_l).also { cachedTabBottomDivideLine = it }
        set(value) {
            cachedTabBottomDivideLine = value
        }

    var tabDividerFromXml: View
        get() = cachedTabDivider ?: findViewById<View>(R.id.w_t).also { cachedTabDivider = it }
        set(value) {
            cachedTabDivider = value
        }

    var tabFadeEndFromXml: View
        get() = cachedTabFadeEnd ?: findViewById<View>(R.id.w_x).also { cachedTabFadeEnd = it }
        set(value) {
            cachedTabFadeEnd = value
        }

    var tabResetFromXml: TuxIconView
        get() = cachedTabReset ?: findViewById<TuxIconView>(R.id.wb4).also { cachedTabReset = it }
        set(value) {
            cachedTabReset = value
        }

    var extensionAreaFromXml: LinearLayout
        get() = cachedExtensionArea ?: findViewById<LinearLayout>(R.id.h3w).also { cachedExtensionArea = it }
        set(value) {
            cachedExtensionArea = value
        }

    var multiTabFromXml: MultiTabLayout
        get() = cachedMultiTab ?: findViewById<MultiTabLayout>(R.id.o5s).also { cachedMultiTab = it }
        set(value) {
            cachedMultiTab = value
        }

    var onTabSelected: ((tabPosition: Int) -> Unit)? = null

    /**
     * Stays null until one of the bind methods runs. While it is null, selectTabByKey falls to
     * index -1 and updateSelectedTabState returns without doing anything.
     */
    private var categories: List<ResourceCategory>? = null

    /**
     * Only bindLinkedData sets this, and both linked listeners read it again on every callback
     * rather than capturing it.
     */
    private var linkedAdapter: ResourceListView? = null

    private var cachedWidth: Int = 0
    private var cachedHeight: Int = 0

    /**
     * Recomputed from layoutDirection on every read, so it follows direction changes that happen
     * after construction.
     */
    val positionOffset: Int
        get() = if (layoutDirection == LAYOUT_DIRECTION_RTL) 4 else 0

    /**
     * selectTabByKey records these two flags just before it asks the tab layout to switch to a
     * different tab.
     */
    private var tabSelectPending: Boolean = false
    private var tabSelectSmooth: Boolean = false

    /**
     * Makes styling a one-time step. A second applyConfig call still replaces config for later tab
     * setup, but skips every view change below.
     */
    private var configApplied: Boolean = false

    var config: FilterTabConfig = FilterTabConfig()

    init {
        // Attaching to this view makes the layout's views its children, which the lazy
        // findViewById lookups rely on.
        context.inflater().inflateView(R.layout.c06, this, true)
    }

    /**
     * Falls back to position 0 when no selection is reported. If getTabAt returns nothing, the
     * repaint is skipped.
     */
    fun syncSelectedTab() {
        val pos = multiTabFromXml?.selectedTabPosition ?: 0
        multiTabFromXml?.getTabAt(pos)?.let { updateSelectedTabState(it) }
    }

    fun applyConfig(config: FilterTabConfig) {
        // The new config is stored before the guard, so setupTabsView uses it even when the
        // restyling is skipped.
        this.config = config
        if (configApplied) return

        tabContainerFromXml.layoutParams?.height = DpConverter.toDp(config.tabHeight).toPx()

        val colorAttr = config.tabEndFadingColor
        // The fade needs both the flag and a colour attribute. If the attribute does not resolve
        // against the theme, the view is still shown but keeps its previous background.
        if (config.showTabEndFading && colorAttr != null) {
            updateVisibility(View.VISIBLE, tabFadeEndFromXml)
            colorAttr.resolveAttr(context)?.let { color ->
                val dir = if (context.isRTL()) {
                    GradientDrawable.Orientation.LEFT_RIGHT
                } else {
                    GradientDrawable.Orientation.RIGHT_LEFT
                }
                tabFadeEndFromXml.background = GradientDrawable(dir, intArrayOf(color, Color.TRANSPARENT))
            }
        }

        // These flags can only make views visible. A false value leaves the visibility the layout
        // already had.
        if (config.showDivideLineWithUp) {
            updateVisibility(View.VISIBLE, tabBottomDivideLineFromXml)
        }

        if (config.showNullBtnAndTabsDivider) {
            updateVisibility(View.VISIBLE, tabDividerFromXml)
            if (FeatureGate.isEnabled()) {
                tabDividerFromXml.applyMargins(end = DpConverter.toDp(10).toPx())
            }
        }

        // An explicit colour int takes priority, and the colour resource is resolved only when no
        // int is given.
        val indicatorColor = config.tabIndicatorColorInt ?: context.getColorCompat(config.tabIndicatorColor)

        multiTabFromXml.apply {
            // Disabling clears the indicator completely. Otherwise the drawable is replaced only
            // if one is given, and the colour is applied either way.
            if (config.disableTabIndicator) {
                setSelectedTabIndicator(null)
            } else {
                config.tabIndicatorDrawableRes?.let { setSelectedTabIndicator(it) }
                setSelectedTabIndicatorColor(indicatorColor)
            }
        }

        tabResetFromXml.apply {
            // Sets a 6dp start margin and a 10dp end margin while keeping the existing top and
            // bottom margins, or 0 when the params carry no margins.
            if (CurveFeatureFlags.isCurveEnabled()) {
                applyMargins(
                    DpConverter.toDp(6).toPx(),
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    DpConverter.toDp(10).toPx(),
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
            }
            // The width is applied even when the icon is hidden, so the reserved space stays.
            layoutParams.width = DpConverter.toDp(config.tabResetWidth).toPx()
            if (!config.showTabReset) {
                setIconVisibility(View.GONE)
            }
            // Does nothing on click when the config has no reset callback.
            onClickAnti2 { config.onTabResetClick?.invoke() }
            // These lines sit inside the reset icon's apply block, but they change the tab layout:
            // ripple off and an end margin from the config.
            multiTabFromXml.tabRippleColor = null
            multiTabFromXml.applyMargins(0, 0, DpConverter.toDp(config.tabContainerMarginEnd).toPx(), 0)
        }

        // The extension view is added only once, because the configApplied guard stops any repeat
        // call from reaching this point.
        if (config.enableExtendFunction) {
            updateLayoutVisibility(View.VISIBLE, extensionAreaFromXml)
            extensionAreaFromXml.addView(config.extendFunctionView)
            extensionAreaFromXml.onClickAnti { config.onExtendFunctionClick?.invoke() }
        }

        configApplied = true
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    /**
     * For example, with categories [a, b, c], key "c" and tab 0 selected, targetIndex is 2, so the
     * pending flags are set and tab 2 is selected. If the target is already selected, the tab is
     * only repainted.
     */
    fun selectTabByKey(categoryKey: String, smooth: Boolean) {
        val tempList = categories
        // A null category list or a missing key both give -1.
        val targetIndex = tempList?.indexOfFirst { it.id == categoryKey } ?: -1
        val curIndex = multiTabFromXml?.selectedTabPosition ?: 0
        multiTabFromXml?.getTabAt(targetIndex)?.let { targetTab ->
            if (targetIndex == curIndex) {
                updateSelectedTabState(targetTab)
            } else {
                tabSelectPending = true
                tabSelectSmooth = smooth
                multiTabFromXml?.selectTab(targetTab)
            }
        }
    }

    /**
     * Here the tabs come from setupWithViewPager, while bindLinkedData adds its own. setupTabsView
     * then decorates whatever tabs exist.
     */
    fun bindViewPager(
        viewPager: NoScrollViewPager2,
        categories: List<ResourceCategory>
    ) {
        this.categories = categories
        multiTabFromXml.setupWithViewPager(viewPager)
        setupTabsView(categories)
    }

    fun bindLinkedData(
        adapter: ResourceListView,
        categories: List<ResourceCategory>,
        linkedWidthRecyclerView: Boolean?
    ) {
        this.linkedAdapter = adapter
        this.categories = categories
        // Creates one empty tab per category, so the tab count always matches the list passed in.
        multiTabFromXml.removeAllTabs()
        categories.forEach { _ ->
            multiTabFromXml.addTab(multiTabFromXml.newTab())
        }
        setupTabsView(categories)
        if (linkedWidthRecyclerView == true) {
            // Each listener is removed before it is added, so binding again does not register it
            // twice.
            multiTabFromXml.removeOnTabSelectedListener(onTabSelectedLinkRecyclerViewListener)
            multiTabFromXml.addOnTabSelectedListener(onTabSelectedLinkRecyclerViewListener)
            // The recycler is read from the adapter at bind time. If there is none, no scroll
            // listener is attached.
            linkedAdapter?.recyclerView?.apply {
                removeOnScrollListener(onItemSelectedLinkTabLayoutListener)
                addOnScrollListener(onItemSelectedLinkTabLayoutListener)
            }
        }
    }

    /**
     * Lazy, so the listener is built on the first linked bind. It reports 0 when there is no
     * recycler or the layout manager is not a GridLayoutManager.
     */
    private val onItemSelectedLinkTabLayoutListener: TimelineScrollListener2 by lazy {
        object : TimelineScrollListener2(multiTabFromXml) {
            override fun getFirstVisibleItemPosition(): Int {
                val recyclerView = linkedAdapter?.recyclerView
                return (recyclerView?.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            }
        }
    }

    private val onTabSelectedLinkRecyclerViewListener: CategoryScrollCallback by lazy {
        object : CategoryScrollCallback() {
            override fun onJumpToPos(position: Int, smoothScroll: Boolean) {
                // The adapter turns a tab position into a list position. If it returns null, no
                // scroll happens.
                val jump = {
                    linkedAdapter?.getItemPosInListFromTabPos(position)?.let { realPos ->
                        linkedAdapter?.recyclerView?.apply {
                            if (smoothScroll) {
                                smoothScrollToPosition(realPos)
                            } else {
                                scrollToPosition(realPos)
                            }
                        }
                    }
                    Unit
                }
                // When the shared sScrollCallback is set, it receives the jump and decides whether
                // and when to run it. Otherwise the jump runs right away.
                TimelineScrollCallback2.sScrollCallback?.onJumpToPos(position, smoothScroll, jump) ?: jump.invoke()
            }

            /**
             * Any running fling is stopped first, so the smooth scroll to item 0 is not cancelled
             * by it. The callback runs as soon as the scroll starts, not when it finishes.
             */
            override fun onScrollToTop(callback: (() -> Unit)?) {
                linkedAdapter?.recyclerView.apply {
                    this?.stopScroll()
                    this?.smoothScrollToPosition(0)
                    callback?.invoke()
                }
            }
        }
    }

    /**
     * Lazy, so one instance is kept and the remove-then-add below can find it.
     */
    private val onTabSelectedUpdateTabViewListener: UpdateTabViewListener by lazy {
        UpdateTabViewListener(this)
    }

    private fun setupTabsView(categories: List<ResourceCategory>) {
        categories.forEachIndexed { index, _ ->
            var tabView: View? = null
            // The return is non-local, because forEachIndexed is inline. A missing tab therefore
            // ends setupTabsView itself, which skips the later tabs, the listener registration and
            // syncSelectedTab.
            val tab = multiTabFromXml.getTabAt(index) ?: return
            val tabViewInternal = tab.tabView
            (tabViewInternal.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.setMarginEnd(config.tabItemMarginEnd.dpToPxInt())
            // Adds 6dp of horizontal padding only when the gate is on and the curve style is off.
            if (FeatureGate.isEnabled() && !CurveFeatureFlags.isCurveEnabled()) {
                tabViewInternal.applyPadding(
                    DpConverter.toDp(6).toPx(),
                    DpConverter.toDp(0).toPx(),
                    DpConverter.toDp(6).toPx(),
                    DpConverter.toDp(0).toPx()
                )
            }
            val tabLayout = multiTabFromXml
            if (index < categories.size) {
                // When the creator supplies a view, only the minimum width is applied. All the
                // built-in text, icon and colour handling below is skipped.
                tabView = config.customTabViewCreator?.invoke(ListProtector.get(categories, index), tabLayout)
                if (tabView != null) {
                    tabView.minimumWidth = DpConverter.toDp(config.tabMinWidth).toPx()
                } else {
                    var textColor = config.tabTextColor
                    tabView = if (CurveFeatureFlags.isCurveEnabled()) {
                        context.inflater().inflateView(R.layout.c05, tabLayout, false)
                    } else {
                        context.inflater().inflateView(R.layout.c04, tabLayout, false)
                    }
                    val category = ListProtector.get(categories, index)

                    // There are four cases. With neither name nor icon, both are hidden; with only
                    // an icon, it is shown and loaded from its URL; with only a name, the text is
                    // shown in the normal colour; with both, both are shown.
                    if (category.name.isNullOrBlank()) {
                        if (category.icon.isNullOrBlank()) {
                            tabView.findViewById<TextView>(R.id.war).setTextVisibility(View.GONE)
                            tabView.findViewById<TuxIconView>(R.id.wa7).setIconVisibility(View.GONE)
                        } else {
                            tabView.findViewById<TextView>(R.id.war).setTextVisibility(View.GONE)
                            tabView.findViewById<TuxIconView>(R.id.wa7).setIconVisibility(View.VISIBLE)
                            val iconUrl = category.icon
                            if (iconUrl != null) {
                                UrlImageLoader.load(
                                    context,
                                    iconUrl,
                                    tabView.findViewById<ImageView>(R.id.wa7),
                                    ImageLoadParams(ImageLoadOptions())
                                )
                            }
                        }
                    } else {
                        if (category.icon.isNullOrBlank()) {
                            tabView.findViewById<TuxIconView>(R.id.wa7).setIconVisibility(View.GONE)
                            tabView.findViewById<TextView>(R.id.war).setTextVisibility(View.VISIBLE)
                            tabView.findViewById<TextView>(R.id.war).text = category.name
                            tabView.findViewById<TextView>(R.id.war).setTextColor(textColor)
                        } else {
                            tabView.findViewById<TextView>(R.id.war).setTextVisibility(View.VISIBLE)
                            tabView.findViewById<TuxIconView>(R.id.wa7).setIconVisibility(View.VISIBLE)
                            tabView.findViewById<TextView>(R.id.war).text = category.name
                            tabView.findViewById<TextView>(R.id.war).setTextColor(textColor)
                            val iconUrl = category.icon
                            if (iconUrl != null) {
                                UrlImageLoader.load(
                                    context,
                                    iconUrl,
                                    tabView.findViewById<ImageView>(R.id.wa7),
                                    ImageLoadParams(ImageLoadOptions())
                                )
                            }
                            tabView.findViewById<TextView>(R.id.war).text = category.name
                        }
                    }

                    // The tab that is already selected gets the selected colour at build time.
                    // This colour is used only for the icon tint, because the text colour was set
                    // earlier.
                    val currentSelectedTab = multiTabFromXml.selectedTabPosition
                    val isSelect = index == currentSelectedTab
                    if (isSelect) {
                        textColor = config.tabSelectedColor
                    }

                    // bindTabIcon returns early when the category has an icon URL. The select and
                    // unselect icon resources therefore apply only to categories without one.
                    tabView.bindTabIcon(category, textColor, isSelect)
                    tabView.minimumWidth = DpConverter.toDp(config.tabMinWidth).toPx()
                    val tabTextFont = config.tabTextFont
                    if (tabTextFont != null) {
                        // The font is applied only when the config sets one.
                        tabView.findViewById<TuxTextView>(R.id.war).setTuxFont(tabTextFont)
                    }
                }
            }

            tab.setCustomView(tabView)
        }

        // Re-registering keeps one listener even after repeated binds.
        multiTabFromXml.removeOnTabSelectedListener(onTabSelectedUpdateTabViewListener)
        multiTabFromXml.addOnTabSelectedListener(onTabSelectedUpdateTabViewListener)

        // Repaints the selected tab, since the freshly created views all start in their unselected
        // styling.
        syncSelectedTab()
    }

    fun updateSelectedTabState(tab: MultiTabItem) {
        // Returns early when nothing is bound or getItemAt finds no category at the tab's
        // position.
        val categories = categories ?: return
        val category = categories.getItemAt(tab.position) ?: return
        if (!category.name.isNullOrBlank()) {
            val view = tab.customView
            val tabName = view?.findViewById<TuxTextView>(R.id.war)
            var textColor = config.tabSelectedColor

            // A flag in the label's tag switches to the theme attribute's colour, and the value
            // falls back to -1 when the attribute does not resolve.
            if (tabName?.tag.shouldChangeSelectTabColor()) {
                textColor = R.attr.ct.resolveAttr(context) ?: -1
            }

            if (tabName?.tag.isCustomTabLottie()) {
                tab.customView?.findViewById<TabAnimationView>(R.id.aj9)?.setAlphaValue(1.0f)
            }

            tabName?.setTextColor(textColor)
            tabName?.setViewAlpha(1f)
        }
        // The icon is always re-bound in the selected state, even for tabs that have no name.
        tab.customView.bindTabIcon(category, config.tabSelectedColor, checkSelect = true)
    }

    companion object {
        /**
         * These keys are looked up in the map stored as a label view's tag.
         */
        private val tagTabChangeSelectColorKey = "tag_key_change_select_tab_color"
        private val tagCustomTabLottieKey = "tag_key_custom_tab_lottie"

        /**
         * Returns false when the tag is not a map or does not contain the key.
         */
        private fun Any?.shouldChangeSelectTabColor(): Boolean {
            return this.toTagMap()?.get(tagTabChangeSelectColorKey) ?: false
        }

        private fun Any?.isCustomTabLottie(): Boolean {
            return this.toTagMap()?.get(tagCustomTabLottieKey) ?: false
        }

        // Reads a view tag as a map of string keys to boolean flags; other entries are skipped.
        @Suppress("SwallowedException", "UNCHECKED_CAST")
        private fun Any?.toTagMap(): Map<String, Boolean>? {
            if (this == null) return null
            // For example, a tag of {"k": "true", "n": 0, 5: true} gives {"k": true, "n": false}.
            // Non-string keys and values of other types are dropped, and any exception gives null,
            // which the callers treat as false.
            return try {
                (this as? Map<Any?, Any?>)
                    ?.mapNotNull { (k, v) ->
                        val key = k as? String ?: return@mapNotNull null
                        val value = when (v) {
                            is Boolean -> v
                            is String -> v.toBoolean()
                            is Number -> v.toInt() != 0
                            else -> null
                        }
                        if (value == null) null else key to value
                    }
                    ?.toMap()
            } catch (e: Exception) {
                null
            }
        }

        private fun View?.bindTabIcon(category: ResourceCategory, textColor: Int, checkSelect: Boolean) {
            val iconUrl = category.icon
            // Any non-empty icon URL means the loaded image owns the icon slot, so nothing is
            // changed here.
            if ((iconUrl?.length ?: 0) > 0) return

            // Both icon resources must be present, otherwise the icon is hidden. The chosen icon
            // is drawn at 20dp and tinted with the text colour so it matches the label.
            if (category.iconUnselect != null && category.iconSelect != null) {
                this?.findViewById<TuxIconView>(R.id.wa7)?.run {
                    setIconVisibility(View.VISIBLE)
                    val iconName = if (checkSelect) {
                        category.iconSelect
                    } else {
                        category.iconUnselect
                    }
                    val iconSpec = IconSpec()
                    iconSpec.iconRes = iconName ?: 0
                    iconSpec.width = DpConverter.toDp(20).toPx()
                    iconSpec.height = DpConverter.toDp(20).toPx()
                    iconSpec.tintColor = textColor
                    setTuxIcon(iconSpec)
                }
            } else {
                this?.findViewById<TuxIconView>(R.id.wa7)?.setIconVisibility(View.GONE)
            }
        }
    }
}
