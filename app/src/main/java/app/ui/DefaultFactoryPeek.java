/*
 * Returns the captured owner's default ViewModel provider factory whenever invoked. The call to
 * getDefaultViewModelProviderFactory happens inside invoke, so construction alone never touches
 * the owner's factory.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryPeek extends Lambda implements Function0 {
   
   public final HasDefaultViewModelProviderFactory owner;
   
   @Override
   public Object invoke() {
      return owner.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryPeek(HasDefaultViewModelProviderFactory owner) {
      super(0);
      this.owner = owner;
   }
}
