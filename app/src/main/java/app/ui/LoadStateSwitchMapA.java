package app.ui;

// Maps LoadStatus constants to the case numbers of a switch over them.
public final class LoadStateSwitchMapA {
    public static final int[] $SwitchMap$app$ui$LoadStatus;

    static {
        int[] map = new int[LoadStatus.values().length];
        // Each entry sits in its own try, so a constant missing at run time leaves its slot 0,
        // which no case matches.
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
