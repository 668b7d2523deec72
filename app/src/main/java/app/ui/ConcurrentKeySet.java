/*
 * A thread-safe set backed by the keys of a ConcurrentHashMap in which each present element maps
 * to TRUE. Add and remove report a change by whether the map held a prior value, and size,
 * membership and iteration read the map directly.
 */
package app.ui;


import kotlin.jvm.internal.TypeIntrinsics;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentKeySet<E> extends AbstractSet<E> {
   public final ConcurrentHashMap<E, Boolean> map = new ConcurrentHashMap<>();

   @Override
   public final boolean add(E element) {
      boolean added;
      // putIfAbsent returns null only when no mapping existed, so adding a duplicate leaves the
      // set unchanged and returns false; ConcurrentHashMap rejects null elements with an
      // exception.
      if (this.map.putIfAbsent(element, Boolean.TRUE) == null) {
         added = true;
      } else {
         added = false;
      }

      return added;
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsKey(element);
   }

   @Override
   public final Iterator<E> iterator() {
      return this.map.keySet().iterator();
   }

   @Override
   public final boolean remove(Object element) {
      boolean removed;
      if (TypeIntrinsics.asMutableMap(this.map).remove(element) != null) {
         removed = true;
      } else {
         removed = false;
      }

      return removed;
   }

   @Override
   public final int size() {
      return this.map.size();
   }
}
