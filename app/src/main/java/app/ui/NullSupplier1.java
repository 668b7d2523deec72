package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * invoke always returns null, so callers must accept a null result.
 */
public final class NullSupplier1 extends LambdaBase implements Function0 {
   public NullSupplier1() {
      super(0);
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      return null;
   }
}
