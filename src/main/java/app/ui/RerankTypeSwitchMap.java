package app.ui;

public final class RerankTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$ReRankType;
    public static final int[] $SwitchMap$app$ui$ReRankPosition;

    static {
        int[] typeValues = new int[ReRankType.values().length];
        try {
            typeValues[ReRankType.RERANK_SWAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeValues[ReRankType.RERANK_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ReRankType = typeValues;
        // The position table is built separately from the type table; an error in one try only
        // leaves that one slot at 0.
        int[] positionValues = new int[ReRankPosition.values().length];
        try {
            positionValues[ReRankPosition.RERANK_NEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positionValues[ReRankPosition.RERANK_SKIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ReRankPosition = positionValues;
    }
}
