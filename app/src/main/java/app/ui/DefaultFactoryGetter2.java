/*
 * Returns the result of getDefaultViewModelProviderFactory on the captured owner each time it is
 * invoked. Nothing is cached, so every call asks the owner again; super(0) marks arity zero.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetter2 extends Lambda implements Function0 {
   
   public final HasDefaultViewModelProviderFactory owner;
   
   @Override
   public Object invoke() {
      return owner.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryGetter2(HasDefaultViewModelProviderFactory owner) {
      super(0);
      this.owner = owner;
   }
}
