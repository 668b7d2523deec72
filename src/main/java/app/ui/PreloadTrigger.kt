/*
 * Arms viewpager preloading for a pager component when invoked; the argument is ignored. Outside a
 * cold boot, with preloading enabled and a positive configured delay, it cancels any pending
 * preload job and reposts preloadRunnable on the pager after that many seconds. It then checks
 * several entry conditions, and if any holds it either posts a first-frame task to a handler (when
 * the tab is released) or schedules an offscreen-delay task. That step is timed under one
 * AppStartInfo key.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.service.NearbyPerformanceOpt
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPanelComponent

class PreloadTrigger(
    val viewPagerComponent: ViewPagerPanelComponent
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val component = viewPagerComponent
        val isColdBoot = ColdBootTrace.isColdBoot()
        if (!isColdBoot) {
            val viewPager = component.viewPager
            if (viewPager != null && EnterFromResolver.isPreloadEnabled(component.panelContext)) {
                val intValue = (PreloadDelayConfig.delaySeconds.value as Number).toInt()
                if (intValue > 0) {
                    // The job is cancelled and the runnable removed before reposting, so repeated
                    // invocations leave only one pending post. For example, a configured value of
                    // 3 posts it 3000 ms later.
                    component.preloadJob?.cancel(null)
                    component.preloadJob = null
                    HandlerHook.viewRemoveCallbacks(viewPager, component.preloadRunnable.value)
                    HandlerHook.viewPostDelay(viewPager, component.preloadRunnable.value,
                        (PreloadDelayConfig.delaySeconds.value as Number).toInt() * 1000L)
                }
            }
        }
        // 计算 shouldPreload
        val shouldPreload = EnterFromResolver.isPreloadEnabled(component.panelContext) ||
                ((PreloadFeatureFlag.preloadFlag.value as Boolean) && EnterFromResolver.isLiveEntry(component.panelContext)) ||
                !FriendsTabTechMonitor.landingReported && EnterFromResolver.isTabEntry(component.panelContext) ||
                EnterFromResolver.isHotSearchEntry(component.panelContext) ||
                NearbyPerformanceOpt.isEnabled() && component.panelContext?.componentName == "Nearby"

        // shouldPreload is true when any of these holds: preloading is enabled; the preload flag
        // is on for a live entry; a tab entry's landing is not yet reported; the entry is hot
        // search; or the component is Nearby with its optimization on.
        if (component.viewPager != null && shouldPreload) {
            AppStartInfo.instance().startTiming("method_enable_viewpager_preload_duration", false)
            val tabInfo = component.feedPanelAbility()?.tabInfo
            // A released tab gets the first-frame task; otherwise the offscreen task is scheduled
            // using the preload-enabled flag.
            if (tabInfo != null && tabInfo.isReleased) {
                val handler = ExecutorHolder.handler
                HandlerPoster.post(HandlerPostScope.INSTANCE, handler, FirstFrameRunnable(component))
            } else {
                val isPreloadEnabled = EnterFromResolver.isPreloadEnabled(component.panelContext)
                PreloadScheduler.schedule(OffscreenDelayRunnable(component), isPreloadEnabled)
            }
            AppStartInfo.instance().endTiming("method_enable_viewpager_preload_duration", false)
        }
    }
}
