/*
 * Maps FeedTab ordinals to case numbers, where only FYP becomes 1 and every other tab stays 0.
 */
package app.ui;

public final class FeedTabMap {
    // Switch case indices by FeedTab ordinal
    public static final int[] $SwitchMap$app$ui$FeedTab;

    static {
        int[] map = new int[FeedTab.values().length];
        try {
            map[FeedTab.FYP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$ui$FeedTab = map;
    }
}
