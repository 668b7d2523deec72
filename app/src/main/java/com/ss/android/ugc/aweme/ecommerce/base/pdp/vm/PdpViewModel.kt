package com.ss.android.ugc.aweme.ecommerce.base.pdp.vm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import app.ui.CountdownListener6
import com.bytedance.assem.arch.viewModel.AssemViewModel

/**
 * The product detail page's view model, as the build's callers use it: the page's bridge methods
 * take it from the bridge context, the countdown job ticks its listeners, and adding to the cart
 * plays the fly-to-cart animation first.
 */
class PdpViewModel : AssemViewModel<PdpMainState>() {

    /** The page's countdown views; the countdown job ticks each once a second. */
    val listeners: MutableList<CountdownListener6> = mutableListOf()

    /**
     * Flies [animateView] into the cart: it shrinks and fades while it moves to [animateEndView]
     * (or up out of its place when there is none). [onEnd] gets true once it has landed.
     */
    fun playCartAnimation(
        context: Context,
        animateView: View,
        animateEndView: View?,
        onEnd: (Boolean) -> Unit
    ) {
        val from = IntArray(2)
        animateView.getLocationInWindow(from)
        var dx = 0f
        var dy = -animateView.height.toFloat()
        if (animateEndView != null) {
            val to = IntArray(2)
            animateEndView.getLocationInWindow(to)
            dx = (to[0] + animateEndView.width / 2 - from[0] - animateView.width / 2).toFloat()
            dy = (to[1] + animateEndView.height / 2 - from[1] - animateView.height / 2).toFloat()
        }
        animateView.animate()
            .translationXBy(dx)
            .translationYBy(dy)
            .scaleX(0.2f)
            .scaleY(0.2f)
            .alpha(0f)
            .setDuration(context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animateView.animate().setListener(null)
                    onEnd(true)
                }
            })
            .start()
    }
}
