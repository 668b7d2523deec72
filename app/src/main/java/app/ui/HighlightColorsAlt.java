/*
 * Builds the same eight colour triples as HighlightColors, in the same order, but as
 * BadgeItemInfoAlt objects. The first six entries pass null as the third value, and the last two
 * pass a six-digit colour.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class HighlightColorsAlt {
    /**
     * Holds the ArrayList built below, so index i is the i-th add call counting from 0, for
     * example index 6 is the first A6 entry.
     */
    public static final List<BadgeItemInfoAlt> COLORS;

    static {
        ArrayList<BadgeItemInfoAlt> list = new ArrayList<>();
        list.add(new BadgeItemInfoAlt("#99FFDE87", "#99FFBF15", null));
        list.add(new BadgeItemInfoAlt("#99FFB570", "#99EF7300", null));
        list.add(new BadgeItemInfoAlt("#99FF8C63", "#99F15922", null));
        list.add(new BadgeItemInfoAlt("#99FF6752", "#99EB3A32", null));
        list.add(new BadgeItemInfoAlt("#99FF5E5B", "#99EA2F2C", null));
        list.add(new BadgeItemInfoAlt("#99FF5251", "#99E92928", null));
        list.add(new BadgeItemInfoAlt("#A6FF5757", "#A6E92727", "#FFD495"));
        list.add(new BadgeItemInfoAlt("#A6FF5656", "#A6E92828", "#FFF0B9"));
        COLORS = list;
    }
}
