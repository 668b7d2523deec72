package app.ui;

import java.util.Iterator;

/**
 * Maps stored task status ints to TaskStatus9. Unknown values give NONE instead of throwing. With
 * duplicate values, the earlier constant in declaration order wins.
 */
public final class DraftStatusResolver {
   public DraftStatusResolver() {
   }

   // Returns the first status with the given value, or NONE if there is none
   public static TaskStatus9 findByValue(int value) {
      Iterator<TaskStatus9> iterator = TaskStatus9.getEntries().iterator();
      TaskStatus9 found = null;
      while (iterator.hasNext()) {
         TaskStatus9 entry = iterator.next();
         if (entry.getValue() == value) {
            found = entry;
            break;
         }
      }
      return found == null ? TaskStatus9.NONE : found;
   }
}
