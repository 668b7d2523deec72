/*
 * Builds a grid panel of time effects inside a scene's container. createView inflates the layout
 * and sets up the RecyclerView with a grid layout manager and centering padding. It also creates
 * the list adapter with its callback and observer, loads effects if autoLoad is set, and
 * subscribes to the selection, preview and edit status of the EditEffectVideoModel. loadEffects
 * and setSelectedMode dereference adapter with !!, so they need createView to have run first.
 * setSelectedMode maps mode strings to adapter modes that shift by one depending on whether the
 * "none" time effect is shown.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.effect.EditEffectVideoModel
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import app.observer.ObserverCallback

class EffectPanel4(
    @JvmField val scene: Scene,
    @JvmField val container: ViewGroup,
    title: String,
    @JvmField val config: EditEffectPanelConfig,
    @JvmField val listener: EffectPanelCallback2,
    @JvmField val viewPool: RecyclerView.RecycledViewPool?
) : BaseEffectPanel(config, title, ArrayList()) {

    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var adapter: EffectListAdapter10? = null
    /**
     * Resolves the model for this scene on first access rather than at construction.
     */
    @JvmField val viewModelHolder: LazyValue<EditEffectVideoModel> = LazyFactory2.create { EditEffectVideoModel.of(scene) }
    @JvmField var loadPending: Boolean = true
    /**
     * getTitle returns this resource string; the title constructor argument only goes to the base
     * class.
     */
    @JvmField var title: String = scene.getString(R.string.i82)

    override fun getTitle(): String = title

    override fun getConfig(): EditEffectPanelConfig = config

    override fun getPanelKind(): Int = 3

    override fun isEnabled(): Boolean = true

    override fun loadEffects() {
        val a = adapter
        if (a != null) {
            val list = a.getData()
            // Loads only once: an adapter that already holds items returns early.
            if (list != null && !list.isEmpty()) {
                return
            }
        }
        val list2 = EffectModelFactory2.createEffects()
        val list3: List<EffectModel>
        // Drops the first created effect when the "none" effect is hidden; for example, 5 effects
        // become 4. The factory list must not be empty for subList(1, size).
        if (!config.showNoneTimeEffect) {
            list3 = list2.subList(1, list2.size)
        } else {
            list3 = list2
        }
        adapter!!.setData(list3)
        recyclerView!!.adapter = getPanelAdapter()
    }

    override fun createView(): View {
        val inflater = LayoutInflaterProxy.from(container.context)
        panelView = LayoutInflaterProxy.inflate(inflater, R.layout.bzk, container, false)
        recyclerView = getPanelRootView().findViewById(R.id.sb9)
        recyclerView!!.setItemAnimator(null)
        val layoutManager: LinearLayoutManager = WrapGridLayoutManager(
            config.columnNum,
            1,
            scene.requireActivity(),
            false
        )
        recyclerView!!.setItemViewCacheSize(config.columnNum)
        layoutManager.setRecycleChildrenOnDetach(true)
        if (viewPool != null) {
            recyclerView!!.setRecycledViewPool(viewPool)
        }
        recyclerView!!.setLayoutManager(layoutManager)
        val width = ScreenUtils5.getScreenWidth()
        val itemWidth = config.itemWidth + config.itemSpacingHorizon
        val cnt = config.columnNum
        // Integer math centers the grid. For example, a width of 1080 with an item of 200 plus 16
        // spacing and 4 columns gives (1080 - 864) / 2 = 108 at the start and 92 at the end, since
        // the last item's trailing spacing is subtracted.
        val padding = (width - itemWidth * cnt) / 2
        RtlUtils4.setPaddingRelative(
            recyclerView!!,
            padding,
            0,
            padding - config.itemSpacingHorizon,
            0,
            16
        )
        val a = EffectListAdapter10(listener, config)
        adapter = a
        // The callback and observer both keep this panel, and the observer also keeps the adapter.
        a.callback = EffectPanelCallback3(this)
        observer = EffectPanelObserver(this, a)
        getPanelAdapter().setShowTip(config.showTip)
        // Runs after the adapter is created, because loadEffects dereferences it.
        if (autoLoad) {
            loadEffects()
        }
        // The observer is registered before the seed value is set, so it receives that value.
        viewModelHolder.value.getSelectionState().observe(scene, ObserverCallback(this, 99))
        // Seeds the selection with the applied time effect, or 0 when there is no editor state.
        viewModelHolder.value.getSelectionState().setValue(
            EffectSelectionState(
                viewModelHolder.value.getEffectController().getEditorState().getValue()?.getAppliedTimeEffect() ?: 0,
                0
            )
        )
        viewModelHolder.value.getEffectController().getPreviewStatus().observe(scene, ObserverCallback(this, 100))
        viewModelHolder.value.getEffectController().getEditStatus().observe(scene, ObserverCallback(this, 101))
        val view = getPanelRootView()
        // Attached to the container here; callers get the view back already added.
        container.addView(view)
        return view
    }

    fun setSelectedMode(mode: String?) {
        // inline string switch
        var idx = -1
        // A null or unknown mode leaves idx at -1 and falls into the else branch.
        if (mode != null) {
            when (mode) {
                "1" -> idx = 0
                "2" -> idx = 1
                "3" -> idx = 2
            }
        }
        // With the "none" effect shown, "1", "2", "3" and anything else map to modes 1, 2, 3 and
        // 0. Without it, they map to 0, 1, 2 and -1.
        when (idx) {
            0 -> {
                val a = adapter!!
                a.mode = if (a.config.showNoneTimeEffect) 1 else 0
                a.notifyDataSetChanged()
            }
            1 -> {
                val a = adapter!!
                a.mode = if (!a.config.showNoneTimeEffect) 1 else 2
                a.notifyDataSetChanged()
            }
            2 -> {
                val a = adapter!!
                a.mode = if (a.config.showNoneTimeEffect) 3 else 2
                a.notifyDataSetChanged()
            }
            else -> {
                val a = adapter!!
                a.mode = if (a.config.showNoneTimeEffect) 0 else -1
                a.notifyDataSetChanged()
            }
        }
    }
}
