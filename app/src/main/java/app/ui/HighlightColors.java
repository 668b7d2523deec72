/*
 * Builds an ordered table of eight BadgeItemInfo colour entries once, at class initialization.
 * Each entry takes two eight-digit #AARRGGBB strings and an optional third colour string.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class HighlightColors {

    public static final List<BadgeItemInfo> COLORS;

    static {
        List<BadgeItemInfo> list = new ArrayList<>();
        list.add(new BadgeItemInfo("#99FFDE87", "#99FFBF15", null));
        list.add(new BadgeItemInfo("#99FFB570", "#99EF7300", null));
        list.add(new BadgeItemInfo("#99FF8C63", "#99F15922", null));
        list.add(new BadgeItemInfo("#99FF6752", "#99EB3A32", null));
        list.add(new BadgeItemInfo("#99FF5E5B", "#99EA2F2C", null));
        list.add(new BadgeItemInfo("#99FF5251", "#99E92928", null));
        // From this entry on, the alpha byte is A6 instead of 99, and the third argument is a
        // six-digit colour instead of null.
        list.add(new BadgeItemInfo("#A6FF5757", "#A6E92727", "#FFD495"));
        list.add(new BadgeItemInfo("#A6FF5656", "#A6E92828", "#FFF0B9"));
        COLORS = list;
    }
}
