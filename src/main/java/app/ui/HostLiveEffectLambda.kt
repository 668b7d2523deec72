/*
 * Fetches a live effect for a resource id under the host panel type.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

/**
 * 获取直播贴纸效果
 */
suspend fun hostLiveEffectLambda(owner: LifecycleOwner, resourceId: String): Any? {
    // The panel type is the only difference from the multi-guest variant.
    return LiveEffectFetcher.fetchLiveEffect(owner, resourceId, PanelConstants.hostPanelType)
}
