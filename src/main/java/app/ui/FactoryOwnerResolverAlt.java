/*
 * Resolves a lifecycle owner lazily through ownerSupplier and passes it to factory.create,
 * returning the created value. A non-LifecycleOwner result from the supplier fails at the cast
 * with ClassCastException.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class FactoryOwnerResolverAlt extends LambdaBase implements Function0 {
   
   public final ViewModelHolderFactory factory;
   
   public final Function0 ownerSupplier;
   
   @Override
   public Object invoke() {
      return factory.create((LifecycleOwner) ownerSupplier.invoke());
   }

   public FactoryOwnerResolverAlt(ViewModelHolderFactory factory, Function0 ownerSupplier) {
      super(0);
      this.factory = factory;
      this.ownerSupplier = ownerSupplier;
   }
}
