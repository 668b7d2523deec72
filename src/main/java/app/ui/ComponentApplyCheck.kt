/*
 * Decides whether a named component under a SlotController may apply for a slot. Its condition in
 * the store's standard model must allow slot application, and the outreach frequency check must
 * not report a hit. The frequency manager is called only when the condition allows applying, and
 * any outcome that is not a non-hit goes to the outreach filter reporter. Both outcomes are
 * written into the optional check context, as the active and density results, before the combined
 * boolean is returned.
 */
package app.ui

import com.ss.android.ugc.aweme.frequency.model.RuleHitState

/**
 * 组件能否申请 slot 的判定：要求组件条件 canApplySlot 为 true 且未命中频控规则，
 * 并把两项检查结果写入检查上下文。
 */
class ComponentApplyCheck(
    private val owner: SlotController,
) : (String, ComponentState3?) -> Boolean {

    /**
     * Returns true only when canApply and isNotHit are both true. A missing model or condition
     * entry makes canApply false.
     */
    override fun invoke(componentName: String, context: ComponentState3?): Boolean {
        val standardModel = owner.host.getContext().store.getStandardModel(owner.slotId)
        val componentData = standardModel?.componentsConditionMap?.get(componentName)

        // 仅在 canApplySlot 为 true 时做频控检查
        val canApply: Boolean
        val ruleHitState: RuleHitState?

        if (componentData != null && componentData.canApplySlot) {
            canApply = true
            ruleHitState = OutreachFrequencyManager2.checkAndRecord(
                owner.updateTracker.getTrackId(),
                componentName,
                owner.updateTracker.getLogId()
            )
        } else {
            canApply = false
            ruleHitState = null
        }

        val isNotHit = ruleHitState.isNotHit()
        if (!isNotHit) {
            OutreachFilterReporter.reportOutreachFilter(
                { owner.updateTracker.getLogId() },
                componentName,
                ruleHitState
            )
        }

        val checkResults = context?.checkResults
        if (checkResults != null) {
            val active = canApply
            // A reason is attached only when the active check fails; a passing result carries a
            // null reason.
            val reason = if (!canApply) {
                FcpTraceStateReason(
                    "active check failed",
                    mapOf("biz_active" to canApply, "can_apply_slot" to false)
                )
            } else {
                null
            }
            checkResults.active = BooleanCheckResult(active, reason)
        }

        val densityResults = context?.checkResults
        if (densityResults != null) {
            val densityCheck = isNotHit
            val reason = if (!isNotHit) {
                FcpTraceStateReason(
                    "density check failed",
                    mapOf("outreach_strategy" to ruleHitState?.ruleStrategy)
                )
            } else {
                null
            }
            densityResults.densityCheck = BooleanCheckResult(densityCheck, reason)
        }

        FcpLogger.d(owner.updateTracker.getTrackId()) {
            "$componentName canApplySlot: $canApply, condition: $componentData"
        }
        FcpLogger.d(owner.updateTracker.getTrackId()) { "$componentName ApplySlot: $canApply" }

        return canApply && isNotHit
    }
}
