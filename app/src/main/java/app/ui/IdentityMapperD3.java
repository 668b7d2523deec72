/*
 * A one-argument function that returns its argument untouched, including a null argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapperD3 extends Lambda implements Function1 {
   public IdentityMapperD3() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      return o;
   }
}
