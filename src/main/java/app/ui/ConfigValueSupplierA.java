/*
 * Zero-argument function that returns the assem type stored in the holder's config, read again on
 * every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigValueSupplierA extends LambdaBase implements Function0 {
   public final AssemConfigHolder holder;

   @Override
   public final Object invoke() {
      return AssemConfigs.of(this.holder).assemType;
   }

   public ConfigValueSupplierA(AssemConfigHolder holder) {
      super(0);
      this.holder = holder;
   }
}
