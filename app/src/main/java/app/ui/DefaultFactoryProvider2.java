/*
 * Defers reading a default ViewModel provider factory until invoke runs. The captured owner is
 * asked on every call, so the result reflects the owner's state at that moment rather than at
 * construction.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryProvider2 extends Lambda implements Function0 {
   public final HasDefaultViewModelProviderFactory $factory;

   public DefaultFactoryProvider2(HasDefaultViewModelProviderFactory factory) {
      super(0);
      this.$factory = factory;
   }

   @Override
   public Object invoke() {
      return this.$factory.getDefaultViewModelProviderFactory();
   }
}
