/*
 * Maps PassStatusEnum ordinals to switch case numbers: PASS gets 1, and every other constant stays
 * 0, as do all of them if the PASS field is missing.
 */
package app.ui;

public final /* synthetic */ class PassStatusSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$app$ui$PassStatusEnum;

    static {
        int length = PassStatusEnum.values().length;
        int[] result = new int[length];
        try {
            result[PassStatusEnum.PASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$PassStatusEnum = result;
    }
}
