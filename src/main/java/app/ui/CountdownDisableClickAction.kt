/*
 * Animation listener that counts down a shared IntHolder and, at zero, executes both animation
 * configs; execute() makes the controller's target view unclickable before the cleanup call.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import kotlin.jvm.internal.AwS530S0100000_3

/**
 * Action with countdown that disables clicks and cleans up resources.
 */
internal class CountdownDisableClickAction(
    private val firstAnimation: AnimationConfig,
    private val secondAnimation: AnimationConfig,
    private val holder: CompanionGuideController,
    private val countdown: IntHolder
) : AnimationListenerBase() {

    override fun onCountdownStep() {
        // The counter is shared, so only the decrement that lands exactly on zero triggers;
        // starting from 2, the second step fires.
        countdown.element--
        if (countdown.element == 0) {
            secondAnimation.execute()
            firstAnimation.execute()
        }
    }

    override fun execute() {
        holder.targetView?.isClickable = false

        // Clean up Gecko WebP resources
        LiveBroadcastPictureMemOpt.cleanGeckoWebPResources(AwS530S0100000_3(firstAnimation, 177))
    }
}
