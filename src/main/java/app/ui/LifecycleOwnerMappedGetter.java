/*
 * Each invoke calls the owner supplier, casts its result to LifecycleOwner, passes that to the
 * factory's create, and returns the created object.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerMappedGetter extends LambdaBase implements Function0 {
   public final Function0 ownerSupplier;
   public final ViewModelHolderFactory factory;

   public LifecycleOwnerMappedGetter(ViewModelHolderFactory factory, Function0 ownerSupplier) {
      super(0);
      this.factory = factory;
      this.ownerSupplier = ownerSupplier;
   }

   @Override
   public Object invoke() {
      return this.factory.create((LifecycleOwner)this.ownerSupplier.invoke());
   }
}
