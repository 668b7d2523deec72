/*
 * Composes two steps on every invocation: it invokes ownerSupplier, casts the result to
 * LifecycleOwner, and returns factory.create for it. A supplier result that is neither null nor a
 * LifecycleOwner fails with ClassCastException.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class FactoryOwnerLookup extends LambdaBase implements Function0 {
   
   public final ViewModelHolderFactory factory;
   
   public final Function0 ownerSupplier;
   
   @Override
   public Object invoke() {
      return factory.create((LifecycleOwner) ownerSupplier.invoke());
   }

   public FactoryOwnerLookup(ViewModelHolderFactory factory, Function0 ownerSupplier) {
      super(0);
      this.factory = factory;
      this.ownerSupplier = ownerSupplier;
   }
}
