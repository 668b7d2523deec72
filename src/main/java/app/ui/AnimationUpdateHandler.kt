/*
 * Routes animation updates into the AnimationExecutor. CLEAR_QUEUE calls clearQueue and returns
 * without adding anything. CLEAR_AND_ADD_TO_QUEUE empties animationQueue directly and then adds
 * the group. Every other type only adds the group. The add runs inline on the main thread, or
 * otherwise is posted to the presenter's root view.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook

class AnimationUpdateHandler(
    private val manager: AnimationExecutor,
    private val presenter: GuestShowdownPresenter,
) : ViewUpdater {
    override fun update(type: AnimationUpdateType, animationGroup: AnimationGroup) {
        if (type == AnimationUpdateType.CLEAR_AND_ADD_TO_QUEUE) {
            val geniusIds = animationGroup.geniusModels.map { it.geniusId }
            manager.logMessage("clearAllAnimationWithoutRunning length:${manager.animationQueue.size}", true)
            manager.animationQueue.clear()
        } else if (type == AnimationUpdateType.CLEAR_QUEUE) {
            manager.clearQueue()
            return
        }
        val action = { manager.addAnimationGroup(animationGroup) }
        val currentThread = Thread.currentThread()
        // Null when rootView or its context is missing; the check below then fails, and the post
        // branch also does nothing, so the group is not added.
        val mainThread = presenter.rootView?.context?.mainLooper?.thread
        // Run directly on the main thread, otherwise post to the root view
        if (currentThread == mainThread) {
            action()
        } else {
            presenter.rootView?.let { HandlerHook.viewPost(it, Runnable { action() }) }
        }
        // Logged after scheduling, so in the posted case this line can appear before the group is
        // actually added.
        DebugLog.log("[onReceiveAnimationUpdate]type:$type,animationGroup:$animationGroup")
    }
}
