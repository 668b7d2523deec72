/*
 * Drives a horizontal chip strip and animates it open or closed. updateItems swaps in a new list,
 * then expands the panel when the list has chips and collapses it when the list is empty. Both
 * animations change the title view's height by a fixed offset and fade the arrow in step.
 * isExpanded guards both animations and only changes when an animation set finishes.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel

class AIPlaygroundChipsPanel(
    itemView: View,
    host: UsePromptHostRef
) {
    /**
     * Views are found lazily. recyclerContainerView is looked up in init, and the others no later
     * than the first animation, so itemView must hold all four ids by then.
     */
    val arrowView by lazy { itemView.findViewById<View>(R.id.arrow) }
    val recyclerContainerView by lazy { itemView.findViewById<RecyclerView>(R.id.itemBar) }
    val contentView by lazy { itemView.findViewById<View>(R.id.content) }
    val titleView by lazy { itemView.findViewById<View>(R.id.title) }
    /**
     * Flips only when an animation ends, so while one runs it still shows the previous state.
     */
    var isExpanded = false
    val adapter = TextListAdapter5 { host.usePrompt(it) }

    init {
        recyclerContainerView.run {
            // Inside run, a bare adapter refers to the RecyclerView's own property, so the panel's
            // adapter needs the qualified this.
            adapter = this@AIPlaygroundChipsPanel.adapter

            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL

            setLayoutManager(layoutManager)
            addItemDecoration(StartEdgeSmallDecoration())

            // Lets chips draw into the padding while scrolling instead of being cut off at it.
            this.clipToPadding = false
        }
    }

    /**
     * Clears and refills adapter.items in place, which requires it to be an ArrayList at runtime.
     * It then resets the selection to index and redraws every row. An empty list collapses over
     * 1000 ms.
     */
    fun updateItems(index: Int, list: List<AIPlaygroundChipsModel?>) {
        // update data
        (adapter.items as ArrayList<AIPlaygroundChipsModel?>).clear()
        (adapter.items as ArrayList<AIPlaygroundChipsModel?>).addAll(list)
        adapter.selectedIndex = index
        adapter.selectionChanged = false
        adapter.notifyDataSetChanged()

        if (list.isEmpty()) {
            animateCollapse(true)
        } else {
            animateExpand()
        }
    }

    private fun animateExpand() {
        if (isExpanded) return
        val animators = mutableListOf<Animator>()

        // Content height is read once before the set starts. Each frame then sets the title height
        // to that value plus the offset, e.g. 200 px plus an offset of -132 px ends at 68 px.
        val contentHeight = contentView.height
        val target = titleView
        val dx = -DimensionUtils.toPixels(ScreenUtils.dpToPx(44)).toFloat()
        val translateValueAnimator = ValueAnimator.ofFloat(0f, dx)
        translateValueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            target.layoutParams = target.layoutParams.apply { height = contentHeight + value.toInt() }
        }
        animators.add(translateValueAnimator)


        val alphaTarget = arrowView
        val alphaAnimator = ValueAnimator.ofFloat(1f, 0f)
        alphaAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            alphaTarget.alpha = value
        }
        animators.add(alphaAnimator)

        AnimatorSet().apply {
            duration = 1000L
            playTogether(animators)
            addListener(
                ExpandAnimatorListener(this@AIPlaygroundChipsPanel)
            )
            start()
        }
    }

    /**
     * Reverses animateExpand, bringing the title back to the content height while the arrow fades
     * in. isForceExpand true takes 1000 ms, and false takes zero ms, so the views jump straight to
     * their end values.
     */
    fun animateCollapse(isForceExpand: Boolean) {
        if (!isExpanded) return
        val animators = mutableListOf<Animator>()

        val contentHeight = contentView.height
        val target = titleView
        val dx = -DimensionUtils.toPixels(ScreenUtils.dpToPx(44)).toFloat()
        val translateValueAnimator = ValueAnimator.ofFloat(dx, 0f)
        translateValueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            target.layoutParams = target.layoutParams.apply { height = contentHeight + value.toInt() }
        }
        animators.add(translateValueAnimator)

        val alphaTarget = arrowView
        val alphaAnimator = ValueAnimator.ofFloat(0f, 1f)
        alphaAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            alphaTarget.alpha = value
        }
        animators.add(alphaAnimator)

        AnimatorSet().apply {
            duration = if (isForceExpand) 1000L else 0L
            playTogether(animators)
            addListener(
                CollapseAnimatorListener(this@AIPlaygroundChipsPanel)
            )
            start()
        }
    }

    /**
     * onAnimationEnd also runs after a cancel, so a cancelled set still updates the flag.
     */
    private class CollapseAnimatorListener(
        private val panel: AIPlaygroundChipsPanel
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            panel.isExpanded = false
        }
    }

    private class ExpandAnimatorListener(
        private val panel: AIPlaygroundChipsPanel
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            panel.isExpanded = true
        }
    }
}
