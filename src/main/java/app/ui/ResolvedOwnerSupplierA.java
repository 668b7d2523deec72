/*
 * Zero-argument function that takes a lifecycle owner from the wrapped provider and returns what
 * the resolver creates from it, calling both on every invoke.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ResolvedOwnerSupplierA extends LambdaBase implements Function0 {
   public final LifecycleOwnerResolver resolver;
   public final Function0 ownerProvider;

   @Override
   public final Object invoke() {
      // The provider's result is cast to LifecycleOwner, so any other type throws
      // ClassCastException.
      return this.resolver.create((LifecycleOwner)this.ownerProvider.invoke());
   }

   public ResolvedOwnerSupplierA(LifecycleOwnerResolver resolver, Function0 ownerProvider) {
      super(0);
      this.resolver = resolver;
      this.ownerProvider = ownerProvider;
   }
}
