/*
 * Maps VerifyStep ordinals to case numbers 1 to 4 for UNBIND_PHONE, UNBIND_EMAIL, MODIFY_PHONE and
 * CHANGE_EMAIL; every other constant maps to 0.
 */
package app.ui;

public final class PiiOperationSwitchMap {

    public static final int[] $SwitchMap$app$ui$VerifyStep;

    static {
        int[] mapping = new int[VerifyStep.values().length];
        // A NoSuchFieldError for an absent constant is swallowed, leaving that slot 0.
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
