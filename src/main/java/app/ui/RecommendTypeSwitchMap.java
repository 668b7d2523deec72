/*
 * Table indexed by RecommendUnitType ordinal: LIKE_MUF_VIDEO gives 1, FRIENDS_STABLE_SHOW 2 and
 * NOT_SET 3; any other or missing constant leaves 0.
 */
package app.ui;

public final class RecommendTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$RecommendUnitType;

    static {
        int[] iArr = new int[RecommendUnitType.values().length];
        try {
            iArr[RecommendUnitType.LIKE_MUF_VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RecommendUnitType.FRIENDS_STABLE_SHOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[RecommendUnitType.NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RecommendUnitType = iArr;
    }
}
