/*
 * Zero-argument function that returns the host scope stored in the holder's config, read again on
 * every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigValueSupplierB extends LambdaBase implements Function0 {
   public final AssemConfigHolder holder;

   @Override
   public final Object invoke() {
      return AssemConfigs.of(this.holder).hostScope;
   }

   public ConfigValueSupplierB(AssemConfigHolder holder) {
      super(0);
      this.holder = holder;
   }
}
