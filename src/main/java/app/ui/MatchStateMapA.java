/*
 * Lookup table from BadgeType3 ordinals to case numbers: LEAGUE 1, NORMAL 2, NORMAL_BADGE 3,
 * NORMAL_BADGE_NO_BADGE 4; other ordinals keep 0.
 */
package app.ui;

public final class MatchStateMapA {
    public static final int[] $SwitchMap$X$BadgeType3;

    static {
        int[] map = new int[BadgeType3.values().length];
        // Each entry sits in its own try, so a constant missing at runtime leaves its slot at 0
        // instead of failing class setup.
        try {
            map[BadgeType3.LEAGUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeType3.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeType3.NORMAL_BADGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BadgeType3.NORMAL_BADGE_NO_BADGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$BadgeType3 = map;
    }
}
