package app.ui

import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.IFcpReduxService
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.AFwS186S0000000_11
import kotlin.jvm.internal.AFwS288S0000000_11
import kotlin.jvm.internal.AwS370S0200000_11
import kotlin.jvm.internal.AwS538S0100000_11
import merged.FunctionArrayHolder

/**
 * Root container of the Fcp component tree: builds the Fcp store and runs policies on it.
 */
class FcpRootContainer : FcpRootContainerInterface {
    @JvmField var nodeBuilder: ((ComponentConfig) -> ComponentNode)? = null
    @JvmField var priorityDataProvider: (() -> FeedComponentPriorityData)? = null
    @JvmField var sceneSource: FcpSceneSource<*>? = null
    @JvmField var extraKeysProvider: (() -> List<String>)? = null
    @JvmField var rootKey: String? = null
    @JvmField var container: Store? = null
    @JvmField var policyState: FcpPolicyState? = null
    @JvmField var rootConfig: ComponentConfig? = null
    @JvmField var warmupForkJoinPool: ForkJoinPool? = null
    @JvmField var nodeFilter: ((FcpNodeProtocol) -> Boolean)? = null
    @JvmField var cancelAction: (() -> Unit)? = null
    @JvmField var pendingFuture: ListenableFuture<Unit>? = null
    @JvmField var policyMonitor: FcpPolicyMonitor? = null
    @JvmField var enabledProvider: (() -> Boolean)? = null
    @JvmField var contextProvider: (() -> FcpContext)? = null
    @JvmField var videoWarmupExecutor: Executor? = null
    @JvmField val warmupExecutor = LazyFactory.create(FcpExecutorFactory())
    @JvmField val warmupListeners: MutableList<AnnotationListener> = mutableListOf()
    @JvmField val warmupCallbackHandler = FcpActionHandler(this)
    @JvmField val warmupLifecycleHandler = WarmupLifecycleHandler(this)
    @JvmField val executionCount = AtomicInteger(0)
    @JvmField val executionStage = AtomicInteger(0)
    @JvmField val warmupStarted = AtomicBoolean(false)

    override fun activate() {
        if (warmupStarted.compareAndSet(false, true)) {
            val state = policyState
            ActivateLog(this)
            FcpLogger.log()
        }
    }

    override fun reset() {
        val kommand = container ?: return
        val startTime = System.currentTimeMillis()
        ResetStartLog(startTime, this)
        FcpLogger.log()
        runCatching {
            for (listener in warmupListeners.toList()) {
                listener.onReset()
            }
        }
        executionStage.set(0)
        this.pendingFuture?.cancel(true)
        if (SettingsHolder.isEnabled()) {
            kommand.reduxStore?.let {
                it.dispatcher().invoke(ActionWithPayload("fcp_execute_reset_action", null))
            }
        } else {
            kommand.legacyStore?.let {
                it.dispatcher().invoke(ActionWithoutPayload("fcp_execute_reset_action", null))
            }
        }
        val endTime = System.currentTimeMillis()
        ResetEndLog(endTime, this, startTime)
        FcpLogger.log()
    }

    override fun getSceneName(): String? = sceneSource?.sceneName()

    override fun getFcpFeatureNodeMap(): Map<String, FcpNodeProtocol> {
        val features = getRootNode()?.groups?.featureNodes ?: return emptyMap()
        val topLevel = ArrayList<FcpNodeProtocol>()
        for (b in features) {
            val node = b.protocol
            if (node != null) topLevel.add(node)
        }
        val result = java.util.LinkedHashMap<String, FcpNodeProtocol>().apply {
            for (node in topLevel) {
                val markerName = node.nodeKey() ?: ""
                put(markerName, node)
            }
        }
        return result
    }

    override fun getRootNode(): FcpTreeNode? = policyState?.rootNode

    override fun getFcpNodeMap(): Map<String, FcpNodeProtocol> {
        val features = getRootNode()?.groups?.nodes ?: return emptyMap()
        val topLevel = ArrayList<FcpNodeProtocol>()
        for (b in features) {
            val node = b.protocol
            if (node != null) topLevel.add(node)
        }
        val result = java.util.LinkedHashMap<String, FcpNodeProtocol>().apply {
            for (node in topLevel) {
                val markerName = node.nodeKey() ?: ""
                put(markerName, node)
            }
        }
        return result
    }

    override fun getAllNodeMap(): Map<String, FcpNodeProtocol> {
        val features = getRootNode()?.groups?.allNodes ?: return emptyMap()
        val topLevel = ArrayList<FcpNodeProtocol>()
        for (c in features) {
            val node = c.protocol
            if (node != null) topLevel.add(node)
        }
        val acc = java.util.LinkedHashMap<String, FcpNodeProtocol>().apply {
            for (node in topLevel) {
                val markerName = node.nodeKey() ?: ""
                put(markerName, node)
            }
        }
        return acc
    }

