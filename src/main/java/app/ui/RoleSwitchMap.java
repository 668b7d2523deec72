/*
 * PlayerStatus ordinal-to-case table: READY maps to 1, IDLE to 2, and JOINED or any other status
 * stays 0.
 */
package app.ui;

public final class RoleSwitchMap {
    public static final int[] $SwitchMap$app$ui$PlayerStatus;

    static {
        int[] statusMap = new int[PlayerStatus.values().length];
        try {
            statusMap[PlayerStatus.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[PlayerStatus.IDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlayerStatus = statusMap;
    }
}
