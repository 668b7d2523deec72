/*
 * Adapts either a ViewGroup's children or a Kotlin Sequence to java.lang.Iterable. The kind code
 * fixed at construction selects the static helper that builds the iterator.
 */
package app.ui;

import android.view.ViewGroup;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public class ChildIterable2 implements ChildIterable, Iterable{
   // 0: target is a ViewGroup, 1: target is a Sequence
   public final int kind; 
   public Object target;

   public static final Iterator iterator0(ChildIterable2  iterable) {
      return new ChildViewIterator(((ViewGroup)iterable.target), 1);
   }
   
   public static final Iterator iterator1(ChildIterable2  iterable) {
      return ((Sequence)iterable.target).iterator();
   }

   public ChildIterable2(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Iterator iterator() {
      switch (this.kind) {
         case 0:
            return ChildIterable2.iterator0(this);
         case 1:
            return ChildIterable2.iterator1(this);
      }
      // An unknown kind returns null, so a for-each loop over this object would throw
      // NullPointerException.
      return null;
   }
}
