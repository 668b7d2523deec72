/*
 * LiveData observer that sets isPagerSwiped on the captured pgc detail fragment to true on every
 * change. The emitted value is ignored, and nothing here sets the flag back to false.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

public final class PgcFlagObserverB<T> implements Observer {
   public final SubscriptionPrivilegeDetailFragment fragment;

   public PgcFlagObserverB(SubscriptionPrivilegeDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object o) {
      this.fragment.isPagerSwiped = true;
   }
}
