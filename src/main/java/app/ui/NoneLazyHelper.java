/*
 * Builds a deferred value in LazyMode.NONE from the given initializer function.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NoneLazyHelper {
   public static final <T> DeferredValue<T> lazyNone(Function0<? extends T> initializer) {
      return LazyFactory.create(LazyMode.NONE, initializer);
   }
}
