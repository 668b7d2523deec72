package app.ui;

public final class RerankStepSwitchMap {
    public static final int[] $SwitchMap$app$ui$ReRankPosition;

    static {
        int[] values = new int[ReRankPosition.values().length];
        try {
            // Each try is separate, so one absent constant does not stop the other slot from being
            // set.
            values[ReRankPosition.RERANK_NEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[ReRankPosition.RERANK_SKIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ReRankPosition = values;
    }
}
