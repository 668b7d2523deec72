/*
 * Identity function of one argument: the input, null or not, comes back unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapperC4 extends Lambda implements Function1 {
   public IdentityMapperC4() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      return o;
   }
}
