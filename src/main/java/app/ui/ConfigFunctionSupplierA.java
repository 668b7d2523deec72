/*
 * Zero-argument function that reads the binding provider from the holder's config and returns what
 * that provider yields, or null when no provider is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigFunctionSupplierA extends LambdaBase implements Function0 {
   public final AssemConfigHolder holder;

   @Override
   public final Object invoke() {
      Function0 provider = AssemConfigs.of(this.holder).bindingProvider;
      return provider == null ? null : provider.invoke();
   }

   public ConfigFunctionSupplierA(AssemConfigHolder holder) {
      super(0);
      this.holder = holder;
   }
}
