/*
 * Adds a non-selectable search tab with a 20dp tinted icon at index 0 of the effect tab layout and
 * restricts index 0 of the pager. Taps on that tab are intercepted, not selected, and a tap at
 * position 0 asks the host to take focus.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.tiktok.lite.R

/**
 * Inserts a "Search" tab at the head of EffectTabLayout.
 */
class EffectTabHeadSearchEntrance : BaseGlobalBinder2() {

    /**
     * Stays -1 until bind runs or when there is no host; it is read before the search tab is
     * inserted, so it uses the old tab positions.
     */
    var selectedTabPos = -1


    override fun bind() {
        val containerView = containerView ?: return
        val tabLayout = containerView.findViewById<EffectTabLayout?>(R.id.wbh)
            ?: return

        selectedTabPos = host?.currentPosition() ?: -1
        ALog.d("EffectTabHeadSearchEntrance", "generateSearchEntrance selected tab pos:$selectedTabPos")

        // 搜索tab需要禁掉滑动
        containerView.findViewById<RestrictedIndexViewPager?>(R.id.viewpager)?.apply {
            setRestrictedIndices(setOf(0))
            setRestrictionEnabled(true)
        }

        // Null when the model or the context is missing, which leaves the tab with no custom view.
        val createDrawable = model?.let { model -> context?.let { ctx ->
            StickerViewFactory3.create(ctx).apply {
                setTextVisibility(false)
                val builder = IconDrawableBuilder().apply {
                    width = dp(20).toPx()
                    height = dp(20).toPx()
                    iconRes = model.iconRes
                    tintColor = resolveColor(model.colorAttr, ctx)
                }
                setImage(builder.build(ctx))
                setImageVisibility(true)
            }
        } }

        val searchTab = tabLayout.newTab()
        searchTab.selectable = false
        searchTab.customView = createDrawable
        searchTab.updateView()
        searchTab.tag = "Search"
        searchTab.selectable = false
        // Inserted at index 0 without being selected, which moves every existing tab one position
        // to the right.
        tabLayout.addTab(searchTab, 0, false)

        tabLayout.setInterceptPredicate { it.tag == "Search" }

        tabLayout.setOnInterceptedListener {
            // Position 0 is where the search tab was inserted above.
            if (it == 0) {
                host?.focusing(true)
            }
        }
    }
}
