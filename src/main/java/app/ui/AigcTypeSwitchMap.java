/*
 * Table from each AigcType ordinal to a switch case number: AIGC maps to 1 and every other
 * constant stays 0.
 */
package app.ui;

public final class AigcTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$AigcType;

    static {
        int[] mapping = new int[AigcType.values().length];
        try {
            mapping[AigcType.AIGC.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        $SwitchMap$app$ui$AigcType = mapping;
    }
}
