/*
 * Zero-argument Kotlin lambda that, when invoked, returns the default ViewModel provider factory
 * of the owner it was built with.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryOfOwner3 extends Lambda implements Function0 {
   @Override
   public Object invoke() {
      // The factory is fetched on each call and never cached here.
      return owner.getDefaultViewModelProviderFactory();
   }

   public DefaultFactoryOfOwner3(HasDefaultViewModelProviderFactory object) {
      super(0);
      owner = object;
   }

   // fragment 或 非 fragment 实例
   public final HasDefaultViewModelProviderFactory owner;
}
