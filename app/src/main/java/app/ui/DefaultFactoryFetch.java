/*
 * Zero-argument Kotlin function that returns the captured owner's default ViewModel provider
 * factory. The factory is fetched afresh on every invocation rather than stored when this object
 * is constructed.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryFetch extends Lambda implements Function0 {
   
   public final HasDefaultViewModelProviderFactory owner;
   
   @Override
   public Object invoke() {
      return owner.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryFetch(HasDefaultViewModelProviderFactory owner) {
      super(0);
      this.owner = owner;
   }
}
