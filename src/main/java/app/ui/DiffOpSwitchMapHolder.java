/*
 * Builds a table from DiffOp ordinal to case number: INSERT is 1, DELETE is 2, and any other
 * constant stays 0.
 */
package app.ui;

public final class DiffOpSwitchMapHolder {
    public static final int[] $SwitchMap$app$ui$DiffOp;

    static {
        int[] iArr = new int[DiffOp.values().length];
        // Catching NoSuchFieldError lets the table still build if a constant is absent at run
        // time.
        try {
            iArr[DiffOp.INSERT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DiffOp.DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$DiffOp = iArr;
    }
}
