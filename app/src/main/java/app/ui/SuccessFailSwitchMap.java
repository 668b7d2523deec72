/*
 * Maps LoadStatus ordinals to switch case numbers: SUCCESS to 1, FAIL to 2, any other status to
 * the default 0.
 */
package app.ui;

public final class SuccessFailSwitchMap {
    public static final int[] $SwitchMap$X$LoadStatus;

    static {
        int[] values = new int[LoadStatus.values().length];
        try {
            values[LoadStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[LoadStatus.FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$LoadStatus = values;
    }
}
