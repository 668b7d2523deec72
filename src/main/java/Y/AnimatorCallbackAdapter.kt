/*
 * Turns animator lifecycle events into one of three behaviours chosen by switchIndex, and view,
 * callback and owner hold different types in each case. In case 0, on end, owner runs as a lambda,
 * and then the view's margin layout params are rewritten from the target sizes in callback. Cases
 * 1 and 2 set a flag on an owner assem at start and clear it at end. At end they then start the
 * AnimatorSet held in view, invoke callback, and run and clear the owner's pendingAction. On
 * cancel these two cases only run and clear pendingAction, and any other index falls back to the
 * empty base adapter.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import X.AnimationParams5
import com.ss.android.ugc.aweme.poi.collect.collectassem.PoiCollectStatusBaseActivityAssem
import com.ss.android.ugc.aweme.search.detail.bottombar.ui.SearchDetailPoiBottomAssem

/**
 * Each branch casts these values to the type its case needs, so a null or mismatched value makes
 * the cast throw when the event arrives.
 */
class AnimatorCallbackAdapter(val view: Any?, val callback: Any?, val owner: Any?, val switchIndex: Int) : AnimatorListenerAdapter() {

    private fun onFadeEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        @Suppress("UNCHECKED_CAST")
        val endAction = owner as (() -> Unit)
        endAction.invoke()
        
        val view = view as View
        val params = view.layoutParams
        // Without margin layout params only the end action runs; when they are present, the params
        // object is edited in place.
        if (params is ViewGroup.MarginLayoutParams) {
            val sizes = callback as AnimationParams5
            val newWidth = sizes.targetWidth
            val newHeight = sizes.targetHeight
            // view.height is still the old height here, so a target height of 300 and a current
            // height of 200 give a top margin of 100.
            val topMargin = newHeight - view.height
            
            params.width = newWidth
            params.height = newHeight
            params.topMargin = topMargin
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (switchIndex) {
            0 -> onFadeEnd(animation)
            1 -> onPoiCollectEnd(animation)
            2 -> onSearchPoiEnd(animation)
            else -> super.onAnimationEnd(animation)
        }
    }

    private fun onPoiCollectEnd(animation: Animator) {
        // owner is PoiCollectStatusBaseActivityAssem
        val owner = owner as PoiCollectStatusBaseActivityAssem
        owner.animating = false
        
        // view is AnimatorSet
        val animatorSet = view as AnimatorSet
        // The next animator set starts only after the flag is cleared, and the callback and
        // pendingAction run after it has been started.
        animatorSet.start()
        
        // callback is Function0<Unit>
        @Suppress("UNCHECKED_CAST")
        val finishCallback = callback as (() -> Unit)
        finishCallback.invoke()
        
        owner.pendingAction?.invoke()
        // Nulling the action after running it means a later end or cancel does not invoke it
        // again.
        owner.pendingAction = null
    }

    private fun onSearchPoiEnd(animation: Animator) {
        // owner is SearchDetailPoiBottomAssem
        val owner = owner as SearchDetailPoiBottomAssem
        owner.flagUnused = false
        
        // view is AnimatorSet
        val animatorSet = view as AnimatorSet
        animatorSet.start()
        
        // callback is Function0<Unit>
        @Suppress("UNCHECKED_CAST")
        val callbackFunc = callback as (() -> Unit)
        callbackFunc.invoke()
        
        owner.pendingAction?.invoke()
        owner.pendingAction = null
    }

    override fun onAnimationStart(animation: Animator) {
        when (switchIndex) {
            1 -> onPoiCollectStart(animation)
            2 -> onSearchPoiStart(animation)
            else -> super.onAnimationStart(animation)
        }
    }

    private fun onPoiCollectStart(animation: Animator) {
        val owner = owner as PoiCollectStatusBaseActivityAssem
        owner.animating = true
    }

    private fun onSearchPoiStart(animation: Animator) {
        // owner is SearchDetailPoiBottomAssem
        val owner = owner as SearchDetailPoiBottomAssem
        owner.flagUnused = true
    }

    override fun onAnimationCancel(animation: Animator) {
        when (switchIndex) {
            // Android's Animator.cancel() reports cancel and then end, so the end branch still
            // runs afterwards; by then pendingAction is already null and does not run twice.
            1 -> onPoiCollectCancel(animation)
            2 -> onSearchPoiCancel(animation)
            else -> super.onAnimationCancel(animation)
        }
    }

    private fun onPoiCollectCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        val owner = owner as PoiCollectStatusBaseActivityAssem
        owner.pendingAction?.invoke()
        owner.pendingAction = null
    }

    private fun onSearchPoiCancel(animation: Animator) {
        // owner is SearchDetailPoiBottomAssem
        super.onAnimationCancel(animation)
        val assem = owner as SearchDetailPoiBottomAssem
        assem.pendingAction?.invoke()
        assem.pendingAction = null
    }
}
