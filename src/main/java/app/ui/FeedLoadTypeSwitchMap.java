/*
 * Maps FeedLoadType4 ordinals to switch cases 1 to 6 for COLD_OPEN, REFRESH, INSERT_CARD,
 * LOAD_MORE, PRELOAD and PRELOAD_INSERT_CARD. Each assignment has its own try, so a
 * NoSuchFieldError for one constant leaves that slot at 0 without stopping the others. Any
 * constant not listed also maps to 0.
 */
package app.ui;

// 加载逻辑分支表
public final class FeedLoadTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$FeedLoadType4;

    static {
        // The array is sized by the enum's current constant count, so every ordinal has a slot.
        int[] map = new int[FeedLoadType4.values().length];
        try {
            map[FeedLoadType4.COLD_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // 枚举常量不存在时忽略
        }
        try {
            map[FeedLoadType4.REFRESH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // 枚举常量不存在时忽略
        }
        try {
            map[FeedLoadType4.INSERT_CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // 枚举常量不存在时忽略
        }
        try {
            map[FeedLoadType4.LOAD_MORE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // 枚举常量不存在时忽略
        }
        try {
            map[FeedLoadType4.PRELOAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            // 枚举常量不存在时忽略
        }
        try {
            map[FeedLoadType4.PRELOAD_INSERT_CARD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            // 枚举常量不存在时忽略
        }
        $SwitchMap$app$ui$FeedLoadType4 = map;
    }
}
