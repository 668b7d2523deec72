/*
 * Static helpers append one element to a list or set and return the collection that received it. A
 * null target is replaced by a new LinkedList or HashSet, so callers must keep the returned
 * reference.
 */
package app.ui;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class CollectionUtils5 {

   public CollectionUtils5() {
   }

   public static final List appendToList(Object element, List target) {
      if (target == null) {
         target = new LinkedList<>();
      }

      target.add(element);
      return target;
   }

   public static final Set appendToSet(Object element, Set target) {
      if (target == null) {
         target = new HashSet<>();
      }

      target.add(element);
      return target;
   }
}
