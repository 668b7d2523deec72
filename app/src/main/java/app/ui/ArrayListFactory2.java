/*
 * Zero-argument function object that returns a new, empty, mutable ArrayList of strings on every
 * call, so no two callers share a list.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayListFactory2 extends Lambda<ArrayList<String>> implements Function0<ArrayList<String>> {
   public ArrayListFactory2() {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
   }

   @Override
   public final ArrayList<String> invoke() {
      return new ArrayList();
   }
}
