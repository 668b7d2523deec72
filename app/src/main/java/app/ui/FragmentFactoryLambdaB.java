/*
 * Zero-argument function that, when invoked, returns the captured Fragment's default
 * ViewModelProvider.Factory as the fragment reports it at that moment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryLambdaB extends Lambda implements Function0 {
   public final Fragment $this_viewModels;

   public FragmentFactoryLambdaB(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }

   @Override
   public Object invoke() {
      return this.$this_viewModels.getDefaultViewModelProviderFactory();
   }
}
