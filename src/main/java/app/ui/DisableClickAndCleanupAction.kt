package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import kotlin.jvm.internal.AwS397S0200000_3

/**
 * Action to disable clicks and clean up resources.
 */
internal class DisableClickAndCleanupAction(
    private val holder: CompanionGuideController,
    private val animation: AnimationConfig
) : AnimationListenerBase() {

    override fun execute() {
        // This only blocks further clicks. Unlike the hiding actions, the target view stays
        // visible.
        holder.targetView?.isClickable = false

        // Clean up Gecko WebP resources
        LiveBroadcastPictureMemOpt.cleanGeckoWebPResources(AwS397S0200000_3(holder, animation, 75))
    }
}
