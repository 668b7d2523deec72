/*
 * Assigns case labels 1 to 5 to LiveSettingKind's Bool, Integer, Long, Float and String in that
 * order, indexed by ordinal, so a switch over the kind reads fixed labels whatever the declaration
 * order.
 */
package app.ui;

public final class ExtraValueTypeSwitchMap {
    /**
     * Sized by values().length so every ordinal is a valid index; constants not listed below read
     * 0.
     */
    public static final int[] ordinalMap = new int[LiveSettingKind.values().length];

    static {
        try {
            ordinalMap[LiveSettingKind.Bool.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[LiveSettingKind.Integer.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[LiveSettingKind.Long.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ordinalMap[LiveSettingKind.Float.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ordinalMap[LiveSettingKind.String.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
