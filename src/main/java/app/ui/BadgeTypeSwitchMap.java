/*
 * Builds a lookup from BadgeType ordinal to a fixed case number from 1 to 5, so switches over
 * badge types can use constant int labels.
 */
package app.ui;

public final class BadgeTypeSwitchMap {

    public static final int[] $SwitchMap$app$ui$BadgeType;

    // 枚举常量不存在时跳过对应项
    static {
        // Sized by values().length so every ordinal is in range; an ordinal that gets no
        // assignment keeps 0.
        int[] map = new int[BadgeType.values().length];
        try {
            map[BadgeType.LIKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeType.REPLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeType.SOCIAL_AVATAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeType.REPOST_LOGO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BadgeType = map;
    }
}
