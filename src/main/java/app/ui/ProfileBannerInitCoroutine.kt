/*
 * Suspends once, then runs the adapter's initializer unless the lifecycle owner is already
 * destroyed. The trace section is closed on both the early-return and normal paths.
 */
package app.ui

import androidx.lifecycle.Lifecycle

/**
 * 挂起一次后，若生命周期未销毁则初始化
 */
internal suspend fun SearchCSIProfileBannerRepoV3Adapter.profileBannerInit() {
    TraceSection.begin("SearchCSIProfileBannerRepoV3Adapter@de2f.<init>\$1")
    yieldOnce()
    val state = lifecycleOwner.lifecycle.getCurrentState()
    if (state == Lifecycle.State.DESTROYED) {
        TraceSection.end("SearchCSIProfileBannerRepoV3Adapter@de2f.<init>\$1")
        return
    }
    initializer.initialize()
    TraceSection.end("SearchCSIProfileBannerRepoV3Adapter@de2f.<init>\$1")
}
