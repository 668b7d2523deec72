/*
 * Holds a node's runtime binding expressions and decides whether the node renders. shouldRender
 * evaluates if, elif or else conditions through the session resolver, then the display value. It
 * shares one IfAttachData across sibling calls, so siblings must be checked in document order for
 * an elif or else to see the outcome of the branches before it.
 */
package app.ui

import com.tiktok.myna.render.render.bindinfo.MynaBindForConfig

/**
 * 运行时绑定信息
 *
 * - commonProps: :prop 动态属性
 * - attr: 其他属性
 * - style: 样式
 * - activeStyle: 激活态样式
 * - forConfig: for 配置（target/itemKey/indexKey/start/end/diffKey）
 * - action: 事件处理配置
 * - storage: storage 配置
 * - display: 动态 display 表达式
 * - staticDisplay: 静态 display 值
 * - ifCondition/elifCondition/elseCondition: 条件表达式
 */
data class MynaBindInfo(
    val commonProps: Map<String, String>? = null,
    val attr: Map<String, String>? = null,
    val style: Map<String, String>? = null,
    val activeStyle: Map<String, String>? = null,
    val forConfig: MynaBindForConfig? = null,
    val action: Map<String, String>? = null,
    val storage: Map<String, String>? = null,
    val display: String? = null,
    val staticDisplay: String? = null,
    val ifCondition: String? = null,
    val elifCondition: String? = null,
    val elseCondition: String? = null
) {

    // ==================== if/elif/else 条件过滤 ====================

    /**
     * 判断元素是否应该渲染（if/elif/else 条件求值 + display 求值）
     *
     * @param session 渲染会话
     * @param data 数据字典
     * @param ifData 条件传播数据（累积 if 分支执行状态）
     * @return 是否应该渲染该元素
     */
    fun shouldRender(session: TemplateSession, data: Map<String, Any?>, ifData: IfAttachData): Boolean {
        // Nodes with no condition go straight to the display check.
        val isCondition = !ifCondition.isNullOrEmpty() || !elifCondition.isNullOrEmpty() || !elseCondition.isNullOrEmpty()
        if (isCondition) {
            // On one node, if takes precedence over elif and else; it opens a chain and clears the
            // taken flag.
            val expression: String? = if (!ifCondition.isNullOrEmpty()) {
                // if：重置执行状态
                ifData.duringIfExpression = true
                ifData.resetIfState = false
                ifCondition
            } else if (!elifCondition.isNullOrEmpty() || (!elseCondition.isNullOrEmpty())) {
                // elif/else：检查 if 是否执行过
                if (!ifData.duringIfExpression) {
                    MynaAssert.log(null, { "elif/else 必须在 if 条件之后" }, emptyMap())
                    return false
                }
                // 如果前面的 if/elif 已经渲染过了，跳过
                if (ifData.resetIfState) return false
                // An elif expression is preferred over else; an else node's own expression is
                // evaluated the same way as an elif.
                elifCondition?.takeIf { it.isNotEmpty() } ?: elseCondition?.takeIf { it.isNotEmpty() } ?: ""
            } else {
                MynaAssert.log(null, { "if 节点没有条件表达式" }, emptyMap())
                null
            }
            if (expression != null) {
                val evaluate = session.config.resolver.evaluate(
                    expression,
                    data,
                    session,
                    session.resolverFn
                )
                // A false condition leaves resetIfState false, so a later elif can still run.
                if (! evaluate.isTruthy()) return false

                // 条件通过，标记已执行
                ifData.resetIfState = true
            }
        }
        // A dynamic display takes priority, and only the exact string none hides the node;
        // staticDisplay is consulted only when no display expression is set.
        if (!display.isNullOrEmpty()) {
            val evaluated = session.config.resolver.evaluate(
                display,
                data,
                session,
                session.resolverFn
            )
            if (evaluated != null && evaluated == "none") return false
        } else if (staticDisplay == "none") {
            return false
        }
        return true
    }

    companion object {
        const val DEFAULT_INT: Int = 0
    }
}
