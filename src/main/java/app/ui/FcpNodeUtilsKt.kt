package app.ui

import com.bytedance.assem.arch.core.AssemSupervisor
import com.bytedance.assem.arch.reused.ReusedAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.trigger.AbsComponentTrigger
import com.ss.android.ugc.feed.platform.cell.trigger.DynamicComponent
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol

/** 读取组件当前视频的 aid */
fun AssemNode.logAwemeId() {
    val params = (this as? ReusedAssem<*>)?.getStateValue() as VideoItemParams?
    params?.aweme?.aid
}

/**
 * FCP链上组件解析工具
 *
 * ## 解析规则
 * 1. 当入参 [receiver] 是 [DynamicComponent] 时，
 *    取其持有的组件触发器 [DynamicComponent.componentTrigger] 作为 FCP 节点
 * 2. 若 [receiver] 的父节点是 [BaseCellTriggerComponent]，
 *    则在父节点实现 [FcpNodeProtocol] 时返回父节点，否则返回 null
 * 3. 其余情况在 [receiver] 实现 [FcpNodeProtocol] 时返回 [receiver]，否则返回 null
 */
internal fun findFcpNode(receiver: AssemNode): FcpNodeProtocol? {
    return if (receiver is DynamicComponent) {
        // A DynamicComponent returns its trigger, even when null, and its parent is never
        // consulted.
        receiver.componentTrigger.value as AbsComponentTrigger?
    } else if (receiver.parent is BaseCellTriggerComponent<*>) {
        receiver.parent as? FcpNodeProtocol
    } else {
        receiver as? FcpNodeProtocol
    }
}

/**
 * 获取 Assem 监管者（AssemSupervisor）
 *
 * ## 选择逻辑
 * - **特性位 0x10 打开**：直接返回 assemSupervisor
 * - **特性位 0x10 关闭**：通过 [fragmentSupervisor] 查找
 */
private fun getSupervisor(receiver: AssemNode): AssemSupervisor? {
    // 0x10 equals 16, so this tests that single feature bit.
    return if ((FeatureFlags45.fcp() and 0x10) == 16) {
        receiver.assemSupervisor
    } else {
        receiver.fragmentSupervisor()
    }
}

/**
 * 判断指定的 [BaseCellTriggerComponent] 是否由 Assem 监管者按 Class 类型持有
 *
 * ## 判断规则
 * - 监管者不存在时返回 `true`
 * - 监管者的类型表中已包含该组件类型时返回 `false`
 * - 否则当监管者的 Assem 列表中存在与该组件类型同 Class 的 Assem 时返回 `true`
 */
fun BaseCellTriggerComponent<*>.hasSupervisedComponent(): Boolean {
    val supervisor = getSupervisor(this)
    return if (supervisor == null) {
        true
    } else if (!supervisor.assemsByType.containsKey(type)) {
        supervisor.assems.any { it.javaClass == type.java }
    } else {
        false
    }
}

/**
 * Null counts as empty.
 */
fun Collection<*>?.isNonEmpty(): Boolean {
    return !this.isNullOrEmpty()
}

/**
 * 为 Assem 组件创建 FCP 节点代理包装 [AssemFcpCheckable]
 *
 * ## 跳过条件
 * 若组件的父节点是 [BaseCellTriggerComponent]，则不创建代理。
 *
 * @param assem 目标 Assem 组件
 * @param protocol 组件对应的 FCP 节点
 * @param config 组件追踪配置
 * @param stateProvider 埋点漏斗状态提供者，频控命中时随上报传出
 * @param active 初始激活状态
 * @return 父节点为 [BaseCellTriggerComponent] 时返回 null；
 *         否则返回构造好的 [AssemFcpCheckable] 代理节点
 */
internal fun createAssemNode(
    assem: ReusedAssem<*>,
    protocol: FcpNodeProtocol,
    config: ComponentConfig4,
    stateProvider: () -> FunnelSource<*>,
    active: Boolean,
): AssemFcpCheckable? {
    val parent = assem.parent
    // Children of a cell trigger component get no wrapper. findFcpNode resolves them to the parent
    // instead.
    if (parent is BaseCellTriggerComponent<*>) {
        return null
    }
    return AssemFcpCheckable(
        assem = assem,
        protocol = protocol,
        config = config,
        stateProvider = stateProvider,
        active = active
    )
}
