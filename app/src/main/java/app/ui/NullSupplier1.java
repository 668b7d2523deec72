/*
 * Zero-argument Kotlin lambda whose invoke returns null on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullSupplier1 extends Lambda implements Function0 {
   public NullSupplier1() {
      super(0);
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      return null;
   }
}
