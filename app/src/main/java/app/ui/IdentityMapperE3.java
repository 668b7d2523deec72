/*
 * Maps any argument, null included, to itself, as a one-argument Kotlin function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapperE3 extends Lambda implements Function1 {
   public IdentityMapperE3() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      return o;
   }
}
