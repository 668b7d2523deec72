/*
 * LiveData observer that sets isPreloaded on the captured subscription detail fragment to true on
 * every change. The emitted value is ignored, and nothing here sets the flag back to false.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class FlagObserverD<T> implements Observer {
   public final SubscriptionPrivilegeDetailFragment fragment;

   public FlagObserverD(SubscriptionPrivilegeDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object o) {
      this.fragment.isPreloaded = true;
   }
}