    override fun getRootScope(): ComponentConfig? = this.rootConfig

    override fun deactivate() {
        if (warmupStarted.compareAndSet(true, false)) {
            val state = policyState
            AwS538S0100000_11(this, 1560)
            FcpLogger.log()
        }
    }

    override fun getRootKey(): String? = this.rootKey

    fun collectTasks(node: ComponentNode): List<FcpNodeWrapper> {
        val childNodes = node.childNodes()
        val collected = ArrayList<FcpNodeWrapper>()
        for (child in childNodes) {
            collected.addAll(collectTasks(child))
        }
        val registry = policyState?.scope?.registry
        collected.addAll(node.createWrappers(registry))
        return collected
    }

    override fun addInjectCallback(callback: AnnotationListener) {
        warmupListeners.add(callback)
    }

    override fun executePolicy(policyConfig: FcpPolicyConfig) {
        val sceneName = sceneSource?.sceneName()
        val kommand = container ?: return
        val rootConfig = rootConfig ?: return
        val createFunction = nodeBuilder ?: return
        if (warmupStarted.get()) {
            // Async runs skip synchronous node registration for the listed scenes
            var registerNodes = true
            if (policyConfig.isAsync) {
                val scenes = AsyncSceneConfig.scenes
                val key = rootKey
                if (key != null && AsyncSceneConfig.deferredScenes.contains(key)) {
                    registerNodes = false
                }
            }
            if (registerNodes) {
                val tasks = collectTasks(createFunction.invoke(rootConfig))
                for (node in tasks) {
                    this.rootConfig?.registry?.register(node.protocol().nodeKey(), node)
                }
            }
            if (executionStage.compareAndSet(0, 1)) {
                StageStartLog(this)
                FcpLogger.log()
            }
            if (executionStage.compareAndSet(2, 1)) {
                StageRestartLog(this)
                FcpLogger.log()
            }
            PolicyPrepareLog()
            FcpLogger.log()
            this.pendingFuture?.cancel(true)
            if (policyConfig.isAsync) {
                val future = (this.warmupExecutor.value as FcpExecutor).submit(
                    AsyncPolicyTask(this, kommand, createFunction, rootConfig, sceneName, policyConfig)
                )
                this.pendingFuture = future
                if (future != null) {
                    val callback = AsyncPolicyCallback(future, this, sceneName, policyConfig)
                    val target = this.videoWarmupExecutor
                    future.addListener(callback, target ?: warmupExecutor.value as Executor)
                }
                PolicySubmitLog()
                FcpLogger.log()
                return
            }
            if (executionStage.compareAndSet(1, 2)) {
                AFwS186S0000000_11.`get$arr$`(389)
                FcpLogger.log()
                warmupCallbackHandler.invoke(policyConfig)
                warmupLifecycleHandler.invoke(policyConfig)
                return
            }
        } else {
            AwS538S0100000_11(this, 1559)
            FcpLogger.log()
        }
    }

    override fun removeInjectCallback(callback: AnnotationListener) {
        warmupListeners.remove(callback)
    }

