/*
 * Presents the EffectPanel3 instances stored in panels as a single panel. Queries such as
 * getPanelCount, createPanelView, getPanelIndex and getPanelItemAt ask only the panel stored under
 * currentIndex. Lifecycle, callback, click and page calls fan out to every stored panel through
 * dispatchToPanels. setDataSource, setPanelListener and the three loading methods do nothing.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.effectmanager.effect.model.Effect

class ProxyPanel(val viewPager: EffectViewPager) : EffectPanel3 {
    private var callback: VEEnableResult? = null
    var currentIndex: Int = 0
    /**
     * Insertion order fixes the order in which dispatchToPanels visits panels, and so decides
     * which panel's answer wins in getCurrentPanelData and hasEffects.
     */
    val panels: MutableMap<Int, EffectPanel3> = LinkedHashMap()

    val activePanel: EffectPanel3?
        get() = panels[currentIndex]

    override fun setDataSource(categoryDataSource: CategoryDataSource) {
    }

    override fun setPanelListener(baseEffectAdapter: BaseEffectAdapter5) {
    }

    override fun loadPanelData(loadMore: Boolean,
                              callback: FourArgCallback<List<Effect>, Boolean, Int, String, Unit>?) {
    }

    override fun loadEffects(listener: VEEnableResult?,
                            effect: Effect?,
                            callback: FourArgCallback<*, *, *, *, *>?) {
    }

    override fun onEffectsLoaded(effects: List<Effect>,
                                listener: VEEnableResult?,
                                clickedEffect: Effect?) {
    }

    override fun getPanelCount(): Int {
        return activePanel?.getPanelCount() ?: 0
    }

    override fun createPanelView(context: Context, layoutManager: LinearLayoutManager, itemSpacingDecoration: ItemSpacingDecoration5): RecyclerView {
        // If there is no active panel, or it returns no view, this throws IllegalArgumentException
        // instead of returning null.
        val view = activePanel?.createPanelView(context, layoutManager, itemSpacingDecoration)
        if (view != null) {
            return view
        }
        "Required value was null.".toString()
        throw IllegalArgumentException("Required value was null.")
    }

    override fun getPanelIndex(): Int {
        return activePanel?.getPanelIndex() ?: -1
    }

    override fun getPanelItemAt(position: Int): EffectItemState2? {
        return activePanel?.getPanelItemAt(position)
    }

    override fun getCurrentPanelData(): EffectItemState2? {
        // Each visited panel overwrites result, so the last panel in map order decides. With no
        // panels, the answer is null.
        var result: EffectItemState2? = null
        dispatchToPanels { it ->
            result = it.getCurrentPanelData()
        }
        return result
    }

    override fun onPanelSizeChanged(width: Int, height: Int) {
        dispatchToPanels { panel ->
            panel.onPanelSizeChanged(width, height)
        }
    }

    override fun hasEffects(): Boolean {
        // Same last-wins rule: only the last visited panel counts, and the result is false when
        // none are stored.
        var result = false
        dispatchToPanels { it ->
            result = it.hasEffects()
        }
        return result
    }

    override fun onStart() {
        dispatchToPanels { panel ->
            panel.onStart()
        }
    }

    override fun onResume() {
        dispatchToPanels { panel ->
            panel.onResume()
        }
    }

    override fun onPause() {
        dispatchToPanels { panel ->
            panel.onPause()
        }
    }

    override fun onStop() {
        // Unlike the other lifecycle calls, stop reaches only the active panel.
        activePanel?.onStop()
    }

    override fun onDestroy() {
        dispatchToPanels { panel ->
            panel.onDestroy()
        }
        // Panels are destroyed before the map and the saved callback are cleared, so later
        // dispatches reach no panel.
        panels.clear()
        callback = null
    }

    override fun setCallback(callback: VEEnableResult?) {
        this.callback = callback
        dispatchToPanels { panel ->
            panel.setCallback(callback)
        }
    }

    override fun setEffectClickListener(effectClickListener: EffectClickListener5?) {
        dispatchToPanels { panel ->
            panel.setEffectClickListener(effectClickListener)
        }
    }

    override fun onEffectSelected(effect: Effect?) {
        dispatchToPanels { panel ->
            panel.onEffectSelected(effect)
        }
    }

    override fun onPageSelected(position: Int) {
        dispatchToPanels { panel ->
            panel.onPageSelected(position)
        }
    }

    override fun onPageScrolled(position: Int) {
        dispatchToPanels { panel ->
            panel.onPageScrolled(position)
        }
    }

    // Runs the action on every registered panel, then pins the pager height once any panel was handled.
    fun dispatchToPanels(action: (EffectPanel3) -> Unit) {
        var hasValidPanel = false
        for (key in panels.keys) {
            val panel = panels[key]
            if (panel != null) {
                action(panel)
                hasValidPanel = true
            }
        }
        if (hasValidPanel) {
            val adapter = viewPager.adapter
            if (adapter != null) {
                // The height is left alone when the adapter is null or has no items.
                if (adapter.itemCount == 0) return
                val measuredHeight = viewPager.measuredHeight
                // The current measured height becomes a fixed layout height. For example, a pager
                // measured at 600 px keeps 600 as its height after the dispatch.
                viewPager.layoutParams.height = measuredHeight
            }
        }
    }
}
