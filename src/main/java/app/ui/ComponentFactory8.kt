/*
 * Caches view components and style/data models per id, creating each from the id-keyed factory
 * tables in MuralComponentTables. createRender returns a cached component or, when activate is
 * true, builds one and stores it; the other component lookups only read componentMap.
 * getOrCreateModel reuses or builds a StyleDataHolder, resolves its style through the handler
 * registered for the strategy in MuralStyleRegistry, and reports missing default or dynamic
 * styles. On every call it re-initialises the model's component data with the current stage and
 * data.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.strategy.IMuralStrategy
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle
import java.util.concurrent.ConcurrentHashMap

/**
 * 组件和模型工厂
 */
class ComponentFactory8 : RenderRegistry {

    /**
     * 组件缓存 Map
     */
    val componentMap: ConcurrentHashMap<String, AbsMuralComponent<*, *, *, *>> by lazy {
        // Keyed by component id; this class only adds entries, in createRender.
        ConcurrentHashMap()
    }

    /**
     * 模型缓存 Map
     */
    val modelMap: ConcurrentHashMap<String, StyleDataHolder<*, *>> by lazy {
        // Keyed by card id; filled by getOrCreateModel, which reuses an entry on later calls.
        ConcurrentHashMap()
    }

    /**
     * 创建视图组件
     *
     * @param context 上下文
     * @param id 组件 ID
     * @return 组件实例
     */
    override fun createRender(context: Context, id: String, activate: Boolean): AbsMuralComponent<*, *, *, *>? {
        // 优先从缓存获取
        return componentMap[id] ?: if (!activate) null else runCatching {
            // runCatching is inline, so an id with no registered factory returns null from
            // createRender itself, skipping the log and the cache.
            val factory = MuralComponentTables.factories[id] ?: return null
            // A factory result that is not an AbsMuralComponent becomes null; it is logged but not
            // cached.
            val component = factory.invoke(context) as? AbsMuralComponent<*, *, *, *>
            // 心跳日志打印
            MuralLogger.heartBeat("ComponentFactory: create component: $id, $component")
            component
        }.getOrElse {
            // 心跳日志打印
            MuralLogger.heartBeat("ComponentFactory: create component: $id, error: ${it.message}")
            // An exception from the factory becomes null and nothing is cached, so a later call
            // with activate true tries again.
            null
        }?.also {
            // Only non-null components are stored; later calls with the same id return this
            // instance even when activate is false.
            componentMap[id] = it
        }
    }

    /**
     * 根据 id 获取组件
     */
    override fun getComponentByKey(id: String): AbsMuralComponent<*, *, *, *>? {
        return componentMap[id]
    }

    /**
     * 检查组件是否已创建
     */
    override fun isComponentCreated(id: String): Boolean {
        // True once createRender stored a component, whatever its isActivate flag.
        return componentMap.containsKey(id)
    }

    /**
     * 检查组件是否可用
     */
    fun isComponentReady(id: String): Boolean {
        // False both for ids never created and for cached components whose isActivate is false.
        return componentMap[id]?.isActivate ?: false
    }

    /**
     * 根据条件获取组件列表
     *
     * @param predicate 过滤条件
     * @return 满足条件的组件列表
     */
    fun filterComponents(predicate: (AbsMuralComponent<*, *, *, *>) -> Boolean): List<AbsMuralComponent<*, *, *, *>> {
        // Iterates the live map values, so components added meanwhile may or may not appear; the
        // result is a new list.
        return componentMap.values.filter(predicate)
    }

