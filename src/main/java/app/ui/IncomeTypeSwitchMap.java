/*
 * Builds one table when the class loads, mapping each IncomeType ordinal to a case number:
 * LIVE_INCOME gives 1, UG_INCOME gives 2, and any other constant gives 0.
 */
package app.ui;

public final class IncomeTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$IncomeType;

    static {
        int[] iArr = new int[IncomeType.values().length];
        try {
            iArr[IncomeType.LIVE_INCOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[IncomeType.UG_INCOME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$IncomeType = iArr;
    }
}
