/*
 * Fetches a live effect for a resource id under the multi-guest panel type.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

/**
 * 贴纸效果
 */
suspend fun multiGuestLiveEffectLambda(owner: LifecycleOwner, resourceId: String): Any? {
    // The nullable result is passed back as fetched.
    return LiveEffectFetcher.fetchLiveEffect(owner, resourceId, PanelConstants.multiGuestPanelType)
}
