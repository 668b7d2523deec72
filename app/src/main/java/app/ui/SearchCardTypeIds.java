/*
 * Three fixed lists of card type ids; compact is a subset of default, and special shares no id
 * with either.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SearchCardTypeIds {
    public static final List<Integer> DEFAULT_TYPES = CollectionsKt.listOf(new Integer[]{1, 5, 6, 8, 10002});
    public static final List<Integer> COMPACT_TYPES = CollectionsKt.listOf(new Integer[]{1, 6, 8});
    public static final List<Integer> SPECIAL_TYPES = CollectionsKt.listOf(new Integer[]{4, 10003});
}
