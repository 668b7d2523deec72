/*
 * Indexes every IMuralStrategy found by ServiceManager, first by strategy name and then by stage,
 * and picks one by ANDing the stage key with a bit mask. createData hands VO building to the first
 * stage that matches the status; showStrategy calls onShow on the first stage with bit 1 and
 * returns a fixed layout.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.MuralProtocol
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.model.MuralVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.strategy.IMuralStrategy
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ConcurrentHashMap

/**
 * 策略注册中心
 * 通过 ServiceManager.get().getServices() 发现所有 IMuralStrategy 实现
 */
object MuralStrategyRegistry {

    /**
     * 发现所有策略实现
     */
    val strategyMap: ConcurrentHashMap<String, ConcurrentHashMap<Int, IMuralStrategy<*, *>>> by lazy {
        ConcurrentHashMap<String, ConcurrentHashMap<Int, IMuralStrategy<*, *>>>().also { map ->
            // 通过 ServiceManager.get().getServices() 自动发现所有 IMuralStrategy 实现
            ServiceManager.get().getServices(IMuralStrategy::class.java).forEach { strategy ->
                val innerMap = map.getOrPut(strategy.strategy()) { ConcurrentHashMap() }
                // A later strategy with the same name and stage replaces the earlier one.
                innerMap.put(strategy.getStage(), strategy)
            }
        }
    }

    /**
     * 创建数据对象
     */
    fun createData(
        container: IContainerView<*>,
        protocol: MuralProtocol,
        cache: ComponentFactory8,
        status: MuralStatus,
        components: List<MuralComponentVO>
    ): MuralVO? {
        // 心跳日志打印
        MuralLogger.heartBeat(" Strategy ---------------------------------------------------------------- ")
        // Stage keys are tested as bit masks against status.status: for status 3, stages 1 and 2
        // both match and the first in iteration order is used; no match or an unknown strategy
        // gives null.
        return strategyMap[protocol.strategy]
            ?.filterKeys { it and status.status != 0 }
            ?.values
            ?.firstOrNull()
            ?.buildVO(container, protocol, cache, status, components)
    }

    /**
     * 获取需要显示的卡片布局
     */
    fun showStrategy(id: String): Int? {
        // 取阶段掩码包含 1 的策略
        val strategy = strategyMap[id]
            ?.filterKeys { it and 1 != 0 }
            ?.values
            ?.firstOrNull()
            ?: return null
        // onShow runs only when a matching strategy exists; the returned layout is the same for
        // every id.
        strategy.onShow()
        return R.layout.bxj
    }
}
