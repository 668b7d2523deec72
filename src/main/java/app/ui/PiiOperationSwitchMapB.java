/*
 * Holds a VerifyStep ordinal-to-case table: UNBIND_PHONE 1, UNBIND_EMAIL 2, MODIFY_PHONE 3,
 * CHANGE_EMAIL 4, any other constant 0.
 */
package app.ui;

public final class PiiOperationSwitchMapB {

    public static final int[] $SwitchMap$app$ui$VerifyStep;

    static {
        int[] mapping = new int[VerifyStep.values().length];
        // Each entry is guarded, so a constant missing at run time leaves its slot 0 instead of
        // failing class init.
        try {
            mapping[VerifyStep.UNBIND_PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyStep.UNBIND_EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyStep.MODIFY_PHONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VerifyStep.CHANGE_EMAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$VerifyStep = mapping;
    }
}
