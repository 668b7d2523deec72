/*
 * Zero-argument function that returns a new, empty ConcurrentHashMap on every call, suited to use
 * as a lazy initializer.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory5 extends Lambda implements Function0 {
   public ConcurrentMapFactory5() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new ConcurrentHashMap();
   }
}
