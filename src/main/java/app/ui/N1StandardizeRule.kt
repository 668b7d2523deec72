/*
 * Selects which candidate components an "n_1" container shows, within the policy's show limit, and
 * logs a decision for each candidate. Priority keys that are also candidates are taken first, then
 * the remaining candidates in order, until the limit runs out. There is no exemption past the
 * limit. For example, with limit 1, priority [a] and candidates [b, a], the result is [a], and b
 * is logged as failed.
 */
package app.ui

object N1StandardizeRule : Function4Base<TagKey, FcpPolicyRule?, List<String>, List<String>, List<String>> {

    override fun invoke(context: TagKey, policy: FcpPolicyRule?, candidates: List<String>, priorityKeys: List<String>): List<String> {
        val result = mutableListOf<String>()
        // 如果非 n_1 容器，则直接返回空列表
        if (policy == null || policy.componentType != "n_1") {
            return result
        }

        // 展示配额
        var showLimit = policy.showLimit
        // 按优先级顺序选取候选组件
        priorityKeys.forEach { ele: String ->
            if (showLimit > 0 && candidates.contains(ele)) {
                result.add(ele)
                showLimit--
                DecisionLogger.log(context.widget.logger(), ele, Action.STANDARDAVOID, DecisionStatus.SUCCEED, "Decision success! Container is ${context.container}!")
            }
        }
        // 其余候选组件
        candidates.forEach { ele: String ->
            if (!result.contains(ele) && showLimit > 0) {
                result.add(ele)
                showLimit--
                DecisionLogger.log(context.widget.logger(), ele, Action.STANDARDAVOID, DecisionStatus.SUCCEED, "Decision success! Container is ${context.container}!")
            }
        }
        // 打印判定为失败的组件列表
        candidates.minus(result).forEach { ele ->
            DecisionLogger.log(context.widget.logger(), ele, Action.STANDARDAVOID, DecisionStatus.FAILED, "Decision failed! Container is ${context.container}!")
        }
        return result
    }
}
