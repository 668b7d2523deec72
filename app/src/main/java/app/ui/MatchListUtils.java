/*
 * Null-tolerant list comparison helper.
 */
package app.ui;

import java.util.List;

public final class MatchListUtils {
   public static final int DEFAULT = 0;

   /**
    * Returns false on any null list or size mismatch, then only checks that every element of
    * second is in first, so [a, a, b] against [a, b, b] returns true.
    */
   public static boolean containsSameElements(List<? extends Object> first, List<? extends Object> second) {
      return first != null && second != null && first.size() == second.size() && first.containsAll(second);
   }
}
