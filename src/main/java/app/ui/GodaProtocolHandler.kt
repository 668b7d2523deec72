/*
 * Holds the current protocol and the caches built from it, and runs refreshes. updateProtocol
 * strips AfterRender events, then replaces or merges the stored protocol and deserializes its data
 * fields before calling rebuildTree. rebuildTree rebuilds the node maps and per-depth leaf lists,
 * then calls notifyListeners. Listeners get the whole depth map, while each subscriber in
 * pendingSubscribers gets only the leaves at its own depth. Construction registers event handlers,
 * and register allows each type name in typeRegistry only once.
 */
package app.ui

import com.bytedance.goda.model.dto.GodaProtocol

/**
 * PDP 引擎状态管理类
 *
 * 负责管理 Goda 协议、渲染树、事件处理器等核心状态。
 */
class GodaProtocolHandler(
    override val logger: PdpLogger,
    context: PdpContext,
    config: PdpConfig,
    environment: PdpEnvironment,
) : Module, TypeRegistrar {
    override val moduleName: String get() = "pdp"

    // Traces
    val timer: Tracer by lazy { logger.getTimer() }

    // 当前 Goda Protocol
    var protocol: GodaProtocol? = null

    // 核心数据
    var trees: List<RenderTree>? = null
    var nodesByLevel: Map<Int, List<GodaNode>>? = null
    var nodeMap: Map<String, GodaNode>? = null
    var popupNodes: Map<String, GodaNode>? = null

    // ==================== 通知 ====================

    // 数据更新监听器
    val listeners: MutableList<Listener> = mutableListOf()

    // 按层级的订阅映射
    val pendingSubscribers = mutableMapOf<Int, EventSubject<List<GodaNode>>>()

    fun notifyListeners() {
        // Iterates a copy, so a listener may add or remove listeners during its callback; each
        // listener gets the full depth map, or an empty map before the first build.
        listeners.toList().forEach {
            val updatedData = nodesByLevel ?: emptyMap()
            it.onUpdate(updatedData)
        }
        // Each depth's leaf list goes only to the subject registered under that depth; depths with
        // no subject are skipped.
        nodesByLevel?.forEach { (depth, subjects) ->
            @Suppress("UNCHECKED_CAST")
            val subject = pendingSubscribers[depth] as EventPublisher<List<GodaNode>>?
            subject?.publish(subjects)
        }
    }

    // ==================== 刷新 ====================

    /** 是否正在刷新 */
    var refreshing: Boolean = false

    /** 当前触发类型 */
    val triggerType = ""

    /** 重新构建渲染树，同时重新收集 nodeMap、nodesByLevel 等缓存 */
    fun rebuildTree() {
        try {
            // 重新构建渲染树
            val protocol = this.protocol
            timer.startTiming("tree_build_timing")

            if (protocol != null) {
                val result = GodaTreeFactory.buildTree(protocol)
                timer.endTiming("tree_build_timing")

                // 缓存重建
                this.popupNodes = result.popupNodes
                this.nodeMap = result.nodeMap
                // nodesByLevel comes from the main render root only, not from popup trees.
                this.nodesByLevel = result.renderRoot.nodesByLevel
                this.trees = result.trees

                // 通知回调，包含分层叶子节点
                notifyListeners()
            }
        } catch (e: Exception) {
            // If buildTree throws, the old caches stay in place and no listener is called.
            logger.reportError(e)
        }
    }

    // ==================== 更新 ====================

    /** 更新协议：收集 AfterRender 事件，合并协议并重建渲染树 */
    fun updateProtocol(
        protocol: GodaProtocol,
        triggerType: String,
    ) {
        timer.startTiming("refresh_total_timing")

        // A call made while a refresh is still running, for example from a listener inside
        // rebuildTree, is reported with code 11 and dropped rather than queued.
        if (refreshing) {
            timer
                .reportEvent(
                    ErrorEvent(
                        errorCode = 11, // UPDATE_CONFLICT
                        errorMsg = "update conflict,new triggerType is $triggerType",
                    ),
                )
            return
        }

        // 标记正在刷新
        refreshing = true

        try {
            // 执行刷新流程
            val renderEvents = GodaTreeFactory.collectAfterRender(protocol)
            val currentProtocol = renderEvents.protocol

            // 记录合并耗时
            timer.startTiming("protocol_merge_timing")
            // An adjust trigger replaces the stored protocol outright. Any other trigger merges
            // into it, and when nothing is stored yet the merge just takes the new protocol.
            if (triggerType == "adjust") {
                this.protocol = currentProtocol
            } else {
                // 合并协议
                this.protocol = GodaProtocolMerger.merge(this.protocol, currentProtocol)
            }
            timer.endTiming("protocol_merge_timing")

            timer.startTiming("deserialization_data_fields_timing")
            this.protocol?.let { GodaDataFieldsDeserializer.deserialize(it) }
            timer.endTiming("deserialization_data_fields_timing")

            // 重新构建渲染树
            rebuildTree()
        } catch (e: Exception) {
            timer.reportEvent(ErrorEvent(9, "updateProtocol failed error is $e"))
        }

        // This runs after the catch, so a refresh that throws an Exception still clears the flag.
        this.refreshing = false

        timer.endTiming("refresh_total_timing")
    }

    // ==================== 绑定事件处理器 ====================

    /** 已注册的类型 */
    val typeRegistry: MutableMap<String, Registry<*>> = mutableMapOf<String, Registry<*>>()

    // ==================== 初始化代码块 ====================

    init {
        // 注册事件处理器
        EventHandlerRegistrar.registerAll(this)
    }

    // ==================== 注册类型 ====================

    /**
     * 注册类型提供方
     *
     * @param clazz
     * 需要被注册的类
     * @param type
     * 注册的类型名
     */
    override fun <T : Registry<*>> register(clazz: Class<T>, type: String) {
        val registry = clazz.newInstance()
        // The init block calls registerAll(this) during construction. Kotlin runs initialisers in
        // declaration order, so typeRegistry must stay declared above that block or it is not yet
        // set here.
        if (typeRegistry.containsKey(type)) {
            throw IllegalStateException("type $type has already register")
        }
        typeRegistry[type] = registry
    }
}
