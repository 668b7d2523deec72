package app.ui;

public final class LoadTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$TotalLoadType;

    static {
        int[] values = new int[TotalLoadType.values().length];
        try {
            // Every assignment has its own try, so a constant that does not exist at run time
            // leaves its slot at 0 while the others still fill in.
            values[TotalLoadType.REBIND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[TotalLoadType.OUT_LOAD_MORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[TotalLoadType.INNER_LOAD_MORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            values[TotalLoadType.RERANK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TotalLoadType = values;
    }
}
