/*
 * Builds a lookup from PageMode ordinals to switch case numbers, DETAIL to 1 and PROFILE to 2;
 * every other ordinal stays 0.
 */
package app.ui;

public final class PageModeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$PageMode;

    static {
        int[] map = new int[PageMode.values().length];
        // 运行时枚举常量可能缺失，忽略即可
        try {
            map[PageMode.DETAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageMode.PROFILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PageMode = map;
    }
}
