/*
 * Zero-argument function whose invoke returns a new, empty HashMap each call, so callers never
 * share one map.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashMapFactory3 extends Lambda implements Function0 {
   public HashMapFactory3() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new HashMap<>();
   }
}
