/*
 * Mapper that ignores its input and returns the activity-result registry for a fragment, taken
 * from its host when the host is an ActivityResultOwner.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class FragmentRegistryProvider implements Mapper {
   public final Fragment fragment$0;

   public FragmentRegistryProvider(Fragment fragment) {
      this.fragment$0 = fragment;
   }

   @Override
   public final Object apply(final Object input) {
      Fragment fragment = this.fragment$0;
      FragmentHost8 host = fragment.mHost;
      Object registry;
      if (host instanceof ActivityResultOwner) {
         registry = ((ActivityResultOwner) host).getActivityResultRegistry();
      } else {
         // requireActivity throws IllegalStateException when the fragment is not attached to an
         // activity.
         registry = fragment.requireActivity().getActivityResultRegistry();
      }

      return registry;
   }
}
