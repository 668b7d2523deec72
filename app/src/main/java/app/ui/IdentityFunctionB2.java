/*
 * Identity function of arity one: invoke hands back the very object it receives, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionB2 extends Lambda<Object> implements Function1<Object, Object> {
   public IdentityFunctionB2() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      return value;
   }
}
