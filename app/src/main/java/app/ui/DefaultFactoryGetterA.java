/*
 * Defers reading the captured owner's default ViewModelProvider factory until invoke. Each call
 * asks the owner again and returns whatever factory it reports at that moment.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetterA extends Lambda implements Function0 {
   public final HasDefaultViewModelProviderFactory factoryOwner;

   public DefaultFactoryGetterA(HasDefaultViewModelProviderFactory factoryOwner) {
      super(0);
      this.factoryOwner = factoryOwner;
   }

   @Override
   public Object invoke() {
      return this.factoryOwner.getDefaultViewModelProviderFactory();
   }
}
