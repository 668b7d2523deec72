/*
 * Zero-argument lambda whose every call returns the boxed Boolean.FALSE.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FalseSupplier5 extends Lambda implements Function0 {
   public FalseSupplier5() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Boolean.FALSE;
   }
}
