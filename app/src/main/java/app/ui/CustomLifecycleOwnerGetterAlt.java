/*
 * Supplies the host's current lifecycle owner, read fresh on each call, and refuses to pass a
 * missing owner onward.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CustomLifecycleOwnerGetterAlt extends Lambda implements Function0 {
   public final LifecycleContextHost host;

   public CustomLifecycleOwnerGetterAlt(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public Object invoke() {
      LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
      // A null owner throws IllegalArgumentException with the VMScope.Custom message. Any non-null
      // owner is returned unchanged, whatever its type.
      if (owner == null) {
         "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
         throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString());
      } else {
         return owner;
      }
   }
}
