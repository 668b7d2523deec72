/*
 * Zero-argument Kotlin function holding a HasDefaultViewModelProviderFactory owner; every call
 * returns whatever default ViewModelProvider factory the owner reports at that moment.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetterB extends Lambda implements Function0 {
   public final HasDefaultViewModelProviderFactory owner;

   public DefaultViewModelFactoryGetterB(HasDefaultViewModelProviderFactory owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return this.owner.getDefaultViewModelProviderFactory();
   }
}
