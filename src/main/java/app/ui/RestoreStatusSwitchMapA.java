/*
 * Maps RestoreStatus ordinals to switch case numbers: START 1, COMPLETE 2, ERROR 3, any other 0. A
 * constant missing at run time just leaves its slot 0.
 */
package app.ui;

public final class RestoreStatusSwitchMapA {
    public static final int[] $SwitchMap$X$RestoreStatus;

    static {
        int[] is = new int[RestoreStatus.values().length];
        try {
            is[RestoreStatus.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[RestoreStatus.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[RestoreStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$X$RestoreStatus = is;
    }
}
