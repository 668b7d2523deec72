/*
 * Builds a table indexed by VerifyStep ordinal, giving case numbers 1 to 4 to the four phone and
 * email operations and 0 to all others.
 */
package app.ui;

public final class PiiOperationSwitchMapC {

    public static final int[] $SwitchMap$app$ui$VerifyStep;

    static {
        int[] mapping = new int[VerifyStep.values().length];
        // If a constant is absent at run time, its NoSuchFieldError is caught and the slot remains
        // 0.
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
