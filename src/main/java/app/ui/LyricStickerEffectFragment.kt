/*
 * Shows a horizontal, selectable list of lyric effects with a status panel, close and trim icons
 * and an optional title. onCreateView inflates the layout, and onActivityCreated then sizes and
 * styles the views, wires clicks to the action callbacks, attaches lyricAdapter to the list and
 * binds state fields from stateFlow. State comes in through those bindings and user input goes out
 * through action. Most fields are ConsumeOnce events read with getContentIfNotHandled, so each one
 * is acted on at most once. The view getters call requireView, so they only work after
 * onCreateView has returned a view.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.view.widget.ScrollCenterLayoutManager

class LyricStickerEffectFragment : BaseFragment<LyricStickerEffectState, LyricStickerEffectAction>() {

    /**
     * Filled on first access by the closeIcon getter; the other *Cache fields work the same way
     * with their getters.
     */
    var closeIconCache: TuxIconView? = null

    var recyclerViewCache: RecyclerView? = null

    var trimIconCache: TuxIconView? = null

    var titleViewCache: TuxTextView? = null

    var statusPanelCache: StatusPanel? = null

    var effectAdapter: VisibleItemTracker? = null

    /**
     * Built on first use with this fragment; the same instance is attached to the RecyclerView and
     * fed by the dataList, item-load and clearEffect bindings.
     */
    val lyricAdapter: LyricAdapter by lazy {
        LyricAdapter(this)
    }

    fun getAdapter() = lyricAdapter

    // Views are looked up once and cached; requireView() still fails when there is no view.
    val effectRecyclerView: RecyclerView?
        get() {
            val view = requireView()
            // If findViewById returns null, null is stored, so the next access searches again
            // instead of keeping a miss.
            return recyclerViewCache ?: view.findViewById<RecyclerView>(R.id.t5v).also { recyclerViewCache = it }
        }

    val statusPanel: StatusPanel?
        get() {
            val view = requireView()
            return statusPanelCache ?: view.findViewById<StatusPanel>(R.id.v_panel_status).also { statusPanelCache = it }
        }

    val closeIcon: TuxIconView?
        get() {
            val view = requireView()
            return closeIconCache ?: view.findViewById<TuxIconView>(R.id.lh3).also { closeIconCache = it }
        }

    val trimIcon: TuxIconView?
        get() {
            val view = requireView()
            return trimIconCache ?: view.findViewById<TuxIconView>(R.id.ksw).also { trimIconCache = it }
        }

    val titleView: TuxTextView?
        get() {
            val view = requireView()
            return titleViewCache ?: view.findViewById<TuxTextView>(R.id.znl).also { titleViewCache = it }
        }

    /**
     * IDLE and SUCCESS hide the panel, LOADING delegates to showLoading, and ERROR shows the
     * network-error view; without a status panel nothing happens.
     */
    fun updateLoadingState(loadStatus: LoadStatus) {
        when (loadStatus) {
            LoadStatus.IDLE, LoadStatus.SUCCESS -> {
                val statusPanel2 = statusPanel ?: return
                // The visibility before the change is captured and passed to animateVisibility
                // together with the new value.
                val oldVisibility = statusPanel2.visibility
                statusPanel2.visibility = View.INVISIBLE
                animateVisibility(oldVisibility, View.INVISIBLE, statusPanel2)
                // The loading icon is stopped because the panel is now hidden.
                statusPanel2.getPanelLoadingIconFromXml()?.cancelAnimation()
            }
            LoadStatus.LOADING -> {
                statusPanel?.showLoading()
            }
            LoadStatus.ERROR -> {
                val statusPanel3 = statusPanel ?: return
                val oldVisibility = statusPanel3.visibility
                statusPanel3.visibility = View.VISIBLE
                animateVisibility(oldVisibility, View.VISIBLE, statusPanel3)
                // Raises the panel in its parent's z-order so it draws above its siblings.
                statusPanel3.bringToFront()
                // Of the three groups, only the net-error group is left visible, so the loading
                // and empty views do not show with it.
                ViewUtils.setGroupVisibility(
                    View.INVISIBLE,
                    statusPanel3.getPanelLoadingGroupFromXml()
                )
                ViewUtils.setGroupVisibility(
                    View.VISIBLE,
                    statusPanel3.getPanelNetErrorGroupFromXml()
                )
                ViewUtils.setGroupVisibility(
                    View.INVISIBLE,
                    statusPanel3.getPanelEmptyGroupFromXml()
                )
                statusPanel3.getPanelLoadingIconFromXml()?.cancelAnimation()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils.inflateView(R.layout.q1, inflater, null) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sizes depend on isEditorPro. In pro mode the icons are 40x52 dp and the list has no top
        // margin; otherwise the icons are 40x40 dp and the list has a 24 dp top margin.
        val iconWidth = DpConverter.dpToPx(40).toInt()
        val iconHeight =
            DpConverter.dpToPx(if (stateFlow.state.isEditorPro) 52 else 40).toInt()
        val marginTop =
            if (stateFlow.state.isEditorPro) 0 else DpConverter.dpToPx(24).toInt()

        closeIcon?.let {
            it.layoutParams.apply {
                width = iconWidth
                height = iconHeight
                ViewUtils.applyLayoutParams(it, this)
            }
        }

        trimIcon?.let {
            it.layoutParams.apply {
                width = iconWidth
                height = iconHeight
                ViewUtils.applyLayoutParams(it, this)
            }
        }

        effectRecyclerView?.let {
            // If the list's layout params are not MarginLayoutParams, params is null.
            val params = (it.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = marginTop
            }
            ViewUtils.applyMarginParams(it, params)
        }

        val rootView = requireView()
        val backgroundBuilder = ShapeDrawableBuilder()
        // The color comes from a theme attribute resolved against a wrapped context, and only the
        // top two corners get a 26 dp radius.
        backgroundBuilder.color =
            ThemeColorResolver.resolveAttrColor(R.attr.a0l, ThemedContextFactory.wrap(requireView().context, true))
        backgroundBuilder.topLeftRadius = DpConverter.dpToPx(26)
        backgroundBuilder.topRightRadius = DpConverter.dpToPx(26)
        rootView.background = backgroundBuilder.build(requireView().context)

        closeIcon?.let {
            it.setDebouncedClickListener {
                // Closing runs onPanelClosed before onBackPressed.
                action.apply {
                    onPanelClosed.invoke()
                    onBackPressed.invoke()
                }
            }
        }

        trimIcon?.let {
            it.setDebouncedClickListener { action.onTrimClicked.invoke() }
        }

        // Retry on the error panel requests the list again, which in turn drives loadingState.
        statusPanel?.setOnRetryClick {
            action.getEffectList.invoke()
        }

        // Text is set only when hasTitle is true; otherwise the view is INVISIBLE, so it still
        // takes up its space in the layout.
        titleView?.let { textView ->
            if (stateFlow.state.hasTitle) {
                textView.text = getString(R.string.kpd)
            }
            ViewUtils.setViewVisibility(
                textView,
                if (!stateFlow.state.hasTitle) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            )
        }

        effectRecyclerView?.let { rv ->
            rv.adapter = getAdapter()
            rv.layoutManager = ScrollCenterLayoutManager(requireView().context)

            rv.addItemDecoration(SpacingItemDecoration(8, isHorizontal = true))
            // With no item animator, item changes and full refreshes redraw without change
            // animations.
            rv.itemAnimator = null
        }

        // A fetch starts only for an unconsumed true event; false, null or already-handled events
        // do nothing.
        bindState(stateFlow, LyricStickerEffectState::isVisible) {
            if (it?.getContentIfNotHandled() == true) {
                action.getEffectList.invoke()
            }
        }

        bindState(stateFlow, LyricStickerEffectState::dataList) {
            // When getOrNull gives no value, the current items stay; the Boolean in the pair is
            // not read here.
            val effectList = it?.getOrNull()?.first ?: return@bindState
            // The adapter's own list is cleared and refilled in place, then a full refresh is
            // signalled.
            getAdapter().getList().clear()
            getAdapter().getList().addAll(effectList)
            getAdapter().notifyDataSetChanged()
        }

        // Bound at STARTED, and loadingState is never null in the state, so it is read without a
        // safe call.
        bindState(stateFlow, LyricStickerEffectState::loadingState, Lifecycle.State.STARTED) {
            updateLoadingState(it.getContentIfNotHandled() ?: return@bindState)
        }

        bindState(stateFlow, LyricStickerEffectState::itemDownloadState) {
            // The download event is only marked handled; nothing else is done with it.
            it?.getContentIfNotHandled()
        }

        // Per-item load changes, keyed by resource id, go to the adapter instead of reloading the
        // whole list.
        bindState(stateFlow, LyricStickerEffectState::resItemLoadStateChangeEvent) {
            it?.getContentIfNotHandled()?.let { resLoadStateEvent ->
                getAdapter().updateItemLoadState(resLoadStateEvent)
            }
        }

        bindState(stateFlow, LyricStickerEffectState::clearEffect, Lifecycle.State.STARTED) {
            // Any unhandled clear event resets the adapter selection to none; its Unit content is
            // not used.
            if (it?.getContentIfNotHandled() != null) {
                getAdapter().selectedId = null
            }
        }

        bindState(stateFlow, LyricStickerEffectState::applyLyricsFailedToastEvent) {
            // Each failed-apply event shows the toast at most once.
            if (it?.getContentIfNotHandled() != null) {
                ToastUtils.showToast(this, R.string.kyo)
            }
        }
    }
}
