/*
 * Product head card: a swipeable pager of content cards, with a pendant overlay stacked above it
 * in the same frame. render stores the node info, pushes its cards into the pager, picks the
 * starting page, hands pendants and footer data to their views, and rebuilds the
 * node-id-to-position map. When the smart-cut setting is off, a ratio taken from the first card
 * sets the pager's height; when it is on, the height is set from the pager width and blended
 * toward the current card's target while swiping. setAdapter must run before the adapter-backed
 * lookups return a card and before the page-change callback is registered.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpHeadPicSmartCutSettings
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

class HeadCardView(context: Context) : FrameLayout(context), ParentScopeProvider {

    companion object {
        /**
         * Swipe offset at which the blend reaches the target height; larger offsets are clamped to
         * it.
         */
        private const val DEFAULT_OFFSET = 0.6f
    }

    val pagerView: SeaSwipeFooterLayout = SeaSwipeFooterLayout(context)
    val pendantContainer: PendantContainerView = PendantContainerView(context)

    var listSelectedListener: ((Int) -> Unit)? = null

    var defaultListIndex = 0

    // list position to the tag hidden on that page
    val keyByIndex = mutableMapOf<Int, String>()

    // card node id to list position
    val indexByKey = mutableMapOf<String, Int>()

    var lastPosition = 0

    /**
     * When true, render stays on the pager's current page and ignores the listIndex it is given.
     */
    var keepPosition = false

    /**
     * render sets this to DEFAULT_SELECT whenever the card count differs from the adapter's or
     * render moves the page itself.
     */
    var selectType = PageType.NONE

    var renderNodeInfo: SeaPdpHeadNodeInfo? = null
        private set

    private var adapter: HeadCardAdapter? = null

    var pendingSelect = false

    /**
     * Filled once by getViewPagerWidth and reused afterwards; only setting it back to null makes
     * the width be read again.
     */
    var cachedPagerWidth: Int? = null

    var sizeAnimator: ValueAnimator? = null

    /**
     * Stays null until setFullScreenMode runs; render checks for false, so null does not trigger
     * the height update.
     */
    var fullScreen: Boolean? = null

    /**
     * Recorded once in setAdapter, and only while the smart-cut setting is on.
     */
    var fullScreenInit: Boolean? = null

    var firstGlide: Boolean? = null

    var listener: HeadCardListener? = null

    /**
     * The pager is added first and the pendant container second, so pendants draw on top; the
     * container stays GONE until it receives a non-null pendant list.
     */
    init {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutParamsChecker.check(this)
        this.layoutParams = params
        val pagerParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutParamsChecker.check(pagerView)
        pagerView.layoutParams = pagerParams
        addView(pagerView)
        // Removes the item animator from the pager's inner list, so item updates run without
        // change animations.
        getRecyclerView()?.itemAnimator = null
        val oldVisibility = pendantContainer.visibility
        pendantContainer.visibility = View.GONE
        ViewVisibilityMonitor.onVisibilityChanged(oldVisibility, View.GONE, pendantContainer)
        val pendantParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        LayoutParamsChecker.check(pendantContainer)
        pendantContainer.layoutParams = pendantParams
        addView(pendantContainer)
    }

    /**
     * Returns null for any other params type, in which case adjustForPad leaves the height alone.
     */
    private fun getListLayoutParams(): FrameLayout.LayoutParams? {
        val layoutParams = pagerView.viewPager2.layoutParams
        return if (layoutParams is FrameLayout.LayoutParams) layoutParams else null
    }

    private fun getViewPagerWidth(): Int {
        // A width of 0 means the pager is not laid out yet, so the screen width is used; that
        // fallback is cached just like a measured width.
        return cachedPagerWidth ?: let {
            val width = pagerView.viewPager2.width
            val viewPagerWidth = if (width > 0) width else ScreenUtils.getScreenWidth(context)
            Logger.i { "pagerWidth: $viewPagerWidth" }
            cachedPagerWidth = viewPagerWidth
            viewPagerWidth
        }
    }

    /**
     * Gets the application dependency service either through the plugin path or through the
     * service loader, and fixes the pager height only when that service reports a pad.
     */
    fun adjustForPad() {
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceCenter.initializer.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            // Reports when creation started, the interface name, the class that was created and
            // whether it succeeded.
            ServiceCreateMonitor.report(
                startTime, 1, IApplicationDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            ServiceCenter.initializer.ensureInit()
            service = ServiceCenter.loader.getService(IApplicationDependencyService::class.java)
        }
        if (!(service as IApplicationDependencyService).isPad()) return
        val listLayoutParams = getListLayoutParams() ?: return
        listLayoutParams.height = 300.dp
        setListLayoutParams(listLayoutParams)
    }

    private fun setListLayoutParams(params: FrameLayout.LayoutParams) = pagerView.viewPager2.applyLayoutParams(params)

    fun render(vm: SeaPdpHeadNodeInfo, listIndex: Int) {
        renderNodeInfo = vm
        defaultListIndex = listIndex
        // Without smart-cut, the pager's height comes from the first card's ratio; for example,
        // ratio 0.75 gives "h,1.3333334", and a missing ratio gives "h,1.0".
        if (!EcSeaPdpHeadPicSmartCutSettings.isEnable) {
            val viewPager2 = pagerView.viewPager2
            val layoutParams = pagerView.viewPager2.layoutParams
            val ratioParams = if (layoutParams is RatioLayoutParams) {
                val ratio = renderNodeInfo?.cardNodes?.let { firstItem(it) }?.listItemStyle?.ratio ?: 1f
                // height follows the width by the first card's ratio
                val heightRatio = 1f / ratio
                // Zero height lets the ratio decide the measured height.
                layoutParams.height = 0
                layoutParams.dimensionRatio = "h,$heightRatio"
                layoutParams
            } else {
                null
            }
            viewPager2.applyLayoutParams(ratioParams)
        }
        // If both the card list and the adapter's item list are absent, the two sizes are both
        // null and count as equal, so selectType is unchanged.
        if (renderNodeInfo?.cardNodes?.size != adapter?.state?.items?.size) selectType = PageType.DEFAULT_SELECT
        pagerView.updateList(renderNodeInfo?.cardNodes)
        renderNodeInfo?.cardNodes?.takeIf(List<SeaPdpHeadContentItemNode>::isNotEmpty)?.let {
            val realListIndex = if (keepPosition) pagerView.viewPager2.currentItem else listIndex
            if (realListIndex != pagerView.viewPager2.currentItem) {
                selectType = PageType.DEFAULT_SELECT
                pagerView.viewPager2.setCurrentItem(realListIndex, false)
            }
            // Only an explicit false counts here; a null fullScreen skips the resize.
            if (EcSeaPdpHeadPicSmartCutSettings.isEnable && fullScreen == false) {
                setPagerHeight(getViewPagerWidth())
            }
        }
        pendantContainer.updatePendants(renderNodeInfo?.pendants)
        pagerView.bindData(renderNodeInfo?.footerData)
        // Rebuilt on each render; if two cards share a nodeId, the later position wins.
        indexByKey.clear()
        renderNodeInfo?.cardNodes?.forEachIndexed { index, seaPdpHeadContentItemNode ->
            indexByKey[seaPdpHeadContentItemNode.nodeId] = index
        }
    }

    /**
     * Returns the pager width divided by a scale: 0.75 when the card's ratio is below 0.9,
     * otherwise 1. For example, width 1080 with ratio 0.8 gives (1080 / 0.75 + 0.5).toInt() =
     * 1440. With no adapter or no ratio, the scale is 1. The ratio itself is only logged.
     */
    fun computePagerWidth(index: Int): Int {
        val item = adapter?.let { itemAt(index, it.state.items) as SeaPdpHeadContentItemNode? }
        val itemRatio = item?.listItemStyle?.ratio
        val ratio = itemRatio ?: 1f
        val scale = if (itemRatio != null && itemRatio < 0.9f) 0.75f else 1f
        val viewPagerWidth = getViewPagerWidth()
        Logger.i { "index: $index ratio: $ratio scale: $scale" }
        return (viewPagerWidth / scale + 0.5f).toInt()
    }

    /**
     * Records the tag against the current page, then hides every holder whose tags include it:
     * HideablePendant holders get onHide, and all of them get the hidden flag and GONE visibility.
     */
    fun hidePendantsWithTag(tag: String) {
        keyByIndex[pagerView.viewPager2.currentItem] = tag
        for (holder in pendantContainer.currentPendantMap.values) {
            val tags = holder.renderInfo?.feature?.tags
            if (tags != null && tags.contains(tag)) {
                if (holder is HideablePendant) holder.onHide()
                holder.hidden = true
                changeVisibility(View.GONE, holder.view)
            }
        }
    }

    fun setPagerHeight(height: Int) {
        // Compares against the measured height, so a height that was requested but not yet laid
        // out is applied again.
        if (height == pagerView.viewPager2.height) return
        pagerView.viewPager2.applyLayoutParams(pagerView.viewPager2.layoutParams.apply {
            this.height = height
        })
    }

    fun setFullScreenMode(fullScreenMode: Boolean) {
        fullScreen = fullScreenMode
        pagerView.setScreenState(fullScreenMode)
    }

    /**
     * With smart-cut on, the offset is clamped to [0, 0.6] and the height moves linearly from the
     * base width to the current card's target. For example, base 1080, target 1440 and offset 0.3
     * give (0.3 / 0.6 * 360 + 1080 + 0.5).toInt() = 1260.
     */
    fun onScrollOffset(positionOffset: Float) {
        if (EcSeaPdpHeadPicSmartCutSettings.isEnable) {
            var offset = if (positionOffset < 0) 0f else positionOffset
            if (offset > DEFAULT_OFFSET) offset = DEFAULT_OFFSET
            val pagerHeight = computePagerWidth(pagerView.viewPager2.currentItem)
            val baseHeight = getViewPagerWidth()
            if (pagerHeight != baseHeight) {
                // blend from the base height to the item's height as the offset grows
                setPagerHeight(
                    when {
                        // The exact end values skip the formula and use the two heights directly.
                        offset.compareTo(0f) == 0 -> baseHeight
                        offset.compareTo(DEFAULT_OFFSET) == 0 -> pagerHeight
                        else -> (offset / 0.6 * (pagerHeight - baseHeight) + baseHeight + 0.5f).toInt()
                    }
                )
            }
        }
        // Scroll listeners get the raw, unclamped offset, and only while their view is VISIBLE.
        pendantContainer.currentPendantMap.values.forEach {
            if (it is ScrollListener && it.view.visibility == View.VISIBLE) it.onScrolled(positionOffset)
        }
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(SeaPdpFragmentScope::class.java))
    }

    override fun getParentScopes(): MutableList<Class<*>> {
        return mutableListOf(SeaPdpFragmentScope::class.java)
    }

    fun getCurrentCardNode(): SeaPdpHeadContentItemNode? =
        adapter?.let { itemAt(pagerView.viewPager2.currentItem, it.state.items) as SeaPdpHeadContentItemNode? }

    fun getCurrentListIndex(): Int = pagerView.viewPager2.currentItem

    /**
     * Returns the first RecyclerView among the pager's direct children, or null.
     */
    fun getRecyclerView(): RecyclerView? {
        val viewPager2 = pagerView.viewPager2
        for (i in 0 until viewPager2.childCount) {
            val childAt = viewPager2.getChildAt(i)
            if (childAt is RecyclerView) return childAt
        }
        return null
    }

    /**
     * The same adapter returns early, so no second callback is added for it; each different
     * adapter registers one more page-change callback, and earlier ones are not removed here.
     */
    fun setAdapter(newAdapter: HeadCardAdapter) {
        if (adapter == newAdapter) return
        adapter = newAdapter
        // Keeps one page on each side of the current page built.
        pagerView.viewPager2.offscreenPageLimit = 1
        pagerView.setAdapter(newAdapter)
        if (EcSeaPdpHeadPicSmartCutSettings.isEnable && fullScreenInit == null) fullScreenInit = fullScreen == true
        pagerView.viewPager.addOnPageChangeCallback(HeadCardPageChangeCallback(this, 1))
    }
}
