/*
 * Maps VEConfigCenter.DataType ordinals to switch case numbers in a different order: LONG 1,
 * BOOLEAN 2, FLOAT 3, INTEGER 4, STRING 5. Code switching through this table must use these
 * numbers, not those of DataTypeSwitchMap.
 */
package app.ui;

import com.ss.android.vesdk.VEConfigCenter;

public final class DataTypeSwitchMapCopy {
    /**
     * Unlisted ordinals stay 0, and a missing constant is skipped through its NoSuchFieldError
     * catch.
     */
    public static final int[] $SwitchMap$com$ss$android$vesdk$VEConfigCenter$DataType = new int[VEConfigCenter.DataType.values().length];

    static {
        try {
            $SwitchMap$com$ss$android$vesdk$VEConfigCenter$DataType[VEConfigCenter.DataType.LONG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$android$vesdk$VEConfigCenter$DataType[VEConfigCenter.DataType.BOOLEAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$android$vesdk$VEConfigCenter$DataType[VEConfigCenter.DataType.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$android$vesdk$VEConfigCenter$DataType[VEConfigCenter.DataType.INTEGER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$android$vesdk$VEConfigCenter$DataType[VEConfigCenter.DataType.STRING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
