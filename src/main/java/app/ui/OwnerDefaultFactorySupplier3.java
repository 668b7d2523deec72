/*
 * Returns the default ViewModel provider factory of the host's current lifecycle owner, which must
 * be an AssemHost. Any other owner, null included, throws IllegalStateException. The owner is
 * fetched twice: once for the check and once for the cast.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerDefaultFactorySupplier3 extends LambdaBase implements Function0 {
   
   public final LifecycleContextHost host;
   
   @Override
   public Object invoke() {
      if (!(host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      } else {
         return ((AssemHost) host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
      }
   }

   public OwnerDefaultFactorySupplier3(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }
}
