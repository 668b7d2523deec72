/*
 * Selects which candidate components an "m_n_area" container shows, in priority order, within the
 * policy's show limit. For any other policy type, or a null policy, it returns an empty list.
 */
package app.ui

object MN2AreaStandardizeRule : Function4Base<TagKey, FcpPolicyRule?, List<String>, List<String>, List<String>> {

    override fun invoke(context: TagKey, policy: FcpPolicyRule?, candidates: List<String>, priorityKeys: List<String>): List<String> {
        val result = mutableListOf<String>()
        // 如果非 m_n_area 容器，则直接返回空列表
        if (policy == null || policy.componentType != "m_n_area") {
            return result
        }

        // 展示配额
        var showLimit = policy.showLimit
        // 获取到下发的组件列表
        val globalComponentMap = context.priorityProvider()?.globalComponentMap ?: emptyMap()
        // With a limit of 0, every priority key is returned, even keys that are not candidates,
        // followed by all remaining candidates.
        if (showLimit == 0) {
            // 配额为 0 时先按优先级顺序展示
            result.addAll(priorityKeys)
            // 降级组件添加兜底逻辑
            result.addAll(candidates.filter { !result.contains(it) })
            return result
        }
        // 按优先级顺序选取候选组件
        priorityKeys.forEach { ele: String ->
            if (showLimit > 0 && candidates.contains(ele)) {
                result.add(ele)
                showLimit--
            }
        }
        // 降级组件
        candidates.forEach { ele: String ->
            if (!result.contains(ele)) {
                if (showLimit > 0) {
                    result.add(ele)
                    showLimit--
                    return@forEach
                }
                // Once the quota is used up, a candidate is still added when its global entry has
                // showStrategy 2 and the policy's showLimitStrategy is 1. For example, with limit
                // 1, priority [b] and candidates [b, c], b is taken, and c is added only if that
                // exemption holds.
                globalComponentMap[ele]?.let {
                    if (it.showStrategy == 2 && policy.showLimitStrategy == 1) {
                        result.add(ele)
                    }
                }
            }
        }
        return result
    }
}
