/*
 * Builds a native bridge host for one view and runs template action nodes. runAction first looks
 * the node's type up in the template's action_chain definitions, cached per template in
 * chainState. If there is a "main" entry, it builds that node, lays the caller's params over it
 * and runs it recursively. Otherwise a registered native handler runs the node, or it is sent over
 * the bridge with a BridgeCallback3. "next" and "callback" names lead through handleNext,
 * dispatchCallback and callActionChain back into runAction, so chains run as nested calls, and
 * each node's params are resolved against render data, stored node results and variables first.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AwS125S1100000_16
import kotlin.jvm.internal.AwS227S0300000_16
import kotlin.jvm.internal.AwS375S0200000_16
import kotlin.jvm.internal.AwS53S1000000_8
import kotlin.jvm.internal.AwS578S0100000_16
import kotlin.jvm.internal.AwS61S1000000_16
import kotlin.jvm.internal.Ref
import kotlin.text.a0

/**
 * Runs template action nodes: through the template's action chains, a registered native handler,
 * or the native bridge.
 */
class NativeBridgeManager(
    val view: View,
    val context: Context,
    container: CardHost,
) : BridgeHostFactory {
    /**
     * Shared by every instance and keyed by bridge name; BridgeCallback3 looks results up here to
     * get a callback name.
     */
    companion object {
        @JvmField
        val handlers = ConcurrentHashMap<String, RequestHandler>()
    }

    /**
     * Per-instance handlers keyed by action type; runAction tries these before the bridge, and
     * release empties them.
     */
    val nativeHandlers = ConcurrentHashMap<String, NativeHandler>()
    /**
     * Random per-instance id, set as containerId on both the bridge config and its container
     * context and given to BridgeListener.
     */
    val uuid: String = UUID.randomUUID().toString()

    /** Raw and resolved action chains per template */
    val chainState = ResourceCacheHolder(this)

    /**
     * Session of the container passed in; when null, resolveParams returns params unchanged and no
     * node results, variables or errors are recorded.
     */
    val renderer: TemplateSession? = container.session

    /**
     * Assigned near the end of init; while null, the bridge path in runAction sends nothing but
     * still follows "next".
     */
    var bridgeHost: BridgeHost? = null

    /**
     * Fills and installs the bridge config, builds BridgeHost from it, registers services on the
     * wrapper's container context, wires the event bus, then adds a ModuleRegistry and the hosting
     * Activity.
     */
    init {
        // Standard native handlers
        nativeHandlers["myna.updateData"] = UpdateDataHandler()
        BridgeLogger.log(
            AwS53S1000000_8(
                "myna.updateData",
                22,
            ),
        )
        nativeHandlers["myna.measure"] = MeasureHandler()
        BridgeLogger.log(
            AwS53S1000000_8(
                "myna.measure",
                22,
            ),
        )
        // Each construction puts a new XRequestHandler into the shared map, replacing the one any
        // earlier instance stored.
        handlers["x.request"] = XRequestHandler()

        // The wrapper sits in an ObjectRef so ModuleImpl receives the holder rather than the
        // wrapper itself.
        val bodyRef = Ref.ObjectRef<BridgeContextWrapper>()
        val wrapper = BridgeContextWrapper()
        bodyRef.element = wrapper
        val viewContext = ViewBridgeContext(this)
        view.context
        val registry = ContainerRegistry.hostsById
        val info = wrapper.info
        val config = info.config
        config.wrapper = wrapper
        config.enabled = true
        config.containerType = ContainerType.NATIVEVIEW
        config.viewProvider = viewContext
        config.install(BridgeInstaller(config))
        for (component in info.config.components) {
            component.onAttach()
        }
        info.config.containerId = uuid

        val bridge = BridgeHost(info.config)
        wrapper.containerContext.registerWeakService(
            BridgeConfig::class.java,
            wrapper.info.config,
        )
        val containerContext = wrapper.containerContext
        containerContext.containerId = uuid
        val hostView = viewContext.manager.view
        // Held weakly so the container context does not keep the host view alive; an existing
        // reference is kept.
        if (containerContext.viewRef == null) {
            containerContext.viewRef = WeakReference(hostView)
        }
        wrapper.containerContext.setHost(wrapper)
        val serviceContext = wrapper.containerContext
        val renderListener = RenderListener(wrapper)
        // An event sink already present is left in place; the RenderListener is only used when
        // none is set.
        if (serviceContext.eventSink == null) {
            serviceContext.eventSink = renderListener
        }
        serviceContext.registerService(
            EventHandler::class.java,
            EventHandlerImpl(wrapper),
        )
        wrapper.containerContext.registerService(
            MessageType::class.java,
            BridgeListener(uuid),
        )

        // EventBus 注册
        val bus = wrapper.info.config.eventBus
        bus.register(wrapper.containerContext)
        bus.owner = wrapper.owner
        val busClient = wrapper.info.config.busClient
        if (busClient != null) {
            busClient.bus = bus
        }
        this.bridgeHost = bridge

        // A ModuleRegistry already registered on the context is kept; a new one with these five
        // entries is only built when none exists.
        val finalDh = bodyRef.element.containerContext
        if (finalDh != null) {
            if (finalDh.getService(ModuleRegistry::class.java) == null) {
                val moduleRegistry = ModuleRegistry()
                moduleRegistry.registerLazy(
                    Context::class.java,
                    this.view.context,
                )
                moduleRegistry.register(ActionListener::class.java, ActionListenerImpl())
                moduleRegistry.register(ModuleProvider::class.java, ModuleImpl(bodyRef))
                moduleRegistry.register(ModuleHolder::class.java, ActionContext(this))
                val renderer = this.renderer
                moduleRegistry.register(
                    VariableStore::class.java,
                    renderer?.getLazyVariables(),
                )
                finalDh.registerService(ModuleRegistry::class.java, moduleRegistry)
            }
            // Walk the ContextWrapper chain to find the hosting Activity
            var resolvedActivity: Activity? = null
            // Unwraps ContextWrapper layers until an Activity appears; the walk ends with null at
            // the first context that is neither.
            var current: Context? = context
            while (current != null) {
                if (current is Activity) {
                    // Found activity, break loop
                    resolvedActivity = current
                    break
                }
                if (current !is ContextWrapper) {
                    break
                }
                current = current.baseContext
            }
            finalDh.setActivity(resolvedActivity)
        }

        BridgeContextWrapper.disable(bodyRef.element, BridgeStartupModule::class.java)
        BridgeContextWrapper.disable(bodyRef.element, BridgeAttachModule::class.java)
    }

    /**
     * 解析参数中的动态绑定表达式
     */
    fun resolveParams(params: Map<String, Any?>): Map<String, Any?> {
        // Builds a scope of the render node's data plus "__action_result" (results stored per node
        // name by dispatchCallback) and "__variables", and asks the session to resolve params
        // against it. With no session or render node, or a null resolution, params come back
        // unchanged.
        val session = renderer
        if (session != null) {
            val renderNode = session.renderNode
            if (renderNode != null) {
                val renderData = renderNode.getData()
                val scope = renderer
                if (scope != null) {
                    // A copy, so adding the two reserved keys leaves the render data as it was;
                    // render data keys with those names are overwritten in the copy.
                    val scopeData = LinkedHashMap<String, Any?>()
                    scopeData.putAll(renderData)
                    scopeData["__action_result"] =
                        renderer?.getLazyVariables()?.nodeResults
                    scopeData["__variables"] =
                        renderer?.getLazyVariables()?.variables
                    val resolved = scope.resolveProps(params, scopeData)
                    if (resolved != null) return resolved
                }
            }
        }
        return params
    }

    fun dispatchCallback(
        renderer: CardHost,
        parentNode: ActionNodeImpl,
        view: View?,
        callbackName: String?,
        resultData: Any?,
    ) {
        // A node without params stops here, so neither its result is stored nor a callback run.
        if (parentNode.params == null) return

        // The "callback" field maps callback names to chain node names; with {"success":
        // "showToast"} and callbackName "success", the chain node named showToast runs next.
        val parentData = parentNode.data["callback"]
        var callbackMap: Map<*, *>? = null
        if (parentData is Map<*, *>) {
            callbackMap = parentData
        }
        // Store result in __action_result so subsequent expressions can reference it
        val store = this.renderer?.getLazyVariables()
        if (store != null) {
            val nodeName = parentNode.nodeName
            // Keyed by node name, so a later result from a node with the same name replaces the
            // earlier one.
            store.nodeResults[nodeName] = resultData
        }
        val targetChainKey = Ref.ObjectRef<String?>()
        // A callbackName missing from the map runs nothing; a non-String value becomes null, which
        // callActionChain ignores.
        if (callbackMap != null && callbackMap.containsKey(callbackName)) {
            val value = callbackMap[callbackName]
            targetChainKey.element = value as? String
            BridgeLogger.log(
                AwS578S0100000_16(
                    targetChainKey,
                    101,
                ),
            )
            callActionChain(renderer, parentNode, view, targetChainKey.element)
        }
    }

    fun handleNext(
        renderer: CardHost,
        parentNode: ActionNodeImpl,
        view: View?,
    ) {
        // Only a non-empty String in "next" continues the chain; any other value, or a node
        // without params, ends it here.
        if (parentNode.params == null) return

        val nextValue = parentNode.data["next"]
        if (nextValue is String) {
            if (nextValue.isNotEmpty()) {
                callActionChain(renderer, parentNode, view, nextValue)
                return
            }
        }
    }

    override fun runAction(
        renderer: CardHost?,
        node: ActionNode,
        targetView: View?,
    ) {
        // A null renderer does nothing, so no chain, handler or bridge call runs.
        if (renderer == null) return

        val protocol = renderer.session.templateProtocol
        if (protocol != null) {
            val freshChains = protocol.actionChains
            if (freshChains != null) {
                // In debug mode a template from HMR drops its cached chains so they are rebuilt from the protocol
                if (AnimationLogger.isDebugMode()) {
                    val nodeInfo = renderer.session.nodeInfo
                    val from = nodeInfo?.templateFrom ?: ""
                    if (from == "hmr_debug") {
                        val templateName = renderer.session.getTemplateName()
                        val cache = chainState
                        cache.rawChains.remove(templateName)
                        cache.resolvedChains.remove(templateName)
                    }
                }
                // Only the first chains seen for a template are cached; later protocol changes are
                // ignored unless the debug branch above removed the entry.
                val templateName = renderer.session.getTemplateName()
                val cache = chainState
                if (!cache.rawChains.contains(templateName)) {
                    cache.rawChains.put(templateName, freshChains)
                }
            }
        }

        val actionType = node.type
        val templateName = renderer.session.getTemplateName()
        // resolvedChains holds, per template and action type, each chain entry cut down to known
        // fields; it is filled lazily on the first run of that type.
        val cache = chainState

        // #region ── 模板 action_chain 合并逻辑 ──
        var chainEntry = cache.resolvedChains.get(templateName)?.get(actionType)
        // Built only on a miss; when the raw entry for this type is missing or not a Map, nothing
        // is stored and the lookup repeats on each call.
        if (chainEntry == null) {
            val rawChains = cache.rawChains.get(templateName)
            if (rawChains is Map<*, *>) {
                val actionEntry = rawChains[actionType]
                if (actionEntry is Map<*, *>) {
                    val perNodeResolved =
                        cache.resolvedChains.getOrPut(templateName) { ConcurrentHashMap() }
                    val resolved = ConcurrentHashMap<String, Map<String, Any>>()
                    for ((key, value) in actionEntry) {
                        if (key is String && value is Map<*, *>) {
                            val entryName = key
                            val entryMap = value
                            val resolvedEntry = ConcurrentHashMap<String, Any>()
                            // Only these six fields are carried over; any other key in a chain
                            // entry is dropped.
                            val knownFields = listOf(
                                "type", "name", "enable", "params", "next", "callback",
                            )
                            val fieldBatch = LinkedHashMap<String, Any>()
                            for (knownField in knownFields) {
                                var field = knownField
                                // A plain key wins over its ":" form: when both are present only
                                // the plain value is read.
                                var fieldValue: Any? = entryMap[field]
                                // Fall back to the ":"-prefixed (expression) form of the field
                                if (fieldValue == null) {
                                    field = ":$field"
                                    fieldValue = entryMap[field]
                                }
                                if (fieldValue != null) {
                                    if (a0.LJJLIIIJ(field, ':')) {
                                        val bareName = a0.LJJJJL(":", field)
                                        // resolveParams gets a one-entry map and the value is read
                                        // back under bareName; a null result keeps the value as
                                        // read.
                                        val resolvedValue =
                                            cache.manager.resolveParams(mapOf(Pair(field, fieldValue)))[bareName]
                                        if (resolvedValue != null) {
                                            fieldValue = resolvedValue
                                        }
                                        fieldBatch[bareName] = fieldValue
                                        continue
                                    }
                                    fieldBatch[field] = fieldValue
                                }
                            }
                            resolvedEntry.putAll(fieldBatch)
                            resolved[entryName] = resolvedEntry
                        }
                    }
                    // Stored even when empty, so a type whose entry held no Map values is not
                    // rebuilt later.
                    perNodeResolved[actionType] = resolved
                }
            }
            chainEntry = cache.resolvedChains.get(templateName)?.get(actionType)
        }
        // #endregion

        if (chainEntry != null) {
            // A "main" entry redirects the action: that node runs instead, with the caller's
            // params over its own (caller wins on equal keys) and the original node as parent.
            val mainRaw = chainEntry["main"]
            if (mainRaw != null) {
                val mainMap = MapUtils.toMutableMap(if (mainRaw !is Map<*, *>) null else mainRaw)
                if (mainMap != null) {
                    mainMap["node_name"] = "main"
                }
                val mainNode = ActionNodeImpl.create(mainMap)
                if (mainNode != null) {
                    try {
                        val actionParams = node.params
                        if (actionParams != null) {
                            val baseParams = mainNode.params
                            val mergedParams =
                                if (baseParams != null) LinkedHashMap(baseParams) else LinkedHashMap<String, Any?>()
                            mergedParams.putAll(actionParams)
                            mainNode.data["params"] = mergedParams
                        }
                        mainNode.parentNode = node
                        val applied = applyParams(mainNode)
                        val finalNode = applied ?: mainNode
                        BridgeLogger.log(AwS53S1000000_8(actionType, 23))
                        // Recursive call with the main node's own type; the return skips the
                        // handler and bridge paths below.
                        runAction(renderer, finalNode, targetView)
                        return
                    } catch (ex: Exception) {
                        // After the logged error, execution falls through to the handler or bridge
                        // path for the original node.
                        BridgeLogger.logError(AwS53S1000000_8(actionType, ex, 24))
                    }
                }
            }
        }

        // Without a usable chain, a native handler for the type runs; only types without one go
        // over the bridge.
        val handler = nativeHandlers[actionType]
        if (handler != null) {
            try {
                val applied: ActionNode = applyParams(node) ?: node
                BridgeLogger.log(AwS125S1100000_16(actionType, node, 12))
                // "next" is followed right after handle returns, not when the handler's callback
                // later fires.
                handler.handle(renderer, applied, targetView, NativeHandlerCallback(applied, node, this, actionType))
                if (applied is ActionNodeImpl) {
                    handleNext(renderer, applied, targetView)
                    return
                }
            } catch (ex: Exception) {
                // An exception from applying params or from the handler also skips "next".
                BridgeLogger.logError(AwS61S1000000_16(actionType, ex, 16))
                return
            }
        } else {
            val applied: ActionNode = applyParams(node) ?: node
            BridgeLogger.log(AwS125S1100000_16(actionType, applied, 13))
            val host = bridgeHost
            if (host != null) {
                // Bridge params keep only non-null values
                val params = applied.params
                // For example {"a": 1, "b": null} is sent as {"a": 1}.
                val callParams: Map<String, Any> = if (params != null) {
                    val pairs = ArrayList<Pair<String, Any>>()
                    for ((key, value) in params) {
                        if (value != null) {
                            pairs.add(Pair(key, value))
                        }
                    }
                    pairs.toMap()
                } else {
                    emptyMap()
                }
                // The result comes back in BridgeCallback3, which can start the node's callback
                // chain and reports the result.
                val callback = BridgeCallback3(targetView, applied, node, this, renderer, actionType)
                val threadType = ThreadType.CURRENT_THREAD
                val request = BridgeRequest(actionType, callParams, callback, threadType)
                val call = BridgeCall(host.config)
                call.namespace = "nativeBridge"
                call.bridgeName = actionType
                call.params = ParamsConverter.convert(callParams)
                call.platform = PlatformType.NATIVEVIEW
                call.platformName = "NativeView"
                call.callbackId = ""
                call.startTime = System.currentTimeMillis()
                call.threadType = threadType
                if (threadType == null) {
                    call.threadType = host.config.wrapper?.containerContext
                        ?.getService(ThreadTypeProvider::class.java)
                        ?.getThreadType(call.bridgeName)
                }
                // A released event bus fails the call at once with code -13 and the callback
                // instead of dispatching it.
                if (host.config.eventBus.released) {
                    BridgeHost.onCallFailed(
                        BridgeErrors.of(-13, "Bridge is released, please check it with container's owner.", null),
                        call,
                        host.config,
                        false,
                        callback,
                    )
                } else {
                    val bridgeConfig = host.config
                    bridgeConfig.monitor.onCall(bridgeConfig, call)
                    host.dispatcher.dispatch(call, AwS227S0300000_16(host, call, request, 15))
                }
            }
            // Unlike the handler path, "next" runs even when no bridge host exists, and right
            // after dispatch rather than after the result.
            if (applied is ActionNodeImpl) {
                handleNext(renderer, applied, targetView)
            }
        }
    }

    /**
     * 执行 action_chain 中的节点（按 name 字段查找）
     */
    fun callActionChain(
        renderer: CardHost?,
        parentNode: ActionNodeImpl,
        view: View?,
        targetName: String?,
    ) {
        // An empty or null name, or a missing renderer, protocol or chain map, ends the call
        // silently.
        if (targetName == null || targetName.isEmpty()) return
        if (renderer == null) {
            return
        }
        val protocol = renderer.session.templateProtocol
        if (protocol == null) {
            return
        }
        val actionChain = protocol.actionChains
        if (actionChain == null) {
            return
        }

        // find node by name in all action types
        for (type in ListIterable(actionChain.keys)) {
            val typedChain = actionChain[type]
            if (typedChain !is Map<*, *>) continue
            if (!typedChain.containsKey(targetName)) continue
            if (type != null) {
                val typedChain2 = actionChain[type]
                if (typedChain2 is Map<*, *>) {
                    val nodeMapRaw = typedChain2[targetName]
                    if (nodeMapRaw is Map<*, *>) {
                        var nextNodeMap: MutableMap<String, Any?>? = null
                        val copiedMap = MapUtils.toMutableMap(nodeMapRaw)
                        if (copiedMap != null) {
                            // node_name marks the copied entry with its chain name, which
                            // dispatchCallback later uses to store the node's result.
                            copiedMap["node_name"] = targetName
                            nextNodeMap = copiedMap
                        }
                        val resolved = ActionNodeImpl.create(nextNodeMap)
                        if (resolved != null) {
                            resolved.parentNode = parentNode
                            runAction(renderer, resolved, view)
                        }
                        return
                    }
                }
            }
            // Once a type contains the name the search ends, whether or not a node could be built
            // from its entry.
            return
        }
    }

    /**
     * 统一后端错误上报
     */
    fun reportError(
        jsbError: Int,
        errorMsg: String?,
        runtimeKind: RuntimeKind?,
        targetClass: String?,
        nodeInfo: String?,
    ) {
        // BridgeCallback3 passes the node name as targetClass and the bridge name as nodeInfo;
        // with no session nothing is reported.
        val errorSubType = jsbError
        val errorMessage = errorMsg
        val finalRuntimeKind = runtimeKind
        val finalTargetClass = targetClass
        val finalNodeInfo = nodeInfo
        val renderer = renderer
        if (renderer != null) {
            ErrorReporter(
                renderer.getReportInfo(),
                finalRuntimeKind,
                errorSubType,
                errorMessage,
                renderer.getTemplateName(),
                finalTargetClass,
                if (finalNodeInfo == null) "" else finalNodeInfo,
            ).report(ReportContext.from(renderer))
        }
    }

    /**
     * Resolves a copy of the node's params (empty when it has none) and writes the result into
     * data["params"], so the node returned is the input node itself, changed in place.
     */
    fun applyParams(node: ActionNode?): ActionNodeImpl? {
        // Only work with ActionNodeImpl — other types skip param merging
        if (node !is ActionNodeImpl) return null
        val element = node

        val actionParams = element.params
        val baseParams = if (actionParams != null) LinkedHashMap(actionParams) else LinkedHashMap<String, Any?>()
        BridgeLogger.log(AwS375S0200000_16(node, this, 26))
        val resolved = resolveParams(baseParams)
        element.data["params"] = resolved
        return element
    }

    /**
     * Clears only this instance's handlers; the shared handlers map and the bridge host are left
     * as they are.
     */
    override fun release() {
        nativeHandlers.clear()
    }
}
