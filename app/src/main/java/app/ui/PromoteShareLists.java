package app.ui;

import java.util.List;

/**
 * Promote-entry type codes. PromoteShareItem.enable() checks typesWithEntry.
 */
public final class PromoteShareLists {
    public static final List<Integer> typesAll = ListUtils16.listOf(4, 5, 6);
    public static final List<Integer> typesWithEntry = ListUtils16.listOf(1, 4, 5, 6);
    public static final List<Integer> typesMinimal = ListUtils16.listOf(1, 2);
    public static final List<Integer> typesWithShare = ListUtils16.listOf(1, 2, 4, 5, 6);
}