    /**
     * 获取或创建模型
     *
     * @param strategy 策略
     * @param state 状态
     * @param id 卡片 ID
     * @param data 原始数据
     * @param autoCreate 没有创建是否自动创建
     * @return 模型实例
     */
    fun <DATA : IContainerView<*>> getOrCreateModel(
        strategy: IMuralStrategy<*, *>,
        state: MuralStatus,
        id: String,
        data: DATA,
        autoCreate: Boolean
    ): StyleDataHolder<AbsMuralComponentStyle<*>, ComponentData3<DATA>>? {
        val model: StyleDataHolder<AbsMuralComponentStyle<*>, ComponentData3<DATA>>
        // 检查已创建的模型
        if (modelMap.containsKey(id)) {
            // An existing model is reused without calling the holder factory again; the block
            // after the if still refreshes its data and style.
            model = (modelMap[id] as StyleDataHolder<AbsMuralComponentStyle<*>, ComponentData3<DATA>>?) ?: return null
        } else {
            // With autoCreate false, an id that has no model yields null and nothing is cached.
            if (!autoCreate) return null
            model = runCatching {
                // Non-local return: an id without a holder factory leaves getOrCreateModel with
                // null before any logging.
                val factory = MuralComponentTables.holderFactories[id] ?: return null
                // The factory must be a no-argument function returning a StyleDataHolder; anything
                // else gives null.
                val holder = (factory as? () -> Any?)?.invoke() as? StyleDataHolder<AbsMuralComponentStyle<*>, ComponentData3<DATA>>
                // 心跳日志打印
                MuralLogger.heartBeat("ComponentFactory: create model: $id, $holder")
                holder ?: return null
                holder.apply {
                    // 获取基础样式名称
                    val handler = MuralStyleRegistry.styleMap[strategy.strategy()]
                    // All three style lookups use the handler registered for strategy.strategy();
                    // if none is registered, each of them is null.
                    val styleName = handler?.getBaseStyleName(id)
                    // 获取默认样式
                    val defaultStyle = MuralStyleRegistry.styleMap[strategy.strategy()]?.getDefaultStyle(id)
                    // 获取动态样式
                    val dynamicId = MuralStyleRegistry.styleMap[strategy.strategy()]?.toStyleKey(id)
                    // 创建数据
                    val componentData = ComponentFactory9.create(strategy.getStage(), id, data)
                    // When no data can be created for this stage, styleKey, style and
                    // componentData keep the values the holder started with.
                    if (componentData != null) {
                        styleKey = id
                        style = runCatching {
                            // A null base style name is resolved as an empty name; if resolveStyle
                            // throws, the handler's default style is used instead.
                            resolveStyle(styleName ?: "")
                        }.getOrElse {
                            defaultStyle
                        }
                        this.componentData = componentData
                    }
                    // 同步样式到 styleMap
                    val currentStyle = style
                    // A resolved style is written back to the handler under this id; otherwise the
                    // holder takes the style that getStyle finds for the id.
                    if (currentStyle != null) {
                        MuralStyleRegistry.styleMap[strategy.strategy()]?.putComponentStyle(id, currentStyle)
                    } else {
                        style = MuralStyleRegistry.getStyle(strategy.strategy(), id)
                    }
                    // 上报
                    if (defaultStyle == null) {
                        if (!dynamicId.isNullOrEmpty()) {
                            MuralReporter.report(strategy.strategy(), 1004, "style no default", id, state)
                        } else {
                            MuralReporter.report(strategy.strategy(), 1002, "style no default and dynamic", id, state)
                        }
                    } else if (dynamicId.isNullOrEmpty()) {
                        MuralReporter.report(strategy.strategy(), 1003, "style no dynamic", id, state)
                    }
                    // 心跳日志打印
                    MuralLogger.heartBeat(
                        "ComponentFactory: create model final: $id, ${this.componentData ?: "null"}, ${style ?: "null"}"
                    )
                }
            }.getOrElse {
                // 心跳日志打印
                MuralLogger.heartBeat("ComponentFactory: create model: $id, error: ${it.message}")
                // Any exception while building the holder, including during reporting, discards
                // it, so no model is cached for the id.
                return null
            }
            // Cached even when componentData stayed null, so later calls reuse this holder as it
            // is.
            modelMap[id] = model
        }
        // 更新状态和数据
        model.componentData?.also { componentData ->
            componentData.init(strategy.getStage(), data)
            // 获取基础样式名称
            val handler = MuralStyleRegistry.styleMap[strategy.strategy()]
            // Runs for new and cached models alike; for a new model it repeats the style
            // resolution done above.
            val styleName = handler?.getBaseStyleName(id)
            // 获取默认样式
            val defaultStyle = MuralStyleRegistry.styleMap[strategy.strategy()]?.getDefaultStyle(id)
            model.styleKey = id
            // Unlike on creation, the refreshed style is not written back to the handler and
            // nothing is reported; a resolve failure falls back to the default, which may be null.
            model.style = runCatching {
                model.resolveStyle(styleName ?: "")
            }.getOrElse {
                defaultStyle
            }
            model.componentData = componentData
        }
        // A model whose componentData is null is returned with whatever style it already had.
        return model
    }
}
