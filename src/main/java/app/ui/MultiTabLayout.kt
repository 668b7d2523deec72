/*
 * Inflates a tab strip into this FrameLayout and binds it to a ViewPager. It gives each tab a view
 * built from a ResourceCategory at the same index, either from config.onCreateTabItemView or from
 * a default layout with a text label and an icon. After that, one lazily created listener restyles
 * tabs as the selection changes and reports the selected position through onTabSelected.
 * tabCategories is shared state: bindViewPager must store it before any restyling, because the
 * select and unselect paths look up the category by tab position and do nothing when it is
 * missing.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import unnamed.FeatureGate
import X._14j6
import X._154m

class MultiTabLayout(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, 0) {

    /**
     * Key looked up in the title TextView's tag map; when it maps to true, the selected tab's
     * animation view under R.id.aj9 is set to full progress.
     */
    private val LOTTIE_TAG = "tag_key_custom_tab_lottie"

    private var cachedTabLayout: _14j6? = null
    /**
     * Looks up R.id.o5s in the inflated layout on first read and caches the result. A null result
     * is not cached, so the lookup runs again on the next read. Assigning a value replaces the
     * cache.
     */
    var multiTabFromXml: _14j6?
        get() = cachedTabLayout ?: findViewById<_14j6>(R.id.o5s).also { cachedTabLayout = it }
        set(value) {
            cachedTabLayout = value
        }
    private val tabLayout: _14j6?
        get() = multiTabFromXml
    private var cachedTabContainer: ConstraintLayout? = null
    /**
     * Same lazy lookup and cache as multiTabFromXml, for the view under R.id.w_n.
     */
    var tabContainerFromXml: ConstraintLayout?
        get() = cachedTabContainer ?: findViewById<ConstraintLayout>(R.id.w_n).also { cachedTabContainer = it }
        set(value) {
            cachedTabContainer = value
        }

    /**
     * Set by bindViewPager; index i is the category for tab position i. It stays null until the
     * first bind.
     */
    private var tabCategories: List<ResourceCategory>? = null

    /**
     * Called with the tab position on both select and reselect, so tapping the current tab reports
     * it again.
     */
    var onTabSelected: ((pos: Int) -> Unit)? = null

    private var config: MultiTabConfig = MultiTabConfig()

    var tabsBound = false

    /**
     * Created lazily so there is a single instance; setupTabsView can then remove and re-add this
     * same object, and repeated binds leave only one registration.
     */
    private val onTabSelectedUpdateTabViewListener by lazy {
        object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabItem10?) {
                setTabSelectedBackground(tab, true)
                tab?.let {
                    updateSelectedTab(it)
                    onTabSelected?.invoke(it.position)
                }
            }

            /**
             * Clears the highlight and restores unselected colors; onTabSelected is not called for
             * this.
             */
            override fun onTabUnselected(tab: TabItem10?) {
                setTabSelectedBackground(tab, false)
                tab?.let { updateUnselectedTab(it) }
            }

            override fun onTabReselected(tab: TabItem10?) {
                setTabSelectedBackground(tab, true)
                tab?.let {
                    updateSelectedTab(it)
                    onTabSelected?.invoke(it.position)
                }
            }
        }
    }

    /**
     * Does nothing for a null tab or a tab with no tabView. A selected tab gets the R.drawable.asl
     * background; an unselected tab's background is cleared.
     */
    private fun setTabSelectedBackground(tab: TabItem10?, selected: Boolean) {
        tab?.tabView?.background = if (selected) {
            DrawableUtils3.getDrawable(context, R.drawable.asl)
        } else {
            null
        }
    }

    /**
     * Attaches the layout to this view, which the R.id.o5s and R.id.w_n lookups depend on.
     */
    init {
        ViewUtils5.inflate(ViewUtils5.from(context), R.layout.dsc, this, true)
    }

    /**
     * Categories are stored first and the strip is wired to the pager next, because setupTabsView
     * reads the tabs through getTabAt.
     */
    fun bindViewPager(pager: ViewPager, categories: List<ResourceCategory>) {
        this.tabCategories = categories
        this.tabLayout?.setupWithViewPager(pager)
        setupTabsView(categories)
    }
    

    private fun setupTabsView(categories: List<ResourceCategory>) {
        // Nothing is built if the strip view was not found.
        val tl = tabLayout ?: return

        // Each tab gets the category at its index. If getTabAt returns null for an index, that
        // index is skipped, and tabs beyond the end of the list keep their current view.
        categories.forEachIndexed { id, _ ->
            val tabI = tl.getTabAt(id)
            tabI?.let {
                // When the gate is on, each tab gets 6dp of start and end padding and no top or
                // bottom padding.
                if (FeatureGate.isEnabled()) {
                    ViewCompat3.setPaddingRelative(
                        tabI.tabView,
                        DimensionUtils2.dpToPx(DpConverter2.dp(6)),
                        DimensionUtils2.dpToPx(DpConverter2.dp(0)),
                        DimensionUtils2.dpToPx(DpConverter2.dp(6)),
                        DimensionUtils2.dpToPx(DpConverter2.dp(0))
                    )
                }

                val tabView = if (id < categories.count()) {
                    val customTabItemViewFactory = config.onCreateTabItemView

                    // 尝试调用外部的工厂方法来创建自定义view，如果返回null，则进行默认行为
                    val customTabItemView = customTabItemViewFactory?.invoke(ListProtector.get(categories, id), tl)
                    // A factory-made view only gets the minimum width; none of the default text or
                    // icon styling below is applied to it.
                    customTabItemView?.also {
                        it.minimumWidth = DimensionUtils2.dpToPx(DpConverter2.dp(config.tabMinWidth))
                    } ?: run {
                        // Every default tab starts in the unselected color; the selected tab is
                        // recolored after the loop.
                        val mono = config.tabTextColor

                        // Not attached here, because the tab takes the view as its customView.
                        val tabView =
                            ViewUtils5.inflate(ViewUtils5.from(context), R.layout.c04, tl, false)

                        val category = ListProtector.get(categories, id)

                        // Three layouts. With a name, the text is shown, and the icon view is
                        // shown only when iconUrl is present. With only an iconUrl, the view is
                        // icon only. With neither, both are hidden. Example: name "Hot" with a
                        // blank iconUrl shows text only, but updateSelectedTab may later show a
                        // resource icon through bindTabIcon.
                        when {
                            !category.categoryName.isNullOrBlank() -> {
                                if (category.iconUrl.isNullOrBlank()) {
                                    tabView.findViewById<TuxIconView>(R.id.wa7)?.let { icon ->
                                        icon.setIconVisibility(View.GONE)
                                    }
                                    tabView.findViewById<TextView>(R.id.war)?.let { text ->
                                        text.setTextVisibility(View.VISIBLE)
                                        text.text = category.categoryName
                                        text.setTextColor(mono)
                                    }
                                } else {
                                    tabView.findViewById<TextView>(R.id.war)?.let { text ->
                                        text.setTextVisibility(View.VISIBLE)
                                        text.text = category.categoryName
                                        text.setTextColor(mono)
                                    }
                                    tabView.findViewById<TuxIconView>(R.id.wa7)?.let { icon ->
                                        icon.setIconVisibility(View.VISIBLE)
                                    }
                                    bindTabIcon(tabView, category, mono, false)
                                    // The remote image is loaded into the same R.id.wa7 view,
                                    // fetched there as an ImageView.
                                    category.iconUrl?.let { iconUrl ->
                                        BitmapLoader4.displayImage(
                                            context,
                                            iconUrl,
                                            tabView.findViewById<ImageView>(R.id.wa7),
                                            BitmapOptions(BitmapOptionsBuilder())
                                        )
                                    }
                                }
                            }

                            // The icon-only case: the label is hidden and the remote icon is
                            // loaded.
                            !category.iconUrl.isNullOrBlank() -> {
                                tabView.findViewById<TextView>(R.id.war)?.let { text ->
                                    text.setTextVisibility(View.GONE)
                                }
                                tabView.findViewById<TuxIconView>(R.id.wa7)?.let { icon ->
                                    icon.setIconVisibility(View.VISIBLE)
                                }
                                category.iconUrl?.let { iconUrl ->
                                    BitmapLoader4.displayImage(
                                        context,
                                        iconUrl,
                                        tabView.findViewById<ImageView>(R.id.wa7),
                                        BitmapOptions(BitmapOptionsBuilder())
                                    )
                                }
                            }

                            else -> {
                                // Neither name nor iconUrl is set, so the tab shows no text and no
                                // icon.
                                tabView.findViewById<TextView>(R.id.war)?.let { text ->
                                    text.setTextVisibility(View.GONE)
                                }
                                tabView.findViewById<TuxIconView>(R.id.wa7)?.let { icon ->
                                    icon.setIconVisibility(View.GONE)
                                }
                            }
                        }

                        // tabMinWidth is in dp and is converted to pixels here.
                        tabView.apply {
                            minimumWidth =
                                DimensionUtils2.dpToPx(DpConverter2.dp(config.tabMinWidth))
                        }
                    }
                } else {
                    null
                }
                it.customView = tabView
            }
        }

        // Removing first keeps a re-bind from registering the listener twice.
        tl.removeOnTabSelectedListener(onTabSelectedUpdateTabViewListener)
        tl.addOnTabSelectedListener(onTabSelectedUpdateTabViewListener)

        // The listener is not fired for the selection that already exists at bind time, so it is
        // applied by hand. Example: with 4 tabs and position 2 selected, tab 2 gets the background
        // and selected colors, while tabs 0, 1 and 3 get a null background.
        tabLayout?.let { tl ->
            val pos = tl.selectedTabPosition
            for (i in 0 until tl.tabCount) {
                tl.getTabAt(i)?.let { tab ->
                    setTabSelectedBackground(tab, i == pos)
                    if (i == pos) {
                        updateSelectedTab(tab)
                    }
                }
            }
        }
    }

    /**
     * Matches by categoryName, not by object identity, and takes the first match. It does nothing
     * before the first bind, when no category has that name, or when that tab is already selected.
     */
    fun selectCategoryTab(category: ResourceCategory) {
        val tl = tabLayout ?: return
        val targetPos = tabCategories?.indexOfFirst { it.categoryName == category.categoryName } ?: return
        if (targetPos == -1 || targetPos == tl.selectedTabPosition) return
        tl.getTabAt(targetPos)?.select()
    }

    /**
     * Returns early when the position has no category. Text is recolored only for named
     * categories; the icon is rebound with the unselected resource.
     */
    private fun updateUnselectedTab(tab: TabItem10) {
        val category =
            tabCategories?.getOrNull(tab.position) ?: return
        if (!category.categoryName.isNullOrBlank()) {
            tab.customView?.findViewById<TuxTextView>(R.id.war)?.setTextColor(config.tabTextColor)
        }
        bindTabIcon(tab.customView, category, config.tabTextColor, false)
    }

    /**
     * Text gets config.tabSelectedColor unless the title's tag map sets
     * tag_key_change_select_tab_color to true. In that case the color comes from the theme
     * attribute R.attr.ct, or -1 when it cannot be resolved.
     */
    private fun updateSelectedTab(tab: TabItem10) {
        val category =
            tabCategories?.getOrNull(tab.position) ?: return
        if (!category.categoryName.isNullOrBlank()) {
            val titleTextView = tab.customView?.findViewById<TuxTextView>(R.id.war)
            var mono = config.tabSelectedColor
            if (parseTagMap(titleTextView?.tag)?.get("tag_key_change_select_tab_color") == true) {
                mono = ThemeAttrResolver2.resolveIntAttr(R.attr.ct, context) ?: -1
            }

            val hasLottie =
                parseTagMap(titleTextView?.tag)?.get(LOTTIE_TAG) ?: false
            if (hasLottie) {
                tab.customView?.findViewById<_154m>(R.id.aj9)?.let {
                    ViewUtils5.setLottieProgress(it, 1f)
                }
            }

            // Alpha is forced back to 1 so the selected title is fully opaque.
            titleTextView?.let {
                it.setTextColor(mono)
                ViewUtils5.setTextAlpha(it, 1.0f)
            }
        }

        // The icon is always tinted with config.tabSelectedColor, even when the text color was
        // taken from the theme.
        bindTabIcon(tab.customView, category, config.tabSelectedColor, true)
    }

    /**
     * Turns a view tag into a String-to-Boolean map. A null tag or a tag that is not a Map gives
     * null. Entries with non-String keys or unsupported value types are dropped. String values are
     * true only for "true" in any letter case. Numbers are truncated before the nonzero test, so
     * 2.7 gives true and 0.5 gives false. Any exception gives null.
     */
    private fun parseTagMap(raw: Any?): Map<String, Boolean>? {
        if (raw == null) return null

        return try {
            val map = (raw as? Map<*, *>) ?: return null
            val list: MutableList<kotlin.Pair<String, Boolean>> = mutableListOf()
            map.entries.forEach { e ->
                val k = e.key as? String
                val v: Boolean? = when (val vv = e.value) {
                    is Boolean -> vv
                    is String -> vv.toBoolean()
                    is Number -> vv.toInt() != 0
                    else -> null
                }
                if (k != null && v != null) {
                    list.add(k to v)
                }
            }
            list.toMap()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A remote iconUrl takes precedence, so the icon view is left untouched. Otherwise both the
     * normal and selected resources must be set, or the icon is hidden. The chosen resource goes
     * into the builder's color field, sized 20dp square and tinted with the given color.
     */
    private fun bindTabIcon(
        tabCustomView: View?,
        category: ResourceCategory,
        color: Int,
        isSelected: Boolean,
    ) {
        if (!category.iconUrl.isNullOrEmpty()) {
            return
        }

        if (category.categoryIconRes == null || category.categoryIconSelectRes == null) {
            tabCustomView?.findViewById<TuxIconView>(R.id.wa7)?.let { icon ->
                icon.setIconVisibility(View.GONE)
            }
            return
        }

        tabCustomView?.let { custom ->
            custom.findViewById<TuxIconView>(R.id.wa7)?.let { icon ->
                icon.setIconVisibility(View.VISIBLE)

                val builder = IconDrawableBuilder()
                builder.color =
                    if (isSelected) {
                        category.categoryIconSelectRes ?: 0
                    } else {
                        category.categoryIconRes ?: 0
                    }
                builder.width = DimensionUtils2.dpToPx(DpConverter2.dp(20))
                builder.height = DimensionUtils2.dpToPx(DpConverter2.dp(20))
                builder.tintColor = color
                icon.setTuxIcon(builder)
            }
        }
    }
}
