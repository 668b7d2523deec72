/*
 * Fills a table indexed by MallEntryPosition ordinal: IN_MALL_HOMEPAGE maps to 1, OUT_OF_MALL to
 * 2, and other ordinals to 0.
 */
package app.ui;

// Switch table mapping MallEntryPosition constants to case indexes.
public final class MallStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$MallEntryPosition;

    static {
        int[] ordinals = new int[MallEntryPosition.values().length];
        // A NoSuchFieldError just leaves that slot at 0.
        try {
            ordinals[MallEntryPosition.IN_MALL_HOMEPAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MallEntryPosition.OUT_OF_MALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$MallEntryPosition = ordinals;
    }
}
