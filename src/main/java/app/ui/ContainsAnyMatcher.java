/*
 * Returns true at the first keyword for which u.LJJIII(choice, keyword, false) holds, and false
 * for an empty set.
 */
package app.ui;

import java.util.Set;

import kotlin.text.u;

public class ContainsAnyMatcher {
   public static boolean containsAny(String choice, Set keywords) {
      for (String pattern : (Set<String>) keywords) {
         if (u.LJJIII(choice, pattern, false)) {
            return true;
         }
      }
      return false;
   }

}
