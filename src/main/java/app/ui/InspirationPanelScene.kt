/*
 * Renders the inspiration panel from InspirationPanelUISceneStates and forwards user input to
 * InspirationPanelUISceneActions. onActivityCreated finds the panel view, observes visibility,
 * title, index and page while at least STARTED, binds the one-shot ConsumeOnce events, and routes
 * clicks, load-more and exposure to the matching actions. onShow and onHide add and remove a
 * lifecycle observer whose counter calls the panel's onEnter on the first show and onExit when the
 * count drops back to zero. onHide also hides visible content and stops the loading animation.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData
import com.ss.android.ugc.tiktok.lite.R

class InspirationPanelScene : BaseFragment2<InspirationPanelUISceneStates, InspirationPanelUISceneActions>() {

    private var parentLayout: ViewGroup? = null

    private var panelView: InspirationPanelView? = null

    /**
     * Counts nested shows: show, show, hide leaves 1, so no exit; the next hide reaches 0 and
     * calls onExit. Clamping at 0 keeps extra hides from going negative.
     */
    private val exposureCallback = object : LifecycleObserver2 {
        private var resumeCount = 0

        override fun onHide() {
            resumeCount = Math.max(0, resumeCount - 1)
            if (resumeCount == 0) {
                panelView?.onExit()
            }
        }

        override fun onShow() {
            resumeCount++
            if (resumeCount == 1) {
                panelView?.onEnter()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // panelView is set before any subscription or listener, since every handler calls it
        // through ?. and would do nothing while it is null.
        panelView = requireViewById<InspirationPanelView>(R.id.ker)
        observeState(stateStore(), InspirationPanelUISceneStates::showOrHideViewAnim, Lifecycle.State.STARTED, ::handleWorkerType)
        observeState(stateStore(), InspirationPanelUISceneStates::title, Lifecycle.State.STARTED, ::handleTitle)
        observeState(stateStore(), InspirationPanelUISceneStates::currentIndex, Lifecycle.State.STARTED, ::handleCurrentIndex)
        panelView?.setOnItemExposed(::handleExposureItem)
        bindState(stateStore(), InspirationPanelUISceneStates::clearSelectEvent, ::handleClearSelectEvent)
        bindState(stateStore(), InspirationPanelUISceneStates::selectEvent, ::handleSelectEvent)
        bindState(stateStore(), InspirationPanelUISceneStates::refreshEvent, ::handleRefreshEvent)
        observeState(stateStore(), InspirationPanelUISceneStates::page, Lifecycle.State.STARTED, ::handlePage)
        panelView?.setInspirationPanelClickListener(
            object : IInspirationPanelListener {
                override fun onClickItem(index: Int) {
                    action.onSelectItem(index)
                }

                override fun onClickClear(selected: Boolean) {
                    action.onClickClearButton(selected)
                }

                override fun onClickDone(fromUserClick: Boolean) {
                    action.onClickDoneButton(fromUserClick)
                }

                override fun getCurrentItem(): InspirationItemData? {
                    return panelView?.getInspirationModeData()
                }

                override fun onLoadMoreItems() {
                    action.onLoadMoreData()
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        // The inflated root must be a ViewGroup; otherwise creating the view throws.
        return (ViewUtils.inflate(inflater, R.layout.et3, container, false) as? ViewGroup)
            ?.also { this.parentLayout = it }
            ?: throw IllegalArgumentException("parentLayout is null")
    }

    override fun onShow() {
        NavigationHelper.forFragment(this).addLifecycleObserver(this, exposureCallback)
    }

    override fun onHide() {
        panelView?.let { panel ->
            val contentView = panel.panelContentView
            // Cleanup runs only while the content is visible, so an already hidden panel is left
            // untouched.
            if (contentView != null && contentView.visibility == View.VISIBLE) {
                panel.onHidePanel()
                panel.panelContentView?.let { ViewUtils.setVisibilityOf(View.GONE, it) }
                panel.loadingView?.let { ViewUtils.setViewVisibility(it, View.GONE) }
                panel.loadingView?.stopAnimation()
            }
        }
        // After removal the exposure counter gets no more show or hide calls until onShow adds it
        // again.
        NavigationHelper.forFragment(this).removeLifecycleObserver(exposureCallback)
    }

    /**
     * true maps to VISIBLE and false to GONE.
     */
    private fun handleWorkerType(showOrHide: Boolean) {
        panelView?.updatePanelUIVisibility(
            if (showOrHide) {
                PanelVisibility.VISIBLE
            } else {
                PanelVisibility.GONE
            },
        )
    }

    private fun handleTitle(title: String) {
        panelView?.updateTitle(title)
    }

    private fun handleCurrentIndex(index: Int) {
        panelView?.selectItem(index)
    }

    private fun handleExposureItem(index: Int, mode: Int) {
        action.onItemExposed(index, mode)
    }

    private fun handleClearSelectEvent(t: Unit) {
        panelView?.clearSelect()
    }

    private fun handleSelectEvent(index: Int) {
        panelView?.selectItem(index)
    }

    private fun handleRefreshEvent(event: RefreshEvent?) {
        // A null event payload is ignored.
        event?.let { panelView?.refreshCurrent(it) }
    }

    private fun handlePage(panelState: PanelState) {
        // Only error, loading and list pages are handled; any other PanelState leaves the view
        // unchanged. The load-more flag is set before the list is shown.
        when (panelState) {
            is PanelErrorState -> panelView?.showError()
            is PanelLoadingState -> panelView?.showLoading()
            is InspirationListPage -> panelView?.apply {
                updateEnableLoadMore(panelState.enableLoadMore)
                showPageData(panelState.list, panelState.needAnimation)
            }
        }
    }
}
