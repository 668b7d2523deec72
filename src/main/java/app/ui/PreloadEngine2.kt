/*
 * Coordinates preloading for page scenes and for global strategies. registerGeneralStrategies
 * registers one GeneralPreloadTask per configured global strategy name with the decision service,
 * once per driver. enterScene reads the scene's config from settings and stores a fresh
 * PreloadSceneState in sceneStates. It runs locally chosen skipStrategy actions at once and, if a
 * server-decided strategy qualifies, registers PreloadTask12 listeners that act on that same
 * state. exitScene destroys the state's tasks, marks it released, unregisters its decision keys
 * and removes it from the map.
 */
package app.ui

import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsClientAiPreloadConfigSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsClientAiPreloadEnableSetting
import java.util.concurrent.ConcurrentHashMap

/**
 * 预加载策略中心
 * 0.各个场景进入时，从配置中拉取预加载配置
 * 1.如果配置里skipStrategy=true 并且 disable=false 并且指定了预加载actionCombineValue（>0），则直接执行actionCombineValue
 * 2.如果配置里skipStrategy=false 并且 disable=false，则走决策引擎逻辑
 */
object PreloadEngine2 {
    // 管理每个预加场景的子 Engine（每个业务场景单独一份）
    @PublishedApi
    internal val sceneStates = ConcurrentHashMap<PreloadScene4, PreloadSceneState>()
    // 全局通用策略 Engine（全局只初始化一次，和业务场景 Engine 分开）
    @PublishedApi
    internal val driverLazy: DeferredValue2<PreloadEventDriver> = createViewBindingLazy<PreloadEventDriver> {
        // The driver is built on first access to driverLazy.value.
        PreloadEventDriverInit()
    }

    /**
     * 初始化全局通用策略
     *
     * 主要流程：
     * 1. 只初始化一次（避免重复注册）
     * 2. 创建 StrategyDefinition（全局作用域）
     * 3. 遍历配置的策略名称列表
     * 4. 将每个策略注册到 LiveDecisionService
     * 5. GeneralPreloadTask 负责接收策略命中结果并执行预加载动作
     */
    fun registerGeneralStrategies() {
        // The initialized flag lives on the shared driver, so later calls return at once and no
        // strategy name is registered twice.
        val driver = driverLazy.value
        if (driver.initialized) return
        driver.initialized = true

        // One definition is built and shared by all global strategy registrations.
        val strategyDefinition = StrategyDefinitionBuilder().apply {
            addAction(DecisionWrapper(GuideTaskCallback()))
            setSceneType(DecisionScope.APP)
        }.build()

        // Each name gets its own listener and start time, so a failure report measures from that
        // name's own registration.
        driver.strategyNames.value.forEach { strategyName ->
            val startTime = System.currentTimeMillis()

            PreloadLogUtil.logPreload("GeneralPreloadTask", "start register general strategy $strategyName")
            ServiceLocator26.resolve(ILiveDecisionService::class.java).reportDecision(
                GeneralPreloadTask(driver, strategyName, startTime),
                strategyDefinition,
                null,
                strategyName,
            )
        }
    }

