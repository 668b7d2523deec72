/*
 * Zero-argument Kotlin function that yields the stored LifecycleOwner or, when useActivity is set,
 * that owner's activity.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleActivityProvider extends Lambda implements Function0 {
   public final LifecycleOwner owner;
   public final boolean useActivity;

   public LifecycleActivityProvider(LifecycleOwner owner, boolean useActivity) {
      super(0);
      this.useActivity = useActivity;
      this.owner = owner;
   }

   // Returns the fragment's activity when requested, otherwise the owner itself.
   @Override
   public final Object invoke() {
      if (this.useActivity) {
         // The owner must be a Fragment here, or the cast throws ClassCastException;
         // requireActivity throws IllegalStateException if the fragment is not attached.
         return ((Fragment) this.owner).requireActivity();
      }
      return this.owner;
   }
}
