/*
 * Maps each VEConfigCenter.DataType ordinal to a case number for switch statements: BOOLEAN 1,
 * STRING 2, FLOAT 3, LONG 4, INTEGER 5. Any ordinal not listed stays 0.
 */
package app.ui;

import com.ss.android.vesdk.VEConfigCenter;

public final class DataTypeSwitchMap {
    /**
     * Sized by values().length so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$com$ss$android$vesdk$VEConfigCenter$DataType = new int[VEConfigCenter.DataType.values().length];

    static {
        try {
            // Each NoSuchFieldError catch lets the table still load if that constant is absent at
            // runtime.
            $SwitchMap$com$ss$android$vesdk$VEConfigCenter$DataType[VEConfigCenter.DataType.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$android$vesdk$VEConfigCenter$DataType[VEConfigCenter.DataType.STRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$android$vesdk$VEConfigCenter$DataType[VEConfigCenter.DataType.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$android$vesdk$VEConfigCenter$DataType[VEConfigCenter.DataType.LONG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$android$vesdk$VEConfigCenter$DataType[VEConfigCenter.DataType.INTEGER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