    /**
     * 进入页面
     * 进入页面需要处理：
     * 1. 获取当前页面的预加载配置
     * 2. IDL 是否立即执行
     * 3. 动态预加载注册决策事件
     */
    fun enterScene(scene: PreloadScene4) {
        PreloadLogUtil.logPreload("PreloadEngine", "enterScene ${scene.getSceneKey()}")
        // With the feature setting off, nothing is stored or registered.
        if (!LivePcsClientAiPreloadEnableSetting.getValue()) return
        if (scene.getSceneKey().isEmpty()) return

        /** =========================
         * || Step1 :
         * || 加载场景配置
         * ===========================*/
        val loadConfig =
            (LivePcsClientAiPreloadConfigSetting.config()?.sceneMap ?: emptyMap())[scene.getSceneKey()]

        // A missing setting or a scene key absent from sceneMap gives null, and the method returns
        // before any state is stored.
        PreloadLogUtil.logPreload("PreloadConfigLoader", "loadConfig = $loadConfig")
        if (loadConfig == null) return
        // Entering the same scene object again replaces its map entry with a fresh state.
        val session = PreloadSceneState()
        sceneStates[scene] = session

        // 安全拦截
        if (scene.getSceneKey().isEmpty()) {
            return
        }
        session.scene = scene
        session.config = loadConfig

        // Records whether any local action ran, which decides at the end whether BLOCK_RUN is
        // reported.
        var handledSkip = false

        /** =========================
         * || beginning skipStrategy = true
         * || 本地实验
         * ===========================*/
        val filterStrategyConfig = loadConfig?.getStrategyList()
            ?.filter { it.skipStrategy == true && it.disable == false }
            ?.filter { (it.preloadAction?.actionCombineValue ?: 0) > 0 } ?: emptyList()

        // For each enabled skip strategy with a positive actionCombineValue, ItemListBuilder3
        // builds actions from that value. Each action is prepared with an empty value string and
        // kept only if it is ready and scene.shouldRun accepts the strategy.
        val skipStrategies = filterStrategyConfig
            .flatMap { strategyConfig ->
                // 获取对应需要执行的预加载任务
                ItemListBuilder3
                    .buildItems(strategyConfig.preloadAction?.actionCombineValue ?: 0)
                    // 预加载任务推链 + 预加载时机Filter
                    .onEach { action ->
                        action.prepare(strategyConfig, scene, "")
                    }
                    .filter { it.isReady() && scene.shouldRun(strategyConfig) }
            }

        if (skipStrategies.isNotEmpty()) {
            handledSkip = true

            // Kept in session.tasks so exitScene can destroy them.
            session.tasks.addAll(skipStrategies)

            PreloadLogUtil.logPreload("PreloadTask", "skip strategy! Run direct action list ${skipStrategies}")

            if (session.config != null) {
                session.scene?.reportEvent("SKIP_AND_RUN", -1)
            }

            // 遍历执行
            skipStrategies.forEach { it.execute() }
        }

        /** =========================
         * || beginning skipStrategy = false
         * || 服务端实验
         * ===========================*/

        //  预加载策略 -> 注册决策事件 -> 监听后处理
        loadConfig?.getStrategyList().orEmpty().firstOrNull { strategyConfig ->
            // 本地未配置跳过且未禁用的进入后续实验决策
            val defaultSkip = strategyConfig.skipStrategy == false && strategyConfig.disable == false
            // 获取预加载任务
            val defaultConfigValue = strategyConfig.preloadAction?.actionCombineValue ?: 0
            // 预加载时机
            defaultSkip && defaultConfigValue > 0 && scene.shouldRun(strategyConfig)
        }?.let { strategyConfig ->
            val pspScene = session.scene
            val eventParams = pspScene?.getEventParams() ?: emptyMap()

            val metaData = PreloadResourceChecker.shouldPreload(strategyConfig)

            // IDL构建
            val strategyDefinition = StrategyDefinitionBuilder().apply {
                addAction(DecisionWrapper((IntegerParser())))
                setSceneType(DecisionScope.APP)
            }.build()

            // firstOrNull above only checks that a qualifying strategy exists; registration here
            // covers every strategyMap entry with skipStrategy not true and a non-null key,
            // including disabled ones. Each key is stored in loadedKeys so exitScene can remove
            // its decision.
            session.config?.strategyMap?.values?.filter { it.skipStrategy != true && it.strategyKey != null }
                ?.forEach { _strategyConfig ->
                    session.loadedKeys.add(_strategyConfig.strategyKey!!)

                    val startTime = System.currentTimeMillis()
                    PreloadLogUtil.logPreload(
                        "PreloadTask",
                        "start register strategy ${_strategyConfig.strategyKey}"
                    )

                    // Every key gets its own PreloadTask12, and all of them share this session.
                    ServiceLocator26.resolve(ILiveDecisionService::class.java).reportDecision(
                        PreloadTask12(session, startTime, loadConfig, scene),
                        strategyDefinition,
                        null,
                        _strategyConfig.strategyKey ?: ""
                    )
                }
            // Returning here means BLOCK_RUN is reported only when no server strategy qualified
            // and no local action ran.
            return
        }

        if (!handledSkip && session.config != null) {
            session.scene?.reportEvent("BLOCK_RUN", -2)
        }
    }

    /**
     * 退出页面
     * - 资源释放
     */
    fun exitScene(scene: PreloadScene4?) {
        // A null scene, or one that was never entered, leaves all state untouched.
        if (scene == null) return
        if (sceneStates.containsKey(scene)) {
            PreloadLogUtil.logPreload("PreloadEngine", "existScene ${scene.getSceneKey()}")
            // Tasks are destroyed before the list is cleared. Setting released=true makes later
            // PreloadTask12 results that still hold this session skip execution, and each loaded
            // key is then unregistered from the decision service.
            sceneStates[scene]?.let { session ->
                session.tasks.forEach { it.destroy() }
                // 快速清空销毁集合
                session.tasks.clear()
                session.scene = null
                session.config = null
                session.released = true

                session.loadedKeys.forEach {
                    ServiceLocator26.resolve(ILiveDecisionService::class.java).removeDecision(it)
                }

                session.failedKeys.clear()
            }
            // Removing the entry lets a later enterScene start from a fresh state.
            sceneStates.remove(scene)
        }
    }
}
