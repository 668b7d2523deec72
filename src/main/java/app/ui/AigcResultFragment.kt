/*
 * Hosts the result panel: it inflates the layout, sizes it to the space from the panel parameters
 * and fills a vertical list through AigcResultAdapter. The adapter gets the fragment's two
 * LiveData objects, and the fragment observes them to pass selection events to selectedResult and
 * long presses to previewResult. Several panel view-model states show the panel, make its view
 * visible, or collapse and show it, and the close icon dismisses it. syncHeight runs at creation
 * and before every setExpanded, so the slide-in starts from the current height.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Pair
import unnamed.CutoutCapability

class AigcResultFragment : AigcPanelBase() {

    init {
        // Set at construction, before any view exists.
        setTheme(R.style.x2)
    }

    private val resultAdapter = AigcResultAdapter()

    private val stateLiveData = MutableLiveData<AIGCResultSelectEvent>()

    private val longClickLiveData = MutableLiveData<Pair<EditorProAIGCMediaItemModel, Boolean>>()

    private var iconView: TuxIconView? = null

    private var recyclerView: RecyclerView? = null

    private var panelController: CutoutTipScene? = null

    override fun onCreateView_2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewHelper.inflate(inflater, R.layout.c6f, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        syncHeight()

        iconView = requireView().findViewById<TuxIconView>(R.id.guc)
        // The tick icon is set only when pro is enabled; otherwise the layout's icon stays.
        if (CutoutCapability.isProEnabled()) {
            iconView?.setIconRes(R.raw.icon_tick)
        }

        recyclerView = requireView().findViewById<RecyclerView>(R.id.gud)
        requireView().findViewById<View>(R.id.gue)
        requireView().findViewById<View>(R.id.eh4)
        recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = resultAdapter
        }

        resultAdapter.eventData = stateLiveData
        resultAdapter.longClickEvent = longClickLiveData
        // Receives function clicks from every row together with the chosen media item.
        resultAdapter.functionPanel = ResultStateHolder(this)

        iconView?.let {
            ViewHelper.setOnClickListener(it, View.OnClickListener { dismiss() })
        }

        subscribeState(panelViewModel(), AigcPanelCallbacks2, Lifecycle.State.STARTED) { visible ->
            if (visible) {
                show()
            }
        }
        subscribeState(panelViewModel(), PanelUIStateProperty, Lifecycle.State.STARTED) { visible ->
            if (visible) {
                view?.visibility = View.VISIBLE
            }
        }
        subscribeState(panelViewModel(), AigcResultGrouperProperty, Lifecycle.State.STARTED) { _ ->
        }
        StateSubscriber.subscribe(this, panelViewModel(), PanelItemsAltProperty, AigcResultGrouper(this))
        StateSubscriber.subscribe(this, panelViewModel(), ShowLoadingProperty6) { showLoading ->
            if (showLoading && isVisible.not()) {
                show()
            }
        }
        subscribeState(panelViewModel(), SelectedPanelItemProperty, Lifecycle.State.STARTED) { selected ->
            if (selected) {
                // setExpanded(false) only resyncs the height before the panel is shown.
                setExpanded(false)
                show()
            }
        }

        stateLiveData.observe(this, Observer<AIGCResultSelectEvent> { event ->
            event?.let { selectedResult(it) }
        })

        longClickLiveData.observe(this, Observer<Pair<EditorProAIGCMediaItemModel, Boolean>> { pair ->
            pair?.let { previewResult(it.first, it.second) }
        })
    }

    fun setExpanded(isExpand: Boolean) {
        syncHeight()
        if (isExpand) {
            val target = view
            // Starts one layout height below and slides to 0 over 250 ms. With no layout height it
            // starts at 0 and does not move.
            ViewHelper.setTranslationY(target, target?.layoutParams?.height ?: 0)
            target!!.animate().translationY(0f).setDuration(250L).setInterpolator(PanelInterpolator()).start()
        }
    }

    fun syncHeight() {
        // panelParams() must be an AigcResultPanelParams or the cast throws. Example: 1800 from
        // the provider minus a top offset of 120 gives 1680. A negative result leaves the height
        // unchanged.
        val contentH = (panelParams() as AigcResultPanelParams).heightProvider.invoke()
        val validH = contentH - HostLifecycleOwner.topOffset
        if (validH >= 0) {
            if (view != null) {
                view?.layoutParams?.height = validH
            }
            view?.requestLayout()
        }
    }
}
