/*
 * Zero-argument function that returns the host's current lifecycle owner and refuses to hand back
 * null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NonNullLifecycleOwnerA extends Lambda implements Function0 {
   public final LifecycleContextHost owner;

   @Override
   public Object invoke() {
      LifecycleOwner currentLifeCycleOwner = this.owner.getCurrentLifeCycleOwner();
      // A null owner is rejected with IllegalArgumentException, whose message ties the rule to the
      // VMScope.Custom case; any non-null owner is returned as read, whatever its type.
      if (currentLifeCycleOwner == null) {
         "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
         throw new IllegalArgumentException(
            "when using VMScope.Custom, we don't allows you to use null lifecycleOwner."
         );
      } else {
         return currentLifeCycleOwner;
      }
   }

   public NonNullLifecycleOwnerA(LifecycleContextHost owner) {
      super(0);
      this.owner = owner;
   }
}
