/*
 * Shows a horizontal strip of editor tools with an edge fade, sizing itself from state collected
 * while the fragment is started. onViewCreated wires the views, the display listener, the adapter
 * and the state collector. onResume pushes the cached toolItems into the adapter, and
 * onDestroyView clears that cache and unregisters the listener. The RecyclerView height is
 * measured after layout and written back into state, where the collector uses it to decide whether
 * the edge spacing stays.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R
import unnamed.SharedConfigHolder

class EditorToolsBannerFragment : BaseFragment2<EditorTabBannerStates, EditorToolsBannerActions>() {
    val displayListener = EditorDisplayListener(this)

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): ViewGroup? {
        return ViewUtils5.inflate(layoutInflater, R.layout.eug, viewGroup, false) as ViewGroup?
    }

    var toolsRecyclerView: RecyclerView? = null
    var fadeView: View? = null
    var toolItems: List<EditToolItem>? = null
    var toolsHeight = 0
    val toolsAdapterLazy = LazyFactory2.create { EoyTabAdapter() }
    val toolsItemDecoration = ListEdgeSpacingDecoration()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        toolsRecyclerView = view.findViewById(R.id.gg7)
        fadeView = view.findViewById(R.id.tdn)
        // toolsHeight is a one-shot threshold; the collector resets it to zero after its first
        // comparison.
        getSceneContext()?.let { toolsHeight = DensityUtils5.getToolsHeight(it) }
        val displayManager = (getSceneContext()?.let { ViewUtils5.getSystemService(it, "display") } as? DisplayManager)
        // Paired with the unregister call in onDestroyView.
        displayManager?.registerDisplayListener(displayListener, null)
        fadeView?.let { fade ->
            val resolveRtl = RtlUtils4.isRtl(view.context)
            val themedContext = ThemeManager.instance.themedContextOf(view.context)
            val resolveAttrInt = themedContext?.let { ThemeAttrResolver2.resolveAttr(R.attr.zy, it) } ?: 0
            // The gradient runs from transparent to the themed attribute color and is flipped for
            // RTL, so the opaque end sits at the layout's end edge; with no themed context the end
            // color is 0, which is fully transparent.
            val gradientDrawable = GradientDrawable().apply {
                orientation = if (resolveRtl) {
                    GradientDrawable.Orientation.RIGHT_LEFT
                } else {
                    GradientDrawable.Orientation.LEFT_RIGHT
                }
                colors = intArrayOf(Color.TRANSPARENT, resolveAttrInt)
            }
            fade.background = gradientDrawable
        }
        toolsRecyclerView?.layoutManager = LinearLayoutManager(view.context, 0, false)
        toolsRecyclerView?.addItemDecoration(toolsItemDecoration)
        toolsRecyclerView?.adapter = toolsAdapterLazy.value
        // Posted so the height is read after layout; a zero height keeps the decoration check
        // below inactive.
        MainThreadRunner.postOnMainThread(0L) { stateHolder.setState({ state -> state.copy(recyclerViewHeight = toolsRecyclerView?.height ?: 0) }) }
        // When the shared flag is off, the view starts at least as tall as the last stored icons
        // height.
        if (SharedConfigHolder.enabled.value) {
            view.minimumHeight = 0
        } else {
            view.minimumHeight = actions.getLastIconsLayoutHeight()
        }
        toolsAdapterLazy.value.clickListener = ProgressEntry(this)
        collectState(stateHolder, BannerStateSelector.DEFAULT, Lifecycle.State.STARTED) { states ->
            val visibility = if ((states.toolName?.isEmpty() == true)) 0 else view.context.resources.getDimensionPixelSize(R.dimen.b1v)
            view.updateLayoutParams<ViewGroup.LayoutParams> {
                height = visibility
            }
            // Gravity END is applied whenever the layout is not RTL, and START only when it is RTL
            // and the tool name is not empty, so an RTL banner with an empty name keeps its
            // previous gravity.
            val isRtl = RtlUtils4.isRtl(view.context) && fadeView != null
            if (!isRtl) {
                fadeView?.updateLayoutParams<FrameLayout.LayoutParams> {
                    gravity = Gravity.END
                }
            }
            if (states.toolName?.isEmpty() != true && isRtl) {
                fadeView?.updateLayoutParams<FrameLayout.LayoutParams> {
                    gravity = Gravity.START
                }
            }
            // If the measured list is at least as tall as toolsHeight, the edge spacing is
            // dropped; for example, 120 px measured against a 100 px threshold removes it. Either
            // way the check runs only once.
            if (states.recyclerViewHeight != 0 && toolsHeight != 0) {
                if (states.recyclerViewHeight >= toolsHeight) {
                    toolsRecyclerView?.removeItemDecoration(toolsItemDecoration)
                }
                toolsHeight = 0
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (toolItems !== null && toolItems!!.isNotEmpty()) {
            val adapter = toolsAdapterLazy.value
            adapter.submitList(toolItems!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toolItems = null
        val displayManager = (getSceneContext()?.let { ViewUtils5.getSystemService(it, "display") } as? DisplayManager)
        displayManager?.unregisterDisplayListener(displayListener)
    }
}
