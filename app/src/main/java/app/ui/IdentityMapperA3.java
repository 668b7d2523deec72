/*
 * A one-argument Kotlin function that hands back its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapperA3 extends Lambda implements Function1 {
   public IdentityMapperA3() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      return o;
   }
}
