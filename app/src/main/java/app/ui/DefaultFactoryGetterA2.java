/*
 * Defers to the wrapped HasDefaultViewModelProviderFactory: every invoke asks it again for its
 * default view-model factory, so nothing is cached here and the owner's current factory is
 * returned.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryGetterA2 extends Lambda implements Function0 {
   public final HasDefaultViewModelProviderFactory owner;

   @Override
   public Object invoke() {
      return this.owner.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryGetterA2(HasDefaultViewModelProviderFactory owner) {
      super(0);
      this.owner = owner;
   }
}
