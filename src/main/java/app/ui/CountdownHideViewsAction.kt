/*
 * Countdown listener: each step decrements the shared IntHolder and, at zero, executes the second
 * config and then the first. execute() disables and hides the target view, starts the first
 * animation, then moves the controller to its next pending task.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import kotlin.jvm.internal.AwS530S0100000_3

/**
 * Action with countdown that hides views and cleans up resources.
 */
internal class CountdownHideViewsAction(
    private val firstAnimation: AnimationConfig,
    private val secondAnimation: AnimationConfig,
    private val holder: CompanionGuideController,
    private val countdown: IntHolder
) : AnimationListenerBase() {

    override fun onCountdownStep() {
        // Once the counter drops below zero the equality check fails, so later steps never trigger
        // the configs again.
        countdown.element--
        if (countdown.element == 0) {
            secondAnimation.execute()
            firstAnimation.execute()
        }
    }

    override fun execute() {
        holder.targetView?.isClickable = false
        ViewUtils.setVisibility(View.GONE, holder.targetView)
        firstAnimation.start()
        holder.runNextPendingTask()

        // Clean up Gecko WebP resources
        LiveBroadcastPictureMemOpt.cleanGeckoWebPResources(AwS530S0100000_3(secondAnimation, 176))
    }
}
