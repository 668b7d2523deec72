package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public final class DefaultFactoryGetter2 extends LambdaBase implements Function0 {
   
   public final HasDefaultViewModelProviderFactory owner;
   
   @Override
   public Object invoke() {
      // The lookup is deferred until invoke, so construction only needs the owner reference.
      return owner.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryGetter2(HasDefaultViewModelProviderFactory owner) {
      super(0);
      this.owner = owner;
   }
}
