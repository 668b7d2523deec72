/*
 * Zero-argument function whose invoke returns a new, empty HashSet each call, so callers never
 * share one set.
 */
package app.ui;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashSetFactory4 extends Lambda implements Function0 {
   public HashSetFactory4() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new HashSet<>();
   }
}
