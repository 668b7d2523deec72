/*
 * Starts live TTM strategies once the strategy center is ready, and holds the repository and
 * engine factory used for them.
 */
package app.ui

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager

private const val TAG = "LiveTTMStrategyManager"

object LiveTTMStrategyManager {
    var initialized = false

    init {
        StrategyExecutor()
    }

    val repository = StrategyRepository2(PackageResolver())
    val engineFactory = StrategyEngineFactory()

    /**
     * 启动直播策略。
     */
    fun launchStrategies(type: String) {
        TTMStrategyLogger.info(TAG, "launchLiveStrategies start, type=$type")
        val initWork = LiveTTMStrategyWork(type)
        // 已初始化时直接执行，否则等待策略中心状态回调
        if (initialized) {
            initWork()
        } else {
            TTMStrategyCenterManager.registerTTMStrategyCenterStateListener(TtmInitOnceListener(initWork))
        }
    }
}
