/*
 * Zero-argument Kotlin function that returns the captured owner's default ViewModel provider
 * factory, fetched again on every invoke rather than stored at construction.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactorySupplierB2 extends Lambda implements Function0 {
   public final HasDefaultViewModelProviderFactory factory;

   @Override
   public final Object invoke() {
      return this.factory.getDefaultViewModelProviderFactory();
   }

   public FactorySupplierB2(HasDefaultViewModelProviderFactory factory) {
      super(0);
      this.factory = factory;
   }
}
