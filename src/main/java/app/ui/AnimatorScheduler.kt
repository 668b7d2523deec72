/*
 * Starts submitted animations right away and tracks each in-flight one by id together with its
 * callback. submit rejects with a reason code: 3 once released, 2 when there is no animator, and 1
 * when an animation with the same id is still in flight. When an animator ends, its entry and
 * callback are removed, which frees the id for reuse.
 */
package app.ui

import android.animation.Animator

class AnimatorScheduler : AnimationController2 {

    private val animationList = LazyFactory2.wrap() {
        mutableListOf<InteractAnimation>()
    }

    private val callbackMap = LazyFactory2.wrap() {
        mutableMapOf<String, AnimationCallback5>()
    }
    private var released = false

    override fun submit(animation: InteractAnimation, callback: AnimationCallback5) {
        if (released) {
            callback.onAnimationRejected(animation, 3)
            return
        }
        if (animation.animator == null) {
            callback.onAnimationRejected(animation, 2)
            return
        }
        
        val hasDuplicate = animationList.value.any { it.id == animation.id }
        if (hasDuplicate) {
            callback.onAnimationRejected(animation, 1)
            return
        }
        
        animationList.value.add(animation)
        callbackMap.value[animation.id] = callback
        
        animation.animator?.startDelay = animation.startDelay
        // Removing the listener first keeps a resubmitted animator from carrying this listener
        // twice.
        animation.animator?.removeListener(this)
        animation.animator?.addListener(this)
        animation.animator?.start()
    }

    override fun release() {
        released = true
        animationList.value.clear()
    }

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // Matches by animator, so an end event from an animator that was never submitted here is
        // ignored.
        val animation = animationList.value.firstOrNull { it.animator == animator }
        if (animation != null) {
            val callback = callbackMap.value.remove(animation.id)
            callback?.onAnimationStart(animation)
            animationList.value.remove(animation)
        }
    }

    /**
     * On Android, a cancelled animator also receives onAnimationEnd, so cleanup happens there.
     */
    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
