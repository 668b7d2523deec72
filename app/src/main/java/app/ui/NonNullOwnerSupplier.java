/*
 * Returns the host's current lifecycle owner, read once per invocation, and rejects a null owner
 * with IllegalArgumentException instead of returning it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NonNullOwnerSupplier extends Lambda implements Function0 {
   
   public final LifecycleContextHost host;
   
   @Override
   public Object invoke() {
      // The owner is kept in a local so that the null check and the returned value refer to the
      // same object.
      LifecycleOwner currentLifeCycleOwner = host.getCurrentLifeCycleOwner();
      if (currentLifeCycleOwner == null) {
         throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
      } else {
         return currentLifeCycleOwner;
      }
   }

   public NonNullOwnerSupplier(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }
}
