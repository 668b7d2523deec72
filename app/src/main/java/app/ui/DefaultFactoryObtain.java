/*
 * Defers obtaining the owner's default ViewModel provider factory until invoke is called. Each
 * invocation calls getDefaultViewModelProviderFactory again, and the Lambda base records arity
 * zero through super(0).
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryObtain extends Lambda implements Function0 {
   
   public final HasDefaultViewModelProviderFactory owner;
   
   @Override
   public Object invoke() {
      return owner.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryObtain(HasDefaultViewModelProviderFactory owner) {
      super(0);
      this.owner = owner;
   }
}
