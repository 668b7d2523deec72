/*
 * Zero-argument function that reads the board factory provider from the holder's config and
 * returns what it yields, or null when no provider is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigFunctionSupplierB extends LambdaBase implements Function0 {
   public final AssemConfigHolder holder;

   @Override
   public final Object invoke() {
      Function0 provider = AssemConfigs.of(this.holder).boardFactoryProvider;
      return provider == null ? null : provider.invoke();
   }

   public ConfigFunctionSupplierB(AssemConfigHolder holder) {
      super(0);
      this.holder = holder;
   }
}
