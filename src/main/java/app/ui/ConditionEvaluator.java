/*
 * Evaluates a condition tree against an operand to true or false. For an AtomicCondition it
 * resolves the field on the operand, replaces a Constant value with the map entry named by that
 * value, and passes both to the operator that HybridRuntime registers under the condition's
 * operator. A CompositeCondition combines its children recursively with AND, OR or NOT. A missing
 * field, constant or operator, or a NOT group of the wrong size, gives false. The last three are
 * also reported through PumbaaMonitor.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.engine.api.model.ValueModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConditionEvaluator {
    public static final int DEFAULT_INT = 0;

    /**
     * map takes constant names to ValueModels. It may be null, and then every Constant value
     * evaluates to false.
     */
    public static boolean evaluate(Operand operand, Condition condition, Map map) {
        if (condition instanceof AtomicCondition) {
            AtomicCondition atomicCondition = (AtomicCondition) condition;
            ValueSource resolve = operand.resolve(atomicCondition.field);
            // If the operand can't resolve the field, the condition fails and nothing is reported.
            if (resolve == null) {
                return false;
            }
            ValueModel value = atomicCondition.value;
            // Constant values are looked up by name in the supplied map.
            if ((value != null ? value.type : null) == ValueType.Constant) {
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("get constant value: ");
                ValueModel value2 = atomicCondition.value;
                newBuilder.append(value2 != null ? value2.value : null);
                StringBuilderUtils.build(newBuilder);
                // atomicCondition.value is non-null here because its type was Constant. Its value,
                // a name, is the lookup key, and the mapped ValueModel replaces it.
                value = map == null ? null : (ValueModel) map.get(atomicCondition.value.value);
                if (value == null) {
                    StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                    newBuilder2.append("unknown constant value: ");
                    ValueModel value3 = atomicCondition.value;
                    newBuilder2.append(value3 != null ? value3.value : null);
                    StringBuilderUtils.build(newBuilder2);
                    PumbaaMonitor.dispatchException("hybrid engine unknown constant value", new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("unknown constant value: ").append(value3 != null ? value3.value : null))), new LinkedHashMap());
                    return false;
                }
            }
            // value is null here only when the condition had no value at all; that case fails
            // without a report.
            if (value != null) {
                ValueModelHolderB valueModelHolderB = new ValueModelHolderB(value);
                // The operator is looked up in HybridRuntime on every evaluation.
                ValueMatchOperator findOperator = HybridRuntime.getInstance().findOperator(atomicCondition.operator);
                if (findOperator != null) {
                    return findOperator.matches(resolve, valueModelHolderB);
                }
                PumbaaMonitor.dispatchException("hybrid engine unknown operator", new UnsupportedOperationException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("unknown operator: ").append(atomicCondition.operator))), new LinkedHashMap());
                return false;
            }
            return false;
        } else if (!(condition instanceof CompositeCondition)) {
            throw new NoWhenBranchException();
        } else {
            CompositeCondition compositeCondition = (CompositeCondition) condition;
            switch (compositeCondition.logic) {
                // Stops at the first false child; an empty list gives true.
                case AND: {
                    List<Condition> conditions = compositeCondition.conditions;
                    for (Condition item : conditions) {
                        if (!evaluate(operand, item, map)) {
                            return false;
                        }
                    }
                    return true;
                }
                // Stops at the first true child; an empty list gives false.
                case OR: {
                    List<Condition> conditions2 = compositeCondition.conditions;
                    for (Condition item : conditions2) {
                        if (evaluate(operand, item, map)) {
                            return true;
                        }
                    }
                    return false;
                }
                case NOT:
                    // Needs exactly one child. Zero or several are reported and give false rather
                    // than a negation.
                    if (compositeCondition.conditions.size() != 1) {
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        PumbaaMonitor.dispatchException("hybrid engine wrong conditions size", new UnsupportedOperationException("wrong conditions size for NOT operator"), linkedHashMap);
                        return false;
                    }
                    return !evaluate(operand, ListUtils.singleElement(compositeCondition.conditions), map);
                // UNKNOWN groups fail without a report.
                case UNKNOWN:
                    return false;
                default:
                    throw new NoWhenBranchException();
            }
        }
    }
}
