/*
 * Orders PriorityItem objects by their priority values through CompareUtils.compareInts.
 */
package app.ui;

import java.util.Comparator;

public final class PriorityComparator5<T> implements Comparator {
  @Override // java.util.Comparator
  public final int compare(Object first, Object second) {
    // Both arguments are cast to PriorityItem, so any other type throws ClassCastException.
    return CompareUtils.compareInts(((PriorityItem) first).priority(), ((PriorityItem) second).priority());
  }
}
