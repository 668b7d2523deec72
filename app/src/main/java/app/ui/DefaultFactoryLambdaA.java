/*
 * Zero-argument function that, each time it is invoked, asks the owner captured at construction
 * for its default ViewModelProvider.Factory and returns it.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryLambdaA extends Lambda implements Function0 {
   public final HasDefaultViewModelProviderFactory $owner;

   public DefaultFactoryLambdaA(HasDefaultViewModelProviderFactory owner) {
      super(0);
      this.$owner = owner;
   }

   @Override
   public Object invoke() {
      return this.$owner.getDefaultViewModelProviderFactory();
   }
}
