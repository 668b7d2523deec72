/*
 * Fills three static lookup tables once at class initialization, each mapping an enum constant's
 * ordinal to a fixed case number: ConditionLogic to 1 or 2, ConditionValueType to 1 through 4, and
 * ConditionOperator to 1 through 9. A lookup is table[constant.ordinal()], so the case numbers
 * stay the same if the enums' declaration order changes.
 */
package app.ui;

/**
 * Ordinal lookup tables for switches over {@link ConditionLogic}, {@link ConditionValueType} and
 * {@link ConditionOperator}.
 */
public final class OperatorSwitchMap {
    public static final int[] $SwitchMap$app$ui$ConditionLogic;
    public static final int[] $SwitchMap$app$ui$ConditionValueType;
    public static final int[] $SwitchMap$app$ui$ConditionOperator;

    static {
        // Each array is sized from values(), so every ordinal has a slot. A slot whose constant is
        // absent at run time stays 0, since the NoSuchFieldError is caught and ignored.
        int[] logicOrdinals = new int[ConditionLogic.values().length];
        try {
            logicOrdinals[ConditionLogic.AND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            logicOrdinals[ConditionLogic.OR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ConditionLogic = logicOrdinals;
        // Example: INT maps to 1 and STRING to 4, whatever ordinals those constants hold.
        int[] valueTypeOrdinals = new int[ConditionValueType.values().length];
        try {
            valueTypeOrdinals[ConditionValueType.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypeOrdinals[ConditionValueType.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypeOrdinals[ConditionValueType.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypeOrdinals[ConditionValueType.STRING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ConditionValueType = valueTypeOrdinals;
        // The nine operators get 1 through 9 in the order listed, from EQUAL 1 to REGEX 9. Any
        // ConditionOperator constant not listed here keeps 0, a number no listed constant uses.
        int[] operatorOrdinals = new int[ConditionOperator.values().length];
        try {
            operatorOrdinals[ConditionOperator.EQUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            operatorOrdinals[ConditionOperator.NOT_EQUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            operatorOrdinals[ConditionOperator.GREATER_THAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            operatorOrdinals[ConditionOperator.LESS_THAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            operatorOrdinals[ConditionOperator.GREATER_EQUAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            operatorOrdinals[ConditionOperator.LESS_EQUAL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            operatorOrdinals[ConditionOperator.IN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            operatorOrdinals[ConditionOperator.NOT_IN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            operatorOrdinals[ConditionOperator.REGEX.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ConditionOperator = operatorOrdinals;
    }
}
