package app.ui

import android.view.View
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import kotlin.jvm.internal.AwS530S0100000_3

/**
 * Action to hide views, run callbacks, and clean up resources.
 */
internal class HideViewsRunCallbacksAction(
    private val holder: CompanionGuideController,
    private val animation: AnimationConfig,
    private val callbackAnimation: AnimationConfig
) : AnimationListenerBase() {

    override fun execute() {
        holder.targetView?.isClickable = false
        // Unlike the line above, this passes the possibly null target straight to setVisibility.
        ViewUtils.setVisibility(View.GONE, holder.targetView)
        // The follow-up animation starts before the controller runs its next pending task.
        animation.start()
        holder.runNextPendingTask()

        // Clean up Gecko WebP resources
        LiveBroadcastPictureMemOpt.cleanGeckoWebPResources(AwS530S0100000_3(callbackAnimation, 63))
    }
}
