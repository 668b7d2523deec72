/*
 * Defers to the captured owner's getDefaultViewModelProviderFactory, so the factory is fetched
 * when this function is invoked, not when it is built. super(0) declares a zero-argument Kotlin
 * lambda.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryAccess extends Lambda implements Function0 {
   
   public final HasDefaultViewModelProviderFactory owner;
   
   @Override
   public Object invoke() {
      return owner.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryAccess(HasDefaultViewModelProviderFactory owner) {
      super(0);
      this.owner = owner;
   }
}
