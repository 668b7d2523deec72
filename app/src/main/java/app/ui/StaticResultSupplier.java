/*
 * Zero-argument lambda whose every call returns the SerializableMetricsMarker given at
 * construction, unchanged, including null if null was passed.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StaticResultSupplier extends Lambda implements Function0 {
   public final SerializableMetricsMarker value;

   public StaticResultSupplier(SerializableMetricsMarker value) {
      super(0);
      this.value = value;
   }

   @Override
   public Object invoke() {
      return this.value;
   }
}
