/*
 * Gives an SAA activity's original support fragment manager and runs a callback at once when the
 * activity is ready, otherwise queues it.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentManagerProviderC implements ActivityAbility {
   public final SAAActivity activity;

   @Override
   public final FragmentManager getFragmentManager() {
      return this.activity.getOriginSupportFragmentManager();
   }

   public FragmentManagerProviderC(SAAActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void runWhenReady(Function0<Unit> function) {
      // SceneActivityCallbackB sets this flag and then invokes the pending list in insertion
      // order.
      if (this.activity.ready) {
         function.invoke();
      } else {
         this.activity.pendingCallbacks.add(function);
      }
   }
}
