/*
 * Wraps one configured rule and its value table as a dynamic governance action. getAction maps the
 * rule's priority to a level, and getModel derives the block and hint switches from the rule's
 * action. execute evaluates the rule's condition against the operand, then hands the rule to the
 * executor registered for its action type. Every failure path returns null, so the chain moves on.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.engine.api.model.RuleModel;
import com.bytedance.pumbaa.hybrid.engine.api.model.ValueModel;
import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态规则执行
 */
public final class DynamicRuleAction2 implements GovernanceSession {

    public final RuleModel rule;

    public final Map<String, ValueModel> values;

    public DynamicRuleAction2(RuleModel rule, Map<String, ValueModel> values) {
        this.rule = rule;
        this.values = values;
    }

    @Override
    public boolean isDynamic() {
        return true;
    }

    @Override
    public List<GovernanceRule> getRules() {
        // Applies to every rule group through the single ALL entry.
        return Collections.singletonList(GovernanceRule.ALL);
    }

    @Override
    public BaseGovernanceModel getModel() {
        boolean blockEnable = rule.action != null ? rule.action.isBlockEnabled() : false;
        // True only when params "report_enable" is a Number whose intValue is 1; 1 and 1.5 both
        // qualify, while the String "1" does not.
        boolean hintEnable = rule.action != null &&
                (rule.action.params != null && rule.action.params.get("report_enable") instanceof Number) &&
                (((Number)rule.action.params.get("report_enable")) != null && ((Number)rule.action.params.get("report_enable")).intValue() == 1);
        return new BaseGovernanceModel(null, true, blockEnable, hintEnable, true);
    }

    @Override
    public final ActionDescriptor getAction() {
        int priority = rule.priority;
        // Thresholds are inclusive: priority 50000 gives L3, 12000 gives L2, 5000 gives L1 and
        // 4999 gives L0.
        Level2 level = priority >= 50000 ? Level2.L3 : priority >= 10000 ? Level2.L2 : priority >= 5000 ? Level2.L1 : Level2.L0;
        return new ActionDescriptor(rule.name, Scene5.ROUTER, level, rule.priority, true);
    }

    @Override
    public final BlockResult execute(Operand operand) {
        if (rule.condition == null) return null;
        if (rule.action == null) return null;

        long perfMethodStart = System.nanoTime();

        RuleModel rule = this.rule;
        Map<String, ValueModel> map = this.values;
        try {
            boolean match = ConditionEvaluator.evaluate(operand, rule.condition, map);
            if (!match) {
                return null;
            }
            String type = rule.action.type;
            RuleExecutor executor = HybridRuntime.get().getExecutor(type);
            // An action type with no registered executor is reported as an exception and treated
            // as no match.
            if (executor == null) {
                PumbaaMonitor.dispatchException("hybrid engine unknown operator", new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("unknown action, corresponding rule name is ").append(rule.name))), new LinkedHashMap());
                return null;
            }
            BlockResult result = executor.execute(operand, rule);
            // Duration is recorded only when an executor ran without throwing, and
            // PerformanceMonitor4 samples it further.
            PerformanceMonitor4.reportDuration(System.nanoTime() - perfMethodStart, "execute");
            return result;
        } catch (Throwable th) {
            Object ret = new ResultFailure(th);
            Result2.constructor_impl(ret);
            Throwable th2 = Result2.exceptionOrNull_impl(ret);
            if (th2 != null) {
                String name = rule.name;
                PumbaaMonitor.dispatchException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("dynamic action execute error: ").append(name)), th2, new LinkedHashMap());
            }
            return null;
        }
    }
}
