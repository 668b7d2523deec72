/*
 * Shows effect search results as a grid and switches between the grid, a loading animation and
 * error views as state changes. onViewCreated sizes the panel, styles the retry button and title,
 * and sets up the grid. It then subscribes to slices of the shared state: list contents, loading,
 * status, empty text, selection and the visible range. The visible range is kept in a field so
 * whenRangeReady and EffectSearchPanelListener can tag events by whether an effect is on screen.
 * Each range change and each finished bind reports the range's last position through
 * onPageSelected.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager
import com.ss.android.ugc.tiktok.lite.R

import kotlin.ranges.IntRange

class EffectSearchFragment2 : BaseFragment<EffectSearchResultState, EffectSearchCallbacks>() {
    /**
     * Built on first access and kept for the fragment's lifetime; the same instance is attached to
     * the grid and given the listener and bind hook.
     */
    val listAdapter by lazy { EffectSearchAdapter(this) }

    var emptyView: View? = null
    var actionButton: TuxButton? = null
    var titleView: TuxTextView? = null
    var statusView: LottieAnimationView? = null
    var effectRecyclerView: RecyclerView? = null
    /**
     * Null until the RangeKey binding first delivers a range; read by whenRangeReady, the bind
     * hook and the panel listener.
     */
    var visibleRange: IntRange? = null

    // Runs the block with the visible range now, or once the list has been laid out.
    fun whenRangeReady(block: (IntRange) -> Unit) {
        val actual = visibleRange
        if (actual != null) {
            block(actual)
            return
        }
        // Queued on the grid's message loop; if the range is still null when it runs, the block is
        // dropped, and with no grid it is never queued.
        effectRecyclerView?.post {
            block(visibleRange ?: return@post)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return inflater.inflate(R.layout.bzo, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutParams = view.layoutParams
        // The height comes from state and is written into the existing layout params, which
        // inflation supplies only when given a container.
        layoutParams.height = stateFlow().state.panelHeight
        view.layoutParams = layoutParams
        emptyView = view.findViewById(R.id.gy2)
        actionButton = view.findViewById(R.id.spt)
        // Button and title colours are resolved against this themed context; a missing text colour
        // falls back to -1, which as an ARGB int is opaque white.
        val themedContext = ThemedContext(view.context, R.style.x2)
        actionButton?.apply {
            buttonVariant = 1
            buttonSize = 0
            background = GradientDrawableBuilder().apply {
                defaultColor = themedContext.resolveAttr(R.attr.yt)
                cornerRadius = 16.dp
            }.build(themedContext)
            setTextColor(themedContext.resolveAttr(R.attr.a0r) ?: -1)
        }
        titleView = view.findViewById<TuxTextView?>(R.id.gxz)?.apply {
            setTextColor(themedContext.resolveAttr(R.attr.a0r) ?: -1)
        }
        statusView = view.findViewById(R.id.n40)
        effectRecyclerView = view.findViewById<RecyclerView?>(R.id.soh)?.apply {
            adapter = listAdapter
            // Column count comes from config, so a columnNum of 4 lays effects out four per row.
            layoutManager = WrapGridLayoutManager(
                stateFlow().state.config.columnNum,
                RecyclerView.VERTICAL,
                requireSceneContext(),
                false
            )
            // With no animator, list updates replace items without change animations.
            itemAnimator = null
            // The multi-select flag is read once here, at creation, and later config changes do
            // not reach the touch listener.
            addOnItemTouchListener(EffectItemTouchListener(this@EffectSearchFragment2, this, stateFlow().state.config.isMultiSelect))
            addOnScrollListener(ScrollListener(this@EffectSearchFragment2, 0))
        }
        observeState(stateFlow(), ListKey, minActiveState = Lifecycle.State.STARTED) {
            listAdapter.submitList(it)
        }
        // Only LOADING_ON_SCREEN hides the grid and plays the status animation; every other
        // loading state shows the grid and hides the button and animation.
        observeState(stateFlow(), LoadingKey, minActiveState = Lifecycle.State.STARTED) { state ->
            if (state != LoadingState.LOADING_ON_SCREEN) {
                effectRecyclerView?.visibility = View.VISIBLE
                actionButton?.visibility = View.GONE
                statusView?.visibility = View.GONE
            } else {
                effectRecyclerView?.visibility = View.GONE
                actionButton?.visibility = View.GONE
                statusView?.apply {
                    visibility = View.VISIBLE
                    playAnimation()
                }
            }
        }
        observeState(stateFlow(), StatusKey, minActiveState = Lifecycle.State.STARTED) { statusInfo ->
            val state = statusInfo.first
            val errorCode = statusInfo.second
            // Failure hides the grid and shows the retry button, empty view, title and animation;
            // error code 5 picks string f1a, any other code b95, for both button and title.
            if (state == EditEffectPanelViewModel.StateLoading.STATE_FAILED) {
                effectRecyclerView?.visibility = View.GONE
                actionButton?.apply {
                    visibility = View.VISIBLE
                    text = requireSceneContext().getText(if (errorCode == 5) R.string.f1a else R.string.b95)
                }
                emptyView?.visibility = View.VISIBLE
                titleView?.text = requireSceneContext().getText(if (errorCode == 5) R.string.f1a else R.string.b95)
                statusView?.apply {
                    visibility = View.VISIBLE
                    setAnimation(R.raw.w)
                    playAnimation()
                }
            } else {
                effectRecyclerView?.visibility = View.VISIBLE
                actionButton?.apply {
                    visibility = View.GONE
                    text = null
                }
                emptyView?.visibility = View.GONE
            }
        }
        // Visibility follows holder.info on every update, while the title changes only through
        // consumeOnce on the args.
        bindState(stateFlow(), EmptyKey) { holder ->
            emptyView?.isVisible = holder.info.isVisible
            holder.info.args?.consumeOnce {
                titleView?.setText(it)
            }
        }
        // A selection change tells the adapter which index started changing.
        bindState(stateFlow(), SelectionKey) { holder ->
            listAdapter.notifyStartChange(holder.info.index)
        }
        listAdapter.listener = EffectSearchPanelListener(this)
        // After binding finishes, the last visible position is reported again; a one-item range
        // such as 4..4 passes this check but not the RangeKey one below, which needs first < last.
        listAdapter.onBindFinished = {
            val visibleRangeAfter = visibleRange
            if (visibleRangeAfter != null && visibleRangeAfter.first <= visibleRangeAfter.last) {
                callbacks().onPageSelected(visibleRangeAfter.last)
            }
        }
        actionButton?.let {
            // Retry is handed entirely to the callbacks; the button is only made visible in the
            // failure branch above.
            it.setOnClickListener { callbacks().onRetry() }
        }
        // Each range is stored before any callback runs, so code reading visibleRange sees the new
        // value.
        bindState(stateFlow(), RangeKey) {
            visibleRange = it.info
            if (it.info.first < it.info.last) {
                callbacks().onPageSelected(it.info.last)
            }
        }
    }
}
