/*
 * A lookup table for switch statements on GuestMode. The entry at MULTI_GUEST's ordinal holds 1,
 * and every other entry stays 0.
 */
package app.ui;

/**
 * GuestMode 枚举序号到 switch 分支编号的映射
 */
public final class GuestModeSwitchMap {

    public static final int[] $SwitchMap$app$ui$GuestMode;

    static {
        int[] map = new int[GuestMode.values().length];
        try {
            map[GuestMode.MULTI_GUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // 运行时枚举缺少该常量时忽略
        }
        $SwitchMap$app$ui$GuestMode = map;
    }
}
