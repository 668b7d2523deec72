/*
 * Same table as PassStatusSwitchMap: PassStatusEnum.PASS maps to 1, every other ordinal stays 0,
 * and a missing PASS field is ignored.
 */
package app.ui;

public final /* synthetic */ class PassStatusSwitchMapCopy {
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
