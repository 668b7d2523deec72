/*
 * Builds a table once, at class load, that maps ConnectionMode ordinals to case numbers for switch
 * statements.
 */
package app.ui;

/**
 * ConnectionMode 的 switch 映射表
 */
public final class ConnectionModeMapping {
    public static final int[] $SwitchMap$app$ui$ConnectionMode;

    static {
        int[] iArr = new int[ConnectionMode.values().length];
        // Sequence gets 1 and Blocked gets 2; every other slot stays 0, as does any slot whose
        // constant raises NoSuchFieldError.
        try {
            iArr[ConnectionMode.Sequence.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ConnectionMode.Blocked.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ConnectionMode = iArr;
    }
}
