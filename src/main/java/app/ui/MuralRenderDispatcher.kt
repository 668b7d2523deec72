/*
 * Routes rendering calls to the IMuralRender registered for a strategy in renderMap. The map is
 * filled once, on first use of the object, from every IMuralRender that ServiceManager returns,
 * under each strategy name that render supports. createAnimator picks the render by
 * newVO.strategy, while createView and refreshStyle use their strategy argument. For a strategy
 * with no registered render, each call does nothing, and the calls that return a value return
 * null.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.model.MuralVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.render.IMuralRender
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * 渲染分发器
 */
object MuralRenderDispatcher : IMuralRender {

    /**
     * 策略到渲染器映射表
     */
    val renderMap: MutableMap<String, IMuralRender> by lazy {
        ConcurrentHashMap()
    }

    /**
     * 通过 ServiceManager.get().getServices() 发现所有 IMuralRender 实现
     */
    init {
        ServiceManager.get().getServices(IMuralRender::class.java).forEach { render ->
            render.getSupportStrategies().forEach {
                // When two renders list the same strategy, the one listed later by ServiceManager
                // replaces the earlier one.
                renderMap[it] = render
            }
        }
    }

    /**
     * 创建唯一的 Animator
     */
    override fun createAnimator(
        container: MuralInnerView<*, *>,
        oldVO: MuralVO?,
        newVO: MuralVO,
        componentCache: RenderRegistry,
        componentCallback: ComponentStyleProvider,
        renderListener: RenderEndCallback?
    ): Animator? {
        // 心跳日志打印
        MuralLogger.heartBeat(" Render view---------------------------------------------------------------- ")
        // oldVO may be null; the cache, callback and renderListener are handed to the chosen
        // render as they are.
        return renderMap[newVO.strategy]?.createAnimator(container, oldVO, newVO, componentCache, componentCallback, renderListener)
    }

    override fun createView(
        context: Context,
        strategy: String,
        componentCache: HashMap<String, Any>
    ): CardModuleView<*, *>? {
        // 心跳日志打印
        MuralLogger.heartBeat(" Render create view---------------------------------------------------------------- ")
        // The same componentCache map is passed through to the chosen render.
        return renderMap[strategy]?.createView(context, strategy, componentCache)
    }

    /**
     * 刷新样式和组件
     */
    override fun refreshStyle(
        container: MuralInnerView<*, *>,
        strategy: String,
        components: List<MuralComponentVO>,
        componentCache: ComponentFactory8
    ) {
        // 心跳日志打印
        MuralLogger.heartBeat(" Render refresh style---------------------------------------------------------------- ")
        // Returns without effect when no render is registered for the strategy.
        renderMap[strategy]?.refreshStyle(container, strategy, components, componentCache)
    }

    /**
     * 获取支持的策略列表
     */
    override fun getSupportStrategies(): List<String> {
        // An empty list means this dispatcher maps to no strategy in any renderMap built this way.
        return emptyList()
    }
}