    override fun initPolicies(
        callbackFunctions: Array<out (PriorityHolder<FcpPolicyState>) -> ((FcpAction) -> FcpAction) -> (FcpAction) -> FcpAction>?,
        vararg policyFunctions: (PriorityPipe<FcpPolicyState>) -> ((FcpLegacyAction) -> FcpLegacyAction) -> (FcpLegacyAction) -> FcpLegacyAction
    ) {
        val startTime = System.currentTimeMillis()
        sceneSource?.sceneName()
        InitStartLog(startTime, this)
        FcpLogger.log()
        val warmupArray = callbackFunctions ?: emptyArray()
        val arr3 = policyFunctions.clone()
        val startInvoker = FcpStartInvoker(this)
        val arrInitializers = arr3.clone()
        val scope = startInvoker.invoke() as ComponentConfig
        this.rootConfig = scope
        val px = FcpPolicyState(scope, 1)
        this.policyState = px
        val fcpFeedComponentContainer = Store()
        if (SettingsHolder.isEnabled()) {
            val serviceHolder = ModifyNodeStoreKeys.service
            val fcpStoreContext = serviceHolder.value as IFcpReduxService?
            fcpFeedComponentContainer.reduxStore = if (fcpStoreContext != null) {
                val reducerService = serviceHolder.value as IFcpReduxService?
                val reducer = if (reducerService != null) {
                    val reducers = HashMap<String, Any?>()
                    reducers["fcp_modify_node_action"] = AFwS288S0000000_11.`get$arr$`(272)
                    reducers["fcp_modify_tree_action"] = AFwS288S0000000_11.`get$arr$`(273)
                    reducers["fcp_execute_policy_action"] = AFwS288S0000000_11.`get$arr$`(270)
                    reducers["fcp_recover_policy_action"] = AFwS288S0000000_11.`get$arr$`(274)
                    reducers["fcp_execute_reset_action"] = AFwS288S0000000_11.`get$arr$`(271)
                    reducers["fcp_execute_exchange_action"] = AFwS288S0000000_11.`get$arr$`(269)
                    reducerService.createReducer(reducers)
                } else {
                    null
                }
                val stateScope = px.scope
                val middlewareService = serviceHolder.value as IFcpReduxService?
                val enhancer = if (middlewareService != null) {
                    val timingMiddleware = middlewareService.createMiddleware(TimedActionInvoker(stateScope))
                    if (timingMiddleware != null) {
                        val composeService = serviceHolder.value as IFcpReduxService?
                        if (composeService != null) {
                            val composed = composeService.composeMiddlewares(
                                arrayOf<Function1<*, *>>(timingMiddleware, *warmupArray)
                            )
                            if (composed != null) {
                                FunctionArrayHolder(arrayOf<Function1<*, *>>(composed), 9)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                fcpStoreContext.createStore(px, enhancer, reducer)
            } else {
                null
            }
        } else {
            val legacyMiddlewareMap = HashMap<String, Any>()
            legacyMiddlewareMap.put("fcp_modify_node_action", FcpModifyNodeAction())
            legacyMiddlewareMap.put("fcp_modify_tree_action", FcpModifyTreeAction())
            legacyMiddlewareMap.put("fcp_execute_policy_action", FcpExecutePolicyAction())
            legacyMiddlewareMap.put("fcp_recover_policy_action", FcpRecoverPolicyAction())
            legacyMiddlewareMap.put("fcp_execute_reset_action", FcpExecuteResetAction())
            legacyMiddlewareMap.put("fcp_execute_exchange_action", FcpExecuteExchangeAction())
            val legacyDispatcher = ReducerMap(legacyMiddlewareMap)
            val enhancers = arrayOfNulls<Function1<*, *>>(1)
            val stateScope = px.scope
            val modifyNodeMiddleware = FcpModifyNodeMiddleware(stateScope)
            val middlewares = arrayOf<Function1<*, *>>(MiddlewareAdapter(modifyNodeMiddleware), *arrInitializers)
            enhancers[0] = MiddlewareChain(middlewares)
            fcpFeedComponentContainer.legacyStore =
                ReduxStoreFactory.create(px, FunctionArrayHolder(enhancers, 9), legacyDispatcher)
        }
        val legacyListener = LegacyStoreListener(this, fcpFeedComponentContainer)
        val reduxListener = AwS370S0200000_11(this, fcpFeedComponentContainer, 148)
        val unsubscribe: (() -> Unit)?
        if (SettingsHolder.isEnabled()) {
            val featuredStore = fcpFeedComponentContainer.reduxStore
            unsubscribe = if (featuredStore == null) {
                null
            } else {
                val subscribe = featuredStore.subscriber()
                if (subscribe == null) null else {
                    subscribe.invoke(false, reduxListener) as (() -> Unit)?
                }
            }
        } else {
            val legacyStore = fcpFeedComponentContainer.legacyStore
            unsubscribe = if (legacyStore == null) {
                null
            } else {
                val watchFn = legacyStore.subscriber()
                if (watchFn == null) null else {
                    watchFn.invoke(legacyListener)
                }
            }
        }
        this.container = fcpFeedComponentContainer
        this.cancelAction = unsubscribe
        val endTime = System.currentTimeMillis()
        InitEndLog(endTime, this, startTime)
        FcpLogger.log()
    }

    override fun setup(
        nodeBuilder: ((ComponentConfig) -> ComponentNode)?,
        rootKey: String?,
        forkJoinPool: ForkJoinPool?,
        priorityDataProvider: (() -> FeedComponentPriorityData)?,
        sceneSource: FcpSceneSource<*>?,
        extraKeysProvider: (() -> List<String>)?,
        nodeFilter: ((FcpNodeProtocol) -> Boolean)?,
        callbackExecutor: Executor?,
        policyMonitor: FcpPolicyMonitor?,
        enabledProvider: (() -> Boolean)?,
        contextProvider: (() -> FcpContext)?
    ) {
        this.nodeBuilder = nodeBuilder
        this.warmupForkJoinPool = forkJoinPool
        this.rootKey = rootKey ?: ""
        this.priorityDataProvider = priorityDataProvider
        this.sceneSource = sceneSource
        this.extraKeysProvider = extraKeysProvider
        this.nodeFilter = nodeFilter
        this.videoWarmupExecutor = callbackExecutor
        this.policyMonitor = policyMonitor
        this.enabledProvider = enabledProvider
        this.contextProvider = contextProvider
    }
}
