/*
 * Kotlin one-argument function object with no captured state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 将传入的对象原样返回，没有任何改变。
 */
public final class IdentityFunction44 extends Lambda implements Function1 {
   public IdentityFunction44() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      // The same reference comes back, so null yields null.
      return value;
   }
}
