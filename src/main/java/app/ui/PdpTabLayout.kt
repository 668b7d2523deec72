/*
 * Builds a row of text tabs from the entries that PdpMediaEntryFactory makes for the media list,
 * and keeps the tab covering the current scroll position highlighted. bind sets the titles,
 * reports each entry key to the view model's event tracker and stores each entry's start position.
 * It also installs a click handler that selects the tapped tab and forwards its position to
 * onIndexChange. setTabPosition maps a scroll position to a tab through tabPositions, and
 * setCurIndex restyles the tabs. When VideoAutoplayFlag is enabled, a divider comes before every
 * tab except the first, so a child index is halved to get the tab index.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.tiktok.lite.R

class PdpTabLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0), PdpMediaView {

    /**
     * Starts at 0, so the first tab is drawn selected. A later setCurIndex(0) then changes nothing
     * because of its equality check.
     */
    private var curIndex = 0
    var clickStrategy: ((Int) -> Unit)? = null
    /**
     * Stores the start scroll position of each tab in tab order. The reverse search in
     * setTabPosition finds the covering tab only when these values ascend.
     */
    private val tabPositions = mutableListOf<Int>()

    init {
        setBackgroundResource(R.drawable.b1t)
        setPadding(tabPadding, tabPadding, tabPadding, tabPadding)
    }

    override fun bind(
        medias: List<MediaItem>,
        vm: PdpViewModel,
        onIndexChange: (scrollIndex: Int) -> Unit
    ) {
        val pdpMediaEntries =
            PdpMediaEntryFactory.createPdpMediaEntries(vm, context, medias)
        isVisible = true
        setTitles(pdpMediaEntries.map { it.title })

        pdpMediaEntries.forEach {
            // Runs on every bind, so binding again reports the same keys again.
            vm.eventTracker?.reportCouponExpose(it.key)
        }

        // Stored in the same order as the titles, so tab index k and tabPositions[k] describe the
        // same entry.
        setTabPositionList(pdpMediaEntries.map { it.position })
        // Unlike a scroll update, a click highlights the tab through setTabPosition before it
        // notifies the caller.
        clickStrategy = { index ->
            pdpMediaEntries.getOrNull(index)?.let {
                setTabPosition(it.position)
                onIndexChange(it.position)
            }
        }
    }

    fun setCurIndex(newIndex: Int) {
        if (curIndex != newIndex) {
            this.curIndex = newIndex
            children.forEachIndexed { index, view ->
                if (view is TabTextAltView) {
                    // With autoplay enabled a divider sits between tabs, so tabs are every other child.
                    if (VideoAutoplayFlag.isEnabled) {
                        view.setIsSelected(index / 2 == newIndex)
                    } else {
                        view.setIsSelected(index == newIndex)
                    }
                }
            }
        }
    }

    /**
     * With starts 0, 4 and 9, position 10 selects tab 2 and position 4 selects tab 1. A position
     * below the first start, or an empty list, selects tab 0.
     */
    override fun setTabPosition(position: Int) {
        for (index in tabPositions.indices.reversed()) {
            if (position >= tabPositions[index]) {
                setCurIndex(index)
                return
            }
        }
        setCurIndex(0)
    }

    /**
     * A null list keeps the previous positions, and a non-null list replaces them all.
     */
    fun setTabPositionList(positions: List<Int>?) {
        if (positions != null) {
            tabPositions.clear()
            tabPositions.addAll(positions)
        }
    }

    /**
     * Out-of-range indexes, including any index before bind, give position 0.
     */
    fun positionAt(index : Int) : Int {
        return tabPositions.getOrNull(index) ?: 0
    }

    fun setTitles(titles: List<String>?) {
        if (titles != null) {
            if (childCount > 0) {
                removeAllViews()
            }
            for ((index, title) in titles.withIndex()) {
                val tab = TabTextAltView(context)
                tab.setTitle(title)
                tab.setIsSelected(index == curIndex)
                tab.maxWidth = 76.dp()
                // Converts the child index back to a tab index. With dividers, tab 2 sits at child
                // 4, so 4 / 2 gives 2.
                tab.setOnClickListener { view ->
                    var tabIndex = indexOfChild(view)
                    if (VideoAutoplayFlag.isEnabled) tabIndex /= 2
                    if (curIndex != tabIndex) clickStrategy?.invoke(tabIndex)
                }
                // The divider is created for every tab but added only before tabs after the first,
                // which puts tab k at child index 2k.
                if (VideoAutoplayFlag.isEnabled) {
                    val spline = View(context)
                    // If no color is resolved, the divider keeps no background.
                    context?.let {
                        R.attr.yt.resolveColor(it)
                    }?.let { spline.setBackgroundColor(it) }
                    val layoutParams = LayoutParams(1.dp(), 8.dp())
                    layoutParams.topMargin = 8.dp()
                    if (index != 0) {
                        addView(spline, layoutParams)
                    }

                }
                addView(tab, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            }
        }
    }

    override fun setVisible(isVisible: Boolean) {
        this.isVisible = isVisible
    }

    companion object {
        /**
         * Computed once when the companion object is initialized and shared by all instances.
         */
        val tabPadding = 2.dp()
    }
}
