/*
 * Adds and removes a tab-change observer on the DataCenter of the current HostActivity.
 * observeAfterPublish creates the observer, stores it in changeTabObserver and registers it under
 * "changeTabAfterPublish"; observe later removes that stored observer. Both do nothing when the
 * current activity is not a HostActivity.
 */
package app.ui;

import Y.AObserverS194S0100000_7;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

public final class PublishTabObserverBinder implements PublishHandler {
   /**
    * Set only by observeAfterPublish; observe passes it to removeObserver even while it is still
    * null.
    */
   public Observer<TabChangeEvent> changeTabObserver;

   @Override
   public final void observe(LifecycleOwner owner) {
      Activity activity = ActivityProvider.getActivity();
      if (activity instanceof HostActivity) {
         HostActivity hostActivity = (HostActivity) activity;
         if (hostActivity == null) {
            return;
         }

         // Both branches remove the same observer. They differ only in whether the DataCenter is
         // created with a null owner or with the given one.
         if (TabCleanConfigs.isEnabledForPublish()) {
            DataCenter dataCenter = DataCenter.create(ViewModelProviders.of(hostActivity), null);
            Observer<TabChangeEvent> observer = this.changeTabObserver;
            dataCenter.removeObserver(observer);
         } else {
            DataCenter dataCenter = DataCenter.create(ViewModelProviders.of(hostActivity), owner);
            Observer<TabChangeEvent> observer = this.changeTabObserver;
            dataCenter.removeObserver(observer);
            return;
         }
      }

   }

   @Override
   public final void observeAfterPublish(LifecycleOwner owner) {
      Activity activity = ActivityProvider.getActivity();
      if (activity instanceof HostActivity) {
         HostActivity hostActivity = (HostActivity) activity;
         if (hostActivity == null) {
            return;
         }

         // Each call replaces the field, so an observer registered by an earlier call is no longer
         // held here and observe cannot remove it.
         this.changeTabObserver = new AObserverS194S0100000_7(owner, 67);
         DataCenter dataCenter = DataCenter.create(ViewModelProviders.of(hostActivity), owner);
         String key = "changeTabAfterPublish";
         Observer<TabChangeEvent> observer = this.changeTabObserver;
         dataCenter.observe(key, observer, true);
      }

   }
}
