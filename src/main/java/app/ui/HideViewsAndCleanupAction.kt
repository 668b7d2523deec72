/*
 * Listener action whose execute() makes the target view unclickable and gone, restores the dim
 * view to full opacity, then passes its animation config to cleanGeckoWebPResources.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import kotlin.jvm.internal.AwS530S0100000_3

/**
 * Action to hide views and clean up resources.
 */
internal class HideViewsAndCleanupAction(
    private val holder: CompanionGuideController,
    private val animation: AnimationConfig
) : AnimationListenerBase() {

    override fun execute() {
        holder.targetView?.isClickable = false
        // Each view is null-checked on its own, so a missing target or dim view skips only its own
        // step.
        holder.targetView?.let { ViewUtils.setVisibility(View.GONE, it) }
        holder.dimView?.let { ViewUtils.setViewAlpha(it, 1f) }

        // Clean up Gecko WebP resources
        LiveBroadcastPictureMemOpt.cleanGeckoWebPResources(AwS530S0100000_3(animation, 62))
    }
}
