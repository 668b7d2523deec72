/*
 * Three fixed integer id lists, {0, 1}, {1, 2} and {0, 1, 2}, built once when the class loads and
 * then shared.
 */
package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class PageIdGroups {

   public static final List<Integer> idListA = CollectionsKt.listOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1)});
   public static final List<Integer> idListB = CollectionsKt.listOf(new Integer[]{Integer.valueOf(1), Integer.valueOf(2)});
   public static final List<Integer> idListC = CollectionsKt.listOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)});
}
