package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Two fixed id lists: primaryIds holds 12 and then 11, and secondaryIds holds 10, 11 and 12.
 */
public final class SearchIdGroups {

   public static final List<Integer> primaryIds = CollectionsKt.listOf(new Integer[]{Integer.valueOf(12), Integer.valueOf(11)});
   public static final List<Integer> secondaryIds = CollectionsKt.listOf(new Integer[]{Integer.valueOf(10), Integer.valueOf(11), Integer.valueOf(12)});
}
