/*
 * Forwards the first child-fragment view creation it sees to a FragmentPopupCallback, then removes
 * itself, so it acts once. It always unregisters from hostFragment's child FragmentManager,
 * whichever FragmentManager delivered the event, so registration must happen there.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentViewCreatedListener extends FragmentLifecycleCallbacks2 {
   public final FragmentPopupCallback callback;
   public final Fragment hostFragment;

   public FragmentViewCreatedListener(final FragmentPopupCallback callback, final Fragment hostFragment) {
      this.callback = callback;
      this.hostFragment = hostFragment;
   }

   @Override
   public final void onFragmentViewCreated(final FragmentManager fm, final Fragment f, final View v, final Bundle savedInstanceState) {
      // The callback runs before the unregister call, so if it throws, this listener stays
      // registered and fires again.
      this.callback.onChildFragmentViewCreated(f);
      // Listen only until the first child view has been created
      this.hostFragment.getChildFragmentManager().unregisterFragmentLifecycleCallbacks(this);
   }
}
