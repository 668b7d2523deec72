/*
 * Orders SharePanelItem objects by the integer rank that each item's key maps to in a
 * caller-supplied map.
 */
package app.ui;

import java.util.Comparator;
import java.util.HashMap;

public final class KeyOrderComparator implements Comparator {

   /**
    * The map is stored by reference, so later changes to it also change the ordering.
    */
   public final HashMap<String, Integer> orderByKey;


   public KeyOrderComparator(HashMap<String, Integer> orderByKey) {
      this.orderByKey = orderByKey;
   }

   public final int compare(Object first, Object second) {
      SharePanelItem firstItem = (SharePanelItem)first;
      SharePanelItem secondItem = (SharePanelItem)second;
      int secondOrder = 0;
      String firstKey;
      Integer firstValue;
      int firstOrder;
      // A null item, a null key or a key missing from the map ranks as 0, so such items sort after
      // negative ranks and before positive ones.
      if(firstItem != null && (firstKey = firstItem.key()) != null && (firstValue = this.orderByKey.get(firstKey)) != null) {
         firstOrder = firstValue.intValue();
      } else {
         firstOrder = 0;
      }

      if(secondItem != null) {
         String secondKey = secondItem.key();
         if(secondKey != null) {
            Integer secondValue = this.orderByKey.get(secondKey);
            if(secondValue != null) {
               secondOrder = secondValue.intValue();
            }
         }
      }

      // Returns the rank difference; for example, ranks 2 and 5 give -3, which places the first
      // item earlier.
      return firstOrder - secondOrder;
   }
}
