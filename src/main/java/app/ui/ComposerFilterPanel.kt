/*
 * Shows the composer filter effects in a recycler view and keeps the highlighted item in step with
 * the shared index FAB.selectedFilterIndex. Setup wires the adapter, starts an observe job (kept
 * in loadJob) and an init job in the view model's scope, adds scroll exposure tracking, and
 * subscribes to SelectionChangedEvent for the owner. onShow subscribes again, starts a new observe
 * job plus an open job, then reconciles the selection. onDestroy clears owner and cancels the
 * observe job.
 */
package app.ui

import Y.ACListenerS123S0100000_3
import Y.ARunnableS88S0100000_3
import Y.AfS156S0100000_3
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.effect.filter.data.ComposerFilterViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ComposerFilterPanel(
    group: ViewGroup,
    val dataChannel: DataChannel,
    val viewModel: ComposerFilterViewModel,
    var owner: LifecycleOwner?
) : BeautyPage(R.layout.ge_, group) {
    val filterAdapter = ComposerFilterAdapter(
        group.context,
        viewModel,
        FilterSelectListener(this@ComposerFilterPanel)
    )
    /**
     * syncSelectedIndex selects and scrolls only when the new index falls within this list's
     * indices.
     */
    val effects = mutableListOf<LiveEffect>()
    val experimentKey = "livefiltercomposerexperiment"
    /**
     * Copied once here; syncSelectedIndex compares it with the shared value to detect changes.
     */
    var selectedIndex = FAB.selectedFilterIndex.get()
    val titleView = rootView.findViewById<View>(R.id.n40)
    val closeButton = rootView.findViewById<View>(R.id.gy2)
    /**
     * Holds only the observe job; the init and open jobs are never stored, so onDestroy cannot
     * cancel them.
     */
    var loadJob: Job? = null

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = filterAdapter

        // The job runs in viewModelScope, so it outlives this panel unless onDestroy cancels it.
        loadJob = viewModel.viewModelScope.launch(block = ComposerFilterListObserveJob(this))
        viewModel.viewModelScope.launch(block = ComposerFilterListInitJob(this))

        val dg = TrackerRegistry2.getTracker("panel_filter_slide")
        recyclerView.addOnScrollListener(ExposureScrollListener4(dg, null))
        HandlerHook.viewPost(recyclerView, ARunnableS88S0100000_3(this, 153))

        EventBus14.getInstance()
            .observe(owner, SelectionChangedEvent::class.java, SelectionEventOption.DEFAULT)
            .subscribe(AfS156S0100000_3(this, 59))

        ViewUtils2.setOnClick(ACListenerS123S0100000_3(this, 94), closeButton)
    }

    override fun onDestroy() {
        owner = null
        // A completed or already cancelled job is skipped, and a null loadJob does nothing.
        loadJob?.takeIf(Job::isActive)?.cancel("dialog close")
    }

    override fun onShow() {
        EventBus14.getInstance()
            .observe(owner, SelectionChangedEvent::class.java, SelectionEventOption.DEFAULT)
            .subscribe(AfS156S0100000_3(this, 59))
        // Replaces loadJob, so the next onDestroy cancels this newer job.
        loadJob = viewModel.viewModelScope.launch(block = ComposerFilterListObserveJob(this))
        viewModel.viewModelScope.launch(block = ComposerFilterListOpenJob(this))
        // Picks up any change to the shared index made while the panel was hidden.
        syncSelectedIndex()
    }

    override fun attachTracking() {
        val dg = TrackerRegistry2.getTracker("panel_filter_slide")
        recyclerView.addOnScrollListener(ExposureScrollListener4(dg, null))
    }

    fun syncSelectedIndex() {
        // Example: selectedIndex 2, shared 5, effects size 4 gives deselect(2) and selectedIndex
        // 5, but no select or scroll; a later call with the shared value still 5 then does
        // nothing.
        if (selectedIndex != FAB.selectedFilterIndex.get()) {
            filterAdapter.deselect(selectedIndex)
            selectedIndex = FAB.selectedFilterIndex.get()

            if (selectedIndex in effects.indices) {
                filterAdapter.selectedIndex = FAB.selectedFilterIndex.get()
                filterAdapter.select(selectedIndex)
                recyclerView.smoothScrollToPosition(selectedIndex)
            }
        }
    }
}
