/*
 * Shows EffectBean thumbnails in a horizontal list through a CoverThumbAdapter that shares the
 * public items list, so callers edit items and then notify adapter. The panel state switches
 * between the content, a loading view and a dispatched loading dialog. Selecting an item can
 * scroll it toward the centre, and view lookups are cached lazily with setters that replace the
 * cached views.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R

@Suppress("UNCHECKED_CAST")
internal class EffectTextPanel(
    context: Context,
    effectQueue: EffectTextStateQueue<EffectBean>,
    resourceQueue: EffectTextStateQueue<EffectResource>,
    onItemSelectedLambda: (EffectBean) -> Unit,
    private val onDetached: () -> Unit
) : BaseFilterBoxView(context, null) {

    private var rvEsPanelListFromXml: FilterRecyclerView? = null
    private var tvEsPanelTitleFromXml: ToolsTextView? = null
    private var dualLoadingFromXml: LoadingDotsView? = null
    val items = mutableListOf<EffectBean>()
    val adapter = CoverThumbAdapter(items, effectQueue, resourceQueue, onItemSelectedLambda)
    /**
     * Orientation 0 is LinearLayoutManager.HORIZONTAL.
     */
    private val layoutManager = LinearLayoutManager(context).also { it.setOrientation(0) }

    init {
        // Inflates into this view with attachToRoot true, so the list getter can find its
        // RecyclerView by id.
        ViewHelper.inflate(ViewHelper.layoutInflater(context), R.layout.c6q, this, true)
        getRvEsPanelListFromXml().setLayoutManager(layoutManager)
        getRvEsPanelListFromXml().setAdapter(adapter)
    }

    override fun createView(context: Context, attrs: AttributeSet?): View =
        PanelStateView(context, attrs, 0)

    override fun onPanelStateChanged(newState: Int) {
        // State 0 shows the content with 0 (VISIBLE), and any other state hides it with 4
        // (INVISIBLE) so it keeps its space. State 1 shows the loading view, and any other state
        // removes it with 8 (GONE).
        contentView?.let { view ->
            ViewHelper.setVisibility(if (newState == 0) 0 else 4, view)
        }
        loadingView?.let { view ->
            ViewHelper.setVisibility(if (newState == 1) 0 else 8, view)
        }
        DialogManager.instance.dispatch(
            1603,
            if (newState == 1) DialogAction.SHOW else DialogAction.DISMISS,
            DialogStyle.DUAL_BALL,
            DialogVisibility.CLOSE_GONE
        )
    }

    fun selectEffectById(effectId: String?, animate: Boolean) {
        // A null or unknown id falls back to position 0.
        val index = if (effectId == null) 0 else items.firstOrNull { it.effect.getEffectId() == effectId }
            ?.let { items.indexOf(it) } ?: 0
        // The id "auto" selects position 1 when there are more than two items. With two or fewer
        // items it is looked up like any other id.
        if (effectId == "auto" && items.size > 2) {
            adapter.selectedPos = 1
            adapter.notifyDataSetChanged()
        } else {
            adapter.selectedPos = index
            if (animate) {
                adapter.notifyDataSetChanged()
            } else if (index != 0) {
                adapter.notifyItemChanged(index)
                // The scroll offset is half the screen width minus 30dp. On a 1080px screen at
                // density 3 that is 540 - 90 = 450px.
                val offset = ScreenUtils.getScreenWidth(context) / 2 -
                        DensityUtils.dpToPx(30.0f, context).toInt()
                layoutManager.scrollToPositionWithOffset(index, offset)
            }
        }
    }

    fun refreshItem(bean: EffectBean) {
        val index = items.indexOf(bean)
        if (index >= 0) adapter.notifyItemChanged(index)
    }

    fun getCurrentPos(): Int = adapter.selectedPos

    /**
     * Looks the view up by id once and caches it, and the matching setter replaces the cached
     * instance.
     */
    fun getDualLoadingFromXml(): LoadingDotsView = dualLoadingFromXml
        ?: (findViewById<View>(R.id.fyo) as LoadingDotsView).also { dualLoadingFromXml = it }

    fun getRvEsPanelListFromXml(): FilterRecyclerView = rvEsPanelListFromXml
        ?: (findViewById<View>(R.id.t6x) as FilterRecyclerView).also { rvEsPanelListFromXml = it }

    fun getTvEsPanelTitleFromXml(): ToolsTextView = tvEsPanelTitleFromXml
        ?: (findViewById<View>(R.id.yt9) as ToolsTextView).also { tvEsPanelTitleFromXml = it }

    override fun onDetachedFromWindow() {
        // The callback runs before the view's own detach handling.
        onDetached()
        super.onDetachedFromWindow()
    }

    fun setDualLoadingFromXml(view: LoadingDotsView) {
        dualLoadingFromXml = view
    }

    fun setOnItemSelectedListener(listener: OnEffectItemSelectedListener) {
        // 适配器不保存该监听
    }

    fun setRvEsPanelListFromXml(view: FilterRecyclerView) {
        rvEsPanelListFromXml = view
    }

    fun setTvEsPanelTitleFromXml(view: ToolsTextView) {
        tvEsPanelTitleFromXml = view
    }
}
