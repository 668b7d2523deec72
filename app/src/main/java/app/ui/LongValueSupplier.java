/*
 * Zero-argument Kotlin lambda that returns the long fixed at construction, boxed again on each
 * invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LongValueSupplier extends Lambda implements Function0 {
   public final long value;

   public LongValueSupplier(long j) {
      super(0);
      this.value = j;
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      return Long.valueOf(this.value);
   }
}
