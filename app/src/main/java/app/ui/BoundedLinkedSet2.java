/*
 * Insertion-ordered set that caps its size by removing the oldest element before an add whenever
 * the cap is already reached. addAll sends every element through add, so bulk inserts respect the
 * cap too.
 */
package app.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import kotlin.collections.CollectionsKt;

public final class BoundedLinkedSet2<T> extends LinkedHashSet<T> {
   public final int maxSize;

   /**
    * The default cap is 100 elements.
    */
   public BoundedLinkedSet2() {
      this(100);
   }

   public BoundedLinkedSet2(int maxSize) {
      super();
      this.maxSize = maxSize;
   }

   @Override
   public boolean add(T element) {
      // evict the oldest entry once the limit is reached
      if (this.size() >= this.maxSize) {
         // The first element of a LinkedHashSet is the oldest inserted, so that is the one
         // evicted. With a cap of zero or less this runs on an empty set, where first() throws.
         this.remove(CollectionsKt.first(this));
      }

      return super.add(element);
   }

   @Override
   public boolean addAll(Collection<? extends T> elements) {
      // Returns true if at least one add changed the set. Duplicates that super.add rejects do not
      // count.
      boolean changed = false;
      Iterator<? extends T> iterator = elements.iterator();

      boolean result;
      while(true) {
         result = changed;
         if (!iterator.hasNext()) {
            break;
         }

         if (this.add(iterator.next())) {
            changed = true;
         }
      }

      return result;
   }

   public int getSize() {
      return super.size();
   }

   @Override
   public final int size() {
      return this.getSize();
   }
}
