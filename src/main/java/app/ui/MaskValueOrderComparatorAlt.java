package app.ui;

import java.util.Comparator;

/**
 * Orders LayoutSlot objects by maskValue, the same way as MaskValueOrderComparator.
 */
public final class MaskValueOrderComparatorAlt<T> implements Comparator {

   public final int compare(Object first, Object second) {
      return CompareUtils.compareValues(((LayoutSlot)first).maskValue, ((LayoutSlot)second).maskValue);
   }
}
