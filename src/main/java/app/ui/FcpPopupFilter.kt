/*
 * Decides whether the FCP rule blocks a popup, and when it does, reports the block and tells the
 * caller. filter first computes a match result from the cached or default rule. It then picks a
 * FilterStrategy by AB group, and that strategy decides separately whether the match counts as a
 * rule hit and whether to intercept. It returns true only when the strategy intercepts, after
 * calling the callback with the FCP_ENABLE error code and the reason text.
 */
package app.ui

import com.ss.android.ugc.feed.platform.popupclean.FCPPopupEnableRule

/**
 * FCP 弹窗过滤器
 *
 * 根据 FCP 黑白名单规则判断弹窗是否应被拦截。
 *
 * 规则按配置类型匹配：
 * - UNKNOWN：上报异常，不命中
 * - LOCAL_CODE：仅匹配黑名单（black）规则
 * - 其他：弹窗不在配置中或 trigger_id 不在配置中 → 命中；
 *   黑名单（black）规则场景命中 → 命中；白名单（white）规则场景未命中 → 命中
 *
 * 命中后由 AB 实验分组选择 [FilterStrategy]，决定是否拦截并上报埋点。
 *
 * @see FcpRuleHolder 规则缓存
 * @see PopupFilter 弹窗过滤器抽象接口
 */
class FcpPopupFilter : PopupFilter{

    override fun filter(
        element: PopupElement,
        enterFrom: String?,
        callback: FilterCallback?,
    ): Boolean {
        // 没有元素label 或者 triggerId，不过滤
        if (element.elementLabel.isEmpty() || element.triggerId.isEmpty()) {
            // A popup entry is found by label and matched by trigger id, so an element missing
            // either one is never filtered.
            return false
        }

        // Falls back to the default rule when nothing is cached, so matching always has a rule to
        // run against.
        val fcpRule: FCPPopupEnableRule = FcpRuleHolder.cachedRule ?: FcpRuleHolder.defaultRule

        // Each branch returns from this labelled run block. The no-argument FcpFilterResult is the
        // no-hit outcome.
        val fcpFilterResult = run match@{
            if (fcpRule.configType == FcpConfigType.UNKNOWN) {
                ErrorReporter.report(UnknownConfigTypeTask)
                return@match FcpFilterResult()
            }
            if (fcpRule.configType == FcpConfigType.LOCAL_CODE) {
                // 本地配置只匹配黑名单规则
                val popup = fcpRule.popups?.firstOrNull { it.popupKey == element.elementLabel }
                    ?: return@match FcpFilterResult()
                // Missing popup-level trigger ids become an empty list here, so in local mode a
                // rule without its own trigger ids can never match.
                val triggerIds = popup.triggerIds ?: emptyList()
                val rules = popup.rules
                if (rules != null) {
                    for (rule in rules) {
                        val ruleTriggerIds = rule.triggerIds
                        // A rule's own non-empty trigger ids replace the popup-level list;
                        // otherwise the popup list applies.
                        val matchTriggerIds = if (!ruleTriggerIds.isNullOrEmpty()) ruleTriggerIds else triggerIds
                        if (rule.showStrategy == "black" && matchTriggerIds.contains(element.triggerId)) {
                            // A rule whose scenes are null never matches, because the null-safe
                            // contains yields null rather than true.
                            if (rule.scenes?.contains(enterFrom) == true) {
                                return@match FcpFilterResult(true, ShowStrategy.SHOW_STRATEGY_BLACK)
                            }
                        }
                    }
                }
                return@match FcpFilterResult()
            }
            // Outside local mode, a popup missing from the config is itself a hit, the opposite of
            // the local branch above.
            val popup = fcpRule.popups?.firstOrNull { it.popupKey == element.elementLabel }
                ?: return@match FcpFilterResult(true, ShowStrategy.NOT_IN_ELEMENT_LABEL)
            val triggerIds = popup.triggerIds
            // A null trigger-id list counts the same as a list that lacks this trigger id.
            if (triggerIds == null || !triggerIds.contains(element.triggerId)) {
                return@match FcpFilterResult(true, ShowStrategy.NOT_IN_TRIGGER_ID)
            }
            val rules = popup.rules
            if (rules.isNullOrEmpty()) {
                return@match FcpFilterResult()
            }
            for (rule in rules) {
                val ruleTriggerIds = rule.triggerIds
                val matchTriggerIds = if (!ruleTriggerIds.isNullOrEmpty()) ruleTriggerIds else triggerIds
                if (rule.showStrategy == "black") {
                    if (matchTriggerIds.contains(element.triggerId) && rule.scenes?.contains(enterFrom) == true) {
                        return@match FcpFilterResult(true, ShowStrategy.SHOW_STRATEGY_BLACK)
                    }
                } else if (rule.showStrategy == "white" && matchTriggerIds.contains(element.triggerId)) {
                    // 白名单场景命中则放行，继续检查下一条规则
                    if (rule.scenes?.contains(enterFrom) == true) {
                        // Example: trigger t1 matches a white rule with scenes [home]. With
                        // enterFrom home the loop moves on to the next rule; with enterFrom search
                        // it returns a SHOW_STRATEGY_WHITE hit at once.
                        continue
                    }
                    return@match FcpFilterResult(true, ShowStrategy.SHOW_STRATEGY_WHITE)
                }
            }
            // Reached when no black rule matched and every matching white rule listed this scene.
            FcpFilterResult()
        }

        val intercept = fcpFilterResult.intercepted
        if (intercept) {
            PopCleanLogger.log("Filter by PopupManager. ${element.elementLabel} | ${element.triggerId}")

            // Groups 1 to 6 map in pairs to the three strategies. Any other group reports an error
            // and returns false before any tracking event is sent.
            val filterStrategy: FilterStrategy = when (AbTestUtil.getGroup()) {
                1, 2 -> {
                    FilterStrategyV1()
                }
                3, 4 -> {
                    FilterStrategyV2()
                }
                5, 6 -> {
                    FilterStrategyV3()
                }
                else -> {
                    ErrorReporter.report(NullFilterRulerTask)
                    return false
                }
            }

            val isMatch = filterStrategy.matchesRule(fcpRule, fcpFilterResult)
            // 判断是否需要拦截
            val isIntercept = filterStrategy.shouldIntercept(fcpRule, fcpFilterResult)
            val reasonText = fcpFilterResult.reason.text

            run {
                val paramsBuilder = ParamsBuilder().apply {
                    appendParam("element_label", element.elementLabel)
                    appendParam("trigger_id", element.triggerId)
                    appendParam("enter_from", enterFrom)
                    appendParam("reason", reasonText)
                    // config_type is sent as the enum's ordinal, so reordering FcpConfigType
                    // changes the logged values.
                    appendIntParam(fcpRule.configType.ordinal, "config_type")
                    appendParam("common_log_id", CommonLogIdProvider.getCommonLogId() ?: "")
                    appendParam("is_hit_rule", if (isMatch) "1" else "0")
                    appendParam("exp", AbTestUtil.getGroup().toString())
                }
                // Sent for every hit in a known group, whether or not the strategy intercepts;
                // is_hit_rule carries the answer from matchesRule.
                EventTracker.trackEventAll("new_fcp_popup_intercept", paramsBuilder.sanitizedParams)
            }

            if (isIntercept) {
                callback?.onFiltered(element, FcpErrorCode.FCP_ENABLE.errCode, reasonText)
                return true
            }
        }
        return false
    }
}
