/*
 * Zero-argument Kotlin function returning a fixed status source id string; LazyStatusHolder wraps
 * it in a lazy value.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class StatusSourceIdSupplier extends Lambda implements Function0 {
   public StatusSourceIdSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return "main-activity-status-source-id";
   }
}
