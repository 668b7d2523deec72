package app.ui;

import java.util.Comparator;

/**
 * Orders LayoutSlot objects by their maskValue through CompareUtils.compareValues.
 */
public final class MaskValueOrderComparator<T> implements Comparator {

   public final int compare(Object first, Object second) {
      return CompareUtils.compareValues(((LayoutSlot)first).maskValue, ((LayoutSlot)second).maskValue);
   }
}
