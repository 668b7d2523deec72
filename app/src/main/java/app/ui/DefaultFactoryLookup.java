/*
 * Zero-argument Kotlin function whose invoke asks the captured owner for its default ViewModel
 * provider factory. The owner is queried on each call, and the factory it returns is passed back
 * unchanged.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryLookup extends Lambda implements Function0 {
   
   public final HasDefaultViewModelProviderFactory owner;
   
   @Override
   public Object invoke() {
      return owner.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryLookup(HasDefaultViewModelProviderFactory owner) {
      super(0);
      this.owner = owner;
   }
}
