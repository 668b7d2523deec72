/*
 * Holds one IMuralStyleHandler per strategy name, filled on first access from the handlers that
 * ServiceManager returns, and looks up component styles through the handler for a strategy.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.IMuralStyleHandler
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.ConcurrentHashMap

/**
 * 样式注册中心
 * 为每个策略维护一个统一的样式入口
 * 使用 ServiceManager.get().getServices() 自动发现所有 IMuralStyleHandler 实现
 */
object MuralStyleRegistry {

    /**
     * 策略到样式处理器的映射
     */
    val styleMap: MutableMap<String, IMuralStyleHandler?> by lazy {
        ConcurrentHashMap<String, IMuralStyleHandler?>().apply {
            // 通过 ServiceManager.get().getServices() 自动发现所有 IMuralStyleHandler 实现
            val handlers = ServiceManager.get().getServices(IMuralStyleHandler::class.java)
            handlers.forEach {
                // Handlers that share a strategy name overwrite each other, so the last one listed
                // is kept.
                put(it.strategy(), it)
            }
        }
    }

    /**
     * 获取组件样式的自描述对象
     */
    fun getStyle(strategy: String, id: String): AbsMuralComponentStyle<*>? {
        // Unknown strategies give null; the id is passed as the style name.
        return styleMap[strategy]?.getStyleByName(id)
    }
}
