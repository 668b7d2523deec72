/*
 * Builds a horizontal RecyclerView strip whose item size and height depend on the screen width,
 * and backs it with a ToolOptionAdapter. onCreateView must run first, because it creates the
 * adapter that onViewCreated then wires to item clicks and to the state holder's ItemEvent2
 * updates. New items reach the adapter only while the lifecycle is at least STARTED.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class ImageStripFragment : BaseFragment2<TextFunctionBarProStates, SelectionCallbacks>() {

    /**
     * Stays null until onCreateView runs, so the safe calls in onViewCreated act on the adapter
     * built there.
     */
    var stripAdapter: ToolOptionAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val screenWidth = DimenUtils.screenWidth(requireSceneContext())
        // Screen width is bucketed in dp. For example, 320dp or less gives 32dp items, up to 360dp
        // gives 40dp, and anything wider gives 44dp.
        val itemSizes = when {
            screenWidth <= MathUtils.round(DimenUtils.dp(320)) -> MathUtils.round(DimenUtils.dp(32))
            screenWidth > MathUtils.round(DimenUtils.dp(320)) && screenWidth <= MathUtils.round(DimenUtils.dp(360)) -> MathUtils.round(DimenUtils.dp(40))
            else -> MathUtils.round(DimenUtils.dp(44)) // > 360dp
        }
        val stripWidth = DimenUtils.screenWidth(requireSceneContext())
        // These same buckets give 40, 48 or 52 dp. So a 360dp screen gets 40dp items and a 48dp
        // value here.
        val horizontalPaddings = when { stripWidth <= MathUtils.round(DimenUtils.dp(320)) ->
            MathUtils.round(DimenUtils.dp(40)) // <= 320dp
            stripWidth > MathUtils.round(DimenUtils.dp(320)) && stripWidth <= MathUtils.round(DimenUtils.dp(360)) -> MathUtils.round(DimenUtils.dp(48)) // > 320dp 且 <= 360dp
            else -> MathUtils.round(DimenUtils.dp(52)) // > 360dp
        }
        return RecyclerView(requireSceneContext()).apply {
            // The strip fills the parent's width and uses horizontalPaddings as its height. The
            // same value is also passed to the adapter.
            UiHelpers.setLayoutParams(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, horizontalPaddings))
            // Disabling motion event splitting stops one multi-touch gesture from being dispatched
            // to two items at once.
            isMotionEventSplittingEnabled = false
            // The background color is applied only when the theme attribute resolves under the x2
            // style.
            AttrResolver.resolveColor(R.attr.a0l, ThemedContext(requireSceneContext(), R.style.x2))?.let {
                setBackgroundColor(it)
            }
            val itemAnimator: RecyclerView.ItemAnimator? = null
            // With no item animator, item changes are redrawn without animation.
            this.itemAnimator = itemAnimator
            setHasFixedSize(true)
            stripAdapter = ToolOptionAdapter(itemSizes, horizontalPaddings, requireSceneContext())
            adapter = stripAdapter

            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(requireSceneContext(), LinearLayoutManager.HORIZONTAL, false)
            // The decoration is given the same adapter instance that was assigned to this
            // RecyclerView.
            addItemDecoration(ProductGridDecoration(
                requireSceneContext(),
                stripAdapter!!
            ))
        }
    }

    override fun onViewCreated(
        root: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(root, savedInstanceState)
        // Clicks on strip items are forwarded to onItemSelected.
        stripAdapter?.itemClickListener = {
            onItemSelected(it)
        }
        subscribe(getStateHolder(), ItemEvent2, Lifecycle.State.STARTED) {
            // Each emitted list replaces the adapter's items.
            stripAdapter?.items = it
        }
    }

}
