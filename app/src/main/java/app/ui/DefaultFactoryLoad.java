/*
 * Wraps a call to the owner's getDefaultViewModelProviderFactory in a zero-argument Kotlin
 * function. Callers can then obtain the factory lazily, at the moment they invoke it, not at
 * construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryLoad extends Lambda implements Function0 {
   
   public final HasDefaultViewModelProviderFactory owner;
   
   @Override
   public Object invoke() {
      return owner.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryLoad(HasDefaultViewModelProviderFactory owner) {
      super(0);
      this.owner = owner;
   }
}
