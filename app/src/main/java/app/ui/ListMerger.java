/*
 * Merges new items into a list under caller-defined equality. Added items join the list at once,
 * so repeats within newItems are dropped too: [a] plus [a, b, b] gives [a, b].
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListMerger {
  // Adds each non-null new item for which list holds no non-null matching element.
  public static final <T> void mergeUnique(
      List<T> list,
      List<? extends T> newItems,
      Function2<? super T, ? super T, Boolean> areEqual) {
    if (ListUtils6.isEmpty(newItems)) {
      return;
    }

    for (T item : newItems) {
      if (item == null) {
        continue;
      }

      boolean exists = false;
      for (T existing : list) {
        // areEqual runs before the null check, so it must accept a null existing element.
        if (areEqual.invoke(existing, item) && existing != null) {
          exists = true;
          break;
        }
      }

      if (!exists) {
        list.add(item);
      }
    }
  }
}
