/*
 * Each invoke returns a new, empty ConcurrentHashMap, and super(0) gives this Kotlin function an
 * arity of zero.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ConcurrentHashMapFactory extends Lambda implements Function0 {
   public ConcurrentHashMapFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new ConcurrentHashMap();
   }
}
