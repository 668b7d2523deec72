/*
 * Tracking lists of items, titles and keys. It also holds a membership test that other code can
 * run against any of those lists.
 */
package app.ui;

import java.util.ArrayList;
import java.util.ListIterator;

public final class AnchorTrackingState {
   public ArrayList<String> items;
   public ArrayList<String> titles;
   public ArrayList<String> keys;

   /**
    * Linear scan that compares each element to str with equals and returns true on the first
    * match. A null list or a list with no match gives false, and a null str never matches.
    */
   public static boolean containsString(String str, ArrayList<String> arrayList) {
      if (arrayList == null) {
         return false;
      }
      ListIterator<String> listIterator = arrayList.listIterator();
      while (true) {
         if (!listIterator.hasNext()) {
            return false;
         }
         if (listIterator.next().equals(str)) {
            return true;
         }
      }
   }
}
