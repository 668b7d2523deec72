/*
 * Reacts to mall status changes and resets shared mall state. OUT_OF_MALL marks the tab config as
 * a cache hit, and a backgrounded mall clears the launch show flag and turns tab tracking off. A
 * reset turns tracking back on and clears the tab listeners and the Gecko config.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment
import kotlin.jvm.internal.AwS57S0010000_18

class MallFragmentCallback(val fragment: ShopMallMixFragment) : PageLifecycleListener3 {
    override fun onStatusChanged(statusContext: MallStatusContext) {
        // 当状态为 OUT_OF_MALL 时，更新配置
        if (statusContext.status == MallStatus.OUT_OF_MALL) {
            MallTabState.mallTabConfig?.let {
                it.cacheHit = true
            }
        }

        val isMallBackgrounded = statusContext.isMallBackgrounded()
        if (isMallBackgrounded) {
            fragment.launchState.showFlag = false
            ShopTabTracker.trackingEnabled = false
        }
    }

    override fun resetMallState() {
        //重置商城管理状态变量

        MallTabState.mallTabConfig?.cacheHit = true
        ShopTabTracker.trackingEnabled = true
        fragment.tabStateHolder.listener.clear()

        // 只提交一次任务，任务类型取决于缓存状态
        if (GaidProvider.taskStarted.not()) {
            GaidProvider.taskStarted = true
            if (GaidProvider.isGaidCached) {
                GaidProvider.submitTask(AwS57S0010000_18(true, 1))
            } else {
                GaidProvider.submitTask(AwS57S0010000_18(true, 0))
            }
        }
        GeckoConfigManager.geckoConfig = null
    }

    override fun onPause() {
    }

}
