/*
 * A zero-argument function that returns a new, empty, insertion-ordered LinkedHashSet on each
 * invoke.
 */
package app.ui;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedHashSetFactory3 extends Lambda implements Function0 {
   public LinkedHashSetFactory3() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new LinkedHashSet<>();
   }
}
