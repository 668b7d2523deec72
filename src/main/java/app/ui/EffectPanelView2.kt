/*
 * Hosts the voice effect panel. It wires a tab strip and a pager of effect grids to follow each
 * other, hands a lazily built ProxyPanel to the grid adapter, and holds the loading indicators.
 * showEffects feeds effect groups to its caller from pendingGroups, from cached groups, or from a
 * coroutine fetch. Page tracking follows the view's visibility and ends on detach.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

class EffectPanelView2(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    val cachedSource: CachedEffectSource = CachedEffectSource()
    /**
     * The factory reads viewPager, which is declared further down. This works only because the
     * value is created on first access, and that first access happens in init after viewPager is
     * assigned.
     */
    val proxyPanelLazy: DeferredValue2<ProxyPanel> = LazyFactory2.create { ProxyPanel(viewPager) }
    var isLoading: Boolean = false
    var voiceEffectPanel: VoiceEffectPanel2? = null
    /**
     * Group order matches page order: scrollToEffect uses a group's index as the pager page.
     */
    val effectGroups: MutableList<List<Effect>> = ArrayList()
    /**
     * When this list is non-empty and isLoading is false, showEffects hands it to onLoaded instead
     * of loading again.
     */
    val pendingGroups: MutableList<List<Effect>> = ArrayList()
    val tabNameCache: MutableMap<String, Boolean> = LinkedHashMap()
    val pageChangeHelper: NestedRecyclerFinder = NestedRecyclerFinder()

    val contentView: View = ViewUtils5.inflate(R.layout.esn, ViewUtils5.getInflater(context), this)
    val tabLayout: TabLayout2 = findViewById(R.id.w_f)
    val viewPager: EffectViewPager = findViewById(R.id.vp_content)
    val gridAdapter: EffectGridAdapter2 = EffectGridAdapter2()
    private val clearView: View = findViewById(R.id.k3i)
    val tipView: TuxTextView = findViewById(R.id.d83)
    val loadingView: LoadingView9 = findViewById(R.id.ir0)
    val loadingDots: LoadingDotsView = findViewById(R.id.y_e)
    val bottomShadow: View = findViewById(R.id.ipp)


    init {
        // The offscreen page limit of 3 is set only when SheetFeatureGate is off.
        if (!SheetFeatureGate.isEnabled()) {
            viewPager.offscreenPageLimit = 3
        }
        viewPager.adapter = gridAdapter
        tabLayout.addTabSelectedListener(TabPageSyncListener(viewPager))
        viewPager.addOnPageChangeListener(TabPageListenerD(tabLayout))
        tabLayout.isTabsEnabled = true
        val proxyPanel = proxyPanel
        gridAdapter.panel = proxyPanel
        viewPager.addOnPageChangeListener(ViewPagerListener(this, 3))
        val drawable = GradientDrawable()
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        drawable.colors = intArrayOf(Color.BLACK, Color.TRANSPARENT)
        bottomShadow.background = drawable
        pageChangeHelper.config.tracking = true
        // Tracking is switched on in the config before attaching. The helper's listener is added
        // to the pager below and removed again in onDetachedFromWindow.
        pageChangeHelper.attach(viewPager, ResultListener14(this))
        viewPager.addOnPageChangeListener(pageChangeHelper.listener)
    }

    fun getClearView(): View = clearView
    val curPanel: EffectPanel3 get() = proxyPanel
    val curTabName: String get() {
        val position = viewPager.currentItem
        val tab = tabLayout.getTabAt(position)
        // Falls back to an empty string when the current page has no tab or the tab has no tag.
        return tab?.tag?.toString() ?: ""
    }
    val proxyPanel: ProxyPanel get() = proxyPanelLazy.value

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val helper = pageChangeHelper
        helper.stopTracking()
        viewPager.removeOnPageChangeListener(helper.listener)
    }

    fun onEffectCancelled(effect: Effect?) {
        // Nothing happens when the effect is null, voiceEffectPanel is unset, or the resolved
        // category is empty. The same params object is sent to both the panel and the
        // "cancel_voice_effect" event.
        if (effect == null) return
        val panel = voiceEffectPanel ?: return
        val category = EffectCategoryResolver.resolve(effect).orEmpty()
        if (category.isEmpty()) return
        val params = ParamsBuilder().apply {
            putSanitized("tab_name", category)
        }
        panel.cancel(params)
        EventLogger13.sendEventV1("cancel_voice_effect", params.map)
    }

    fun scrollToEffect(effect: Effect?) {
        // Moves to the page of the first group containing an effect with the same id; if nothing
        // matches, the pager stays where it is. A null effect is compared as a null id.
        for ((index, group) in effectGroups.withIndex()) {
            if (group.any { it.effectId == effect?.effectId }) {
                viewPager.setCurrentItem(index)
                break
            }
        }

        // The page index is read after any switch above and later used as the scroll position of
        // the pager's first child, but only if that child is a RecyclerView.
        val currentItem = viewPager.currentItem
        val view = viewPager.getChildAt(0)
        if (view != null && view is RecyclerView) {
            HandlerHook.viewPost(view, Runnable {
                view.scrollToPosition(currentItem)
            })
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        pageChangeHelper.setTracking(viewPager, isVisible)
    }

    fun setOnVCItemClickListener(listener: EffectClickListener5?) {
        gridAdapter.selectionListener = listener
    }

    fun showEffects(
        callback: VEEnableResult?,
        effect: Effect?,
        onSelected: (Any?) -> Unit,
        onLoaded: (Any?, Any?) -> Unit
    ) {
        // Fast path: pendingGroups and the given effect go to onLoaded in a posted call. No
        // indicator change or fetch takes place.
        if (pendingGroups.isNotEmpty() && !isLoading) {
            HandlerHook.viewPost(this, Runnable {
                onLoaded(pendingGroups, effect)
            })
            return
        }

        ViewUtils5.setVisibility(loadingView, 8)
        ViewUtils5.setLoadingDotsVisibility(loadingDots, 0)
        loadingDots.startAnimation()

        val categoryLoadAction = CategoryLoadAction(ArrayList<List<Effect>>(), this, callback, effect, onLoaded, onSelected)
        val categoryEffectSource = EffectCacheHolder.get()
        val voiceEffectCallbackAdapter = VoiceEffectCallbackAdapter(categoryLoadAction)

        val groups: List<List<Effect>>? = categoryEffectSource.cachedGroups
        // Cached groups are delivered synchronously through the adapter, and no coroutine is
        // launched.
        if (groups != null) {
            voiceEffectCallbackAdapter.onGroupsLoaded(groups)
            return
        }

        // The start time is taken just before launch and passed to the fetch coroutine along with
        // the adapter and the source. The fetch runs on the IO dispatcher.
        val startTime = System.currentTimeMillis()
        val context = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)
        CoroutineLauncher6.launch(
            coroutineScope = context,
            block = VoiceEffectFetchCoroutine(voiceEffectCallbackAdapter, categoryEffectSource, startTime, null)
        )
    }
}
