package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import kotlin.jvm.internal.AwS530S0100000_3

/**
 * Action to disable clicks and clean up resources.
 */
internal class DisableClickCleanupAction(
    private val holder: CompanionGuideController,
    private val animation: AnimationConfig
) : AnimationListenerBase() {

    override fun execute() {
        // Only click handling is disabled. Visibility is left as it is before cleanup runs.
        holder.targetView?.isClickable = false

        // Clean up Gecko WebP resources
        LiveBroadcastPictureMemOpt.cleanGeckoWebPResources(AwS530S0100000_3(animation, 64))
    }
}
