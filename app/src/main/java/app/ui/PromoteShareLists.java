/*
 * Holds fixed lists of integer codes used for membership checks.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PromoteShareLists {
    public static final List<Integer> typesAll = CollectionsKt.listOf(4, 5, 6);
    /**
     * PromoteShareItem.enable checks against this list, so codes 1, 4, 5 or 6 make the promote
     * item usable.
     */
    public static final List<Integer> typesWithEntry = CollectionsKt.listOf(1, 4, 5, 6);
    public static final List<Integer> typesMinimal = CollectionsKt.listOf(1, 2);
    public static final List<Integer> typesWithShare = CollectionsKt.listOf(1, 2, 4, 5, 6);
}
