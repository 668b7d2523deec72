package app.ui;

public final class ReloadTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadType;

    static {
        int[] values = new int[LoadType.values().length];
        try {
            // Each slot is set in its own try, so a constant that does not exist at run time
            // leaves only that slot at 0.
            values[LoadType.REBIND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[LoadType.OUT_LOAD_MORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[LoadType.INNER_LOAD_MORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadType = values;
    }
}
