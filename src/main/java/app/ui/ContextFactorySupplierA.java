/*
 * Zero-argument function that converts the owner's current context to an activity and returns the
 * ability scope for it, passing null as the second argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextFactorySupplierA extends LambdaBase implements Function0 {
   public final LifecycleContextProvider owner;

   @Override
   public final Object invoke() {
      return AbilityScope.scopeOf(ActivityFragmentUtil.toActivity(this.owner.getContext()), null);
   }

   public ContextFactorySupplierA(LifecycleContextProvider owner) {
      super(0);
      this.owner = owner;
   }
}
