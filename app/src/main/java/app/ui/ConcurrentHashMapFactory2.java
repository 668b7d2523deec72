/*
 * Supplies a new, empty ConcurrentHashMap each time it is invoked, as a zero-argument Kotlin
 * function object.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentHashMapFactory2 extends Lambda implements Function0 {
   public ConcurrentHashMapFactory2() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new ConcurrentHashMap<>();
   }
}
