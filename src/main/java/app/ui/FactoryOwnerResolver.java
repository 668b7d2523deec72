/*
 * Asks ownerSupplier for an owner, casts it to LifecycleOwner, and returns what factory.create
 * builds from it. Both the supplier and the factory run on each invocation, so nothing is cached
 * here.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class FactoryOwnerResolver extends LambdaBase implements Function0 {
   
   public final ViewModelHolderFactory factory;
   
   public final Function0 ownerSupplier;
   
   @Override
   public Object invoke() {
      return factory.create((LifecycleOwner) ownerSupplier.invoke());
   }

   public FactoryOwnerResolver(ViewModelHolderFactory factory, Function0 ownerSupplier) {
      super(0);
      this.factory = factory;
      this.ownerSupplier = ownerSupplier;
   }
}
