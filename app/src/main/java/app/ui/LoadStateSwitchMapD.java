package app.ui;

// Maps LoadStatus constants to the case numbers of a switch over them.
public final class LoadStateSwitchMapD {
    public static final int[] $SwitchMap$app$ui$LoadStatus;

    static {
        int[] map = new int[LoadStatus.values().length];
        // Per-entry try blocks keep one missing constant from aborting the rest. Unset slots stay
        // 0 and fall to the default case.
        try {
            map[LoadStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[LoadStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[LoadStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$LoadStatus = map;
    }
}
