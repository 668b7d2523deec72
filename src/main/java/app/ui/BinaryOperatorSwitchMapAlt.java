/*
 * Builds a lookup from BinaryOperator ordinal to case number, OR as 1 through MOD as 13, in a
 * static initializer that runs once before the public array is first read.
 */
package app.ui;

public final class BinaryOperatorSwitchMapAlt {
    public static final int[] $SwitchMap$app$ui$BinaryOperator;

    static {
        // One slot per enum constant, so indexing by any ordinal stays in range; 0 marks an
        // operator with no case number.
        int[] is = new int[BinaryOperator.values().length];
        // Catching NoSuchFieldError per entry lets the table build even when an operator named
        // here does not exist at run time, leaving only that entry unset.
        try {
            is[BinaryOperator.OR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BinaryOperator.AND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BinaryOperator.EQ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[BinaryOperator.NE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[BinaryOperator.LT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[BinaryOperator.GT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[BinaryOperator.LTE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[BinaryOperator.GTE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[BinaryOperator.ADD.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[BinaryOperator.SUB.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[BinaryOperator.MUL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[BinaryOperator.DIV.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[BinaryOperator.MOD.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is written.
        $SwitchMap$app$ui$BinaryOperator = is;
    }
}
