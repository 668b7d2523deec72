/*
 * Supplies, when invoked, the captured fragment's default ViewModel provider factory. It is read
 * fresh on each call rather than stored when the object is built.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryProvider3 extends Lambda implements Function0 {
   public final Fragment $this_activityViewModels;

   public FragmentFactoryProvider3(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
   }

   @Override
   public Object invoke() {
      return this.$this_activityViewModels.getDefaultViewModelProviderFactory();
   }
}
