/*
 * Zero-argument Kotlin function that builds a new, empty ArrayList on every call, so each caller
 * gets its own list.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ArrayListFactory4 extends Lambda implements Function0 {
   public ArrayListFactory4() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new ArrayList<>();
   }
}
