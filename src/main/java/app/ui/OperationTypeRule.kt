package app.ui

import com.bytedance.touchpoint.api.model.ValidRule

/**
 * OperationTypeRule — 要求互动请求的 `operationType` 与规则的 ruleMeta 一致。
 */
class OperationTypeRule(val rule: ValidRule) : PendantRule() {
    override fun check(request: InteractiveRequest): Boolean {
        // The match is exact. A null ruleMeta only matches a null operationType.
        return request.operationType == rule.ruleMeta
    }
}
