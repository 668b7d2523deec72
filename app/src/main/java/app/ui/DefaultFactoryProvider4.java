/*
 * Zero-argument Kotlin function that forwards to the owner's getDefaultViewModelProviderFactory on
 * every invocation. This lets the factory be supplied lazily wherever a Function0 is expected.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider4 extends Lambda implements Function0 {
   
   public final HasDefaultViewModelProviderFactory owner;
   
   @Override
   public Object invoke() {
      return owner.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryProvider4(HasDefaultViewModelProviderFactory owner) {
      super(0);
      this.owner = owner;
   }
}
