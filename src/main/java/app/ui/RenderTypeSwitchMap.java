package app.ui;

public final class RenderTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$CardViewType;

    static {
        // Indexed by ordinal; SPARK_LITE maps to 1, every other type stays 0.
        int[] is = new int[CardViewType.values().length];
        try {
            is[CardViewType.SPARK_LITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant not present at runtime; leave the slot unmapped.
        }
        $SwitchMap$app$ui$CardViewType = is;
    }
}
