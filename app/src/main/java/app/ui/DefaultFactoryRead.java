/*
 * Reads the captured owner's default ViewModel provider factory at invocation time and returns it.
 * No result is kept between calls, and super(0) declares the lambda's arity as zero.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryRead extends Lambda implements Function0 {
   
   public final HasDefaultViewModelProviderFactory owner;
   
   @Override
   public Object invoke() {
      return owner.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryRead(HasDefaultViewModelProviderFactory owner) {
      super(0);
      this.owner = owner;
   }
}
